package it.daltalor.app.axa.com.daltalor.viewmodels

import daltalor.graphql.api.type.ProductImage

/**
 * Only selected and name are var, so type is fixed once built.
 */
data class HomePersona(
    val type: ProductImage = ProductImage.HOME_PRODUCT_FAMILY,
    var selected: Boolean = false,
    var name: String = ""
) {
    // Personas are equal when they share the same product type
    override fun equals(other: Any?): Boolean {
        val otherPersona = other as HomePersona
        return otherPersona.type == type
    }

    /**
     * Only the type, as in equals, so changing selected or name keeps the hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        return result
    }
}
