package it.daltalor.app.axa.com.daltalor.profile

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDatiContattoBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@StabilityInferred(parameters = 0)
class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {

    internal lateinit var trattamentoDatiPersonali: NewConsensElementLayout
    internal lateinit var otp: NewConsensElementLayout
    internal lateinit var trattamentoAttivitaPromozionali: NewConsensElementLayout
    internal lateinit var trattamentoRicercheMercato: NewConsensElementLayout
    internal lateinit var trattamentoSocietaPartner: NewConsensElementLayout
    internal lateinit var stopCarta: NewConsensElementLayout
    internal lateinit var firmaGrafometrica: NewConsensElementLayout
    internal lateinit var trattamentoDatiProfilazione: NewConsensElementLayout

    private lateinit var accordionDatiContattoBinding: FragmentNewConsensDatiContattoBinding

    private lateinit var binding: FragmentNewConsensDataBinding

    private var emailSource: String? = null

    private var emailStatus: String? = null

    internal fun fetchUser() {
        getFragmentInteractionListener()?.showLoading()
        // The content stays hidden until the user loads; only the success path shows it again.
        binding.nestedScrollView2.visibility = View.GONE
        compositeDisposable.add(BFFService.getInstance(requireContext())
            .fetchUser()
            .subscribe({
                getFragmentInteractionListener()?.hideLoading()
                binding.nestedScrollView2.visibility = View.VISIBLE
                val prefs = ProfileStore.instance.application
                    .getSharedPreferences("KYC", Context.MODE_PRIVATE)
                // Values cached in the profile store win over the persisted ones
                val emailSource = ProfileStore.instance.emailSource ?: prefs.getString("emailSource", null)
                // Writing the resolved value back lets later reads skip the preferences lookup.
                ProfileStore.instance.emailSource = emailSource
                setEmailSource(emailSource)
                val emailStatus = ProfileStore.instance.emailStatus ?: prefs.getString("emailStatus", null)
                ProfileStore.instance.emailStatus = emailStatus
                setEmailStatus(emailStatus)
                val phoneStatus = ProfileStore.instance.telephoneStatus ?: prefs.getString("telephoneStatus", null)
                ProfileStore.instance.telephoneStatus = phoneStatus
                setPhoneStatus(phoneStatus)
                val phoneSource = ProfileStore.instance.telephoneSource ?: prefs.getString("telephoneSource", null)
                ProfileStore.instance.telephoneSource = phoneSource
                setPhoneSource(phoneSource)
                // When the ndg list is present, it must contain an entry whose legal entity is
                // AAI, or first throws. A null list passes null.
                setNdg(ProfileStore.instance.ndgsValue?.first { ndgValue -> ndgValue.legalEntity == "AAI" })
                try {
                    setupUI()
                } catch (e: Exception) {
                    MainActivity.TAG
                    e.message
                }
                view?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        binding.nestedScrollView2.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
            }, {
                getFragmentInteractionListener()?.hideLoading()
                // A 307 gets its own dialog, and other HTTP codes get the generic connection
                // message. Errors that are neither HTTP nor network errors only hide the loading
                // indicator.
                if (it is ApolloHttpException) {
                    if (it.code() == 307) {
                        getFragmentInteractionListener()?.showError307Dialog()
                    } else {
                        getFragmentInteractionListener()?.showInfoDialog(
                            resources.getRemoteString(R.string.label_common_alert_connection_failed_title),
                            resources.getRemoteString(R.string.label_common_alert_connection_failed_body)
                        )
                    }
                }
                if (it is ApolloNetworkException) {
                    getFragmentInteractionListener()?.showInfoDialog(
                        resources.getRemoteString(R.string.label_common_alert_connection_failed_title),
                        resources.getRemoteString(R.string.label_common_alert_connection_failed_body)
                    )
                }
            })
        )
    }

    /**
     * Only the personal-data and OTP consents default to true. OTP and graphometric signature
     * carry their own type, and the others use the default.
     */
    private fun getConsensiList(): List<ConsentStateDTO2> {
        return listOf(
            ConsentStateDTO2(
                trattamentoDatiPersonali,
                defaultValue = true,
                title = "finalità assicurative"
            ),
            ConsentStateDTO2(otp, defaultValue = true, title = "one time password", type = ConsensType.OTP),
            ConsentStateDTO2(
                trattamentoAttivitaPromozionali,
                title = "promo e vendita"
            ),
            ConsentStateDTO2(
                trattamentoRicercheMercato,
                title = "statistiche"
            ),
            ConsentStateDTO2(
                trattamentoSocietaPartner,
                title = "servizi partner"
            ),
            ConsentStateDTO2(stopCarta, title = "formato digitale"),
            ConsentStateDTO2(
                firmaGrafometrica,
                type = ConsensType.GRAFOMETRICA,
                title = "firma grafo"
            ),
            ConsentStateDTO2(
                trattamentoDatiProfilazione,
                title = "profilazione"
            )
        )
    }

    // True while the configured waiting time since the last profile update has not yet elapsed
    @Throws(ParseException::class)
    private fun isModifyNotGrant(): Boolean {
        // The trailing Z is a quoted literal, so the parser does not read it as an offset. Fixing
        // the time zone to GMT is what makes the parsed instant UTC.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        val utcTime: Date? = ProfileStore.instance.profileUpdateDate?.let {
            sdf.parse(it)
        }
        // With no stored update date there is no waiting period, so modification is allowed.
        if (utcTime == null) {
            return false
        }
        return Calendar.getInstance().run {
            time = utcTime
            add(
                Calendar.HOUR,
                resources.getRemoteString(R.string.modify_waiting_update_time).toInt()
            )
            // Still blocked while the update time plus the waiting hours is at or after now. For
            // example, an update at 10:00 GMT with a waiting time of 24 stays blocked until 10:00
            // GMT the next day. The remote value must be an integer, or toInt throws
            // NumberFormatException.
            time >= Calendar.getInstance().time
        }

    }

    private fun modifyType() {
        accordionDatiContattoBinding.btnModifyContatti.text = resources
            .getRemoteString(R.string.label_kyc_check_validation_action_update_data)
        accordionDatiContattoBinding.btnModifyContatti.setOnClickListener {
            getFragmentInteractionListener()?.showWebView(
                resources.getRemoteString(
                    when (this.getModifyStatus()) {
                        ModifyStatus.UNKNOWN -> R.string.modify_email_phone
                        ModifyStatus.NEED_ADDRESS_UPDATE -> R.string.modify_address
                        ModifyStatus.NEED_EMAIL_UPDATE -> R.string.modify_email
                        ModifyStatus.NEED_PHONE_UPDATE -> R.string.modify_phone
                        ModifyStatus.NEED_EMAIL_AND_PHONE_UPDATE -> R.string.modify_email_phone
                    }
                )
            )
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(isFromMenu: Boolean): NewConsensDataFragment {
            // The flag is set right after construction, before the fragment is attached.
            return NewConsensDataFragment().apply { setFromMenu(isFromMenu) }
        }
    }
}
