/*
 * Loads policies, agents and portfolio as one triple, plus categories, from SovraLandingRepository
 * and publishes each through its own MutableLiveData wrapped in MyResponse. getSovralanding starts
 * both requests. callData carries the loading state, any triple error and the final "stopLoader"
 * success, while category carries its own result or error. Both subscriptions are held in
 * compositeDisposable, which onDestroy disposes when the model is registered as a lifecycle
 * observer. The renew clippy flags are plain state set together and read back by the getters.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import it.daltalor.app.axa.com.daltalor.common.clearRemoteConfigCache
import it.daltalor.app.axa.com.daltalor.networking.MyResponse

/*******************************************************************************
 * File SovraLandingViewModel.kt
 * Class SovraLandingViewModel
 *
 * This Kotlin class loads policies, agents, portfolio and categories and
 * publishes them through LiveData
 */
class SovraLandingViewModel : ViewModel(), LifecycleObserver {

    private val repo = SovraLandingRepository()
    var compositeDisposable = CompositeDisposable()
    var callData: MutableLiveData<MyResponse> = MutableLiveData()
    var policyList: MutableLiveData<MyResponse> = MutableLiveData()
    var portfolioList: MutableLiveData<MyResponse> = MutableLiveData()
    var user: MutableLiveData<MyResponse> = MutableLiveData()
    var agentList: MutableLiveData<MyResponse> = MutableLiveData()
    var category: MutableLiveData<MyResponse> = MutableLiveData()

    private var isMultiRenew = false

    private var showRenewClippy= false

    /**
     * With fromRefresh true, results are posted only inside the clearRemoteConfigCache callback;
     * the flag is also passed to the repository.
     */
    fun getSovralanding(fromRefresh : Boolean = false) {

        // Loading is posted only when the repository reports that the data is not served from
        // cache.
        if (!this.repo.sovralandingFromCache()) {
            callData.postValue(MyResponse.loading())
        }

        // Declared before subscribing so the completion lambda can reach its own disposable;
        // delete removes it from the composite without disposing it.
        var sovralandingSubscribe: Disposable? = null
        sovralandingSubscribe = this.repo.getSovralanding(fromRefresh).subscribe(
            { triple ->
                if (fromRefresh){
                    clearRemoteConfigCache(TAG) {
                        policyList.postValue(MyResponse.success(triple.first))
                        agentList.postValue(MyResponse.success(triple.second))
                        portfolioList.postValue(MyResponse.success(triple.third))
                        callData.postValue(MyResponse.success("stopLoader"))
                    }
                }else{
                    policyList.postValue(MyResponse.success(triple.first))
                    agentList.postValue(MyResponse.success(triple.second))
                    portfolioList.postValue(MyResponse.success(triple.third))
                    callData.postValue(MyResponse.success("stopLoader"))
                }

            },
            {
                // A failure of the triple reaches only callData; the three list LiveData keep
                // their previous values.
                callData.postValue(MyResponse.error(it))
            },
            { sovralandingSubscribe?.let { this.compositeDisposable.delete(it) } }
        )

        val categorySubscribe = this.repo.getCategory().subscribe( {
            category.postValue(MyResponse.success(it))

            }, {
            category.postValue(MyResponse.error(it))
        })

       compositeDisposable.add(sovralandingSubscribe)
       compositeDisposable.add(categorySubscribe)
    }

    /**
     * After dispose, the composite immediately disposes anything added later, so a later
     * getSovralanding call would cancel its own requests.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.dispose()
        }
    }

    fun setRenewClippy(showRenewClippy : Boolean, isMultiRenew : Boolean) {
        this.showRenewClippy = showRenewClippy
        this.isMultiRenew = isMultiRenew
    }

    fun getRenewClippy() : Boolean {
        return showRenewClippy
    }

    fun isMultiRenewClippy() : Boolean {
        return isMultiRenew
    }

    companion object {
        const val TAG = "SovraLandingViewModel"
        /**
         * Kept in the companion, so one map is shared by every instance.
         */
        var hideValuesMap: MutableMap<String, Boolean> = mutableMapOf()
    }
}
