/*
 * Holds the claim screen's LiveData state and a default document-type list, and disposes its Rx
 * subscriptions when the lifecycle it is registered with reaches ON_DESTROY.
 */
package it.daltalor.app.axa.com.daltalor.claims.view_model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateField

import org.json.JSONArray
import org.json.JSONObject

class ClaimViewModel : ViewModel(), LifecycleObserver {
    private var compositeDisposable = CompositeDisposable()

    var data = MutableLiveData<MyResponse>()
    var uploadSuccess = MutableLiveData<Boolean>()

    /**
     * Starts with one generic entry: a label, category_id 338 and an empty fields array.
     */
    var documentTypes : JSONArray = JSONArray().put(JSONObject().put("label", "Documento Generico").put("category_id", 338).put("fields", arrayOf<ConversationBlockStateField>()))

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Once disposed, RxJava's CompositeDisposable disposes any disposable added later at once,
        // so this ViewModel cannot hold new subscriptions afterwards.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    companion object {
        const val TAG = "ClaimViewModel"
    }
}
