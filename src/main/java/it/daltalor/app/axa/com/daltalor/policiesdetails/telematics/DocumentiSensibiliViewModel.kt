/*
 * Loads a claim's documents with their rules into LiveData, and passes rule-creation requests
 * straight to the service. getDocumentWithRules posts a loading state, runs the request on the IO
 * scheduler and posts success or error on the main thread. Each subscription is kept in a
 * composite disposable, which onDestroy disposes when an observed lifecycle reaches ON_DESTROY.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import retrofit2.Response

@StabilityInferred(parameters = 0)
class DocumentiSensibiliViewModel : ViewModel(), LifecycleObserver {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Observers see loading first, then exactly one of success with the list or error with the
     * throwable.
     */
    var documentWithRules: MutableLiveData<MyResponse> = MutableLiveData()

    companion object {
        const val TAG = "DocumentiSens.ViewModel"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

    /**
     * claimId must be non-null: the !! throws after loading has already been posted, and before
     * any request is made.
     */
    fun getDocumentWithRules(body: DocumentiSensibiliDTO) {
        documentWithRules.postValue(MyResponse.loading())

        val disposable =
            DocumentiSensibiliServiceImpl.getDocumentWithRules(body.claimId!!).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        documentWithRules.postValue(MyResponse.success(it))
                    }
                }, {
                    documentWithRules.postValue(MyResponse.error(it))
                })

        compositeDisposable.add(disposable)
    }

    /**
     * Returns the Observable without subscribing or tracking it, so the caller chooses threads and
     * owns its disposal.
     */
    fun createDocumentRule(body: DocumentiSensibiliDTO): Observable<Response<Void>> {
        return DocumentiSensibiliServiceImpl.createDocumentRule(body)
    }
}
