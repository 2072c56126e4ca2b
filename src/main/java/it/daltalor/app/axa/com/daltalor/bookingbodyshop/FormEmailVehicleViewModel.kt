/*
 * Sends a vehicle email request through the repository and exposes its progress as LiveData.
 * sendEmailVehicle posts a loading state, runs the request on the IO scheduler, then posts success
 * or error once the result reaches the main thread. Every subscription is held in one
 * CompositeDisposable, which onDestroy disposes when an observed lifecycle reaches ON_DESTROY.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.networking.MyResponse

@StabilityInferred(parameters = 0)
class FormEmailVehicleViewModel : ViewModel(), LifecycleObserver {

    /**
     * Once this container is disposed, RxJava disposes anything added to it later, so requests
     * made after onDestroy are cancelled as soon as they are added.
     */
    private var compositeDisposable = CompositeDisposable()
    var emailVehicleResponse = MutableLiveData<MyResponse>()
    var repo = FormEmailVehicleRepository()

    @SuppressLint("LongLogTag")
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    @SuppressLint("LongLogTag")
    fun sendEmailVehicle(request: FormEmailVehicleRequest) {
        // Posted first so observers see a loading state before the success or error value replaces
        // it.
        emailVehicleResponse.postValue(MyResponse.loading())
        compositeDisposable.apply {

            add(repo.emailsVehicleBodyShops(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resSucc ->
                    Log.d(TAG, "sendEmailVehicle(...) $resSucc")
                    emailVehicleResponse.postValue(MyResponse.success(resSucc))
                }, { error ->
                    emailVehicleResponse.postValue(MyResponse.error(error))
                }))
        }
    }

    companion object {
        const val TAG = "FormEmailVehicleViewModel"
    }
}
