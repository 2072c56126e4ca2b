/*
 * Wraps the Apollo GraphQL `client` to read categories and inventory items and to create, update,
 * merge and delete items, returning RxJava 2 Observables that deliver on the Android main thread
 * (except updateCache). Query results pass through the transform functions, which turn generated
 * GraphQL types into InventoryItem, Category and Attachment values. Mutations for single items
 * return the raw Response, while the list, bulk delete and merge calls turn a response with
 * GraphQL errors into a RuntimeException built by checkErrors, so subscribers get it in onError.
 * updateCache drops items from Apollo's normalized store by key, and inventoryListFromCache reads
 * only that store and blocks its caller.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.fetcher.ResponseFetcher
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import it.daltalor.app.axa.com.daltalor.BaseRepository
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.checkErrors

import daltalor.graphql.api.CreateInventoryItemMutation
import daltalor.graphql.api.DeleteInventoryItemMutation
import daltalor.graphql.api.DeleteInventoryItemsMutation
import daltalor.graphql.api.GetCategoryQuery
import daltalor.graphql.api.GetInventoryItemsQuery
import daltalor.graphql.api.UpdateInventoryItemMutation
import daltalor.graphql.api.UpdateInventoryItemsMutation
import daltalor.graphql.api.fragment.InventoryItemData
import daltalor.graphql.api.type.AttachmentInput
import daltalor.graphql.api.type.InventoryItemDeleteInput
import daltalor.graphql.api.type.InventoryItemInput
import daltalor.graphql.api.type.InventoryItemModifyInput
import daltalor.graphql.api.type.InventoryItemUpdateInput

class InventoryRepository: BaseRepository() {

    companion object  {
        const val TAG = "InventoryRepository"
    }

    //region transform

    internal fun transform(item: InventoryItemData): InventoryItem {

        // Every item starts unchecked, and a null attachment list stays null because of the
        // safe-call map, while an empty one maps to an empty list.
        return InventoryItem(
            id = item.id,
            policyId = item.policyId,
            publicId = item.publicId,
            name = item.name,
            description = item.description,
            itemAmount = item.itemAmount,
            warrantyEndDate = item.warrantyEndDate,
            estimatedValue = item.estimatedValue,
            attachments = item.attachments?.map {
                // The thumbnail URL is built from the resource id, so resourceId "abc" gives
                // BASEURL followed by "api/file/abc/300".
                Attachment(
                    resourceId = it.resourceId,
                    mimeType = it.mimeType.name,
                    label = it.label,
                    imageURL = "${NetworkingUtils.BASEURL}api/file/${it.resourceId}/300"
                )
            },
            category = item.category.let { category ->
                Category(
                    id = category.id,
                    description = category.description
                )
            },
            isChecked = false
        )
    }

    /**
     * Same mapping as transform, but for the type the merge mutation returns; its attachment
     * mimeType can be null, so mimeType ends up null instead of an enum name.
     */
    private fun transformUpdateItem(item: UpdateInventoryItemsMutation.UpdateInventoryItem): InventoryItem {

        return InventoryItem(
            id = item.id,
            policyId = item.policyId,
            publicId = item.publicId,
            name = item.name,
            description = item.description,
            itemAmount = item.itemAmount,
            warrantyEndDate = item.warrantyEndDate,
            estimatedValue = item.estimatedValue,
            attachments = item.attachments?.map {
                Attachment(
                    resourceId = it.resourceId,
                    mimeType = it.mimeType?.name,
                    label = it.label,
                    imageURL = "${NetworkingUtils.BASEURL}api/file/${it.resourceId}/300"
                )
            },
            category = item.category.let { category ->
                Category(
                    id = category.id,
                    description = category.description
                )
            },
            isChecked = false
        )
    }

    /**
     * Copies only id and description, the two fields the category query exposes here.
     */
    private fun transformCategory(it: GetCategoryQuery.Category): Category {
        return Category(
            id = it.id,
            description = it.description,
        )
    }

    //endregion

    /** Get the list of category.
     *
     * @return [List] of the [Category].
     */
    fun getCategory(): Observable<List<Category>> {

        // The query takes no variables, so the whole category list is always requested.
        val query = GetCategoryQuery.builder().build()

        // CACHE_FIRST answers from the normalized cache when the categories are stored there and
        // goes to the network only on a miss. Throwing inside doOnError does not stop the error:
        // RxJava 2 sends the original error and the ApolloNetworkException downstream together as
        // a CompositeException.
        return Rx2Apollo.from(
            client.query(query).responseFetcher(ApolloResponseFetchers.CACHE_FIRST)
        ).doOnError { error ->
            throw ApolloNetworkException(error?.localizedMessage)
        }.map {
            // A response with no data or no categories yields an empty list rather than an error.
            it.data()?.categories?.map {
                transformCategory(it)
            } ?: emptyList()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /** Get the list of inventory items.
     *
     * @param policyId policy id
     * @return [List] of the [InventoryItem].
     */
    fun getInventoryItems(policyId: String? = null, responseFetcher: ResponseFetcher = ApolloResponseFetchers.CACHE_AND_NETWORK): Observable<List<InventoryItem>> {

        // The query has no policy argument, so every item is fetched and the policy filter is
        // applied on the device below.
        val query = GetInventoryItemsQuery.builder().build()

        return Rx2Apollo.from(
            client.query(query).responseFetcher(responseFetcher)
        ).doOnError { error ->
        }.map {

            // Errors are thrown only for network responses; a cached response carrying errors
            // still goes on to be mapped. With the default CACHE_AND_NETWORK fetcher a subscriber
            // can receive two lists, the cached one first and then the network one.
            if (!it.fromCache() && it.hasErrors()) {

                throw RuntimeException(checkErrors(
                    "getInventoryItems",
                    it
                ))
            }

            it.data()?.inventoryItems?.map {
                transform(it.fragments.inventoryItemData)
            }?.let {
                // A null or empty policyId keeps every item; otherwise only exact matches remain,
                // so for "P1" an item with policy "P1" stays and items with a null, empty or other
                // policy are dropped.
                if (!policyId.isNullOrEmpty()) {
                    it.filter { !it.policyId.isNullOrEmpty() && it.policyId == policyId }
                } else {
                    it
                }
            } ?: emptyList()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Blocks the calling thread until the cache-only read emits, so a call on the main thread
     * stalls the UI for that time. It returns false on a cache miss (null data) and on an empty
     * cached list, and true only when at least one item is stored.
     */
    fun inventoryListFromCache(): Boolean {

        val items = Rx2Apollo.from(
            client
            .query(GetInventoryItemsQuery.builder().build()).responseFetcher(ApolloResponseFetchers.CACHE_ONLY)
        ).blockingFirst()?.data()?.inventoryItems

        return !items.isNullOrEmpty()
    }


    /** Create a new inventory item.
     *
     * @param policyId policy id
     * @param publicId public id
     * @param name item name
     * @param description item description
     * @param categoryId item category id
     * @return the mutation [Response].
     */
    fun createInventoryItem(
        policyId: String?,
        publicId: String?,
        name: String,
        description: String,
        itemAmount: Int?,
        warrantyEndDate: String?,
        estimatedValue: Double?,
        attachments: List<AttachmentInput>,
        categoryId: String?

    ): Observable<Response<CreateInventoryItemMutation.Data>>? {
        // categoryId must not be null: the assertion throws NullPointerException before any
        // request is built or sent.
        val variables =
            InventoryItemInput.builder()
                .policyId(policyId)
                .publicId(publicId)
                .name(name)
                .description(description)
                .itemAmount(itemAmount)
                .warrantyEndDate(warrantyEndDate)
                .estimatedValue(estimatedValue)
                .attachments(attachments)
                .categoryId(categoryId!!)
                .build()

        val mutation =
            CreateInventoryItemMutation
                .builder()
                .item(variables)
                .build()


        // GraphQL errors are not checked here, so callers must inspect the Response themselves;
        // only transport failures reach onError.
        return Rx2Apollo.from(
            client.mutate(mutation)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /** Update a inventory item.
     *
     * @param id inventory item id
     * @param policyId policy id
     * @param publicId public id
     * @param name item name
     * @param description item description
     * @param categoryId item category id
     * @return the mutation [Response].
     */
    fun updateInventoryItem(
        id: String,
        policyId: String?,
        publicId: String?,
        name: String,
        description: String?,
        itemAmount: Int?,
        warrantyEndDate: String?,
        estimatedValue: Double?,
        attachments: List<AttachmentInput>,
        categoryId: String?
    ): Observable<Response<UpdateInventoryItemMutation.Data>>? {
        // Like createInventoryItem but keyed by id, and a null categoryId again throws before the
        // mutation is built.
        val variables =
            InventoryItemModifyInput.builder()
                .id(id)
                .policyId(policyId)
                .publicId(publicId)
                .name(name)
                .description(description)
                .itemAmount(itemAmount)
                .warrantyEndDate(warrantyEndDate)
                .estimatedValue(estimatedValue)
                .attachments(attachments)
                .categoryId(categoryId!!)
                .build()

        val mutation =
            UpdateInventoryItemMutation
                .builder()
                .item(variables)
                .build()

        return Rx2Apollo.from(
            client.mutate(mutation)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /** Delete an inventory item list.
     *
     * @param ids inventory item ids
     * @return the mutation [Response].
     */
    fun deleteInventoryItems(ids: List<String>): Observable<Response<DeleteInventoryItemsMutation.Data>> {

        val mutation =
            DeleteInventoryItemsMutation.builder()
                .item(ids)
                .build()

        // Unlike createInventoryItem and deleteItem, this chain turns GraphQL errors into onError.
        return Rx2Apollo.from(
            client.mutate(mutation)
        ).doOnError { error ->
        }.map {
            // checkErrors is given a label and the response and builds the message carried by the
            // RuntimeException.
            if (it.hasErrors()) {
                throw RuntimeException(checkErrors(
                    "getInventoryItems",
                    it
                ))
            }
            // With no errors the response passes through unchanged.
            it
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /** Delete an inventory item.
     *
     * @param id inventory item id
     * @return the mutation [Response].
     */
    fun deleteItem(id: String): Observable<Response<DeleteInventoryItemMutation.Data>> {

        val variables = InventoryItemDeleteInput.builder()
            .id(id)
            .build()

        val mutation =
            DeleteInventoryItemMutation.builder()
                .item(variables)
                .build()


        // The single delete returns the raw Response without checking it for GraphQL errors.
        return Rx2Apollo.from(
            client.mutate(mutation)
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /** Merge items.
     *
     * @param policyId policy id
     * @param publicId public id
     * @param ids inventory item id list
     * @return [List] of the [InventoryItem].
     */
    fun updateInventoryItems(policyId: String?, publicId: String?, ids: List<String>): Observable<List<InventoryItem>>? {

        // Only policyId and publicId are set; the mutation applies these two values to every id in
        // the list and leaves the other fields untouched.
        val variables =
            InventoryItemUpdateInput.builder()
                .policyId(policyId)
                .publicId(publicId)
                .build()

        val mutation =
            UpdateInventoryItemsMutation.builder()
                .fields(variables)
                .itemIds(ids)
                .build()

        return Rx2Apollo.from(
            client
                .mutate(mutation))
            .doOnError { error ->
            }.map {
                if (it.hasErrors()) {
                    throw RuntimeException(checkErrors(
                        "getInventoryItems",
                        it
                    ))
                }

                // Each returned item is mapped with transformUpdateItem, and missing data gives an
                // empty list.
                it.data()?.updateInventoryItems?.map { item ->
                    transformUpdateItem(item)
                } ?: emptyList()
            }.observeOn(AndroidSchedulers.mainThread())
    }

    /** Remove inventory items from the cache.
     *
     * @param id inventory item ids
     * @return [Int].
     */
    fun updateCache(
        id: List<String>
    ): Observable<Int> {

        // Keys follow the pattern "inventory_item_<id>", so id "42" becomes "inventory_item_42";
        // records are found only if the cache stores items under the same pattern.
        val cacheKeys = mutableListOf<CacheKey>().apply {
            for (itemId in id) {
                CacheKey.from("inventory_item_$itemId")?.let { add(it) }
            }
        }

        // The store operation's result, the number of records removed, is wrapped as a Single and
        // turned into an Observable. It is not moved to the main thread.
        return Rx2Apollo.from(
            client.apolloStore().remove(cacheKeys)
        ).toObservable()
    }
}
