package it.daltalor.app.axa.com.daltalor.sovralanding

import com.apollographql.apollo.api.Response

import it.daltalor.app.axa.com.daltalor.inventory.Category

import daltalor.graphql.api.GetCategoryQuery

/*******************************************************************************
 * File CategoryResponseMapper.kt
 * Class CategoryResponseMapper
 *
 * This Kotlin class maps the category response to a list of Category
 */
object CategoryResponseMapper : (Response<GetCategoryQuery.Data>) -> List<Category> {

    /**
     * A missing data or categories field yields an empty list, never null; each Category keeps
     * only the id and description.
     */
    override fun invoke(response: Response<GetCategoryQuery.Data>): List<Category> =
        response.data?.categories?.map { Category(it.id, it.description) } ?: emptyList()

}
