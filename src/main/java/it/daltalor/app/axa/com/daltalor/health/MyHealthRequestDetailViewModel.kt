/*
 * Loads one health request's detail from the BFF service and exposes it as LiveData that moves
 * from loading to either success or error. It also holds a fixed list of two document types built
 * at construction. Each subscription is collected so that onDestroy can cancel it when the
 * observed lifecycle is destroyed.
 */
package it.daltalor.app.axa.com.daltalor.health

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField

import org.json.JSONArray
import org.json.JSONObject

class MyHealthRequestDetailViewModel: ViewModel(), LifecycleObserver {

    companion object {
        const val TAG = "MyHealthR.D.ViewModel"
    }

    /**
     * onDestroy runs only if this object is registered as an observer on a lifecycle; once the
     * container is disposed, any disposable added later is disposed at once.
     */
    private var compositeDisposable = CompositeDisposable()

    var data = MutableLiveData<MyResponse>()

    var documentTypes: JSONArray

    init {
        // Mock obj
        val fields =  arrayOf<ConversationBlockStateField>()
        documentTypes = JSONArray()

        documentTypes.put(JSONObject().put("label", "Documento medico").put("category_id", 540).put("fields", fields))
        documentTypes.put(JSONObject().put("label", "Documento di spesa").put("category_id", 540).put("fields", fields))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    fun getData(requestId: String) {
        // postValue lets the updates come from any thread. appContext must be non-null here, or
        // the !! throws.
        data.postValue(MyResponse.loading())

        val disposable = BFFService.getInstance(appContext!!)
            .tpaMyRequestDetail(requestId)
            .subscribe(
                { it?.let { data.postValue(MyResponse.success(it)) }},
                { data.postValue(MyResponse.error(it)) }
            )

        compositeDisposable.add(disposable)
    }
}
