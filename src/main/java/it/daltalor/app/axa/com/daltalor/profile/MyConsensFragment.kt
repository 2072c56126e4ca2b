/*
 * Shows the user's contact data (email, and phone as a prefix plus a number) with a set of consent
 * rows and a remote-communication switch, and in modify mode lets the user edit and save them. The
 * values come from the ProfileStore singleton, read in onCreate; the arguments are read in
 * onViewCreated, and the screen itself is built later in onViewCreatedPost through setupUI. Every
 * text change, focus change, consent click or switch toggle goes to saveButtonEnabler, which
 * validates the fields and enables saving only when something differs from the store. On save,
 * showConsensi picks saveData (contacts plus consents) or saveData2 (contacts only), and the
 * outcome picks which dialog is shown; a separate KYC save path records per-contact results in
 * emailCall and phoneCall for showModal.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.apollographql.apollo.exception.ApolloHttpException
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseActivity
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.PROFILEUPDATEISINMAINTENANCE
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Validators
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.hideKeyboard
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyConsensBinding
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.models.KYCSaveRequest
import it.daltalor.app.axa.com.daltalor.widget.ConsensElementLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import daltalor.graphql.api.fragment.DataConsent
import daltalor.graphql.api.type.DataConsentResult

/**
 * The fragment registers itself as the listener for consent-row clicks, field focus changes, text
 * changes and IME actions, so all four callbacks below end up in saveButtonEnabler or in
 * validation.
 */
class MyConsensFragment : BaseFragment(), ConsensElementLayout.ClickChange, View.OnFocusChangeListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Read from the arguments, with a default of true. It picks the save call (saveData or
     * saveData2), whether the consent and switch sections are visible, and whether
     * saveButtonEnabler compares consent rows at all.
     */
    private var showConsensi: Boolean = true
    /**
     * Per-field ModifyType read in onCreate. setUpVisibility and setupUIWithoutConsensi use it to
     * show, disable or hide each field; saveButtonEnabler uses it to find consents with EDIT
     * permission.
     */
    lateinit var authorisations: ProfileStore.Authorisations
    /**
     * Set in onCreate to the first stored entry or, when there is none, to a value built from two
     * empty strings. Its ndg property is sent with every save request.
     */
    lateinit var ndg: ProfileStore.NdgsValue
    /**
     * Set in onAttach from the hosting activity; its nav object drives every navigation from this
     * screen (back, info pages, success dialog).
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Comes from the arguments. When false the screen is read-only: the footer and contact section
     * are hidden and no click-change listeners are registered on the consent rows.
     */
    private var isModify: Boolean = false

    private lateinit var binding: FragmentMyConsensBinding

    /**
     * The five consent rows stay null until setupUI creates them. saveButtonEnabler dereferences
     * them with !! when showConsensi is true, so it must not run before setupUI.
     */
    var promotionalPrivacy: ConsensElementLayout? = null
    var marketResearchPrivacy: ConsensElementLayout? = null
    var labelCommercial3Accept: ConsensElementLayout? = null
    var graphometricSignaturePrivacy: ConsensElementLayout? = null
    var consensoProfilazione: ConsensElementLayout? = null
    /**
     * Snapshot of the stored remote-communication consent taken in onCreate; it is the baseline
     * that the switch state is compared against to decide whether saving is allowed.
     */
    private var remoteCommunicationPrivacyValue: Boolean = false
    private var isModified = false
    private var callbackKeyboard: () -> Unit = {}

    /**
     * Latches to true the first time any consent row differs from the store. Nothing in this class
     * resets it, so once set it keeps the save button eligible for the rest of the fragment's
     * life.
     */
    private var isConsensChanged: Boolean = false
    /**
     * Records whether remote communication was on when the contact section was set up.
     */
    private var isCheckedBefore = false
    /**
     * isMailHere and isPhoneHere only record whether the statusMail and statusPhone arguments were
     * non-null; the string values themselves are not kept.
     */
    private var isMailHere = false
    private var isPhoneHere = false
    private var isEmailConfirmed = true
    private var isPhoneConfirmed = true

    /**
     * Argument keys shared by newInstance and onViewCreated. newInstance writes them inside apply
     * on the new fragment, so these instance properties resolve there even though they are not in
     * the companion object.
     */
    private val IS_MODIFY_KEY = "modiykey"
    private val IS_STATUS_MAIL = "statusMail"
    private val IS_STATUS_PHONE = "statusPhone"
    private val SHOW_CONSENSI = "showConsensi"

    /**
     * Maps a KYC save status to ErrorsStateCall by exact string match. Any other text, including a
     * success value, becomes NOT_CALLED, so "BLOCKED" gives BLOCKED while "OK" gives NOT_CALLED.
     */
    private fun checkReturn(s: String): ErrorsStateCall {
        return when (s) {
            "Già validato da un'altra agenzia" -> ErrorsStateCall.NOT_REGISTRABLE
            "WAIT_FOR_SPID" -> ErrorsStateCall.WAIT_FOR_SPID
            "500" -> ErrorsStateCall.ERRORS500
            "BLOCKED" -> ErrorsStateCall.BLOCKED
            else -> ErrorsStateCall.NOT_CALLED
        }
    }

    /**
     * Saves the typed email through the KYC endpoint and, only if that succeeds, chains
     * saveNumero. The phone is therefore never saved when the email save fails; in that case
     * loading is hidden and emailCall becomes ERRORS500.
     */
    @SuppressLint("CheckResult")
    private fun saveBothData() {
        val mailWrited = binding.consensMail.text.toString()
        // The email request and the phone request in saveNumero pass the same two literal code
        // values in opposite order.
        KYCSaveInterfaceImpl.saveKYCData(KYCSaveRequest(mailWrited, "2",
                "1", ndg.ndg))
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    emailCall = checkReturn(result.status!!)
                    ProfileStore.instance.mail = binding.consensMail.text.toString()
                    saveNumero()
                }, {
                    fragmentInteractionListener?.hideLoading()
                    emailCall = ErrorsStateCall.ERRORS500
                })
    }

    /**
     * Result of the last KYC save for each contact. The value is NOT_CALLED before any call and
     * also for unrecognised statuses; showModal reads both to choose between the error and success
     * dialogs.
     */
    private var emailCall = ErrorsStateCall.NOT_CALLED
    private var phoneCall = ErrorsStateCall.NOT_CALLED

    /**
     * Runs both validators first, so the error flags it reads below are always current. Any
     * flagged layout disables saving; otherwise saving is enabled only when a contact, a consent
     * or the switch differs from the stored state and no EDIT-permitted consent is left ungranted.
     */
    private fun saveButtonEnabler() {
        validateEmail()
        validatePhone()
        // The validators set the error flag even for an empty error string, so an empty mail or
        // phone field also disables saving here.
        if (binding.consensMailLayout.isErrorEnabled || binding.consensConfirmMailLayout.isErrorEnabled || binding.consensPhoneLayout.isErrorEnabled || binding.consensConfirmPhoneLayout.isErrorEnabled) {
            binding.saveProfile.isEnabled = false
        } else {
            // Always false, so whenever isSpidDisabled is true the save button ends up disabled.
            val isSpidClicked = false
            val isChanged: Boolean
            val isSpidDisabled: Boolean
            if (showConsensi) {
                // Each entry pairs the stored consent with its live row and, where one exists, its
                // authorisation. The graphometric entry has no permission, so it is filtered out
                // of the isSpidDisabled check below.
                val isItChanged =
                    listOf(
                        ConsentStateDTO(
                            storedConsent = ProfileStore.instance.privacy?.promotionalPrivacy,
                            currentConsent = promotionalPrivacy!!,
                            permission = authorisations.promotionalPrivacy
                        ),
                        ConsentStateDTO(
                            storedConsent = ProfileStore.instance.privacy?.marketResearchPrivacy,
                            currentConsent = marketResearchPrivacy!!,
                            permission = authorisations.marketResearchPrivacy
                        ),
                        ConsentStateDTO(
                            storedConsent = ProfileStore.instance.privacy?.graphometricSignaturePrivacy,
                            currentConsent = graphometricSignaturePrivacy!!
                        ),
                        ConsentStateDTO(
                            storedConsent = ProfileStore.instance.privacy?.consensoProfilazione,
                            currentConsent = consensoProfilazione!!,
                            permission = authorisations.consensoProfilazione
                        ),
                        ConsentStateDTO(
                            storedConsent = ProfileStore.instance.privacy?.thirdPartiesPrivacy,
                            currentConsent = labelCommercial3Accept!!,
                            permission = authorisations.thirdPartiesPrivacy
                        )
                    )
                // Compares each stored Boolean? with the row's isAbilitated(). A null stored value
                // differs from any non-null row state, so a consent never stored counts as
                // changed.
                isChanged = isItChanged
                    .any { it.storedConsent != it.currentConsent.isAbilitated() }
                // True when some consent with EDIT permission has a row that is not granted. For
                // example, consensoProfilazione with EDIT and an ungranted row makes this true and
                // blocks saving whatever else changed.
                isSpidDisabled =
                    isItChanged
                        .filter { it.permission != null }
                        .any { it.permission == ProfileStore.ModifyType.EDIT && !it.currentConsent.isGranted() }
            } else {
                // Without the consent section the consents are treated as changed, so
                // isConsensChanged latches and saving is enabled whenever no field shows an error.
                isChanged = true
                isSpidDisabled = false
            }

        // Stored mail is compared with the raw field text, so the comparison is case- and
        // whitespace-sensitive; the email input filters already lowercase input and drop
        // whitespace.
        val mailChanged = ProfileStore.instance.mail != binding.consensMail.text.toString()
            // The phone is rebuilt as "+" plus prefix plus number. A stored "+393331234567"
            // matches prefix "39" with number "3331234567".
            val phoneChanged = (ProfileStore.instance.telephone != ("+" + binding.prefixNumber.text + binding.phoneNumber.text))
            if (isChanged) {
                isConsensChanged = true
            }
            // When no EDIT consent is ungranted, saving needs at least one difference: mail,
            // phone, any consent (latched), or the switch versus its onCreate snapshot.
            binding.saveProfile.isEnabled = if (isSpidDisabled) {
                isSpidClicked
            } else {
                mailChanged || phoneChanged || isConsensChanged || binding.switchStopCarta.isChecked != remoteCommunicationPrivacyValue
            }
        }
    }


    /**
     * Sends the contacts and every consent in one BFF call. Consent parameters default to null,
     * and ndg is required. The outcome is chosen from the nested result enum; anything unexpected
     * or failing falls back to the BOTH_BLOCKED_MODAL page.
     */
    private fun saveData(
        phone: String?,
        phoneConfirm: String?,
        mail: String?,
        profiling: Boolean? = null,
        thirdParty: Boolean? = null,
        commercial: Boolean? = null,
        fgst: Boolean? = null,
        stopCards: Boolean? = null,
        communication: Boolean? = null,
        ndg: String
    ) {
        // Built before the call so that the unknown-result branch and both error branches can show
        // the same page.
        val dialogHandler =
            KYCTankyouPage(
                    type = KYCTankyouPageType.BOTH_BLOCKED_MODAL)
        BFFService.getInstance(requireContext()).saveProfileData(phone, phoneConfirm, mail, profiling, thirdParty, commercial, fgst, stopCards, communication,
            ndg)
            .subscribe({ response ->
                when (response.data?.updatePersonalDataConsent?.fragments?.dataConsent?.result) {
                    DataConsentResult.SUBMITTED -> {
                        // The 'Z' in the pattern is a literal character, so the GMT time zone set
                        // next is what makes the printed time actually UTC; without it local time
                        // would be labelled Z.
                        val formatter =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN)
                        formatter.timeZone = TimeZone.getTimeZone("GMT")
                        // Stores the current moment as the last profile update time in the
                        // ISO-like UTC format built above, with milliseconds.
                        ProfileStore.instance.storeProfileUpdateDate(formatter.format(Date().apply {
                            time = Calendar.getInstance().timeInMillis
                        }))
                        // consensNew 1 marks the consent save as submitted; showModal2 then picks
                        // the dialog from the per-contact validation statuses.
                        consensNew = 1
                        showModal2(response.data?.updatePersonalDataConsent?.fragments?.dataConsent?.validation)
                    }
                    // ONGOING stores 2 and shows the generic connection-failed dialog instead of a
                    // result page.
                    DataConsentResult.ONGOING -> {
                        consensNew = 2
                        fragmentInteractionListener?.hideLoading()
                        showFragmentError()
                    }
                    else -> {
                        fragmentInteractionListener?.hideLoading()
                        activity?.let {
                            dialogHandler.show(it.supportFragmentManager, "saveData") }
                    }
                }
            }, { error ->
                fragmentInteractionListener?.hideLoading()
                // HTTP code 307 gets its own dialog from the host; any other HTTP code, and any
                // non-HTTP error, shows the fallback page.
                if (error is ApolloHttpException) {
                    when (error.code()) {
                        307 -> {
                            fragmentInteractionListener?.showError307Dialog()
                        }
                        else -> {
                            activity?.let { dialogHandler.show(it.supportFragmentManager, "saveData") }
                        }
                    }
                } else {
                    activity?.let { dialogHandler.show(it.supportFragmentManager, "saveData") }
                }
            })
            .also { compositeDisposable.add(it) }
    }

    /**
     * Contacts-only counterpart of saveData, used when showConsensi is false. It shares the same
     * result and error handling but reads the V2 mutation field of the response.
     */
    private fun saveData2(
            phone: String?,
            phoneConfirm: String?,
            mail: String?,
            ndg: String?
    ) {
        val dialogHandler =
                KYCTankyouPage(
                        type = KYCTankyouPageType.BOTH_BLOCKED_MODAL)
        // Passes "contacts" as the first argument and sends only phone, phone confirmation, mail
        // and ndg; no consent values travel with this request.
        BFFService.getInstance(requireContext()).saveContattiOrConsensi(
                "contacts",
                phone,
                phoneConfirm,
                mail,
                ndg,
        )
                .subscribe({ response ->
                    when (response.data?.updatePersonalDataConsentV2?.fragments?.dataConsent?.result) {
                        DataConsentResult.SUBMITTED -> {
                            val formatter =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ITALIAN)
                            formatter.timeZone = TimeZone.getTimeZone("GMT")
                            ProfileStore.instance.storeProfileUpdateDate(formatter.format(Date().apply {
                                time = Calendar.getInstance().timeInMillis
                            }))
                            consensNew = 1
                            showModal2(response.data?.updatePersonalDataConsentV2?.fragments?.dataConsent?.validation)
                        }
                        DataConsentResult.ONGOING -> {
                            consensNew = 2
                            fragmentInteractionListener?.hideLoading()
                            showFragmentError()
                        }
                        else -> {
                            fragmentInteractionListener?.hideLoading()
                            activity?.let {
                                dialogHandler.show(it.supportFragmentManager, "saveData") }
                        }
                    }
                }, { error ->
                    fragmentInteractionListener?.hideLoading()
                    if (error is ApolloHttpException) {
                        when (error.code()) {
                            307 -> {
                                fragmentInteractionListener?.showError307Dialog()
                            }
                            else -> {
                                activity?.let { dialogHandler.show(it.supportFragmentManager, "saveData") }
                            }
                        }
                    } else {
                        activity?.let { dialogHandler.show(it.supportFragmentManager, "saveData") }
                    }
                })
                .also { compositeDisposable.add(it) }
    }

    /**
     * Email-only KYC save. Unlike saveBothData it ends by logging the event and calling showModal,
     * which then reads emailCall together with whatever phoneCall already holds.
     */
    @SuppressLint("CheckResult")
    private fun saveEmail() {
        val mailWrited = binding.consensMail.text.toString()
        KYCSaveInterfaceImpl.saveKYCData(KYCSaveRequest(mailWrited, "2",
            "1", ndg.ndg))
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                emailCall = checkReturn(result.status!!)
                ProfileStore.instance.mail = binding.consensMail.text.toString()
                mFirebaseAnalytics?.logEvent("kyc_profilo_salva", "")
                showModal()
            }, {
                fragmentInteractionListener?.hideLoading()
                emailCall = ErrorsStateCall.ERRORS500
            })
    }

    /**
     * Phone KYC save built from "+" plus prefix plus number. On success it records phoneCall,
     * logs, shows the result dialog and only then stores the new telephone.
     */
    @SuppressLint("CheckResult")
    private fun saveNumero() {
        val numberWrited = "+" + binding.prefixNumber.text + binding.phoneNumber.text
        KYCSaveInterfaceImpl.saveKYCData(KYCSaveRequest(numberWrited, "1", "2", ndg.ndg))
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                phoneCall = checkReturn(result.status!!)
                mFirebaseAnalytics?.logEvent("kyc_profilo_salva", "")
                showModal()
                ProfileStore.instance.telephone = "+" + binding.prefixNumber.text + binding.phoneNumber.text
            }, {
                fragmentInteractionListener?.hideLoading()
                phoneCall = ErrorsStateCall.ERRORS500
            })
    }

    /**
     * Shows the host's info dialog with the connection-failed title and body; it is used both for
     * ONGOING saves and for the KYC error combinations in showModal.
     */
    private fun showFragmentError() {

        fragmentInteractionListener?.showInfoDialog(getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_title),
                getRemoteString(
                        resources,
                        R.string.label_common_alert_connection_failed_body))
    }

    /**
     * Chooses the dialog after KYC saves. If a consent result exists and neither contact call
     * returned a recognised status, consensNew alone decides; otherwise the pair
     * emailCall/phoneCall decides.
     */
    private fun showModal() {
        fragmentInteractionListener?.hideLoading()
        // For example consensNew 1 with both calls NOT_CALLED opens the success dialog. consensNew
        // 0 with both NOT_CALLED skips this branch and reaches the success dialog below.
        if (consensNew > 0 && (emailCall == ErrorsStateCall.NOT_CALLED && phoneCall == ErrorsStateCall.NOT_CALLED)) {
            when (consensNew) {
                1 -> {
                    mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo", "")
                    listener?.nav?.openDialog(ModifyProfileSuccessFragment.newInstance(false, null, null, null, null, null, this.consensNew, null))
                }
                // Value 4 is handled here, but this class itself only ever stores 1 or 2 in
                // consensNew.
                4 -> {
                    fragmentInteractionListener?.showError307Dialog()
                }
                else -> {
                    showFragmentError()
                }
            }
        } else {
            // Only these five exact pairs count as failures. For example BLOCKED with ERRORS500 is
            // not listed and opens the success dialog, which receives both statuses to display.
            if ((emailCall == ErrorsStateCall.ERRORS500 && phoneCall == ErrorsStateCall.ERRORS500) || (emailCall == ErrorsStateCall.ERRORS500 && phoneCall == ErrorsStateCall.NOT_CALLED) || (emailCall == ErrorsStateCall.NOT_CALLED && phoneCall == ErrorsStateCall.ERRORS500) || (emailCall == ErrorsStateCall.NOT_REGISTRABLE && phoneCall == ErrorsStateCall.ERRORS500) || (emailCall == ErrorsStateCall.ERRORS500 && phoneCall == ErrorsStateCall.NOT_REGISTRABLE)) {
                showFragmentError()
            } else {
                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo", "")
                // The success dialog gets true plus both call states and consensNew, so it can
                // describe each contact's outcome.
                listener?.nav?.openDialog(ModifyProfileSuccessFragment.newInstance(true, null, null, null, phoneCall, emailCall, this.consensNew, null))
            }
        }
    }

    /**
     * Picks the thank-you page from the email and mobile validation status codes. Checks run in a
     * fixed order: both waiting for SPID, email waiting, mobile waiting, both blocked, both
     * validated or both sent, and otherwise the default page.
     */
    private fun showModal2(validation: DataConsent.Validation?) {
        fragmentInteractionListener?.hideLoading()

        val dialogFragment =
            if (validation?.email?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode
                && validation?.mobile?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode) {
                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo", "")
                // The store is updated only in the branches where a contact is waiting for SPID,
                // and only for the contacts waiting; the other branches leave the stored mail and
                // phone untouched.
                ProfileStore.instance.telephone = "+" + binding.prefixNumber.text + binding.phoneNumber.text
                ProfileStore.instance.mail = binding.consensMail.text.toString()
                KYCTankyouPage(
                        type = KYCTankyouPageType.BOTH_WAITING_FOR_SPID_MODAL
                )
            } else {
                // Because the checks are ordered, email waiting with mobile blocked lands here and
                // shows the email page rather than the blocked one.
                if (validation?.email?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode) {
                    mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo", "")
                    ProfileStore.instance.mail = binding.consensMail.text.toString()
                    KYCTankyouPage(
                            type = KYCTankyouPageType.EMAIL_WAITING_FOR_SPID_MODAL
                    )
                } else {
                    if (validation?.mobile?.statusCode == KYCContactState.WAIT_FOR_SPID.statusCode) {
                        mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo", "")
                        ProfileStore.instance.telephone = "+" + binding.prefixNumber.text + binding.phoneNumber.text
                        KYCTankyouPage(
                                type = KYCTankyouPageType.PHONE_WAITING_FOR_SPID_MODAL
                        )
                    } else {
                        if (validation?.email?.statusCode == KYCContactState.BLOCKED.statusCode
                            && validation?.mobile?.statusCode == KYCContactState.BLOCKED.statusCode) {
                            mFirebaseAnalytics?.logEvent("kyc_salva_dati_blocked", "")
                            KYCTankyouPage(
                                    type = KYCTankyouPageType.BOTH_BLOCKED_MODAL
                            )
                        } else {
                            // Both statuses must agree: email VALIDATED with mobile SENT matches
                            // neither pair and falls to the default page.
                            if ((validation?.email?.statusCode == KYCContactState.VALIDATED.statusCode
                                && validation?.mobile?.statusCode == KYCContactState.VALIDATED.statusCode) || (validation?.email?.statusCode == KYCContactState.SENT.statusCode
                                && validation?.mobile?.statusCode == KYCContactState.SENT.statusCode)) {
                                KYCTankyouPage(
                                        type = KYCTankyouPageType.EDIT_TAKING_CHARGE
                                )
                            } else {
                                // No type is passed, so KYCTankyouPage uses its own default.
                                KYCTankyouPage()
                            }
                        }
                    }
                }
            }
        // Nothing is shown if the fragment has already been detached from its activity.
        activity?.let { dialogFragment.show(it.supportFragmentManager, "showModal") }
    }

    /**
     * Installs the toolbar as the support action bar with a back icon and the given title. The
     * activity cast throws if the host is not an AppCompatActivity.
     */
    private fun setToolbar(toolbar: Toolbar, title: String) {
        toolbar.navigationIcon =
            resources.getDrawable(R.drawable.ic_back_black, null)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)

        (activity as AppCompatActivity).supportActionBar?.title = title
        // Applies the bold font to both the collapsed and expanded titles only when a context
        // exists and the font loads.
        context?.let {
            val typfeace =
                ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)
            if (typfeace != null) {
                binding.collapsingToolbarMyConsens.setCollapsedTitleTypeface(typfeace)
                binding.collapsingToolbarMyConsens.setExpandedTitleTypeface(typfeace)
            }
        }
        // The back arrow goes back one step through the host's navigator, the same as
        // onBackPressed.
        toolbar.setNavigationOnClickListener {
            listener?.nav?.goOneBack()
        }
    }

    /**
     * Applies each authorisation to its view. The telephone authorisation affects only
     * phoneNumber, not the prefix or the confirmation fields, and telemContact drives both mail
     * layouts.
     */
    private fun setUpVisibility() {
        val auth = this.authorisations

        setUpVisibilitySection(auth.telephone, binding.phoneNumber)
        setUpVisibilitySection(auth.promotionalPrivacy, promotionalPrivacy)
        setUpVisibilitySection(auth.marketResearchPrivacy, marketResearchPrivacy)
        setUpVisibilitySection(auth.thirdPartiesPrivacy, labelCommercial3Accept)
        setUpVisibilitySection(
            auth.graphometricSignaturePrivacy, graphometricSignaturePrivacy
        )
        setUpVisibilitySection(auth.consensoProfilazione, consensoProfilazione)
        setUpVisibilitySection(auth.remoteCommunicationPrivacy, binding.switchStopCarta)
        setUpVisibilitySectionMail(auth.telemContact)
    }

    /**
     * Consent save result: 0 means none yet, 1 submitted, 2 ongoing; showModal reads it.
     */
    private var consensNew = 0

    /**
     * EDIT shows and enables, VIEW shows and disables, HIDDEN only hides and leaves the enabled
     * state as it was. A null type behaves like VIEW, and a null view is silently skipped.
     */
    private fun setUpVisibilitySection(type: ProfileStore.ModifyType?, view: View?) {
        when (type) {
            ProfileStore.ModifyType.EDIT  -> {
                view?.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }
            }
            ProfileStore.ModifyType.VIEW -> {
                view?.apply {
                    visibility = View.VISIBLE
                    isEnabled = false
                }
            }
            ProfileStore.ModifyType.HIDDEN -> {
                view?.apply {
                    visibility = View.GONE
                }
            }
            else -> {
                 view?.apply {
                     visibility = View.VISIBLE
                     isEnabled = false
                 }
            }
        }
    }

    /**
     * EDIT shows both mail layouts; VIEW and a null type hide the confirmation and disable the
     * main layout; HIDDEN hides both.
     */
    private fun setUpVisibilitySectionMail(type: ProfileStore.ModifyType?) {
        when (type) {
            ProfileStore.ModifyType.EDIT  -> {
                binding.consensConfirmMailLayout.visibility = View.VISIBLE
                binding.consensMailLayout.visibility = View.VISIBLE
            }
            ProfileStore.ModifyType.VIEW -> {
                binding.consensConfirmMailLayout.visibility = View.GONE
                binding.consensMailLayout.visibility = View.VISIBLE
                binding.consensMailLayout.isEnabled = false
            }
            ProfileStore.ModifyType.HIDDEN -> {
                binding.consensConfirmMailLayout.visibility = View.GONE
                binding.consensMailLayout.visibility = View.GONE
            }
            else -> {
                binding.consensConfirmMailLayout.visibility = View.GONE
                binding.consensMailLayout.visibility = View.VISIBLE
                binding.consensMailLayout.isEnabled = false
            }
        }
    }

    /**
     * Builds the full screen. It always creates the five consent rows and fills the header texts;
     * in modify mode it also fills the contact section and then installs the listeners, so
     * pre-filling the fields does not trigger saveButtonEnabler.
     */
    private fun setupUI() {

        // Fresh rows are made each time this runs and createConsensSection adds them to the list.
        promotionalPrivacy = ConsensElementLayout(context)
        marketResearchPrivacy = ConsensElementLayout(context)
        labelCommercial3Accept = ConsensElementLayout(context)
        graphometricSignaturePrivacy = ConsensElementLayout(context)
        consensoProfilazione = ConsensElementLayout(context)

        binding.modifyConsensDataTitle.text = getRemoteString(
            resources,
            R.string.label_profile_consens_modify_title
        )
        binding.modifyConsensDataSubtitle.text =
            getRemoteString(
                resources,
                R.string.label_profile_consens_modify_description
            )
        if (isModify) {
            binding.consensLayout.visibility = View.VISIBLE
            binding.modifyContactDataTitle.text = getRemoteString(
                resources,
                R.string.label_profile_consens_contact_modify_title
            )
            binding.modifyContactDataSubtitle.text =
                getRemoteString(resources, R.string.label_profile_consens_modify_description)
            binding.modifyStopCartaTitle.text =
                getRemoteString(resources, R.string.label_profile_stop_carta_modify_title)
            // The description is wrapped in a span that applies the semibold font to its whole
            // length. The !! throws if that font resource cannot be loaded.
            val spanTxt = SpannableString(
                getRemoteString(resources, R.string.label_profile_stop_carta_modify_description)
            )
            val typfaceStopCarta =
                ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_semibold)
            spanTxt.setSpan(CustomTypefaceSpan("", typfaceStopCarta!!), 0, spanTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.switchStopCarta.text = spanTxt
            binding.reset.text =
                getRemoteString(resources, R.string.label_profile_modify_cancel)
            binding.saveProfile.text =
                getRemoteString(resources, R.string.label_profile_modify_save)
            binding.consensMailLayout.hint = getRemoteString(resources, R.string.label_signup_second_step_page_email)
            binding.consensConfirmMailLayout.hint = getRemoteString(resources, R.string.label_signup_second_step_page_email_confirm)
            binding.phoneTitle.text = getRemoteString(
                resources,
                R.string.label_profile_consens_phone_title
            )
            binding.phoneTitleConfirm.text = getRemoteString(resources,
                R.string.label_profile_consens_confirm_phone_title).uppercase(Locale.getDefault())
            // Matching the expanded text size to the collapsed one keeps the uppercased hint the
            // same size whether or not the field has text.
            for (textInputLayout in arrayOf(binding.consensMailLayout, binding.consensConfirmMailLayout)) {
                textInputLayout.expandedTextSize = textInputLayout.collapsedTextSize
                val uppercase = textInputLayout.hint.toString().uppercase(Locale.getDefault())
                textInputLayout.hint = uppercase
                textInputLayout.typeface = ResourcesCompat.getFont(textInputLayout.context, R.font.source_sans_pro_semibold)
            }
            // With no stored phone only the default prefix "39" is filled in, and the number
            // fields stay empty.
            if (ProfileStore.instance.telephone.isNullOrEmpty()) {
                binding.prefixNumber.text = Editable.Factory.getInstance().newEditable("39")
                binding.prefixNumberConfirm.text = Editable.Factory.getInstance().newEditable("39")
            } else {
                // Assumes a stored value of the form "+" followed by a two-character prefix.
                // "+393331234567" gives prefix "39" and number "3331234567"; a value shorter than
                // three characters would throw here.
                val prefix = ProfileStore.instance.telephone.toString().substring(1, 3)
                val phoneNumber = ProfileStore.instance.telephone.toString().substring(3)
                binding.phoneNumber.text = Editable.Factory.getInstance().newEditable(phoneNumber)
                binding.phoneNumberConfirm.text = Editable.Factory.getInstance().newEditable(phoneNumber)
                binding.prefixNumber.text = Editable.Factory.getInstance().newEditable(prefix)
                binding.prefixNumberConfirm.text = Editable.Factory.getInstance().newEditable(prefix)
            }
            // With no stored mail both mail fields stay empty, which the email validator flags and
            // which keeps saving disabled.
            if (ProfileStore.instance.mail.isNullOrEmpty()) {

            } else {
                val mailText = ProfileStore.instance.mail.toString()
                binding.consensMail.text = Editable.Factory.getInstance().newEditable(mailText)
                binding.confirmMail.text = Editable.Factory.getInstance().newEditable(mailText)
            }

            // Rows are configured and attached first, so the authorisation state from
            // setUpVisibility is applied on top of what createConsensSection set.
            createConsensSection()
            setUpVisibility()
            val isEnabled = true
            // Both mail layouts are shown again after setUpVisibility, so for VIEW only the
            // disabled state from setUpVisibilitySectionMail remains in effect.
            binding.consensMailLayout.visibility = View.VISIBLE
            binding.consensConfirmMailLayout.visibility = View.VISIBLE
            if (remoteCommunicationPrivacyValue) {
                isCheckedBefore = true
                binding.consensMailLayout.visibility = View.VISIBLE
                binding.consensConfirmMailLayout.visibility = View.VISIBLE
            } else {
                isCheckedBefore = false
            }
            // isEnabled is always true here, so the switch simply mirrors the stored
            // remote-communication value.
            binding.switchStopCarta.isChecked = isEnabled && remoteCommunicationPrivacyValue
            // The listener is attached after the initial isChecked assignment, so setting the
            // stored state does not run saveButtonEnabler.
            binding.switchStopCarta.setOnCheckedChangeListener { _, _ -> saveButtonEnabler() }
            setUpFooter()
            setUpPhone()
            setUpEmailData()


        } else {
            // Read-only mode: the rows are still built for display, but there is no footer and no
            // contact section.
            binding.footerProfile.visibility = View.GONE
            binding.consensLayout.visibility = View.GONE

            createConsensSection()
        }

        // Each info button opens a help page with its own title, image and two description
        // resources.
        binding.infoConsensData.setOnClickListener {
            listener?.nav?.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    R.string.help_gc_title,
                    R.drawable.consensi,
                    R.string.help_gc_descr,
                    R.string.help_gc_descr_1)
            )
        }

        binding.infoContactData.setOnClickListener {
            listener?.nav?.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    R.string.label_profile_consens_contact_data_title,
                    R.drawable.consensi,
                    R.string.help_cd_descr,
                    R.string.help_cd_descr_1)
            )
        }

        binding.infoStopCarta.setOnClickListener {
            listener?.nav?.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    R.string.label_profile_stop_carta_title,
                    R.drawable.stopcarta,
                    R.string.help_sc_descr_modify,
                    R.string.help_sc_descr_modify_1)
            )
        }

        // Saving stays disabled until the first focus, text, switch or row event runs
        // saveButtonEnabler.
        binding.saveProfile.isEnabled = false
    }

    /**
     * Contacts-only variant of setupUI: it builds no consent rows, installs no switch listener and
     * applies only the phone and mail authorisations. Otherwise it pre-fills and wires the contact
     * fields in the same order.
     */
    private fun setupUIWithoutConsensi() {
        if (isModify) {
            binding.consensLayout.visibility = View.GONE

            binding.modifyContactDataTitle.text = getRemoteString(resources, R.string.label_profile_consens_contact_modify_title)
            binding.reset.text = getRemoteString(resources, R.string.label_profile_modify_cancel)
            binding.saveProfile.text = getRemoteString(resources, R.string.label_profile_modify_save)

            binding.consensMailLayout.hint = getRemoteString(resources, R.string.label_signup_second_step_page_email)

            binding.consensConfirmMailLayout.hint = getRemoteString(resources, R.string.label_signup_second_step_page_email_confirm)


            binding.phoneTitle.text = getRemoteString(resources, R.string.label_profile_consens_phone_title)
            binding.phoneTitleConfirm.text = getRemoteString(resources, R.string.label_profile_consens_confirm_phone_title).uppercase(Locale.getDefault())
            for (textInputLayout in arrayOf(binding.consensMailLayout, binding.consensConfirmMailLayout)) {
                textInputLayout.expandedTextSize = textInputLayout.collapsedTextSize
                val uppercase = textInputLayout.hint.toString().uppercase(Locale.getDefault())
                textInputLayout.hint = uppercase
                textInputLayout.typeface = ResourcesCompat.getFont(textInputLayout.context, R.font.source_sans_pro_semibold)
            }
            if (ProfileStore.instance.telephone.isNullOrEmpty()) {
                binding.prefixNumber.text = Editable.Factory.getInstance().newEditable("39")
                binding.prefixNumberConfirm.text = Editable.Factory.getInstance().newEditable("39")
            } else {
                val prefix = ProfileStore.instance.telephone.toString().substring(1, 3)
                val phoneNumber = ProfileStore.instance.telephone.toString().substring(3)
                binding.phoneNumber.text = Editable.Factory.getInstance().newEditable(phoneNumber)
                binding.phoneNumberConfirm.text = Editable.Factory.getInstance().newEditable(phoneNumber)
                binding.prefixNumber.text = Editable.Factory.getInstance().newEditable(prefix)
                binding.prefixNumberConfirm.text = Editable.Factory.getInstance().newEditable(prefix)
            }
            if (ProfileStore.instance.mail.isNullOrEmpty()){

            } else {
                val mailText = ProfileStore.instance.mail.toString()
                binding.consensMail.text = Editable.Factory.getInstance().newEditable(mailText)
                binding.confirmMail.text = Editable.Factory.getInstance().newEditable(mailText)
            }

            // Only the telephone and telemContact authorisations matter here, since no consent
            // rows exist in this layout.
            val auth = authorisations.telephone
            setUpVisibilitySection(auth, binding.phoneNumber)
            setUpVisibilitySectionMail(authorisations.telemContact)
            binding.consensMailLayout.visibility = View.VISIBLE
            binding.consensConfirmMailLayout.visibility = View.VISIBLE
            if (remoteCommunicationPrivacyValue) {
                isCheckedBefore = true
                binding.consensMailLayout.visibility = View.VISIBLE
                binding.consensConfirmMailLayout.visibility = View.VISIBLE
            } else {
                isCheckedBefore = false
            }
            setUpFooter()
            setUpPhone()
            setUpEmailData()
        } else {
            binding.footerProfile.visibility = View.GONE
            binding.consensLayout.visibility = View.GONE
        }

        binding.infoContactData.setOnClickListener {
            listener?.nav?.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    R.string.label_profile_consens_contact_data_title,
                    R.drawable.consensi,
                    R.string.help_cd_descr,
                    R.string.help_cd_descr_1)
            )
        }

        binding.saveProfile.isEnabled = false
    }
    /**
     * Configures and attaches the five consent rows in this order: promotional, market research,
     * third parties, profiling, graphometric. Each row gets a mode-dependent label, its stored
     * state and an info page; in modify mode the fragment also listens for its clicks.
     */
    private fun createConsensSection() {

        promotionalPrivacy?.setText(
            if (isModify) {
                R.string.label_profile_my_consens_comm1_modify
            } else {
                R.string.label_profile_my_consens_comm1
            }
        )
        // The row's initial state comes from the stored privacy value, which may be null when the
        // store has no privacy data.
        promotionalPrivacy?.setClicked(
                isModify,
                ProfileStore.instance.privacy?.promotionalPrivacy
        )

        // Only in modify mode do row clicks reach onClickChange and from there saveButtonEnabler.
        if (isModify) {
            promotionalPrivacy?.setClickChangeListener(this)
        }

        promotionalPrivacy?.setItemElementClickListener {

            listener?.nav?.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    if (isModify) {
                        R.string.help_c1_title_modify
                    } else {
                        R.string.help_c1_title
                    },
                    R.drawable.consensi,
                    if (isModify) {
                        R.string.help_c1_descr_modify
                    } else {
                        R.string.help_c1_descr
                    },
                    0
                )
            )
        }

        binding.myConsesnList.addView(promotionalPrivacy)

        marketResearchPrivacy?.setText(
            if (isModify) {
                R.string.label_profile_my_consens_comm2_modify
            } else {
                R.string.label_profile_my_consens_comm2
            }
        )
        marketResearchPrivacy?.setClicked(
                isModify,
                ProfileStore.instance.privacy?.marketResearchPrivacy
        )

        if (isModify) {
            marketResearchPrivacy?.setClickChangeListener(this)
        }

        marketResearchPrivacy?.setItemElementClickListener {

            listener?.nav?.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    if (isModify) {
                        R.string.help_c2_title_modify
                    } else {
                        R.string.help_c2_title
                    },
                    R.drawable.consensi,
                    if (isModify) {
                        R.string.help_c2_descr_modify
                    } else {
                        R.string.help_c2_descr
                    },
                    0
                )
            )
        }

        binding.myConsesnList.addView(marketResearchPrivacy)

        labelCommercial3Accept?.setText(
            if (isModify) {
                R.string.label_profile_my_consens_com3_modify
            } else {
                R.string.label_profile_my_consens_com3
            }
        )
        labelCommercial3Accept?.setClicked(
                isModify,
                ProfileStore.instance.privacy?.thirdPartiesPrivacy
        )

        if (isModify) {
            labelCommercial3Accept?.setClickChangeListener(this)
        }

        labelCommercial3Accept?.setItemElementClickListener {

            listener?.nav?.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    if (isModify) {
                        R.string.help_c3_title_modify
                    } else {
                        R.string.help_c3_title
                    },
                    R.drawable.consensi,
                    if (isModify) {
                        R.string.help_c3_descr_modify
                    } else {
                        R.string.help_c3_descr
                    },
                    0
                )
            )
        }

        binding.myConsesnList.addView(labelCommercial3Accept)

        consensoProfilazione?.setText(
            if (isModify) {
                R.string.label_profile_my_consens_profiling_modify
            } else {
                R.string.label_profile_my_consens_profiling
            }
        )
        consensoProfilazione?.setClicked(
                isModify,
                ProfileStore.instance.privacy?.consensoProfilazione
        )

        if (isModify  && consensoProfilazione != null) {
            consensoProfilazione?.setClickChangeListener(this)
        }

        consensoProfilazione?.setItemElementClickListener {


            listener?.nav?.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    if (isModify) {
                        R.string.label_profile_my_consens_profiling_tooltip_title_modify
                    } else {
                        R.string.label_profile_my_consens_profiling_tooltip_title
                    },
                    R.drawable.consensi,
                    if (isModify) {
                        R.string.label_profile_my_consens_profiling_tooltip_desc_modify
                    } else {
                        R.string.label_profile_my_consens_profiling_tooltip_desc
                    },
                    0
                )
            )
        }

        binding.myConsesnList.addView(consensoProfilazione)

        graphometricSignaturePrivacy?.setText(
            if (isModify) {
                R.string.label_profile_my_consens_graph_modify
            } else {
                R.string.label_profile_my_consens_graph
            }
        )
        // The graphometric row uses its own setter, and below it is the only row whose info page
        // has a second description.
        graphometricSignaturePrivacy?.setClickedForModifyGraphometric(
                isModify,
                ProfileStore.instance.privacy?.graphometricSignaturePrivacy
        )

        if (isModify) {
            graphometricSignaturePrivacy?.setClickChangeListener(this)
        }

        graphometricSignaturePrivacy?.setItemElementClickListener {

            listener?.nav?.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    if (isModify) {
                        R.string.help_fg_title_modify
                    } else {
                        R.string.help_fg_title
                    },
                    R.drawable.stopcarta,
                    if (isModify) {
                        R.string.help_fg_descr_modify
                    } else {
                        R.string.help_fg_descr
                    },
                    if (isModify) {
                        R.string.help_fg_descr_modify_1
                    } else {
                        R.string.help_fg_descr_1
                    }
                )
            )
        }

        binding.myConsesnList.addView(graphometricSignaturePrivacy)
    }

    /**
     * Runs after layout via view.post. If the remote maintenance flag is on (false when missing)
     * it shows an alert that navigates back when dismissed, while the screen is still built
     * underneath.
     */
    private fun onViewCreatedPost() {
        val isInMaintenence = getRemoteBoolean(PROFILEUPDATEISINMAINTENANCE, false)
        if (isInMaintenence) {
            AlertDialog.Builder(context).apply {
                setTitle(getRemoteString(resources, R.string.label_profile_alert_error_maintenance_title))
                setMessage(getRemoteString(resources, R.string.label_profile_alert_error_maintenance_description))
                setPositiveButton(getRemoteString(resources, R.string.label_alert_ok), null)
                setOnDismissListener {
                    listener?.nav?.goOneBack()
                }
            }
                .create()
                .show()
        }

        // Both branches build the full UI with setupUI; they differ only in whether the switch and
        // consent sections are visible.
        if (showConsensi) {
            setupUI()
            binding.stopCartaSection.visibility = View.VISIBLE
            binding.consensSection.visibility = View.VISIBLE
        } else {
            setupUI()
            binding.stopCartaSection.visibility = View.GONE
            binding.consensSection.visibility = View.GONE
        }

    }

    /**
     * Makes the footer visible and wires its buttons. Cancel goes back; save hides the keyboard,
     * shows loading and sends the form through saveData or saveData2.
     */
    private fun setUpFooter() {
        binding.footerProfile.visibility = View.VISIBLE
        binding.reset.text = getRemoteString(resources, R.string.general_alert_button_logout_cancel_title)
        binding.saveProfile.text = getRemoteString(resources, R.string.label_profile_modify_save)
        binding.reset.setOnClickListener { listener?.nav?.goOneBack() }
        binding.saveProfile.setOnClickListener {
            it.hideKeyboard()
            fragmentInteractionListener?.showLoading()
            // An empty prefix is sent as "" rather than "+", so prefix "39" becomes "+39".
            val prefixCell = if (binding.prefixNumber.text.toString().isEmpty()) "" else String.format(
                    "+%s",
                    binding.prefixNumber.text.toString()
            )
            if (showConsensi) {
                val myTelephoneCell = binding.phoneNumber.text.toString()
                val myMailCell = binding.consensMail.text.toString()
                // Each consent value falls back to the stored value and then to false only when
                // its row is null.
                val profilingSectionView =
                        this.promotionalPrivacy?.isAbilitated()
                                ?: ProfileStore.instance.privacy?.promotionalPrivacy
                                ?: false
                val thirdSectionView =
                        this.labelCommercial3Accept?.isAbilitated()
                                ?: ProfileStore.instance.privacy?.thirdPartiesPrivacy
                                ?: false
                val commercialSectionView =
                        this.marketResearchPrivacy?.isAbilitated()
                                ?: ProfileStore.instance.privacy?.marketResearchPrivacy
                                ?: false
                val fgstSectionView =
                        this.graphometricSignaturePrivacy?.isAbilitated()
                                ?: ProfileStore.instance.privacy?.graphometricSignaturePrivacy
                                ?: false
                // Inside this branch showConsensi is true, so the switch state is what gets sent.
                val stopCartaSectionView =
                        if (showConsensi) binding.switchStopCarta.isChecked
                        else ProfileStore.instance.privacy?.remoteCommunicationPrivacy ?: false
                val communicationSectionView =
                        this.consensoProfilazione?.isAbilitated()
                                ?: ProfileStore.instance.privacy?.consensoProfilazione
                                ?: false
                // Arguments are positional: the prefix goes as phone and the number as
                // phoneConfirm. promotional goes as profiling, third parties as thirdParty, market
                // research as commercial, graphometric as fgst, the switch as stopCards and
                // consensoProfilazione as communication.
                saveData(
                        prefixCell,
                        myTelephoneCell,
                        myMailCell,
                        profilingSectionView,
                        thirdSectionView,
                        commercialSectionView,
                        fgstSectionView,
                        stopCartaSectionView,
                        communicationSectionView,
                        ndg.ndg
                )
            } else {
                // The contacts-only path sends the same prefix and number pair with the mail but
                // no consents.
                val myTelephoneCell = binding.phoneNumber.text.toString()
                saveData2(prefixCell, myTelephoneCell, binding.consensMail.text.toString(),
                        ndg.ndg)

            }
        }
    }

    /**
     * Wires all four phone fields to the focus and text callbacks; only the number confirmation
     * field also reports IME actions.
     */
    private fun setUpPhone() {

        binding.prefixNumber.onFocusChangeListener = this
        binding.phoneNumber.onFocusChangeListener = this
        binding.prefixNumberConfirm.onFocusChangeListener = this
        binding.phoneNumberConfirm.onFocusChangeListener = this

        binding.prefixNumber.addTextChangedListener(this)
        binding.phoneNumber.addTextChangedListener(this)
        binding.prefixNumberConfirm.addTextChangedListener(this)
        binding.phoneNumberConfirm.addTextChangedListener(this)
        binding.phoneNumberConfirm.setOnEditorActionListener(this)

        // If any character being inserted is whitespace, the whole insertion is dropped. Pasting
        // "333 123" inserts nothing, while typing digits one at a time passes unchanged.
        val filter =
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    if (Character.isWhitespace(source[i])) {
                        return@InputFilter ""
                    }
                }
                null
            }
        // Only the number fields are limited, to 10 characters; the prefix fields have no filters.
        val lengthFilter = InputFilter.LengthFilter(10)
        binding.phoneNumber.filters = arrayOf(filter, lengthFilter)
        binding.phoneNumberConfirm.filters = arrayOf(filter, lengthFilter)
    }

    /**
     * Wires both mail fields to the focus and text callbacks; only the confirmation field reports
     * IME actions.
     */
    private fun setUpEmailData() {
        binding.consensMail.onFocusChangeListener = this
        binding.confirmMail.onFocusChangeListener = this

        binding.consensMail.addTextChangedListener(this)
        binding.confirmMail.addTextChangedListener(this)
        binding.confirmMail.setOnEditorActionListener(this)

        val filter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (Character.isWhitespace(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }
        val lowercaseFilter = InputFilter { source, _, _, _, _, _ ->
            StringBuilder(source).toString().lowercase()
        }
        binding.consensMail.filters = arrayOf(lowercaseFilter,filter)
        binding.confirmMail.filters = arrayOf(lowercaseFilter,filter)
    }

    /**
     * Called by a consent row whose state changed in modify mode.
     */
    override fun onClickChange() {
        saveButtonEnabler()
    }

    /**
     * Always consumes back presses and navigates one step back through the host's navigator.
     */
    override fun onBackPressed(): Boolean {
        listener?.nav?.goOneBack()
        return true
    }

    /**
     * Reads the arguments, then sets the toolbar title from showConsensi and isModify. The rest of
     * the build is deferred with view.post, and a pre-draw listener tracks the keyboard while the
     * view is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            isModify = getBoolean(IS_MODIFY_KEY) ?: false
            isMailHere = getString(IS_STATUS_MAIL, null) != null
            isPhoneHere = getString(IS_STATUS_PHONE, null) != null
            // The contacts-only title is used only for the modify mode without consents; read-only
            // mode uses the same header title in both cases.
            showConsensi = getBoolean(SHOW_CONSENSI) ?: true
        }
        setToolbar(
            binding.toolbarMyConsens, if (showConsensi) {
                if (isModify) {
                    getRemoteString(resources, R.string.label_profile_modify_consens_button_title)
                } else {
                    getRemoteString(resources, R.string.label_profile_my_consens_nav_header_title)
                }
            } else {
                if (isModify) {
                    getRemoteString(
                        resources,
                        R.string.label_kyc_check_validation_action_update_data
                    )
                } else {
                    getRemoteString(resources, R.string.label_profile_my_consens_nav_header_title)
                }
            }
        )

        // Posting defers onViewCreatedPost until the current message finishes, after the view has
        // been attached and laid out.
        view.post {
            onViewCreatedPost()
        }

        // Each frame it compares the root height with the visible window frame. With a root of
        // 2000 px the threshold is 300 px, so a visible height of 1400 px (difference 600) counts
        // as the keyboard showing.
        val preDrawListener =
                object : ViewTreeObserver.OnPreDrawListener {
                    private var isKeyboardShowing = false

                    override fun onPreDraw(): Boolean {
                        val r = Rect()

                        val visibleThreshold =
                                (view.rootView.height * 0.15).toInt()

                        view.getWindowVisibleDisplayFrame(r)

                        val heightDiff = view.rootView.height - r.height()

                        if (heightDiff > visibleThreshold && !isKeyboardShowing) {
                            isKeyboardShowing = true
                        }
                        else if (heightDiff <= visibleThreshold && isKeyboardShowing)
                            isKeyboardShowing = false

                        // Returning true lets every draw proceed; the listener only updates
                        // isKeyboardShowing.
                        return true
                    }
                }
        // Keeps the pre-draw listener registered only while the view is attached to a window.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        })
        // If the view is already attached, the attach callback will not fire for this attachment,
        // so the listener is added directly.
        if (view.isAttachedToWindow) {
            view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; any other host makes
     * attaching throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Taken once here; later changes to the store do not move this baseline.
        remoteCommunicationPrivacyValue =
                ProfileStore.instance.privacy?.remoteCommunicationPrivacy ?: false

        authorisations = ProfileStore.Authorisations(
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW
        )

        // Falls back when the store has no entries, so later saves send the empty placeholder's
        // ndg.
        ndg = ProfileStore.instance.ndgsValue?.firstOrNull() ?: ProfileStore.NdgsValue(
                "",
                ""
        )

        // Replaces the all-VIEW value set just above with the stored authorisations when they
        // exist, and otherwise keeps every field in VIEW mode.
        authorisations = ProfileStore.instance.authorisations ?: ProfileStore.Authorisations(
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW,
                ProfileStore.ModifyType.VIEW
        )

        // nasconde la barra di navigazione mentre la tastiera è aperta
        (activity as BaseActivity).listenerKeyboard = { isShowing ->
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility =
                    if (isShowing) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

        }
    }


    /**
     * Inflates the binding that every other method reads, so none of them may run before this.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyConsensBinding.inflate(inflater, container, false)

        return binding.root
    }


    /**
     * Clears the keyboard callback set in onCreate, so the activity stops calling into this
     * fragment once it is destroyed.
     */
    override fun onDestroy() {
        (activity as BaseActivity).listenerKeyboard = null
        super.onDestroy()
    }

    /**
     * Any focus change on a wired field re-evaluates validation and the save button.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        saveButtonEnabler()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    fun isValidConsensEmail(
        email: String?,
        emailConfirm: String? = null,
    ): String? {
        return if (email.isNullOrEmpty()) {
            ""
        } else if (!Validators.isEmailValid(email)) {
            getRemoteString(
                resources,
                R.string.label_email_input_error_text
            )
        } else if (Pattern.compile("[\\&$+,:;=?#|'<>^*()%!-]").matcher(email).find()
        ) {

            getRemoteString(
                resources,
                R.string.label_login_email_invalid_characters
            ) + " [\\&$+,:;=?#|'<>^*()%!-]"
        } else if (!emailConfirm.isNullOrEmpty() && !emailConfirm.trim().equals(email.trim(), true) ) {
            getRemoteString(
                resources,
                R.string.label_login_email_not_matched_confirmation
            )
        } else {
            null
        }
    }

    /**
     * Clears the old errors first, then validates the main field alone and the confirmation
     * against the main field. A "" result still enables the error flag, which is how an empty
     * field blocks saving.
     */
    fun validateEmail() {
        binding.consensMailLayout.isErrorEnabled = false
        binding.consensMailLayout.error = null
        isValidConsensEmail(binding.consensMail.text?.toString())?.run {
            binding.consensMailLayout.isErrorEnabled = true
            binding.consensMailLayout.error = this
        }

        binding.consensConfirmMailLayout.isErrorEnabled = false
        binding.consensConfirmMailLayout.error = null
        isValidConsensEmail(
            binding.confirmMail.text?.toString(),
            binding.consensMail.text?.toString()
        )?.run {
            binding.consensConfirmMailLayout.isErrorEnabled = true
            binding.consensConfirmMailLayout.error = this
        }
    }

    /**
     * Validates the confirmation and then the main number, each as prefix plus number. Fewer than
     * 12 combined characters, a forbidden character or a confirmation mismatch sets an error; an
     * empty number field yields "" and still flags the layout.
     */
    fun validatePhone() {
        val confirmErrorText: String?
        var errorText: String? = ""
        val cellToVerify =
            (binding.prefixNumberConfirm.text ?: "").toString() + (binding.phoneNumberConfirm.text ?: "")
        val actualCell =
            (binding.prefixNumber.text ?: "").toString() + (binding.phoneNumber.text ?: "")

        confirmErrorText = if (TextUtils.isEmpty(binding.phoneNumberConfirm.text)) {
            ""
        } else if (cellToVerify.length < 12) {
            getRemoteString(
                resources,
                R.string.label_email_input_error_text
            )
        } else if (Pattern.compile("[\\&$+,:;=?#|'<>^*()%!-]").matcher(cellToVerify).find()
        ) {
            getRemoteString(
                resources,
                R.string.label_login_email_invalid_characters
            ) + " [\\&$+,:;=?#|'<>^*()%!-]"
        } else if (cellToVerify != actualCell) {
            getRemoteString(
                resources,
                R.string.label_consents_edit_phone_not_matched
            )

        } else {
            null
        }

        // Only the flag is reset here; the old error text is replaced only when a new one is set.
        binding.consensConfirmPhoneLayout.isErrorEnabled = false
        confirmErrorText?.run {
            binding.consensConfirmPhoneLayout.isErrorEnabled = true
            binding.consensConfirmPhoneLayout.error = this
        }

        // errorText starts as "", so an empty main number keeps that value and is flagged below.
        if (!TextUtils.isEmpty(binding.phoneNumber.text)) {
            if (actualCell.length < 12) {
                errorText = getRemoteString(
                    resources,
                    R.string.label_email_input_error_text
                )
            } else if (Pattern.compile("[\\&$+,:;=?#|'<>^*()%!-]").matcher(actualCell).find()
            ) {
                errorText = getRemoteString(
                    resources,
                    R.string.label_login_email_invalid_characters
                ) + " [\\&$+,:;=?#|'<>^*()%!-]"
            } else {
                errorText = null
            }
        }

        binding.consensPhoneLayout.isErrorEnabled = false
        if (errorText != null) {
            binding.consensPhoneLayout.isErrorEnabled = true
            binding.consensPhoneLayout.error = errorText
        }

    }

    /**
     * Every text edit in a wired field re-runs saveButtonEnabler.
     */
    override fun afterTextChanged(s: Editable?) {
        saveButtonEnabler()
    }

    /**
     * Builds the fragment with its arguments. For statusMail and statusPhone only being non-null
     * matters, since onViewCreated keeps just that fact.
     */
    companion object {
        @JvmStatic
        fun newInstance(
                isModify: Boolean,
                statusMail: String?,
                statusPhone: String?,
                showConsensi: Boolean = true
        ) =
            MyConsensFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_MODIFY_KEY, isModify)
                    putString(IS_STATUS_MAIL, statusMail)
                    putString(IS_STATUS_PHONE, statusPhone)
                    putBoolean(SHOW_CONSENSI, showConsensi)
                }
            }
    }

    /**
     * Registered on the mail and phone confirmation fields. Done runs the email validation even
     * from the phone field, and every action is reported as handled.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                validateEmail()
                true
            }
            else -> true
        }
    }

}
