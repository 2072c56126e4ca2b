/*
 * The action is a plain function object, set as the info box button handler. Invoking it marks the
 * contact type as Detica KO, shows loading, and fetches the form fields on an IO thread. The
 * result, the error and the completion are handed to the renewal handlers on the main thread.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.networking.RenewLifeService.ContactType
import it.daltalor.app.axa.com.daltalor.networking.RenewLifeServiceImpl

/**
 * Opens the life renewal contact form after a KO Detica check.
 */
internal class RinnoviVitaDeticaKOAction(
    private val fragment: RenewsPolicyFragment
) : () -> Unit {
    override fun invoke() {
        fragment.contactType = ContactType.DETICAKO
        fragment.fragmentInteractionListener?.showLoading()
        fragment.compositeDisposable.add(RenewLifeServiceImpl.getFields()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RinnoviVitaResponseHandler(fragment), RinnoviVitaErrorHandler(fragment), RinnoviVitaHideLoadingAction(fragment)))
    }
}
