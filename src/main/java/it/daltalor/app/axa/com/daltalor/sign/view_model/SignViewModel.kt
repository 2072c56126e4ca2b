/*
 * Sends a sign request for one policy and reports the outcome through two LiveData fields:
 * signResponse on success, errorResponse on failure. The call runs on the IO scheduler, and its
 * result is observed on the Android main thread.
 */
package it.daltalor.app.axa.com.daltalor.sign.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.networking.SignServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignError
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignRequest
import it.daltalor.app.axa.com.daltalor.networking.models.sign.SignResponse

class SignViewModel : ViewModel() {
    var signResponse = MutableLiveData<SignResponse>()
    var errorResponse = MutableLiveData<SignError>()

    fun createSign(
        policyId: String,
        ndg: String,
    ) {
        val req = SignRequest(policyId, ndg)
        val compositeDisposable = CompositeDisposable()

        compositeDisposable.add(
            SignServiceImpl.createSign(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    signResponse.postValue(response)
                }) { throwable ->
                    errorResponse.postValue(SignError.GenericError)
                }
        )
    }
}
