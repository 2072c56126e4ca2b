/*
 * Exposes inventory operations to the UI by running repository and file-service Rx calls and
 * publishing their outcome as MyResponse states on LiveData fields. Each public operation first
 * posts loading, then success or error from its subscription callbacks, and adds the subscription
 * to one shared disposable set that onDestroy clears. Deletion is two-step: a server delete that
 * reports true leads to a cache update, and only that update posts the final result on
 * multipleDelete. The full and selective PDF exports both publish on generateReport.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.api.Response
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import java.io.File
import daltalor.graphql.api.DeleteInventoryItemsMutation

/**
 * ViewModel class that interacts with the Repository
 */
class InventoryItemViewModel() : ViewModel(), LifecycleObserver {

    /**
     * Collects every subscription started here so that one dispose call in onDestroy cancels them
     * all.
     */
    private var compositeDisposable = CompositeDisposable()
    private val repo = InventoryRepository()
    var inventoryList = MutableLiveData<MyResponse>()
    var multipleDelete = MutableLiveData<MyResponse>()
    /**
     * Shared by generateReport and generateSelectiveReport, so an observer cannot tell which
     * export a state belongs to.
     */
    var generateReport=MutableLiveData<MyResponse>()
    var multipleModify=MutableLiveData<MyResponse>()
    var checkModify = MutableLiveData<MyResponse>()

    private fun logEvent(eventName: String, description: String) {
        appContext?.let { ctx ->
            FirebaseAnalytics.getInstance(ctx).logEvent(
                eventName,
                description
            )
        }
    }

    /**
     * Success needs the cache update to report exactly as many items as ids passed: deleting 3 ids
     * with a result of 3 posts success(3), while 2 or null posts error(null).
     */
    private fun updateCache(list: List<String>) {
        repo.updateCache(list).subscribe({ res ->
            if (res != null && res == list.size) {
                multipleDelete.postValue(MyResponse.success(res))
            } else {
                multipleDelete.postValue(MyResponse.error(null))
            }
        }, { t -> multipleDelete.postValue(MyResponse.error(t)) })
            .let { compositeDisposable.add(it) }
    }

    /**
     * The policy check and checkModify post run even when ctx is null; ctx only decides whether
     * the inventory fetch runs.
     */
    fun callInventoryList(ctx: Context?, loading: Boolean = true) {
        val listAux = ProfileStore.getInstance().policies
        // Keeps only policies whose home inventory is enabled; an empty result posts error(null),
        // otherwise the filtered policies are posted as success.
        val checkedResult=listAux.filter {it.homeInventoryConfig.isEnabled}
        if (checkedResult.isNullOrEmpty()){
            checkModify.postValue(MyResponse.error(null))
        }else
            checkModify.postValue(MyResponse.success(checkedResult))

        // Passing loading = false skips the loading state, so observers keep the current list
        // until the new result arrives.
        if (loading) {
            inventoryList.postValue(MyResponse.loading())
        }

        ctx?.let {
            repo.getInventoryItems()
                .subscribe({ res ->
                    inventoryList.postValue(MyResponse.success(res))
                }, { t ->
                    inventoryList.postValue(MyResponse.error(t))
                }).let { compositeDisposable.add(it) }
        }
    }

    fun generateReport(){
        generateReport.postValue(MyResponse.loading())
        // The PDF is written to a temp file in the cache directory, and the File itself is the
        // success payload.
        val temp= File.createTempFile("inventory_report", ".pdf", appContext?.cacheDir)
        FileService.downLoadReport(temp).subscribe({
            generateReport.postValue(MyResponse.success(temp))
            logEvent("home_inventory_export_all", "Esportazione PDF")

        },{
            generateReport.postValue(MyResponse.error(it))
        }).let {
            compositeDisposable.add(it)
        }
    }

    fun generateSelectiveReport(itemList: List<String>){
        generateReport.postValue(MyResponse.loading())
        val temp= File.createTempFile("invetory_selective_repo", ".pdf", appContext?.cacheDir)
        // Same flow as the full report, but only the given item ids are included.
        FileService.downLoadSelectiveReport(temp, itemList).subscribe({
            generateReport.postValue(MyResponse.success(temp))
            logEvent("home_inventory_export_selected","Esportazione Selettiva PDF")
        },{
            generateReport.postValue(MyResponse.error(it))
        }).let {
            compositeDisposable.add(it)
        }
    }

    fun multipleDelete(itemList: List<String>){
        multipleDelete.postValue(MyResponse.loading())
        // A true result posts nothing here; updateCache posts the final state. The analytics event
        // is logged on every successful response, whether or not the delete was confirmed.
        repo.deleteInventoryItems(itemList).subscribe({ s: Response<DeleteInventoryItemsMutation.Data> ->
            if (s.data()?.deleteInventoryItems == true) {
                updateCache(itemList)
            }else
                multipleDelete.postValue(MyResponse.error(null))
            logEvent("home_inventory_delete_item", "Cancellazione Oggetto")
        }, { t ->
            multipleDelete.postValue(MyResponse.error(t))
        }).let {
            compositeDisposable.add(it)
        }
    }

   fun multipleModify(category: String?, room: String?, itemList: List<String>) {
    multipleModify.postValue(MyResponse.loading())
    // Safe calls skip the subscription and its registration when the repository returns null.
    repo.updateInventoryItems(category, room, itemList)?.subscribe({ res ->
        multipleModify.postValue(MyResponse.success(res))
    }, { t -> multipleModify.postValue(MyResponse.error(t)) })?.let {
        compositeDisposable.add(it)
    }
}

    companion object {
        const val TAG = "InventoryItemViewModel"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Runs only if the set is not already disposed.
        if (compositeDisposable.isDisposed.not())
            compositeDisposable.dispose()
    }

    /**
     * Delegates to the repository.
     */
    fun inventoryListFromCache(): Boolean {
        return repo.inventoryListFromCache()
    }
}
