/*
 * Builds a banner for a stored payment of the given type: MONTLY reads ProfileStore's
 * monthlyPayment, every other type reads remotePayment. When that stored payment is null, only
 * what super.setupView set remains. A successful payment shows the "coming soon" texts with no
 * action; otherwise the texts invite payment and the chevron button logs a Firebase Analytics
 * event, then opens MonthlyPaymentWebViewFragment with the payment's token and this card's type
 * through the listener's navigation.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.monthlypayment.MonthlyPaymentWebViewFragment

class PaymentBannerCard(context: Context, val type: ProfileStore.StoredPayment.TYPE) : BasePolicyCard(context) {

    init {
        initializeViewPaymentBanner()
    }

    override fun setupView() {
        // Runs first so the texts and visibilities set below take precedence over the base setup.
        super.setupView()

        when (type) {
            ProfileStore.StoredPayment.TYPE.MONTLY -> {
                // A null monthlyPayment skips the whole block, leaving texts and buttons as the
                // base setup left them.
                ProfileStore.getInstance().monthlyPayment?.let { monthlyPayment ->
                    if (monthlyPayment.isSuccessPayment()) {
                        message.text = resources.getRemoteString(R.string.label_monthly_payment_sovralanding_comingsoon_title)
                        messageInfo.text = resources.getRemoteString(R.string.label_monthly_payment_sovralanding_comingsoon_message)
                        // The paid case hides button and banner background but never touches
                        // chevronButton, so it keeps whatever visibility it already had.
                        button.visibility = View.GONE
                        icBannerBg.visibility = View.GONE
                    } else {
                        message.text = resources.getRemoteString(R.string.label_monthly_payment_sovralanding_showpayment_title)
                        messageInfo.text = resources.getRemoteString(R.string.label_monthly_payment_sovralanding_showpayment_message)
                        chevronButton.visibility = View.VISIBLE
                        button.visibility = View.GONE
                        icBannerBg.visibility = View.GONE

                        // The lambda keeps this monthlyPayment instance, so a click uses its token
                        // even if ProfileStore's value changes later; with a null listener or
                        // navigator the click only logs the event.
                        chevronButton.setOnClickListener {
                            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            mFirebaseAnalytics.logEvent("monthlypayment_postlogin_banner", "Click su paga ora in sovralanding")
                            // The card's type is forwarded so the fragment receives the same
                            // MONTLY value that chose this branch.
                            val monthlyPaymentWebViewFragment = MonthlyPaymentWebViewFragment.newInstance(monthlyPayment.token, type = type)
                            fragmentInteractionListener?.getNav()?.goWithHorizontalSlide(monthlyPaymentWebViewFragment)
                        }
                    }
                }
            }
            else -> {
                // Every type other than MONTLY lands here, each reading the same remotePayment.
                ProfileStore.getInstance().remotePayment?.let { remotePayment ->
                    if (remotePayment.isSuccessPayment()) {
                        message.text = resources.getRemoteString(R.string.label_remote_payment_sovralanding_comingsoon_title)
                        messageInfo.text = resources.getRemoteString(R.string.label_remote_payment_sovralanding_comingsoon_message)
                        button.visibility = View.GONE
                        icBannerBg.visibility = View.GONE
                    } else {
                        message.text = resources.getRemoteString(R.string.label_remote_payment_sovralanding_showpayment_title)
                        messageInfo.text = resources.getRemoteString(R.string.label_remote_payment_sovralanding_showpayment_message)
                        chevronButton.visibility = View.VISIBLE
                        button.visibility = View.GONE
                        icBannerBg.visibility = View.GONE

                        chevronButton.setOnClickListener {
                            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            // The event name differs from the monthly branch while the description
                            // text is shared.
                            mFirebaseAnalytics.logEvent("remotepayment_postlogin_banner", "Click su paga ora in sovralanding")
                            // Remote payments reuse the monthly web view fragment, told apart only
                            // by the type passed in.
                            val remotePaymentWebViewFragment = MonthlyPaymentWebViewFragment.newInstance(remotePayment.token, type = type)
                            fragmentInteractionListener?.getNav()?.goWithHorizontalSlide(remotePaymentWebViewFragment)
                        }
                    }
                }
            }
        }
    }
}
