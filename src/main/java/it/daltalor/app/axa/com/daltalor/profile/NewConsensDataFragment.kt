/*
 * Shows the signed-in user's contact data, privacy consents and documents as three accordions, all
 * read from and written back to the shared ProfileStore singleton. onViewCreated creates a new
 * disposable container and calls fetchUser. On success, fetchUser settles the email and phone
 * statuses, picks the AAI ndg and calls setupUI, which builds the contact accordion, then
 * setupConsensi for the eight consent rows, then the documents list. Each consent row reports
 * clicks through onClickChange, which runs checkSalva to decide whether the save button is
 * enabled. Saving goes through BFFService.saveContattiOrConsensi with either "contacts" or
 * "consents". When certification is requested and a sensitive consent changed, startFEASign opens
 * a signing page, and its callbacks call fetchUser again to rebuild the whole screen from fresh
 * data.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.android.material.bottomnavigation.BottomNavigationView
import daltalor.graphql.api.fragment.DataConsent
import daltalor.graphql.api.type.DataConsentResult
import daltalor.graphql.api.type.Feature
import daltalor.graphql.api.type.IdDocument
import daltalor.graphql.api.type.LegalType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.fragments.AgencyFragment
import it.daltalor.app.axa.com.daltalor.analytics.logECollaborationEvent
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.CenteredImageSpan
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDataConsensBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDatiContattoBinding
import it.daltalor.app.axa.com.daltalor.databinding.FragmentNewConsensDocumentiBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.models.FEASignRequest
import it.daltalor.app.axa.com.daltalor.sign.fragments.SignWebViewFragment
import it.daltalor.app.axa.com.daltalor.widget.Accordion
import it.daltalor.app.axa.com.daltalor.widget.NewConsensElementLayout
import it.daltalor.app.axa.com.daltalor.widget.NewConsensType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Implements NewConsensElementLayout.ClickChange so that every consent row built in setupConsensi
 * can call back into onClickChange. Almost all views and rows are lateinit and exist only after
 * fetchUser has succeeded and setupUI has run. Any handler that touches them before that throws
 * UninitializedPropertyAccessException.
 */
@StabilityInferred(parameters = 0)
class NewConsensDataFragment : BaseFragment(), NewConsensElementLayout.ClickChange {

    companion object {
        /**
         * Sets isFromMenu on the new instance before it is attached. The flag is read later only
         * by onValidateDataClick, which passes it on to ConsensWebViewFragment.
         */
        @JvmStatic
        fun newInstance(isFromMenu: Boolean): NewConsensDataFragment {
            return NewConsensDataFragment().apply {
                this.isFromMenu = isFromMenu
            }
        }
    }

    /**
     * Inflated in onCreateView. Reading it before that, or from a subscription callback that fires
     * after the view is gone, throws because the property is lateinit.
     */
    private lateinit var binding: FragmentNewConsensDataBinding
    /**
     * The three accordions are created again on every setupUI call. Each replaces the previous one
     * in its holder, so these fields always point to the views currently on screen.
     */
    private lateinit var accordionConsensi: Accordion
    private lateinit var accordionDatiContatto: Accordion
    private lateinit var accordionDocumenti: Accordion
    /**
     * Bindings for the content inflated inside each accordion. They are reassigned together with
     * the accordions, so old listeners stay with the discarded views.
     */
    private lateinit var accordionConsensiBinding: FragmentNewConsensDataConsensBinding
    private lateinit var accordionDatiContattoBinding: FragmentNewConsensDatiContattoBinding
    private lateinit var accordionDocumentiBinding: FragmentNewConsensDocumentiBinding

    /**
     * Holds the btnValidaDati visibility saved by onModifyTypeClick before it enters edit mode.
     * The cancel handler installed by annullaType restores it. If edit mode was never entered, it
     * restores VISIBLE, the starting value.
     */
    private var validaContattiVisibility: Int = View.VISIBLE
    /**
     * Both flags are read once, in init, when the instance is built. setupUI tests isEdit before
     * isReadOnly, so when both are true only the edit branch runs.
     */
    private var isReadOnly: Boolean
    private var isEdit: Boolean

    /**
     * Public, so the companion factory can set it; it only affects the ConsensWebViewFragment
     * opened by onValidateDataClick.
     */
    var isFromMenu = false

    /** Set when the certification page is confirmed: the reloaded consents open in edit mode. */
    private var esprimiConsensi = false

    /**
     * Runs at construction, before any view exists. Later changes to the ProfileStore flags are
     * not seen by this instance, even when fetchUser rebuilds the UI.
     */
    init {
        isReadOnly = ProfileStore.getInstance().isDataAndConsensReadOnly()
        isEdit = ProfileStore.getInstance().isDataAndConsensEditable()
    }

    /**
     * Assigned in onAttach only when the host implements OnFragmentInteractionListener.
     * openConsensHelp, onAgentBannerClick and onConsensInfoClick read it, so they need such a
     * host.
     */
    lateinit var listener: OnFragmentInteractionListener
    /**
     * The eight consent rows are created anew by each setupConsensi call. getConsensiList,
     * changeConsensiMode, saveConsensi and onSaveConsensi all read these fields directly, so they
     * always act on the rows currently shown.
     */
    internal lateinit var trattamentoDatiPersonali: NewConsensElementLayout
    internal lateinit var trattamentoAttivitaPromozionali: NewConsensElementLayout
    internal lateinit var trattamentoRicercheMercato: NewConsensElementLayout
    internal lateinit var trattamentoSocietaPartner: NewConsensElementLayout
    internal lateinit var trattamentoDatiProfilazione: NewConsensElementLayout
    internal lateinit var stopCarta: NewConsensElementLayout
    internal lateinit var firmaGrafometrica: NewConsensElementLayout
    internal lateinit var otp: NewConsensElementLayout
    /**
     * True while the consents are in edit mode. onEsprimiConsensiClick sets it. A SUBMITTED save,
     * onConsensiEditCancel and setupConsensi clear it. changeConsensiMode passes it to every row's
     * setClicked.
     */
    private var isModify: Boolean = false
    /**
     * Local copies of the contact statuses and sources, taken in fetchUser. setupUI may replace
     * emailStatus or phoneStatus with "Dato non presente" when the contact itself is missing. Its
     * status switches then read these copies, not ProfileStore.
     */
    private  var phoneSource: String? = null
    private  var phoneStatus: String? = null
    private  var emailSource: String? = null
    private  var emailStatus: String? = null
    /**
     * Recomputed in setupUI from ProfileStore.features. Only the enabled state of
     * btnCertificaConsensi depends on it.
     */
    private  var isKycable: Boolean = false
    /**
     * The AAI entry picked in fetchUser. onContactDataSave, onSaveConsensi and startFEASign read
     * its ndg with !!, so they need a fetchUser that found such an entry.
     */
    var ndg: ProfileStore.NdgsValue? = null

    // Cancelling the contact-data edit restores the view section and marks the accordion as needing action
    private fun annullaType() {
        // Only installs the label and the click listener. setupUI calls it once, and again after
        // each contact save, so the listener is replaced rather than stacked.
        accordionDatiContattoBinding.btnAnnullaModifica.text =
            resources.getRemoteString(R.string.btn_terms_on_off_cancel_title)

        accordionDatiContattoBinding.btnAnnullaModifica.setOnClickListener {
            accordionDatiContattoBinding.btnValidaDati.visibility = validaContattiVisibility
            accordionDatiContattoBinding.viewSection.visibility = View.VISIBLE
            accordionDatiContattoBinding.editSection.visibility = View.GONE

            // Cancelling always puts back the action-needed look, even if the badge showed the
            // validated look before edit mode was entered.
            accordionDatiContatto.accordionBinding.actionBadge.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_necessaria)
            accordionDatiContatto.accordionBinding.actionBadge.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.burnt_sienna))
            accordionDatiContatto.accordionBinding.actionBadge.text =
                resources.getRemoteString(R.string.label_new_consens_page_azione_necessaria)
        }
    }

    /**
     * Redraws all eight rows from the values stored in ProfileStore.privacyAAI, not from the rows'
     * current value. The rows therefore show the server-side state after a save or cancel. Each
     * call re-reads privacyAAI, and a null privacyAAI passes null for every row.
     */
    private fun changeConsensiMode() {

        stopCarta.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.remoteCommunicationPrivacy)

        otp.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.otpPrivacy)

        trattamentoDatiPersonali.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.operativePrivacy)

        trattamentoAttivitaPromozionali.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.promotionalPrivacy)

        trattamentoRicercheMercato.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.marketResearchPrivacy)

        trattamentoSocietaPartner.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.thirdPartiesPrivacy)

        firmaGrafometrica.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.graphometricSignaturePrivacy)

        trattamentoDatiProfilazione.setClicked(isModify,
            ProfileStore.getInstance().privacyAAI?.consensoProfilazione)
    }

    /**
     * Freezes the profiling row whenever the OTP row has no value (null) and unfreezes it as soon
     * as OTP has one. The row is then redrawn with its own current value, with a third argument of
     * false that the other setClicked calls do not pass.
     */
    private fun checkProfilazione() {
        trattamentoDatiProfilazione.freezed = otp.value == null
        trattamentoDatiProfilazione.setClicked(isModify, trattamentoDatiProfilazione.value,
            false)


    }

    // Enables the save button only if some consent changed and every non-sensitive consent has a value
    private fun checkSalva() {

        // Recomputes every row's isChanged flag. saveConsensi, onSaveConsensi and the analytics
        // loop in saveConsensi later read these flags, so this must run after the last click and
        // before saving.
        val consensi: List<ConsentStateDTO2> = this.getConsensiList()

        var totalChanged = 0;
        var btnSalva = accordionConsensiBinding.btnSalvaConsensi

        for (c in consensi) {
            // A row counts as changed when it is NON_CERTIFICATO, whether view-only or editable,
            // or when an editable row's value differs from its initialValue. Example: an editable
            // CERTIFICATO row loaded as true and switched to false is changed. A view-only
            // CERTIFICATO row never is.
            c.currentConsent.isChanged =
                (c.currentConsent.onlyView && c.currentConsent.consensType == NewConsensType.NON_CERTIFICATO) || (!c.currentConsent.onlyView && (c.currentConsent.initialValue != c.currentConsent.value || c.currentConsent.consensType == NewConsensType.NON_CERTIFICATO))

            // Only trattamentoDatiPersonali and otp are sensibile in getConsensiList. When frozen,
            // they never count, so a frozen NON_CERTIFICATO OTP row cannot enable saving on its
            // own.
            if (c.currentConsent.freezed && c.sensibile) {
                c.currentConsent.isChanged = false
            }

            if (c.currentConsent.isChanged) {
                totalChanged ++
            }
        }

        // At least one changed row enables the button. Example: two rows switched from their
        // loaded values give totalChanged 2, so the button is enabled before the second check.
        btnSalva.isEnabled = totalChanged > 0

        // Second gate: every non-sensitive row must have an expressed choice, meaning
        // isAbilitated() is not null. One promotional row still null disables saving even if three
        // other rows changed. Sensitive rows are exempt from this check.
        if (accordionConsensiBinding.btnSalvaConsensi.isEnabled) {
            run {
                accordionConsensiBinding.btnSalvaConsensi.isEnabled =
                    consensi.filter { x -> !x.sensibile }.all { x -> x.currentConsent.isAbilitated() != null };
            }
        }

        // Runs after the count. The profiling row is non-sensitive, so changing its frozen flag
        // here does not change this pass's result; it only affects how the row is drawn.
        this.checkProfilazione()

    }

    /**
     * Hides the scrollable content and shows the loading indicator while BFFService.fetchUser
     * runs. Both the success path and every error path hide the indicator again. Called from
     * onViewCreated and from every callback of startFEASign, so each return from signing rebuilds
     * the screen.
     */
    internal fun fetchUser() {
        getFragmentInteractionListener()?.showLoading()
        binding.nestedScrollView2.visibility = View.GONE
        compositeDisposable.add(BFFService.getInstance(requireContext())
            .fetchUser()
            .subscribe({
                getFragmentInteractionListener()?.hideLoading()
                // Content is shown before setupUI runs, so the sections become visible as they are
                // rebuilt.
                binding.nestedScrollView2.visibility = View.VISIBLE
                // The KYC shared preferences act as a fallback for the four contact values.
                // Whatever value wins is written back into ProfileStore, so getModifyStatus,
                // setupUI and setupConsensi, which read ProfileStore directly, see the same value
                // as these fields.
                val prefs = ProfileStore.instance.application
                    .getSharedPreferences("KYC", Context.MODE_PRIVATE)
                // Values cached in the profile store win over the persisted ones
                val emailSource = ProfileStore.instance.emailSource ?: prefs.getString("emailSource", null)
                ProfileStore.instance.emailSource = emailSource
                this.emailSource = emailSource
                val emailStatus = ProfileStore.instance.emailStatus ?: prefs.getString("emailStatus", null)
                ProfileStore.instance.emailStatus = emailStatus
                this.emailStatus = emailStatus
                val phoneStatus = ProfileStore.instance.telephoneStatus ?: prefs.getString("telephoneStatus", null)
                ProfileStore.instance.telephoneStatus = phoneStatus
                this.phoneStatus = phoneStatus
                val phoneSource = ProfileStore.instance.telephoneSource ?: prefs.getString("telephoneSource", null)
                ProfileStore.instance.telephoneSource = phoneSource
                this.phoneSource = phoneSource
                // Takes the first entry whose legalEntity is "AAI". A null ndgsValue leaves ndg
                // null. A list without such an entry makes first throw NoSuchElementException
                // inside this callback.
                ndg = ProfileStore.instance.ndgsValue?.first { ndgValue -> ndgValue.legalEntity == "AAI" }
                // setupUI declares ParseException, thrown by isModifyNotGrant when the stored
                // update date does not match its pattern. Any exception from setupUI or
                // onEsprimiConsensiClick ends here, and the sections already built stay on screen.
                try {
                    setupUI()
                    // Back from the certification page, the consents open for the user to express them
                    if (esprimiConsensi) {
                        // The flag is cleared before the call, so only the first reload after
                        // CertificaConsentiFragment's callback opens edit mode. Later reloads,
                        // such as those after signing, start in view mode.
                        esprimiConsensi = false
                        onEsprimiConsensiClick(this, binding.root)
                    }
                } catch (e: Exception) {
                    MainActivity.TAG
                    e.message
                }
                // A one-shot pre-draw listener. It returns true so the first frame is drawn, and
                // it removes itself through the scroll view's observer on that frame.
                view?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        binding.nestedScrollView2.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
            }, {
                // Every error hides the loading indicator. HTTP 307 opens the dedicated dialog.
                // Other HTTP codes and network failures show the connection-failed dialog. Any
                // other exception type shows no dialog and leaves nestedScrollView2 GONE.
                getFragmentInteractionListener()?.hideLoading()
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
     * Builds a new list of eight wrappers on every call, in the same order in which setupConsensi
     * adds the rows to my_consens_list. Only personal data and OTP are marked sensibile.
     * analyticsName is the label sent as "consenso" in the events logged by saveConsensi, and type
     * is set only for OTP and the graphometric signature.
     */
    private fun getConsensiList(): List<ConsentStateDTO2> {
        return listOf(
            ConsentStateDTO2(
                trattamentoDatiPersonali,
                sensibile = true,
                analyticsName = "finalità assicurative"
            ),
            ConsentStateDTO2(otp, sensibile = true, analyticsName = "one time password", type = ConsensType.OTP),
            ConsentStateDTO2(
                trattamentoAttivitaPromozionali,
                analyticsName = "promo e vendita"
            ),
            ConsentStateDTO2(
                trattamentoRicercheMercato,
                analyticsName = "statistiche"
            ),
            ConsentStateDTO2(
                trattamentoSocietaPartner,
                analyticsName = "servizi partner"
            ),
            ConsentStateDTO2(stopCarta, analyticsName = "formato digitale"),
            ConsentStateDTO2(
                firmaGrafometrica,
                type = ConsensType.GRAFOMETRICA,
                analyticsName = "firma grafo"
            ),
            ConsentStateDTO2(
                trattamentoDatiProfilazione,
                analyticsName = "profilazione"
            )
        )
    }

    // True while the configured waiting time since the last profile update has not yet elapsed
    @Throws(ParseException::class)
    private fun isModifyNotGrant(): Boolean {
        // Parses with the same pattern and GMT zone that saveContatti uses to store the date, so a
        // value written there always parses here. A value in any other shape throws ParseException
        // up to setupUI.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        // No stored update date means no waiting window, so the method returns false and modifying
        // stays allowed.
        val utcTime: Date? = ProfileStore.instance.profileUpdateDate?.let {
            sdf.parse(it)
        }
        if (utcTime == null) {
            return false
        }
        // Adds the remote waiting time in hours to the stored instant and compares it with now.
        // Example: stored 10:00 UTC with a remote value of 24 stays true until 10:00 UTC the next
        // day. The >= makes the exact deadline instant still count as waiting. A remote value that
        // is not an integer throws NumberFormatException.
        return Calendar.getInstance().run {
            time = utcTime
            add(
                Calendar.HOUR,
                resources.getRemoteString(R.string.modify_waiting_update_time).toInt()
            )
            time >= Calendar.getInstance().time
        }

    }

    // Which contact the modify page is opened for: each one not yet validated needs an update
    private fun getModifyStatus(): ModifyStatus {
        // A null status is not "VALIDATED", so a missing status counts as needing an update.
        // Example: email VALIDATED and telephone null gives NEED_PHONE_UPDATE. NEED_ADDRESS_UPDATE
        // is never returned here.
        val email = ProfileStore.instance.emailStatus != "VALIDATED"
        val phone = ProfileStore.instance.telephoneStatus != "VALIDATED"
        return when {
            email && phone -> ModifyStatus.NEED_EMAIL_AND_PHONE_UPDATE
            email -> ModifyStatus.NEED_EMAIL_UPDATE
            phone -> ModifyStatus.NEED_PHONE_UPDATE
            else -> ModifyStatus.UNKNOWN
        }
    }

    /**
     * The listener calls getModifyStatus at click time, so the remote string passed to
     * Utils.openWeb follows the statuses in ProfileStore at that moment, not at setup. UNKNOWN,
     * reached when both contacts are validated, uses the same string as the email-and-phone case.
     */
    private fun modifyType() {
        accordionDatiContattoBinding.btnModifyContatti.text = resources
            .getRemoteString(R.string.label_kyc_check_validation_action_update_data)
        accordionDatiContattoBinding.btnModifyContatti.setOnClickListener {
            Utils.openWeb(context,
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

    // Switches the contact-data section into edit mode and fills in its fields.
    private fun onModifyTypeClick(fragment: NewConsensDataFragment, view: View) {
        fragment.mFirebaseAnalytics?.let { firebaseAnalytics ->
            firebaseAnalytics.logECollaborationEvent(
                "ecollab_modifica_dati",
                ""
            )
        }

        // Saved before the edit section replaces the view section, so the cancel handler from
        // annullaType can restore btnValidaDati exactly as it was.
        fragment.validaContattiVisibility = fragment.accordionDatiContattoBinding.btnValidaDati.visibility

        fragment.accordionDatiContattoBinding.consensMail.setText(ProfileStore.getInstance().mail)
        // Both fields are cleared first, so a short number leaves them empty instead of keeping
        // text from a previous edit.
        val telefonoStr = ProfileStore.getInstance().telephone.toString()
        fragment.accordionDatiContattoBinding.prefixNumber.setText("")
        fragment.accordionDatiContattoBinding.phoneNumberText.setText("")
        // The split drops index 0: characters 1 and 2 become the prefix, and everything from index
        // 3 becomes the number. Example: "+391234567" gives prefix "39" and number "1234567".
        // Strings of two characters or fewer skip the split and avoid an out-of-range substring.
        if (telefonoStr.length > 2) {
            fragment.accordionDatiContattoBinding.prefixNumber.setText(
                ProfileStore.getInstance().telephone.toString().substring(1, 3))
            fragment.accordionDatiContattoBinding.phoneNumberText.setText(
                ProfileStore.getInstance().telephone.toString().substring(3))
        }

        // The edit section replaces the read-only section, and the badge moves to the
        // in-validation look until a save or cancel resets it.
        fragment.accordionDatiContattoBinding.viewSection.visibility =
            View.GONE
        fragment.accordionDatiContattoBinding.editSection.visibility =
            View.VISIBLE

        fragment.accordionDatiContatto.accordionBinding.actionBadge.background =
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.new_consens_azione_in_validazione
            )
        fragment.accordionDatiContatto.accordionBinding.actionBadge.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.main_blue
            )
        )
        fragment.accordionDatiContatto.accordionBinding.actionBadge.text =
            fragment.resources.getRemoteString(
                R.string.label_ongoing_alert_modify_profile_title
            )
    }

    // Sends the consents to the backend; depending on the reply it updates the screen,
    // logs analytics and opens the matching dialog.
    internal fun saveConsensi(
        updateCertification: Boolean = true,
        prefix: String? = null,
        telephone: String? = null,
        mail: String? = null,
        ndg: String? = null,
        trattamentoDatiPersonali: Boolean? = null,
        trattamentoAttivitaPromozionali: Boolean? = null,
        trattamentoSocietaPartner: Boolean? = null,
        trattamentoRicercheMercato: Boolean? = null,
        firmaGrafometrica: Boolean? = null,
        stopCarta: Boolean? = null,
        trattamentoDatiProfilazione: Boolean? = null,
        otp: Boolean? = null,
    ) {
        // "consents" selects the consent variant of the call shared with saveContatti. The
        // remaining arguments are positional, so their order must match saveContattiOrConsensi's
        // parameter list exactly. Any argument left at its null default is passed as null.
        val disposable = BFFService.getInstance(requireContext()).saveContattiOrConsensi("consents",prefix,telephone,mail,ndg,trattamentoDatiPersonali,
            trattamentoAttivitaPromozionali,trattamentoSocietaPartner,trattamentoRicercheMercato,firmaGrafometrica,stopCarta,
            trattamentoDatiProfilazione,otp
        ).subscribe({ response ->
            if(response.data?.updatePersonalDataConsentV2?.fragments?.dataConsent?.result === DataConsentResult.SUBMITTED){
                activity?.runOnUiThread {
                    fragmentInteractionListener?.hideLoading()
                }
                // Success returns the section to view mode: certify button shown, save, cancel and
                // the box hidden, and the badge back to the action-needed look, whatever the new
                // consent state is.
                isModify = false
                accordionConsensiBinding.btnCertificaConsensi.visibility=View.VISIBLE
                accordionConsensiBinding.btnSalvaConsensi.visibility=View.GONE
                accordionConsensiBinding.annulla.visibility=View.GONE
                accordionConsensiBinding.boxConsensi.visibility=View.GONE
                accordionConsensi.accordionBinding.actionBadge.background=ContextCompat.getDrawable(requireContext(),R.drawable.new_consens_azione_necessaria)
                accordionConsensi.accordionBinding.actionBadge.setTextColor(ContextCompat.getColor(requireContext(),R.color.burnt_sienna))
                accordionConsensi.accordionBinding.actionBadge.text= getRemoteString(
                    resources,
                    R.string.label_new_consens_page_azione_necessaria
                )
                // Logs one event per row still flagged by the last checkSalva. Example: a
                // CERTIFICATO row switched to false logs "non acconsento" with "certificato". A
                // null choice logs "non espresso", and any other type logs an empty string.
                val consenti = getConsensiList().filter { it.currentConsent.isChanged }
                consenti.forEach{
                    val abilita = when(it.currentConsent.isAbilitated()){
                        true -> "acconsento"
                        false -> "non acconsento"
                        null -> "non espresso"
                    }
                    val certify = when(it.currentConsent.consensType){
                        NewConsensType.CERTIFICATO -> "certificato"
                        NewConsensType.NON_CERTIFICATO -> "non certificato"
                        NewConsensType.NON_CERTIFICABILE -> "non certificabile"
                        else -> { "" }
                    }
                    val props = mutableMapOf(
                        "consenso" to it.analyticsName,
                        "accettazione" to abilita,
                        "tipo_certificazione" to certify,
                    )
                    mFirebaseAnalytics?.logECollaborationEvent("ecollab_scelta_consensi","",props)
                }
                // Three outcomes. When certification was requested and OTP or personal data
                // changed, signing starts. Otherwise, if OTP is not refused or is certified, and
                // the graphometric signature is not accepted or is certified, the short OK dialog
                // opens. Any other case opens the OK dialog with the agency events. Example: a
                // call from onSaveConsensi with OTP false and NON_CERTIFICATO reaches the last
                // branch and logs ecollab_otp_no_rivolgiti_agenzia.
                if(updateCertification && (this.otp.isChanged || this.trattamentoDatiPersonali.isChanged)){
                    startFEASign()
                }else if((this.otp.isAbilitated() != false || this.otp.consensType == NewConsensType.CERTIFICATO ) && (this.firmaGrafometrica.isAbilitated() != true || this.firmaGrafometrica.consensType == NewConsensType.CERTIFICATO )){
                    // The lambda given to each OK dialog calls onBackPressed, which leaves this
                    // screen.
                    fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_OK_NON_SENSIBILI_NO_DESC) {
                        activity?.onBackPressed()
                    })
                }else{
                    if(this.otp.isAbilitated() == false){
                        mFirebaseAnalytics?.logECollaborationEvent("ecollab_otp_no_rivolgiti_agenzia","")
                    }
                    if(this.firmaGrafometrica.isAbilitated() == true  ){
                        mFirebaseAnalytics?.logECollaborationEvent("ecollab_grafo_si_rivolgiti_agenzia","")
                    }
                    fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_OK_NON_SENSIBILI) {
                        activity?.onBackPressed()
                    })
                }
                // Rows are redrawn from stored values with isModify already false. The flags are
                // cleared only afterwards, because the branch tests and the analytics above still
                // needed them. The next checkSalva recomputes them anyway.
                changeConsensiMode()
                this.otp.isChanged = false
                this.trattamentoDatiPersonali.isChanged = false
                this.stopCarta.isChanged = false
                this.trattamentoAttivitaPromozionali.isChanged = false
                this.trattamentoRicercheMercato.isChanged = false
                this.trattamentoSocietaPartner.isChanged = false
                this.firmaGrafometrica.isChanged = false
                this.trattamentoDatiProfilazione.isChanged = false
            }else{
                // On a non-submitted result, isModify and the buttons are left untouched, so the
                // user stays in edit mode with the same choices. The dialog variant depends only
                // on whether a sensitive row changed.
                activity?.runOnUiThread {
                    fragmentInteractionListener?.hideLoading()
                }
                if(this.otp.isChanged || this.trattamentoDatiPersonali.isChanged){
                    fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_KO_SENSIBILI))
                }else{
                    fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_KO))
                }
            }
        }, { response ->
            activity?.runOnUiThread {
                fragmentInteractionListener?.hideLoading()
            }
            if(this.otp.isChanged || this.trattamentoDatiPersonali.isChanged){
                fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_KO_SENSIBILI))
            }else{
                fragmentInteractionListener?.nav?.openDialog(KYCTankyouPage(KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_KO))
            }
        })
        // Tracked like every other subscription here, so it is disposed together with the view's
        // composite.
        compositeDisposable.add(disposable)
    }

    private fun saveContatti(phone: String?, isAppConsentOn: String?, isThirdConsentOn: String?, isPostalMarketingConsentOn: String?) {
        // A single BOTH_BLOCKED_MODAL instance is created before the call and shown on both the
        // non-submitted path and the non-307 error path.
        val alert =
            KYCTankyouPage(KYCTankyouPageType.BOTH_BLOCKED_MODAL)
        val disposable =
            BFFService.getInstance(requireContext())
                .saveContattiOrConsensi(
                    "contacts",
                    phone,
                    isAppConsentOn,
                    isThirdConsentOn,
                    isPostalMarketingConsentOn
                ).subscribe({
                    // Loading is hidden before the result is checked, so every success path starts
                    // with the indicator gone.
                    getFragmentInteractionListener()?.hideLoading()
                    val uploadSuccess = it.data?.updatePersonalDataConsentV2?.fragments?.dataConsent

                    // On SUBMITTED the current time is stored as the profile update date, in the
                    // pattern isModifyNotGrant parses. This starts the waiting window that
                    // disables btnModifyContatti the next time setupUI runs while isEdit is true.
                    if (uploadSuccess?.result == DataConsentResult.SUBMITTED) {
                        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN)
                        dateFormatter.timeZone = TimeZone.getTimeZone("GMT")
                        val date = Date()
                        date.time = Calendar.getInstance().timeInMillis
                        ProfileStore.getInstance().storeProfileUpdateDate(dateFormatter.format(date))

                        // Returns to the read-only section and sets the action-needed look. The
                        // status texts stay as they were until the next setupUI.
                        accordionDatiContattoBinding.viewSection.visibility = View.VISIBLE
                        accordionDatiContattoBinding.editSection.visibility = View.GONE

                        accordionDatiContatto
                            .accordionBinding.actionBadge
                            .background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_necessaria)
                        accordionDatiContatto
                            .accordionBinding.actionBadge
                            .setTextColor(ContextCompat.getColor(requireContext(), R.color.burnt_sienna))
                        accordionDatiContatto.accordionBinding.actionBadge.text = resources.getRemoteString(R.string.label_new_consens_page_azione_necessaria)
                        // showModal2 picks the dialog from the per-contact validation states
                        // returned by the same call. A null validation falls through to the
                        // default KYCTankyouPage.
                        showModal2(uploadSuccess.validation)
                    } else {
                        activity?.let { alert.show(it.supportFragmentManager, "saveData") }
                    }
                }, {
                    getFragmentInteractionListener()?.hideLoading()
                    // Only HTTP 307 has its own dialog. Every other failure, HTTP or not, shows
                    // the blocked modal created above.
                    if (it is ApolloHttpException && it.code() == 307) {
                        getFragmentInteractionListener()?.showError307Dialog()
                    } else {
                        activity?.let { alert.show(it.supportFragmentManager, "saveData") }
                    }
                })

        compositeDisposable.add(disposable)
    }

    /**
     * Three cases, checked in order: the mail lowercased, else the userid lowercased, both
     * semibold, black and small; else the error text in red at the smallest size. Each case sets
     * its spans over the whole string. The !! on the font throws if the font resource cannot be
     * loaded.
     */
    private fun setStringEmail(): SpannableString {
        val mail: String
        if (ProfileStore.getInstance().mail != null) {
            mail = ProfileStore.getInstance().mail!!.lowercase(Locale.getDefault())
            val profileName: SpannableString = SpannableString(mail)

            val typefaceBold = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
            profileName.setSpan(
                CustomTypefaceSpan("", typefaceBold!!),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textColor: Int = ContextCompat.getColor(requireContext(), R.color.black)
            profileName.setSpan(
                ForegroundColorSpan(textColor),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textSizeSmall = this.resources.getDimensionPixelSize(R.dimen.text_size_small)
            profileName.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, profileName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return profileName
        } else if (ProfileStore.getInstance().userid != null) {
            mail = ProfileStore.getInstance().userid!!.lowercase(Locale.getDefault())
            val profileName: SpannableString = SpannableString(mail)
            val typefaceBold =
                ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
            profileName.setSpan(
                CustomTypefaceSpan("", typefaceBold!!),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textColor: Int = ContextCompat.getColor(requireContext(), R.color.black)
            profileName.setSpan(
                ForegroundColorSpan(textColor),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textSizeSmall = this.resources.getDimensionPixelSize(R.dimen.text_size_small)
            profileName.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, profileName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return profileName
        } else {
            // The leading space added by " %s" is the character the CenteredImageSpan covers, from
            // index 0 to 1. The message itself starts at index 1, so the icon replaces the space
            // rather than any letter.
            val drawable  = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert_red)!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val str = String.format(" %s", this.resources.getRemoteString(R.string.label_profile_consens_email_error))
            val profileName: SpannableString = SpannableString(str)
            profileName.setSpan(CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val typefaceBold =
                ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
            profileName.setSpan(
                CustomTypefaceSpan("", typefaceBold!!),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textColor: Int = ContextCompat.getColor(requireContext(), R.color.alert_red)
            profileName.setSpan(
                ForegroundColorSpan(textColor),
                0,
                profileName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val textSizeSmall = this.resources.getDimensionPixelSize(R.dimen.text_size_smallest)
            profileName.setSpan(AbsoluteSizeSpan(textSizeSmall), 0, profileName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return profileName
        }
    }

    private fun setToolbar(toolbar: Toolbar, title: Int) {
        // The casts below require the host to be an AppCompatActivity. The title is the remote
        // string with its first letter capitalized. The bold font, when it loads, is applied to
        // both the collapsed and the expanded title.
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.title = resources.getRemoteString(title).capitalizeFirstLetter()
        context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }?.let {
            binding.collapsingToolbarConsensData.setCollapsedTitleTypeface(it)
            binding.collapsingToolbarConsensData.setExpandedTitleTypeface(it)
        }
        // The back arrow behaves like the system back key.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupAccordion(accordion: Accordion, childView: View, title: String?) {
        // Animation is turned off so initClosed shows the closed state at once. Padding values are
        // raw pixels, not density-scaled, so the 40-pixel header padding looks smaller on denser
        // screens.
        accordion.animated = false
        accordion.accordionBinding.header.setPadding(0, 40, 0, 40)
        accordion.accordionBinding.content.setPadding(0, 0, 0, 10)
        // Content is cleared before the child is added, so a content view is never added twice to
        // the same accordion.
        accordion.accordionBinding.content.removeAllViews()
        accordion.accordionBinding.content.addView(childView)
        accordion.initClosed()

        // A null title keeps whatever title the Accordion layout already shows.
        title?.let {
            accordion.accordionBinding.titleElement.text = it
        }
        accordion.postInvalidate()
    }

    //region accordionConsensi
    // Builds the consent accordion and its rows, then decides which rows are frozen and
    // whether the whole section is shown.
    @SuppressLint("InflateParams")
    private fun setupConsensi() {
        accordionConsensi = Accordion(requireContext())
        accordionConsensi.openArrowBlue = true

        // The green validated badge appears only when ProfileStore reports every consent
        // certified. The else branch sets only the action-needed colours and leaves the badge text
        // as the layout provides it.
        if (ProfileStore.instance.isAllConsensCertified()) {
            accordionConsensi.accordionBinding.actionBadge.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_validata)

            accordionConsensi.accordionBinding.actionBadge.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.new_green_consent
                )
            )
            accordionConsensi.accordionBinding.actionBadge.text =
                getRemoteString(resources, R.string.label_ecollaboration_validati)
        } else {
            accordionConsensi.accordionBinding.actionBadge.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_necessaria)

            accordionConsensi.accordionBinding.actionBadge.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.burnt_sienna
                )
            )
        }

        // The holder is emptied first, so each rebuild after fetchUser leaves exactly one consent
        // accordion on screen.
        binding.myConsensHolder.removeAllViews()
        binding.myConsensHolder.addView(accordionConsensi, 0)

        accordionConsensiBinding = FragmentNewConsensDataConsensBinding.inflate(
            layoutInflater, accordionConsensi.accordionBinding.content, false
        )

        setupAccordion(
            accordionConsensi,
            accordionConsensiBinding.root,
            getRemoteString(resources, R.string.label_profile_consens_consens_title)
        )

        // An open accordion shows the info tooltip in place of the badge, and a closed one shows
        // the badge. The two lines after the tooltip listener set the closed look to match
        // initClosed.
        accordionConsensi.onAccordionChangeState = {
            if (it) {
                accordionConsensi.accordionBinding.infoTooltip.visibility = View.VISIBLE
                accordionConsensi.accordionBinding.actionBadge.visibility = View.GONE
            } else {
                accordionConsensi.accordionBinding.infoTooltip.visibility = View.GONE
                accordionConsensi.accordionBinding.actionBadge.visibility = View.VISIBLE
            }
        }

        // The tooltip layout is inflated anew on each click, with null as parent, which is why
        // InflateParams is suppressed on this method.
        accordionConsensi.accordionBinding.infoTooltip.setOnClickListener {
            InfoBottomDialogFragment.newInstance(
                InfoBottomDialogFragment.ColorType.BLUE,
                layoutInflater.inflate(R.layout.layout_consens_tooltip, null, false),
                equalMargin = 24,
                topMargin = 16
            ).show(childFragmentManager, "")
        }

        accordionConsensi.accordionBinding.infoTooltip.visibility = View.GONE
        accordionConsensi.accordionBinding.actionBadge.visibility = View.VISIBLE

        // The starting buttons are certify shown, save and cancel hidden. A successful save clears
        // isModify before switching mode.
        accordionConsensiBinding.btnCertificaConsensi.visibility = View.VISIBLE
        accordionConsensiBinding.btnSalvaConsensi.visibility = View.GONE
        // Only the save listener is installed here; the cancel listener comes from setupUI, which
        // runs after this method.
        accordionConsensiBinding.btnSalvaConsensi.setOnClickListener { onSaveConsensi(it) }
        accordionConsensiBinding.annulla.visibility = View.GONE

        stopCarta = NewConsensElementLayout(context)
        stopCarta.warningDesc =
            getRemoteString(resources, R.string.label_ecollaboration_warning_no_desc_stop_carta)

        otp = NewConsensElementLayout(context)
        otp.warningDesc =
            getRemoteString(resources, R.string.label_ecollaboration_warning_no_desc_otp)

        trattamentoDatiPersonali = NewConsensElementLayout(context)
        // Only the personal-data row is view-only. In checkSalva a view-only row counts as changed
        // only when it is NON_CERTIFICATO.
        trattamentoDatiPersonali.onlyView = true

        trattamentoAttivitaPromozionali = NewConsensElementLayout(context)
        trattamentoAttivitaPromozionali.warningDesc = getRemoteString(
            resources, R.string.label_ecollaboration_warning_no_desc_promozionali
        )

        trattamentoRicercheMercato = NewConsensElementLayout(context)
        trattamentoRicercheMercato.warningDesc = getRemoteString(
            resources, R.string.label_ecollaboration_warning_no_desc_mercato
        )

        trattamentoDatiProfilazione = NewConsensElementLayout(context)
        trattamentoDatiProfilazione.warningDesc = getRemoteString(
            resources, R.string.label_ecollaboration_warning_no_desc_profilazione
        )

        firmaGrafometrica = NewConsensElementLayout(context)
        firmaGrafometrica.warningDesc = getRemoteString(
            resources, R.string.label_ecollaboration_warning_no_desc_grafometrica
        )
        // Only the graphometric signature row gets inverted warnings. saveConsensi likewise treats
        // acceptance, not refusal, of this consent as the case that sends the user to the agency.
        firmaGrafometrica.invertedWarning = true

        trattamentoSocietaPartner = NewConsensElementLayout(context)
        trattamentoSocietaPartner.warningDesc = getRemoteString(
            resources, R.string.label_ecollaboration_warning_no_desc_partner
        )

        // setupUI assigns btnCertificaConsensi.isEnabled again after this method returns,
        // requiring isKycable as well as a non-juridical legal type, and that later value is the
        // one that stays.
        if (ProfileStore.instance.legalType == LegalType.IS_JURIDICAL)
        // Per le persone giuridiche la certificazione dei consensi è disabilitata
            accordionConsensiBinding.btnCertificaConsensi.isEnabled = false

        // In every call here the last lambda repeats the non-null test of the first. So a row
        // whose first lambda passes always ends as CERTIFICATO, and a row whose first lambda fails
        // keeps its starting type. Example: promotional privacy true with every consent certified
        // gives CERTIFICATO; a null value gives NON_ESPRESSO_NON_CERTIFICABILE.
        val stopCartaType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified() &&
                        ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy != null }
        )
        // initialValue and value start equal, so checkSalva sees no difference until a click. Only
        // NON_CERTIFICATO rows count as changed from the start.
        stopCarta.initialValue = ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy
        stopCarta.value = ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy
        stopCarta.setType(stopCartaType)
        // The title is left empty; the subtitle carries the row text, converted from the remote
        // HTML string.
        stopCarta.setTitle("")
        stopCarta.setSubtitle(
            getRemoteString(resources, R.string.label_new_consens_page_stop_carta_desc).fromHtml())
        // Registers this fragment, so every click on the row reaches onClickChange.
        stopCarta.setClickChangeListener(this)

        val otpType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified() &&
                        ProfileStore.instance.privacyAAI?.otpPrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.otpPrivacy != null }
        )
        otp.initialValue = ProfileStore.instance.privacyAAI?.otpPrivacy
        otp.value = ProfileStore.instance.privacyAAI?.otpPrivacy
        otp.setType(otpType)
        otp.setTitle("")
        otp.setSubtitle(
            getRemoteString(resources, R.string.label_new_consens_page_otp_desc).fromHtml())
        otp.setClickChangeListener(this)

        // The only row starting as NON_CERTIFICATO. If not every consent is certified or its value
        // is null, setupState turns it into NON_CERTIFICABILE; otherwise it becomes CERTIFICATO
        // like the others.
        val trattamentoDatiPersonaliType = setupState(
            NewConsensType.NON_CERTIFICATO,
            {
                ProfileStore.instance.isAllConsensCertified() &&
                        ProfileStore.instance.privacyAAI?.operativePrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.operativePrivacy != null }
        )
        trattamentoDatiPersonali.initialValue = ProfileStore.instance.privacyAAI?.operativePrivacy
        trattamentoDatiPersonali.value = ProfileStore.instance.privacyAAI?.operativePrivacy
        trattamentoDatiPersonali.setType(trattamentoDatiPersonaliType)
        trattamentoDatiPersonali.setTitle("")
        trattamentoDatiPersonali.setSubtitle(getRemoteString(
            resources, R.string.label_new_consens_page_trattamento_personali_desc
        ).fromHtml())
        trattamentoDatiPersonali.setClickChangeListener(this)

        val trattamentoAttivitaPromozionaliType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified() &&
                        ProfileStore.instance.privacyAAI?.promotionalPrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.promotionalPrivacy != null }
        )
        trattamentoAttivitaPromozionali.initialValue =
            ProfileStore.instance.privacyAAI?.promotionalPrivacy
        trattamentoAttivitaPromozionali.value =
            ProfileStore.instance.privacyAAI?.promotionalPrivacy
        trattamentoAttivitaPromozionali.setType(trattamentoAttivitaPromozionaliType)
        trattamentoAttivitaPromozionali.setTitle("")
        trattamentoAttivitaPromozionali.setSubtitle(getRemoteString(
            resources, R.string.label_new_consens_page_trattamento_promozionali_desc
        ).fromHtml())
        trattamentoAttivitaPromozionali.setClickChangeListener(this)

        val trattamentoRicercheMercatoType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified() &&
                        ProfileStore.instance.privacyAAI?.marketResearchPrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.marketResearchPrivacy != null }
        )
        trattamentoRicercheMercato.initialValue =
            ProfileStore.instance.privacyAAI?.marketResearchPrivacy
        trattamentoRicercheMercato.value =
            ProfileStore.instance.privacyAAI?.marketResearchPrivacy
        trattamentoRicercheMercato.setType(trattamentoRicercheMercatoType)
        trattamentoRicercheMercato.setTitle("")
        trattamentoRicercheMercato.setSubtitle(getRemoteString(
            resources, R.string.label_new_consens_page_trattamento_ricerche_mercato_desc
        ).fromHtml())
        trattamentoRicercheMercato.setClickChangeListener(this)

        val trattamentoSocietaPartnerType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified() &&
                        ProfileStore.instance.privacyAAI?.thirdPartiesPrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.thirdPartiesPrivacy != null }
        )
        trattamentoSocietaPartner.initialValue =
            ProfileStore.instance.privacyAAI?.thirdPartiesPrivacy
        trattamentoSocietaPartner.value =
            ProfileStore.instance.privacyAAI?.thirdPartiesPrivacy
        trattamentoSocietaPartner.setType(trattamentoSocietaPartnerType)
        trattamentoSocietaPartner.setTitle("")
        trattamentoSocietaPartner.setSubtitle(getRemoteString(
            resources, R.string.label_new_consens_page_trattamento_partner_desc
        ).fromHtml())
        trattamentoSocietaPartner.setClickChangeListener(this)

        val firmaGrafometricaType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified() &&
                        ProfileStore.instance.privacyAAI?.graphometricSignaturePrivacy != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.graphometricSignaturePrivacy != null }
        )
        firmaGrafometrica.initialValue =
            ProfileStore.instance.privacyAAI?.graphometricSignaturePrivacy
        firmaGrafometrica.value =
            ProfileStore.instance.privacyAAI?.graphometricSignaturePrivacy
        firmaGrafometrica.setType(firmaGrafometricaType)
        firmaGrafometrica.setTitle("")
        firmaGrafometrica.setSubtitle(getRemoteString(
            resources, R.string.label_new_consens_page_firma_grafometrica_desc
        ).fromHtml())
        firmaGrafometrica.setClickChangeListener(this)

        val trattamentoDatiProfilazioneType = setupState(
            NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE,
            {
                ProfileStore.instance.isAllConsensCertified() &&
                        ProfileStore.instance.privacyAAI?.consensoProfilazione != null
            },
            {
                ProfileStore.instance.telephoneStatus == "VALIDATED" &&
                        ProfileStore.instance.idDocument == IdDocument.VALID
            },
            { ProfileStore.instance.privacyAAI?.consensoProfilazione != null }
        )
        trattamentoDatiProfilazione.initialValue =
            ProfileStore.instance.privacyAAI?.consensoProfilazione
        trattamentoDatiProfilazione.value =
            ProfileStore.instance.privacyAAI?.consensoProfilazione
        trattamentoDatiProfilazione.setType(trattamentoDatiProfilazioneType)
        trattamentoDatiProfilazione.setTitle("")
        trattamentoDatiProfilazione.setSubtitle(getRemoteString(
            resources, R.string.label_new_consens_page_trattamento_profilazione_desc
        ).fromHtml())
        trattamentoDatiProfilazione.setClickChangeListener(this)

        // isModify is reset before the redraw, so a rebuild always starts in view mode, even if
        // edit mode was open before fetchUser ran again.
        isModify = false
        changeConsensiMode()

        // The two sensitive rows are frozen unless the phone is VALIDATED and the identity
        // document is VALID, the same test setupState receives as its second lambda. The flags are
        // set after changeConsensiMode and are read by checkSalva on the next click.
        otp.freezed = ProfileStore.instance.telephoneStatus != "VALIDATED" ||
                ProfileStore.instance.idDocument != IdDocument.VALID

        trattamentoDatiPersonali.freezed =
            ProfileStore.instance.telephoneStatus != "VALIDATED" ||
                    ProfileStore.instance.idDocument != IdDocument.VALID

        // Rows are added in the same order getConsensiList uses. The !! throws if the inflated
        // content has no my_consens_list.
        accordionConsensi.findViewById<LinearLayout>(R.id.my_consens_list)!!.let { list ->
            list.removeAllViews()

            list.addView(
                trattamentoDatiPersonali
            )

            list.addView(
                otp
            )

            list.addView(
                trattamentoAttivitaPromozionali
            )

            list.addView(
                trattamentoRicercheMercato
            )

            list.addView(
                trattamentoSocietaPartner
            )

            list.addView(
                stopCarta
            )

            list.addView(
                firmaGrafometrica
            )

            list.addView(
                trattamentoDatiProfilazione
            )
        }

        // Se l'utente è MultiAnagrafica la sezione consensi non è visibile
        if (ProfileStore.instance.ndgs?.isMultiNdg == true) {
            accordionConsensi.visibility = View.GONE
            binding.view6.visibility = View.GONE
        } else {
            accordionConsensi.visibility = View.VISIBLE
            binding.view6.visibility = View.VISIBLE
        }
    }
    //endregion

    private fun openConsensHelp(view: View) {
        // Uses listener rather than fragmentInteractionListener, so it needs onAttach to have
        // found an OnFragmentInteractionListener host. The help page is opened with scrolling
        // blocked.
        listener.nav.goWithVerticalSlide(
            InfoPrivacyFragment.newInstance(
                R.string.help_gc_title,
                R.drawable.consensi,
                R.string.help_gc_descr,
                R.string.help_gc_descr_1
            ).apply { blockScroll = true })
    }

    private fun onSaveConsensi(view: View) {
        // Loading is shown before the branch, so on the dialog path it stays visible until one of
        // the dialog's save actions ends.
        mFirebaseAnalytics?.logECollaborationEvent("ecollab_salva_certifica_consensi", "")
        view.hideKeyboard()
        fragmentInteractionListener?.showLoading()

        // With OTP enabled and a certified (or disabled non-certified) graphometric signature,
        // the sensitive data choice is asked before saving
        if (otp.isAbilitated() == true
            && (firmaGrafometrica.consensType == NewConsensType.CERTIFICATO
                    || (firmaGrafometrica.isAbilitated() == false && firmaGrafometrica.consensType == NewConsensType.NON_CERTIFICATO))
            && (otp.consensType != NewConsensType.CERTIFICATO || trattamentoDatiPersonali.isChanged)) {
            // Certifying the sensitive consents saves them all and goes on to the signature; the
            // other outcomes save the non-sensitive ones only. Either save hides the loading.
            fragmentInteractionListener?.nav?.openDialog(
                KYCTankyouPage(
                    KYCTankyouPageType.ECOLLABORATION_SNODO_SENSIBILI,
                    callback = SetupConsensiSaveAction1(this),
                    leaveCallback = SetupConsensiSaveAction2(this)
                ))
            // Example: OTP enabled and NON_CERTIFICATO with the signature CERTIFICATO opens the
            // dialog. OTP already CERTIFICATO with personal data unchanged falls through to the
            // direct save below.
            return
        }

        // Unlike onModifyTypeClick, this prefix keeps index 0. Example: "+391234567" gives "+39"
        // and "1234567". A telephone shorter than three characters makes substring throw.
        val prefix = ProfileStore.instance.telephone.toString().substring(0, 3)
        val number = ProfileStore.instance.telephone.toString().substring(3)
        // Both must be non-null here: the mail, and the ndg picked in fetchUser.
        val mail = ProfileStore.instance.mail!!
        val ndgValue = ndg!!.ndg

        // Only the consents the user changed are sent, the others stay null
        val carta = if (stopCarta.isChanged) stopCarta.isAbilitated() else null
        val promozionali = if (trattamentoAttivitaPromozionali.isChanged) trattamentoAttivitaPromozionali.isAbilitated() else null
        val ricerche = if (trattamentoRicercheMercato.isChanged) trattamentoRicercheMercato.isAbilitated() else null
        val partner = if (trattamentoSocietaPartner.isChanged) trattamentoSocietaPartner.isAbilitated() else null
        val firma = if (firmaGrafometrica.isChanged) firmaGrafometrica.isAbilitated() else null
        val profilazione = if (trattamentoDatiProfilazione.isChanged) trattamentoDatiProfilazione.isAbilitated() else null

        // Passing false for updateCertification means this path never starts signing. Personal
        // data and OTP stay at their null defaults, so only the non-sensitive rows flagged by
        // checkSalva carry a value.
        saveConsensi(false, prefix, number, mail, ndgValue,
            trattamentoAttivitaPromozionali = promozionali,
            trattamentoSocietaPartner = partner,
            trattamentoRicercheMercato = ricerche,
            firmaGrafometrica = firma,
            stopCarta = carta,
            trattamentoDatiProfilazione = profilazione)
    }

    /**
     * A null lambda counts as false. The later checks override the earlier ones, so CERTIFICATO
     * wins over NON_CERTIFICATO. Examples: NON_ESPRESSO_NON_CERTIFICABILE with only the first
     * lambda true gives NON_ESPRESSO, and NON_CERTIFICATO with the first lambda false gives
     * NON_CERTIFICABILE. Other starting types are returned unchanged when the first lambda fails.
     */
    private fun setupState(nonCert: NewConsensType, consenso: (() -> Boolean)?, firmaGrafoH: (() -> Boolean)?,
                           certificato: (() -> Boolean)?) : NewConsensType {
        var state = nonCert
        if(consenso != null && consenso()) {
            if(state == NewConsensType.NON_ESPRESSO_NON_CERTIFICABILE) state = NewConsensType.NON_ESPRESSO
            if(firmaGrafoH != null && firmaGrafoH())
                state = NewConsensType.NON_CERTIFICATO
            if(certificato != null && certificato())
                state = NewConsensType.CERTIFICATO
        } else {
            if(state == NewConsensType.NON_CERTIFICATO)
                state = NewConsensType.NON_CERTIFICABILE
        }
        return state
    }

    private fun onEsprimiConsensiClick(fragment: NewConsensDataFragment, view: View) {
        fragment.mFirebaseAnalytics?.let {
            it.logECollaborationEvent(
                "ecollab_esprimi_consensi",
                ""
            )
        }
        // Enters edit mode. checkSalva runs before the rows are redrawn, so the save button's
        // first enabled state comes from the rows' current values. NON_CERTIFICATO rows count as
        // changed at once and can enable saving before any click.
        fragment.isModify = true
        fragment.accordionConsensiBinding.btnCertificaConsensi.visibility = View.GONE
        fragment.accordionConsensiBinding.btnSalvaConsensi.visibility = View.VISIBLE
        fragment.checkSalva()
        fragment.accordionConsensiBinding.annulla.visibility = View.VISIBLE

        // The box text and the button action depend on which contact data the user is missing
        val htmlVal: Spanned? = when (ProfileStore.instance.eCollaborationUserType) {
            ProfileStore.ECollaborationUserType.NO_DOC_NO_VALID_PHONE_NO_MAIL -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title3))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onValidaNoDocNoPhoneNoMailClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_contatta_agente)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_DOC_NO_MAIL -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title4))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onValidaNoDocNoMailClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_contatta_agente)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_VALID_PHONE_NO_MAIL -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title5))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onValidaNoValidPhoneNoMailClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_fornisci_btn)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_VALID_PHONE_NO_DOC -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title6))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onValidaNoValidPhoneNoDocClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_contatta_agente)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_VALID_PHONE -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title7))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onFornisciTelefonoClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_fornisci_telefono_btn)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_MAIL -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title8))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onFornisciMailClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_fornisci_mail_btn)
                spannable
            }

            ProfileStore.ECollaborationUserType.NO_DOC -> {
                val spannable = fromHtml(getRemoteString(fragment.resources, R.string.label_new_consens_page_box_certifica_title1))
                fragment.accordionConsensiBinding.valida.setOnClickListener { onValidaNoDocClick(fragment, it) }
                fragment.accordionConsensiBinding.valida.text =
                    getRemoteString(fragment.resources, R.string.label_contatta_agente)
                spannable
            }

            else -> null
        }

        // User types not listed above, including a null type, produce no text, so the box stays
        // hidden and the valida button keeps its previous text and listener.
        if (htmlVal != null) {
            fragment.accordionConsensiBinding.desc.text = htmlVal
            fragment.accordionConsensiBinding.boxConsensi.visibility = View.VISIBLE
        } else {
            fragment.accordionConsensiBinding.boxConsensi.visibility = View.GONE
        }
        // With isModify now true, every row is redrawn in edit mode from the values stored in
        // ProfileStore.
        fragment.changeConsensiMode()
    }

    private fun onFornisciTelefonoClick(fragment: NewConsensDataFragment, view: View) {
        fragment.mFirebaseAnalytics?.let {
            it.logECollaborationEvent(
                "ecollab_banner",
                "",
                mutableMapOf(
                    "click_banner" to "fornisci numero di telefono"
                )
            )
        }
        // Opens the contact accordion and scrolls to the top, where the contact section sits. The
        // same two steps follow every "provide contact" banner.
        fragment.accordionDatiContatto.open = true
        fragment.binding.nestedScrollView2.fullScroll(View.FOCUS_UP)
    }

    private fun onFornisciMailClick(fragment: NewConsensDataFragment, view: View) {
        fragment.mFirebaseAnalytics?.let {
            it.logECollaborationEvent(
                "ecollab_banner",
                "",
                mutableMapOf(
                    "click_banner" to "fornisci mail"
                )
            )
        }
        fragment.accordionDatiContatto.open = true
        fragment.binding.nestedScrollView2.fullScroll(View.FOCUS_UP)
    }

    // The box button: the cases missing an identity document go to the agent, the others to the contact form
    private fun onValidaNoDocNoPhoneNoMailClick(fragment: NewConsensDataFragment, view: View) = fragment.onAgentBannerClick(view)

    private fun onValidaNoDocNoMailClick(fragment: NewConsensDataFragment, view: View) = fragment.onAgentBannerClick(view)

    private fun onValidaNoValidPhoneNoMailClick(fragment: NewConsensDataFragment, view: View) = fragment.onProvideContactsClick(view)

    private fun onValidaNoValidPhoneNoDocClick(fragment: NewConsensDataFragment, view: View) = fragment.onAgentBannerClick(view)

    private fun onValidaNoDocClick(fragment: NewConsensDataFragment, view: View) = fragment.onAgentBannerClick(view)

    // Shared by every "contact your agent" banner: logs the click and opens the agency page
    private fun onAgentBannerClick(view: View) {
        // Uses listener.nav, so it needs the host found in onAttach, unlike the other banners,
        // which go through fragmentInteractionListener.
        mFirebaseAnalytics?.logECollaborationEvent(
            "ecollab_banner",
            "",
            mutableMapOf("click_banner" to "contatta il tuo agente")
        )
        listener.nav.goTo(AgencyFragment())
    }

    /**
     * Same steps as the phone and mail banners, but with its own analytics label; it is reached
     * only for NO_VALID_PHONE_NO_MAIL users.
     */
    private fun onProvideContactsClick(view: View) {
        mFirebaseAnalytics?.logECollaborationEvent(
            "ecollab_banner",
            "",
            mutableMapOf("click_banner" to "fornisci contatti")
        )
        accordionDatiContatto.open = true
        binding.nestedScrollView2.fullScroll(View.FOCUS_UP)
    }

    private fun onValidateDataClick(view: View) {
        // isFromMenu is passed on to the dialog; the second argument is always null here.
        mFirebaseAnalytics?.logECollaborationEvent("ecollab_valida_dati", "")
        fragmentInteractionListener?.nav?.openDialog(
            ConsensWebViewFragment(isFromMenu, null)
        )
    }

    private fun onConsensiEditCancel(view: View) {
        // Puts back the state setupConsensi leaves: view mode, certify shown, save, cancel and the
        // box hidden. The badge returns to action-needed even if it showed validated before.
        isModify = false
        accordionConsensiBinding.btnCertificaConsensi.visibility =
            View.VISIBLE
        accordionConsensiBinding.btnSalvaConsensi.visibility =
            View.GONE
        accordionConsensiBinding.annulla.visibility =
            View.GONE

        accordionConsensiBinding.boxConsensi.visibility = View.GONE
        accordionConsensi.accordionBinding.actionBadge.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_necessaria)
        accordionConsensi.accordionBinding.actionBadge.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.burnt_sienna
            )
        )
        accordionConsensi.accordionBinding.actionBadge.text = getRemoteString(
            resources,
            R.string.label_new_consens_page_azione_necessaria
        )
        // Rows are redrawn from the stored values with isModify false. The rows' isChanged flags
        // are not reset here; the next checkSalva recomputes them.
        changeConsensiMode()
    }

    private fun onConsensInfoClick(view: View) {
        // Same pattern as openConsensHelp, but with the contact-data texts.
        listener.nav.goWithVerticalSlide(
            InfoPrivacyFragment.newInstance(
                R.string.label_profile_consens_contact_data_title,
                R.drawable.consensi,
                R.string.help_cd_descr,
                R.string.help_cd_descr_1
            ).also {
                it.blockScroll = true
            }
        )
    }

    private fun onContactDataToggle(view: View) {
        // Toggles menuItem3 and view3 together, and the arrow points up while they are visible.
        if (accordionDatiContattoBinding.menuItem3.visibility == View.VISIBLE) {
            accordionDatiContattoBinding.menuItem3.visibility = View.GONE
            accordionDatiContattoBinding.view3.visibility = View.GONE
            accordionDatiContattoBinding.arrowImageConsens.setImageResource(
                R.drawable.ic_arrow_down_blue
            )
        } else {
            accordionDatiContattoBinding.menuItem3.visibility = View.VISIBLE
            accordionDatiContattoBinding.view3.visibility = View.VISIBLE
            accordionDatiContattoBinding.arrowImageConsens.setImageResource(
                R.drawable.ic_arrow_up_blue
            )
        }
    }

    private fun onContactDataSave(view: View) {
        fragmentInteractionListener?.showLoading()
        // An empty prefix stays empty, otherwise it gets a leading "+"
        val prefix =
            if (accordionDatiContattoBinding.prefixNumber.text.toString().isEmpty()) ""
            else String.format("+%s", accordionDatiContattoBinding.prefixNumber.text.toString())
        // Read as entered, with no checks; an empty field sends an empty string.
        val phone = accordionDatiContattoBinding.phoneNumberText.text.toString()
        val email = accordionDatiContattoBinding.consensMail.text.toString()
        saveContatti(
            prefix,
            phone,
            email,
            ndg!!.ndg
        )
    }

    private fun showFragmentError() {
        fragmentInteractionListener?.showInfoDialog(
            getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_title
            ),
            getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_body
            )
        )
    }

    // Picks the result dialog from the email and mobile validation states
    private fun showModal2(validation: DataConsent.Validation?) {
        getFragmentInteractionListener()?.hideLoading()
        // Branches are tested in order, so the double WAIT_FOR_SPID case wins over the single
        // ones. Example: email SENT and mobile VALIDATED match no branch and get the default
        // KYCTankyouPage. Only the WAIT_FOR_SPID branches write the returned contact back into
        // ProfileStore.
        val fragment: DialogFragment =
            if (validation?.email?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode &&
                validation.mobile?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode) {
                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo", "")
                ProfileStore.instance.telephone = validation.mobile!!.contact
                ProfileStore.instance.mail = validation.email!!.contact

                KYCTankyouPage(KYCTankyouPageType.BOTH_WAITING_FOR_SPID_MODAL)
            }else if (validation?.email?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode) {
                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo", "")
                ProfileStore.instance.mail = validation.email!!.contact

                KYCTankyouPage(KYCTankyouPageType.EMAIL_WAITING_FOR_SPID_MODAL)
            }else if (validation?.mobile?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode) {
                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo", "")
                ProfileStore.instance.telephone = validation.mobile!!.contact

                KYCTankyouPage(KYCTankyouPageType.PHONE_WAITING_FOR_SPID_MODAL)
            }  else if (validation?.email?.statusCode == KYCContactState.BLOCKED.statusCode && validation.mobile?.statusCode == KYCContactState.BLOCKED.statusCode) {
                mFirebaseAnalytics?.logEvent("kyc_salva_dati_blocked", "")

                KYCTankyouPage(KYCTankyouPageType.BOTH_BLOCKED_MODAL)
            }else if(validation?.email?.statusCode == KYCContactState.VALIDATED.statusCode && validation.mobile?.statusCode == KYCContactState.VALIDATED.statusCode ||
                     validation?.email?.statusCode == KYCContactState.SENT.statusCode && validation.mobile?.statusCode == KYCContactState.SENT.statusCode){
                KYCTankyouPage(KYCTankyouPageType.EDIT_TAKING_CHARGE)
            }else{
                KYCTankyouPage()
            }
        // If the activity is gone, the dialog is built but not shown.
        activity?.let {
            fragment.show(it.supportFragmentManager, "showModal") }

    }


    /**
     * Requests the signing link for the AAI ndg with two fixed result strings, subscribing on the
     * IO scheduler and observing on the main thread. On success, SignWebViewFragment opens with
     * the returned link and both of its callbacks call fetchUser. On failure, the signature-KO
     * dialog opens and its leave callback also calls fetchUser, so every path rebuilds the screen
     * from the server.
     */
    private fun startFEASign() {
        getFragmentInteractionListener()?.showLoading()
        compositeDisposable.add(
            NewConsensServiceInterfaceImpl
                .feaSign(FEASignRequest(ndg!!.ndg, "https://resultSign", "https://resultSign"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {packet ->
                        activity?.runOnUiThread {
                            getFragmentInteractionListener()?.hideLoading()
                        }
                        getFragmentInteractionListener()?.getNav()?.goWithHorizontalSlide(
                            SignWebViewFragment.newInstance(packet.link,
                                "", "",
                                { fetchUser() },
                                { fetchUser() }))
                    },
                    {ex ->
                        activity?.runOnUiThread {
                            getFragmentInteractionListener()?.hideLoading()
                        }
                        getFragmentInteractionListener()?.getNav()?.openDialog(
                            KYCTankyouPage(
                                type = KYCTankyouPageType.ECOLLABORATION_CERTIFICAZIONE_FIRMA_KO,
                                leaveCallback = { fetchUser() }
                            )
                        )
                    }
                )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves listener uninitialized; the methods that read it need an
        // OnFragmentInteractionListener host.
        if (context is OnFragmentInteractionListener) {
            listener = context
        }
    }

    /**
     * Each row calls this on every click. The badge moves to the in-progress look only when the
     * recomputed save button is enabled. A disabled result leaves the badge as it was, so it does
     * not switch back after an earlier enable.
     */
    override fun onClickChange() {
        checkSalva()
        if(accordionConsensiBinding.btnSalvaConsensi.isEnabled) {
            accordionConsensi.accordionBinding.actionBadge.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_azione_in_validazione))
            accordionConsensi.accordionBinding.actionBadge.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_blue))

            accordionConsensi.accordionBinding.actionBadge.text = getRemoteString(getResources(),R.string.label_ongoing_alert_modify_profile_title)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout; every section is built later by setupUI, after fetchUser
        // succeeds.
        binding = FragmentNewConsensDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view gets a composite of its own; onDestroyView clears the previous one (back from
        // the certification page).
        compositeDisposable = CompositeDisposable()
        // The toolbar is set before fetchUser, so it is already in place while the content is
        // hidden behind the loading indicator.
        setToolbar(binding.toolbarConsensData, R.string.label_profile_consens_contact_nav_header_title)

        fetchUser()
    }

    @SuppressLint("ResourceAsColor", "ResourceType")
    @Throws(ParseException::class)
    fun setupUI() {
        val features = ProfileStore.instance.features
        // A null or empty feature list means not kycable, which keeps btnCertificaConsensi
        // disabled.
        isKycable = !features.isNullOrEmpty() && features.contains(Feature.IS_KYCABLE)

        // A new contact accordion on every call. The holder is cleared, so a reload after signing
        // never shows two of them.
        accordionDatiContatto = Accordion(requireContext()).apply {
            openArrowBlue = true
        }
        with(binding) {
            datiContattoHolder.removeAllViews()
            datiContattoHolder.addView(accordionDatiContatto, 0)
        }
        with(accordionDatiContatto) {
            accordionDatiContattoBinding = FragmentNewConsensDatiContattoBinding.inflate(
                layoutInflater,
                accordionBinding.content,
                false
            )
            with(accordionDatiContattoBinding) {
                // Every status branch below also sets these badges to invisible, so they stay
                // hidden whatever the statuses are.
                emailBadge.isVisible = false
                phoneBadge.isVisible = false

                setupAccordion(
                    accordionDatiContatto,
                    root,
                    getRemoteString(
                        resources,
                        R.string.help_cd_title
                    )
                )

                // The green validated look needs both statuses VALIDATED. Every other combination,
                // including SENT or WAIT_FOR_SPID on either side, gets the action-needed look.
                if (ProfileStore.instance.emailStatus == "VALIDATED" && ProfileStore.instance.telephoneStatus == "VALIDATED") {
                    accordionDatiContatto.accordionBinding.actionBadge.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.new_consens_azione_validata
                        )
                    accordionDatiContatto.accordionBinding.actionBadge.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.new_green_consent
                        )
                    )
                    accordionDatiContatto.accordionBinding.actionBadge.text = getRemoteString(
                        resources,
                        R.string.label_ecollaboration_validati
                    )
                } else if (ProfileStore.instance.emailStatus != "SENT" && ProfileStore.instance.telephoneStatus != "SENT" && ProfileStore.instance.emailStatus != "WAIT_FOR_SPID" &&
                    ProfileStore.instance.telephoneStatus != "WAIT_FOR_SPID"
                ) {
                    accordionDatiContatto.accordionBinding.actionBadge.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.new_consens_azione_necessaria
                        )
                    accordionDatiContatto.accordionBinding.actionBadge.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.burnt_sienna
                        )
                    )
                    accordionDatiContatto.accordionBinding.actionBadge.text = getRemoteString(
                        resources,
                        R.string.label_new_consens_page_azione_necessaria
                    )
                } else {
                    accordionDatiContatto.accordionBinding.actionBadge.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.new_consens_azione_necessaria
                        )
                    accordionDatiContatto.accordionBinding.actionBadge.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.burnt_sienna
                        )
                    )
                    accordionDatiContatto.accordionBinding.actionBadge.text = getRemoteString(
                        resources,
                        R.string.label_new_consens_page_azione_necessaria
                    )
                }


                // The tooltip and the status badge take turns depending on the accordion state
                onAccordionChangeState = {
                    if (it) {
                        accordionDatiContatto.accordionBinding.infoTooltip.isVisible = true
                        accordionDatiContatto.accordionBinding.actionBadge.isVisible = false
                    } else {
                        accordionDatiContatto.accordionBinding.infoTooltip.isVisible = false
                        accordionDatiContatto.accordionBinding.actionBadge.isVisible = true
                    }
                }
                accordionDatiContatto.accordionBinding.infoTooltip.isVisible = false
                accordionDatiContatto.accordionBinding.actionBadge.isVisible = true

                // Reads the email status at click time. It acts only for NOT_VALIDATED or
                // WAIT_FOR_SPID; any other email status makes the click do nothing, even if the
                // phone still needs validation.
                btnValidaDati.setOnClickListener {
                    val emailStatus = ProfileStore.instance.emailStatus
                    when (emailStatus) {
                        "NOT_VALIDATED", "WAIT_FOR_SPID" -> {
                            requireActivity().supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fragcontainer,
                                    ValidatingEmailFragment()
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                }
                accordionDatiContatto.accordionBinding.infoTooltip.setOnClickListener {
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragcontainer,
                            InfoEcollaborationFragment()
                        )
                        .addToBackStack(null)
                        .commit()
                }

            }
        }
        // Must run before the accordionConsensiBinding uses further down in this method, which
        // need the binding it inflates.
        setupConsensi()

        accordionDocumenti = Accordion(requireContext()).apply {
            openArrowBlue = true
        }
        with(binding) {
            documentiHolder.removeAllViews()
            documentiHolder.addView(accordionDocumenti, 0)
        }
        with(accordionDocumenti) {
            accordionDocumentiBinding = FragmentNewConsensDocumentiBinding.inflate(
                layoutInflater,
                accordionBinding.content,
                false
            )
            with(accordionDocumentiBinding) {
                setupAccordion(
                    accordionDocumenti,
                    root,
                    getRemoteString(
                        resources,
                        R.string.label_chat_clippy_claim_docs_alert_doc_action
                    )
                )

                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The adapter receives the list even when it is null or empty; in that case the
                // accordion and view5 are hidden instead.
                recyclerView.adapter = DocumentiAdapter(this@NewConsensDataFragment, ProfileStore.instance.dacDocuments)
                if (!ProfileStore.instance.dacDocuments.isNullOrEmpty()) {
                    accordionDocumenti.visibility = View.VISIBLE
                    binding.view5.visibility = View.VISIBLE
                } else {
                    accordionDocumenti.visibility = View.GONE
                    binding.view5.visibility = View.GONE
                }
            }
        }
        // The !! throws if the host activity has no bottomNavigationView.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.visibility = View.VISIBLE
        binding.subTitleConsensData.visibility = View.GONE

        accordionDatiContattoBinding.emailTextLayout.text =
            getRemoteString(resources, R.string.label_profile_consens_email_title)
        accordionDatiContattoBinding.emailTextLayout2.text =
            getRemoteString(resources, R.string.label_profile_consens_email_title)
        accordionDatiContattoBinding.labelDescriptionData.text =
            getRemoteString(resources, R.string.label_profile_consens_phone_title)
        accordionDatiContattoBinding.phoneNumberDescription.text =
            getRemoteString(resources, R.string.label_profile_consens_phone_title)
        accordionConsensiBinding.labelDescriptionConsensData.text =
            fromHtml(getRemoteString(resources, R.string.label_new_consens_page_description))
        accordionConsensiBinding.btnCertificaConsensi.text =
            getRemoteString(resources, R.string.label_new_consens_page_certifica_consensi)
        // This assignment replaces the one made for juridical persons in setupConsensi, so both
        // conditions must hold for the button to be enabled.
        accordionConsensiBinding.btnCertificaConsensi.isEnabled =
            isKycable && ProfileStore.instance.legalType != LegalType.IS_JURIDICAL
        // CertificaConsentiFragment's lambda only sets esprimiConsensi. When the back stack
        // returns here, the view is recreated, onViewCreated calls fetchUser, and fetchUser sees
        // the flag and opens edit mode.
        accordionConsensiBinding.btnCertificaConsensi.setOnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragcontainer, CertificaConsentiFragment { esprimiConsensi = true })
                .addToBackStack(null)
                .commit()
        }
        accordionConsensiBinding.annulla.setOnClickListener {
            // Cancel resets the consents and buttons in place, so the section keeps its binding.
            onConsensiEditCancel(it)
        }
        accordionDatiContattoBinding.btnValidaDati.text =
            getRemoteString(resources, R.string.label_profile_consens_validate_button_title)

        // Without a mail, the fetched status is replaced by "Dato non presente", so the when below
        // takes the missing-data branch whatever the server reported. The same holds for the phone
        // just below.
        if (ProfileStore.instance.mail == null) {
            emailStatus = "Dato non presente"
            accordionDatiContattoBinding.emailText.text = getRemoteString(resources, R.string.label_profile_consens_email_error)
        } else {
            accordionDatiContattoBinding.emailText.text = ProfileStore.instance.mail
            accordionDatiContattoBinding.consensMail.setText(ProfileStore.instance.mail)
        }
        if (ProfileStore.instance.telephone == null) {
            phoneStatus = "Dato non presente"
            accordionDatiContattoBinding.phoneNumber.text = getRemoteString(resources, R.string.label_profile_consens_phone_error)
        } else {
            accordionDatiContattoBinding.phoneNumber.text = ProfileStore.instance.telephone
        }
        val primoPuntoText = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_1))

        val primoPuntoSpannable = SpannableString(primoPuntoText)
        val myTypefaceBold: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        // These offsets index the text left after Html.fromHtml strips the tags, not the raw
        // resource string. Offsets past the end of the text are clamped to its length.
        // Characters 0 to 56 get the bold face and 58 to 123 the regular one; index 57 gets
        // neither span.
        primoPuntoSpannable.setSpan(CustomTypefaceSpan("", myTypefaceBold), 0, 57.coerceAtMost(primoPuntoSpannable.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val myTypefaceNormal: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
        primoPuntoSpannable.setSpan(CustomTypefaceSpan("", myTypefaceNormal), 58.coerceAtMost(primoPuntoSpannable.length), 124.coerceAtMost(primoPuntoSpannable.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        accordionDatiContattoBinding.primoPunto.setText(
            primoPuntoSpannable
        )
        val secondoPuntoText = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_2))
        val secondoPuntoSpannable = SpannableString(secondoPuntoText)
        val ssecondomyTypefaceBold: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        // Same rule as the first point, offsets clamped to the text; 0 to 45 are bold, 47 to 111
        // regular, and index 46 is left unstyled.
        secondoPuntoSpannable.setSpan(CustomTypefaceSpan("", ssecondomyTypefaceBold), 0, 46.coerceAtMost(secondoPuntoSpannable.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val ssecondomyTypefaceNormal: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
        secondoPuntoSpannable.setSpan(CustomTypefaceSpan("", ssecondomyTypefaceNormal), 47.coerceAtMost(secondoPuntoSpannable.length), 112.coerceAtMost(secondoPuntoSpannable.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        accordionDatiContattoBinding.secondoPunto.setText(
            secondoPuntoSpannable
        )
        val terzoPuntoText = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_3))
        val terzoPuntoSpannable = SpannableString(terzoPuntoText)
        val terzomyTypefaceBold: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        // The two ranges touch at 23, so no character is skipped here: 23 bold, then up to 38
        // regular, offsets clamped to the text.
        terzoPuntoSpannable.setSpan(CustomTypefaceSpan("", terzomyTypefaceBold), 0, 23.coerceAtMost(terzoPuntoSpannable.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val terzomyTypefaceNormal: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
        terzoPuntoSpannable.setSpan(CustomTypefaceSpan("", terzomyTypefaceNormal), 23.coerceAtMost(terzoPuntoSpannable.length), 61.coerceAtMost(terzoPuntoSpannable.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        accordionDatiContattoBinding.terzoPunto.setText(
            terzoPuntoSpannable
        )

        val ultimoPuntoText = Html.fromHtml(getRemoteString(resources, R.string.label_accordion_consents_info_4))
        val ultimoPuntoSpannable = SpannableString(ultimoPuntoText)
        val ultimionemyTypefaceNormal: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
        // The order is reversed compared with the other points: regular first, then bold from 73
        // to 88, 16 characters. Offsets are clamped to the text, and index 72 gets neither span.
        ultimoPuntoSpannable.setSpan(CustomTypefaceSpan("", ultimionemyTypefaceNormal), 0, 72.coerceAtMost(ultimoPuntoSpannable.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val ultimionemyTypefaceBold: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!
        ultimoPuntoSpannable.setSpan(CustomTypefaceSpan("", ultimionemyTypefaceBold), 73.coerceAtMost(ultimoPuntoSpannable.length), 89.coerceAtMost(ultimoPuntoSpannable.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        accordionDatiContattoBinding.ultimoPunto.setText(
            ultimoPuntoSpannable
        )

        // Either contact being validated, not necessarily both, hides the "how to validate" link
        // and view3, and points the arrow down.
        if (emailStatus == "VALIDATED" || phoneStatus == "VALIDATED") {
            accordionDatiContattoBinding.comeValidareIDati.isVisible = false
            accordionDatiContattoBinding.view3.isVisible = false

            val params = accordionDatiContattoBinding.emailTextLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            accordionDatiContattoBinding.comeValidareIDati.layoutParams = params
            accordionDatiContattoBinding.arrowImageConsens.setImageResource(R.drawable.ic_arrow_down_blue)
        }

        accordionDatiContattoBinding.comeValidareIDati.setOnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragcontainer,
                    InfoEcollaborationFragment()
                ).addToBackStack(null)
                .commit()
        }

        // A missing status is shown like "Dato non presente"; unknown statuses leave the views untouched
        when (emailStatus) {
            // null and "Dato non presente" share this branch, so a mail that exists but has no
            // stored status also shows the not-available text.
            null, "Dato non presente" -> {
                accordionDatiContattoBinding.emailText.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_not_available
                    )
                )
                accordionDatiContattoBinding.emailText.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.emailSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_to_add
                    )
                )
                accordionDatiContattoBinding.emailSubtext.setTextAppearance(
                    context,
                    R.style.NotUploadedText
                )
                accordionDatiContattoBinding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_red_consent,
                    0,
                    0,
                    0
                )

                accordionDatiContattoBinding.emailBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.emailBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.emailBadge.isVisible = false
            }
            "ERROR", "BLOCKED", "Dato non validabile" -> {
                accordionDatiContattoBinding.emailText.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.emailSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_cant_be_validated
                    )
                )
                accordionDatiContattoBinding.emailSubtext.setTextAppearance(
                    context,
                    R.style.NotValidableText
                )
                accordionDatiContattoBinding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_grey,
                    0,
                    0,
                    0
                )

                accordionDatiContattoBinding.emailBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.emailBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.emailBadge.isVisible = false
            }
            "SENT" -> {
                accordionDatiContattoBinding.emailText.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.emailSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_validation_in_progress
                    )
                )
                accordionDatiContattoBinding.emailSubtext.setTextAppearance(
                    context,
                    R.style.ToValidateText
                )
                accordionDatiContattoBinding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_baseline_access_alarms_burnt_sienna,
                    0,
                    0,
                    0
                )

                accordionDatiContattoBinding.emailBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.emailBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.emailBadge.isVisible = false
            }
            "VALIDATED" -> {
                accordionDatiContattoBinding.emailSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_validated
                    )
                )
                accordionDatiContattoBinding.emailText.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.emailSubtext.setTextAppearance(
                    context,
                    R.style.ValidatedText
                )
                accordionDatiContattoBinding.emailBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_validato)
                accordionDatiContattoBinding.emailBadge.text = getRemoteString(resources, R.string.label_new_consens_page_validato)
                accordionDatiContattoBinding.emailBadge.isVisible = false
                accordionDatiContattoBinding.emailSubtext.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_baseline_check_circle_24,
                    0,
                    0,
                    0
                )
            }
            "NOT_VALIDATED", "WAIT_FOR_SPID" -> {
                // Shows btnValidaDati for either contact in these states. Only the read-only
                // branch at the end of this method hides it again, and its click acts on the email
                // status alone.
                accordionDatiContattoBinding.btnValidaDati.isVisible = true
                accordionDatiContattoBinding.emailSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_email_to_validate
                    )
                )
                accordionDatiContattoBinding.emailSubtext.setTextAppearance(
                    context,
                    R.style.ToValidateText
                )
                accordionDatiContattoBinding.emailSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_burn_sienna_consent,
                    0,
                    0,
                    0
                )

                accordionDatiContattoBinding.emailBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.emailBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.emailBadge.isVisible = false
            }
        }

        when (phoneStatus) {
            // Mirrors the email switch. For a missing phone, the number text and subtext change
            // but the number's text appearance is left as in the layout.
            null, "Dato non presente" -> {
                accordionDatiContattoBinding.phoneNumber.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_not_available
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_to_add
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setTextAppearance(
                    context,
                    R.style.NotUploadedText
                )
                accordionDatiContattoBinding.phoneBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.phoneBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.phoneBadge.isVisible = false
                accordionDatiContattoBinding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_red_consent,
                    0,
                    0,
                    0
                )
            }
            "ERROR", "BLOCKED", "Dato non validabile" -> {
                accordionDatiContattoBinding.phoneNumberSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_cant_be_validated
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setTextAppearance(
                    context,
                    R.style.NotValidableText
                )
                accordionDatiContattoBinding.phoneBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.phoneBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.phoneBadge.isVisible = false
                accordionDatiContattoBinding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_grey,
                    0,
                    0,
                    0
                )
            }
            "SENT" -> {
                accordionDatiContattoBinding.phoneNumber.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_validation_in_progress
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setTextAppearance(
                    context,
                    R.style.ToValidateText
                )
                accordionDatiContattoBinding.phoneBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.phoneBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.phoneBadge.isVisible = false
                accordionDatiContattoBinding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_baseline_access_alarms_burnt_sienna,
                    0,
                    0,
                    0
                )
            }
            "VALIDATED" -> {
                accordionDatiContattoBinding.phoneNumberSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_validated
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setTextAppearance(
                    context,
                    R.style.ValidatedText
                )
                accordionDatiContattoBinding.phoneBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_validato)
                accordionDatiContattoBinding.phoneBadge.text = getRemoteString(resources, R.string.label_new_consens_page_validato)
                accordionDatiContattoBinding.phoneBadge.isVisible = false
                accordionDatiContattoBinding.phoneNumberSubtext.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_baseline_check_circle_24,
                    0,
                    0,
                    0
                )
            }
            "NOT_VALIDATED", "WAIT_FOR_SPID" -> {
                accordionDatiContattoBinding.btnValidaDati.isVisible = true
                accordionDatiContattoBinding.phoneBadge.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_consens_contatto_non_validato)
                accordionDatiContattoBinding.phoneBadge.text = getRemoteString(resources, R.string.label_new_consens_page_non_validato)
                accordionDatiContattoBinding.phoneBadge.isVisible = false
                accordionDatiContattoBinding.phoneNumber.setTextAppearance(
                    context,
                    R.style.EditTextStyleConsens
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setText(
                    getRemoteString(
                        resources,
                        R.string.consens_phone_to_validate
                    )
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setTextAppearance(
                    context,
                    R.style.ToValidateText
                )
                accordionDatiContattoBinding.phoneNumberSubtext.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alert_burn_sienna_consent,
                    0,
                    0,
                    0
                )
            }
        }

        // Three cases. Stored true changes nothing. Stored false with a userid replaces the email
        // text only when the status is still null, which means a mail exists but no status was
        // found. A null privacy value runs the else branch.
        if (ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy != null) {
            if (ProfileStore.instance.privacyAAI?.remoteCommunicationPrivacy != true) {
                if (ProfileStore.instance.userid != null) {
                    val string = getRemoteString(resources, R.string.consens_email_not_available)
                    val spanable = SpannableString(string)
                    val myTypeface: Typeface = ResourcesCompat.getFont(
                        requireContext(),
                        R.font.source_sans_pro_semibold
                    )!!
                    spanable.setSpan(
                        CustomTypefaceSpan("", myTypeface),
                        0,
                        spanable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val color = ContextCompat.getColor(requireContext(), R.color.black)
                    spanable.setSpan(ForegroundColorSpan(color), 0, spanable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanable.setSpan(
                        AbsoluteSizeSpan(
                            resources.getDimensionPixelSize(R.dimen.text_size_small)
                        ),
                        0,
                        spanable.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    if (emailStatus == null)
                        accordionDatiContattoBinding.emailText.text = spanable
                } else {
                    // Without a userid, the email row is hidden entirely.
                    accordionDatiContattoBinding.emailText.isVisible = false
                    accordionDatiContattoBinding.emailTextLayout.isVisible = false
                }
            }
        } else {
            val dr = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert_red)!!
            dr.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
            val sb = String.format(
                " %s",
                getRemoteString(resources, R.string.label_profile_consens_error_state)
            )
            val spanable = SpannableString(sb)
            spanable.setSpan(CenteredImageSpan(dr), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val myTypeface: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
            spanable.setSpan(
                CustomTypefaceSpan("", myTypeface),
                0,
                spanable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val color = ContextCompat.getColor(requireContext(), R.color.alert_red)
            spanable.setSpan(ForegroundColorSpan(color), 0, spanable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanable.setSpan(
                AbsoluteSizeSpan(
                    resources.getDimensionPixelSize(R.dimen.text_size_smallest)
                ),
                0,
                spanable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Same rule as the stored-false case: the not-available text replaces the email only
            // when emailStatus is null, here set in the regular font rather than semibold.
            if (ProfileStore.instance.userid != null) {
                val string = getRemoteString(resources, R.string.consens_email_not_available)
                val spanable2 = SpannableString(string)
                val myTypeface2: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
                spanable2.setSpan(
                    CustomTypefaceSpan("", myTypeface2),
                    0,
                    spanable2.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val color2 = ContextCompat.getColor(requireContext(), R.color.black)
                spanable2.setSpan(ForegroundColorSpan(color2), 0, spanable2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanable2.setSpan(
                    AbsoluteSizeSpan(
                        resources.getDimensionPixelSize(R.dimen.text_size_small)
                    ),
                    0,
                    spanable2.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                if (emailStatus == null)
                    accordionDatiContattoBinding.emailText.text = spanable2
            } else {
                accordionDatiContattoBinding.emailText.isVisible = false
                accordionDatiContattoBinding.emailTextLayout.isVisible = false
            }
        }
        // Hidden by default; only the isEdit branch shows it.
        accordionDatiContattoBinding.btnModifyContatti.isVisible = false
        if (isEdit) {
            binding.subTitleConsensData.isVisible = false
            binding.subTitleConsensDataIng.isVisible = false

            with(accordionDatiContattoBinding) {
                btnModifyContatti.isEnabled = true
                btnModifyContatti.isVisible = true
                // After a contact save, the modify and cancel handlers are installed again, so the
                // two buttons keep working after the section switches back.
                btnSalvaContatti.setOnClickListener {
                    onContactDataSave(it)
                    modifyType()
                    annullaType()
                }
            }

            modifyType()
            annullaType()

            // While the waiting window since the last stored update is open, the red message is
            // shown and modify is disabled. A stored date in another format throws ParseException
            // up to fetchUser.
            if (isModifyNotGrant()) {
                accordionDatiContattoBinding.labelModifyError.isVisible = true
                val dr = ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert_red)!!
                dr.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
                val sbuf = String.format(
                    " %s",
                    getRemoteString(
                        resources,
                        R.string.label_profile_modify_consens_yet_modified
                    )
                )
                val spanable = SpannableString(sbuf)
                spanable.setSpan(CenteredImageSpan(dr), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val myTypeface: Typeface = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro)!!
                spanable.setSpan(
                    CustomTypefaceSpan("", myTypeface),
                    0,
                    spanable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val color = ContextCompat.getColor(requireContext(), R.color.alert_red)
                spanable.setSpan(ForegroundColorSpan(color), 0, spanable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanable.setSpan(
                    AbsoluteSizeSpan(
                        resources.getDimensionPixelSize(R.dimen.text_size_smallest)
                    ),
                    0,
                    spanable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                accordionDatiContattoBinding.labelModifyError.text = spanable
                accordionDatiContattoBinding.btnModifyContatti.isEnabled = false
            }
        } else if (isReadOnly) {
            accordionDatiContattoBinding.percheValidareIDati.isVisible = false
            binding.subTitleConsensDataIng.isVisible = false
            if (ProfileStore.instance.isING == true) {
                binding.subTitleConsensDataIng.isVisible = true
                binding.subTitleConsensDataIng.text = getRemoteString(
                    resources,
                    R.string.label_profile_consens_contact_nav_header_subtitle_ing
                )
            }
            binding.subTitleConsensData.isVisible = true
            binding.subTitleConsensData.text = getRemoteString(
                resources,
                R.string.label_profile_consens_contact_nav_header_subtitle
            )
            // Read-only users see the contacts without status texts, validation links or the
            // validate button, and constraintLayout3 is removed from the layout.
            accordionDatiContattoBinding.emailSubtext.isVisible = false
            accordionDatiContattoBinding.phoneNumberSubtext.isVisible = false
            accordionDatiContattoBinding.comeValidareIDati.isVisible = false
            accordionDatiContattoBinding.btnValidaDati.isVisible = false
            accordionDatiContattoBinding.constraintLayout3.visibility = View.GONE
        }
    }
}
