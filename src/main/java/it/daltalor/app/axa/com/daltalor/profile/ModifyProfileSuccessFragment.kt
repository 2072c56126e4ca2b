/*
 * A dialog fragment that, after contact data has been saved, sets up one shared layout (image,
 * title, two body texts and two action buttons) from eight nullable arguments. The secondary
 * constructor and newInstance store the arguments in a Bundle, and the getters read them back on
 * every access. onViewCreated then runs independent blocks in a fixed order: the save and
 * validation flags, the SPID error code, the email/phone call-state matrix resolved by
 * checkModalToShow, the isChanged == false case and finally the reminder case. Where two blocks
 * set the same text, image or click listener, the later block overwrites the earlier one.
 * Visibility changes are never reset, so they carry forward. Each button navigates with goTo,
 * often after logging an analytics event.
 */
package it.daltalor.app.axa.com.daltalor.profile

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.fragments.AgencyFragment
import it.daltalor.app.axa.com.daltalor.analytics.logECollaborationEvent
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.fromHtml
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentConfirmModifyProfileBinding
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import java.util.Locale

/**
 * The no-argument primary constructor lets the framework recreate the fragment. Because all state
 * lives in arguments, a recreated instance shows the same screen.
 */
class ModifyProfileSuccessFragment() : BaseDialogFragment() {

    /**
     * bundleOf stores each value under its own key, including null values. The ErrorTypeIntesi and
     * ErrorsStateCall enums go in as Serializable, because Kotlin enums are Java enums.
     */
    constructor(isChanged: Boolean?,isEmailOk: Boolean?,isPhoneOk: Boolean?,errorCode: ErrorTypeIntesi?,phoneErrorsStateCall: ErrorsStateCall?,emailErrorsStateCall: ErrorsStateCall?,consensNew: Int?,isReminder: Boolean?) : this() {
        arguments = bundleOf("isChanged" to isChanged, "isEmailOk" to isEmailOk, "isPhoneOk" to isPhoneOk, "errorCode" to errorCode, "phoneErrorsStateCall" to phoneErrorsStateCall, "emailErrorsStateCall" to emailErrorsStateCall, "consensNew" to consensNew, "isReminder" to isReminder)
    }

    /**
     * Each getter calls requireArguments on every access, which throws IllegalStateException if
     * the fragment was built with the bare constructor and no Bundle. A missing key reads back as
     * null. Since onViewCreated tests flags with == true and == false, a null flag matches neither
     * branch.
     */
    val isChanged get() = requireArguments().get("isChanged") as Boolean?
    val isEmailOk get() = requireArguments().get("isEmailOk") as Boolean?
    val isPhoneOk get() = requireArguments().get("isPhoneOk") as Boolean?
    val errorCode get() = requireArguments().get("errorCode") as ErrorTypeIntesi?
    val phoneErrorsStateCall get() = requireArguments().get("phoneErrorsStateCall") as ErrorsStateCall?
    val emailErrorsStateCall get() = requireArguments().get("emailErrorsStateCall") as ErrorsStateCall?
    val consensNew get() = requireArguments().get("consensNew") as Int?
    val isReminder get() = requireArguments().get("isReminder") as Boolean?

    private lateinit var binding: FragmentConfirmModifyProfileBinding
    lateinit var listener: OnFragmentInteractionListener

    // Picks the modal to show from the email and phone validation outcomes
    private fun checkModalToShow(firstVendor: ErrorsStateCall, secondVendor: ErrorsStateCall) = when(firstVendor){
        // The first argument is the email state and the second is the phone state, matching the
        // call in onViewCreated, so the table is not symmetric. For example, email WAIT_FOR_SPID
        // with phone ERRORS500 gives MODAL4, while email ERRORS500 with phone WAIT_FOR_SPID gives
        // MODAL3. None of the when expressions has an else branch, so adding an ErrorsStateCall
        // constant stops compilation until every row handles it.
        ErrorsStateCall.WAIT_FOR_SPID -> when (secondVendor) {
            ErrorsStateCall.NOT_CALLED, ErrorsStateCall.WAIT_FOR_SPID -> {
                ModalToShow.MODAL1
            }
            ErrorsStateCall.ERRORS500 -> ModalToShow.MODAL4
            ErrorsStateCall.BLOCKED,ErrorsStateCall.NOT_REGISTRABLE -> ModalToShow.MODAL3
        }
        // When the email was not called, only the phone state matters: BLOCKED gives MODAL2,
        // NOT_REGISTRABLE gives MODAL5, and the other three give MODAL1.
        ErrorsStateCall.NOT_CALLED ->when(secondVendor) {
            ErrorsStateCall.NOT_CALLED -> ModalToShow.MODAL1
            ErrorsStateCall.ERRORS500 -> ModalToShow.MODAL1
            ErrorsStateCall.BLOCKED -> ModalToShow.MODAL2
            ErrorsStateCall.NOT_REGISTRABLE -> ModalToShow.MODAL5
            ErrorsStateCall.WAIT_FOR_SPID -> ModalToShow.MODAL1
        }

        // An email server error gives MODAL2 unless the phone is waiting for SPID, which gives
        // MODAL3.
        ErrorsStateCall.ERRORS500 ->when(secondVendor){
            ErrorsStateCall.NOT_CALLED -> ModalToShow.MODAL2
            ErrorsStateCall.ERRORS500 -> ModalToShow.MODAL2
            ErrorsStateCall.WAIT_FOR_SPID -> ModalToShow.MODAL3
            ErrorsStateCall.BLOCKED,ErrorsStateCall.NOT_REGISTRABLE -> ModalToShow.MODAL2
        }
        // A blocked email behaves like an email server error, except that a phone waiting for SPID
        // gives MODAL4 instead of MODAL3.
        ErrorsStateCall.BLOCKED ->when(secondVendor){
            ErrorsStateCall.NOT_CALLED -> ModalToShow.MODAL2
            ErrorsStateCall.ERRORS500 -> ModalToShow.MODAL2
            ErrorsStateCall.WAIT_FOR_SPID -> ModalToShow.MODAL4
            ErrorsStateCall.BLOCKED, ErrorsStateCall.NOT_REGISTRABLE -> ModalToShow.MODAL2
        }
        // MODAL5 results only when the phone is NOT_CALLED or also NOT_REGISTRABLE. A waiting
        // phone gives MODAL4, and a phone error or block gives MODAL2.
        ErrorsStateCall.NOT_REGISTRABLE ->when(secondVendor){
            ErrorsStateCall.NOT_CALLED -> ModalToShow.MODAL5
            ErrorsStateCall.ERRORS500 -> ModalToShow.MODAL2
            ErrorsStateCall.WAIT_FOR_SPID -> ModalToShow.MODAL4
            ErrorsStateCall.BLOCKED -> ModalToShow.MODAL2
            ErrorsStateCall.NOT_REGISTRABLE -> ModalToShow.MODAL5
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FragmentConfirmModifyProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The blocks below apply one after another to the same views, so their order decides the
        // final screen. Texts and listeners from an early block survive only if no later matching
        // block replaces them.
        binding.apply {

            // These default labels and the default image hold when none of the later conditions
            // match.
            contactAgencyPage.text = getRemoteString(resources, R.string.label_policy_inventory_box_cta)
            validatePage.text = getRemoteString(resources,R.string.label_consents_save_data_success_first_action_button)
            imageProfile.setImageResource(R.drawable.consens_success)

            // This default validate action sends an empty label in its analytics event. The SPID
            // error branch replaces it with one that sends "Valida".
            validatePage.setOnClickListener {
                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_valida", "")
                goTo(ConsensWebViewFragment(false, true))
            }

            // By default, closing returns to the consent data screen. Only the "neither contact
            // valid" branch and the reminder branch send it to SovraLanding instead.
            closeModify.setOnClickListener {
                val fragment = ConsensDataFragment.newInstance(false)
                goTo(fragment)
            }

            // setPadding takes pixels, so this left offset varies in physical size across screen
            // densities. The error, isChanged == false and reminder paths replace it.
            imageProfile.setPadding(80, 0, 0, 0)

            // Only an explicit true sets the success title and body. Null and false leave the
            // layout's own texts until later blocks run.
            if (isChanged == true){
                titleConfermaModifica.text = getRemoteString(resources, R.string.label_consents_save_data_success_title)
                textConfermaModifica.text = Html.fromHtml(getRemoteString(resources, R.string.label_consents_save_data_success_body_validate_button))
            }

            // Email could not be validated
            if (isPhoneOk == true && isEmailOk == false){
                // This listener does the same as the default one; it is set again so the branch is
                // self-contained.
                closeModify.setOnClickListener {
                    val fragment = ConsensDataFragment.newInstance(false)
                    goTo(fragment)
                }
                titleConfermaModifica.text = getRemoteString(resources, R.string.label_kyc_check_validation_title)
                textConfermaModifica.text = Html.fromHtml(getRemoteString(resources, R.string.label_kyc_check_validation_description_email))
            }

            // Phone could not be validated
            else if (isPhoneOk == false && isEmailOk == true){
                closeModify.setOnClickListener {
                    val fragment = ConsensDataFragment.newInstance(false)
                    goTo(fragment)
                }
                titleConfermaModifica.text = getRemoteString(resources, R.string.label_kyc_check_validation_title)
                textConfermaModifica.text = Html.fromHtml(getRemoteString(resources, R.string.label_kyc_check_validation_description_phone))
            }
            // Neither contact could be validated: saved but not validatable
            else if (isPhoneOk == false && isEmailOk == false){
                imageProfile.setImageResource(R.drawable.consens_one_data)

                validatePage.text = "Modifica i tuoi dati"

                validatePage.setOnClickListener {
                    // The email and telephone statuses are read from ProfileStore when the button
                    // is clicked, not when the view is built.
                    val fragment = MyConsensFragment.newInstance(true, ProfileStore.instance.emailStatus, ProfileStore.instance.telephoneStatus)
                    goTo(fragment)
                }
                closeModify.setOnClickListener {
                    val fragment = SovraLanding.newInstance()
                    goTo(fragment)
                }
                titleConfermaModifica.text = "Abbiamo salvato il dato ma non è validabile"
                textConfermaModifica.visibility = View.VISIBLE
                textConfermaModifica2.visibility = View.VISIBLE
                textConfermaModifica2.text = "Il sistema non riconosce i dati forniti. \n Inserisci nuovi contatti cliccando su MODIFICA I TUOI DATI oppure \n contatta la tua Agenzia. "
            }


            // SPID validation errors
            errorCode?.let{



                // This whole block runs only for a non-null errorCode. It replaces the validate
                // action, enlarges the image and makes the agency button show the bottom
                // navigation before leaving.
                validatePage.setOnClickListener {
                    mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_valida", "Valida")
                    goTo(ConsensWebViewFragment(false, true))
                }

                imageProfile.setImageResource(R.drawable.errorevat)
                imageProfile.scaleType = ImageView.ScaleType.CENTER_CROP
                // Width, height and padding are in pixels and are changed on the existing layout
                // params rather than on a new object. The isChanged == false block later sets them
                // to 800 if it also matches.
                imageProfile.layoutParams.width = 600
                imageProfile.layoutParams.height = 600
                imageProfile.setPadding(0, 0, 0, 50)
                // uppercase uses the device's default locale, so the result follows the user's
                // language rules.
                contactAgencyPage.text = getRemoteString(resources, R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
                contactAgencyPage.setOnClickListener {
                    mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_agenzia", "")
                    requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
                    goTo(AgencyFragment())
                }

                // Each error variant then adjusts the shared setup above. ERR1 hides the validate
                // button, ERR2 turns it into a retry, and ERR3 also removes the agency button.
                when (it){
                    ErrorTypeIntesi.ERR1 -> {

                        // The SPID error event is logged only when ProfileStore enables
                        // e-collaboration, and it is logged as soon as the screen is built.
                        if (ProfileStore.instance.getShowECollaboration()) {
                            mFirebaseAnalytics?.logECollaborationEvent("ecollab_errore_spid", "")
                        }

                        contactAgencyPage.text = getRemoteString(resources, R.string.label_policy_inventory_box_cta)
                        // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the
                        // remaining button does not move.
                        validatePage.visibility = View.INVISIBLE
                        titleConfermaModifica.text = getRemoteString(resources, R.string.spid_title_err)
                        textConfermaModifica.text = getRemoteString(resources, R.string.spid_description_err)
                    }
                    ErrorTypeIntesi.ERR2 -> {
                        contactAgencyPage.text = getRemoteString(resources, R.string.label_policy_inventory_box_cta)
                        validatePage.text =getRemoteString(resources, R.string.tracking_claims_upload_file_alert_retry).uppercase(Locale.getDefault())
                        validatePage.setOnClickListener {
                            goTo(ConsensDataFragment.newInstance(false))
                        }
                        // The generic error title is shown in the second title view, and the first
                        // is hidden. The two error branches use titleConfermaModifica2 so its
                        // single-line limit does not affect the normal title.
                        titleConfermaModifica.visibility = View.GONE
                        titleConfermaModifica2.visibility = View.VISIBLE
                        titleConfermaModifica.maxLines = 1
                        titleConfermaModifica2.text = getRemoteString(resources, R.string.spid_title_generic_err)
                        textConfermaModifica.text = getRemoteString(resources, R.string.spid_description_err_genric)
                    }
                    ErrorTypeIntesi.ERR3 -> {
                        validatePage.setOnClickListener {
                            goTo(ConsensDataFragment.newInstance(false))
                        }

                        // With the agency button GONE, the agency listener set above can no longer
                        // be triggered on this path.
                        contactAgencyPage.visibility = View.GONE
                        validatePage.text = getRemoteString(resources, R.string.tracking_claims_upload_file_alert_retry).uppercase(Locale.getDefault())
                        titleConfermaModifica.visibility = View.GONE
                        titleConfermaModifica2.visibility = View.VISIBLE
                        titleConfermaModifica2.maxLines = 1
                        titleConfermaModifica2.text = getRemoteString(resources, R.string.spid_title_generic_err)
                        textConfermaModifica.text = getRemoteString(resources, R.string.spid_description_err_genric_no_agency)
                    }
                }
            }

            // Both call states must be present. emailErrorsStateCall is a getter property, so the
            // compiler cannot smart-cast it after the null check, which is why !! is used below.
            if (emailErrorsStateCall != null ) {

                phoneErrorsStateCall?.let {
                // run makes the chosen ModalToShow the receiver, so the when below switches on
                // this.
                checkModalToShow(emailErrorsStateCall!!,it).run{
                    when (this) {
                        ModalToShow.MODAL1 -> {
                            // This resets the image to the success drawable, but any scale type,
                            // size or padding set by the error block stays in place.
                            imageProfile.setImageResource(R.drawable.consens_success)
                            contactAgencyPage.text = getRemoteString(resources, R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
                            contactAgencyPage.setOnClickListener {
                                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_agenzia", "")
                                goTo(AgencyFragment())
                            }
                            validatePage.text = getRemoteString(resources, R.string.label_consents_save_data_success_first_action_button).uppercase(Locale.getDefault())
                            validatePage.setOnClickListener {
                                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_valida", "")
                                goTo(ConsensWebViewFragment(false, true))
                            }
                            titleConfermaModifica.text = getRemoteString(resources, R.string.label_consents_save_data_success_title)
                            textConfermaModifica.text = Html.fromHtml(getRemoteString(resources, R.string.label_consents_save_data_success_body_validate_button))
                        }

                        // MODALE 2
                        ModalToShow.MODAL2 -> {
                            // MODAL2 offers only the agency action. Its body text is not set here,
                            // so it keeps whatever earlier blocks left.
                            imageProfile.setImageResource(R.drawable.consens_success)
                            contactAgencyPage.text = getRemoteString(resources, R.string.label_policy_inventory_box_cta)
                            contactAgencyPage.setOnClickListener {
                                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_agenzia", "")
                                goTo(AgencyFragment())
                            }
                            validatePage.visibility = View.INVISIBLE
                            titleConfermaModifica.text = getRemoteString(resources,R.string.label_consents_save_data_success_title)
                        }

                        // MODALE 3/4
                        ModalToShow.MODAL3 -> {
                            // MODAL3 and MODAL4 share a title and both buttons. MODAL3 shows the
                            // email validation text and MODAL4 the phone one.
                            imageProfile.setImageResource(R.drawable.consens_success)
                            contactAgencyPage.text = getRemoteString(resources, R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
                            validatePage.text = getRemoteString(resources,R.string.label_consents_save_data_success_first_action_button).uppercase(Locale.getDefault())
                            contactAgencyPage.setOnClickListener {
                                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_agenzia", "")
                                goTo(AgencyFragment())
                            }
                            validatePage.setOnClickListener {
                                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_valida", "")
                                goTo(ConsensWebViewFragment(false, true))
                            }
                            titleConfermaModifica.text = getRemoteString(resources,R.string.label_generic_alert_permission_title)
                            textConfermaModifica.text = Html.fromHtml(getRemoteString(resources, R.string.label_kyc_check_validation_description_email))
                        }

                        ModalToShow.MODAL4 ->{
                            imageProfile.setImageResource(R.drawable.consens_success)
                            contactAgencyPage.text = getRemoteString(resources, R.string.label_policy_inventory_box_cta).uppercase(Locale.getDefault())
                            validatePage.text = getRemoteString(resources,R.string.label_consents_save_data_success_first_action_button).uppercase(Locale.getDefault())
                            contactAgencyPage.setOnClickListener {
                                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_agenzia", "")
                                goTo(AgencyFragment())
                            }
                            validatePage.setOnClickListener {
                                mFirebaseAnalytics?.logEvent("kyc_salva_dati_successo_valida", "")
                                goTo(ConsensWebViewFragment(false, true))
                            }
                            titleConfermaModifica.text = getRemoteString(resources,R.string.label_generic_alert_permission_title)
                            textConfermaModifica.text = Html.fromHtml(getRemoteString(resources, R.string.label_kyc_check_validation_description_phone))
                        }

                        ModalToShow.MODAL5 -> {
                            // This view event is logged when the modal is built, not when a button
                            // is pressed.
                            mFirebaseAnalytics?.logEvent("kyc_valida_dati_errore_view", "")
                            imageProfile.setImageResource(R.drawable.consens_error)
                            contactAgencyPage.text = getRemoteString(resources, R.string.label_policy_inventory_box_cta)
                            validatePage.text = getRemoteString(resources, R.string.label_kyc_check_validation_action_update_data)
                            validatePage.setOnClickListener {
                                mFirebaseAnalytics?.logEvent("kyc_valida_dati_error_modifica", "")
                                // Only consensNew equal to 1 leads back to the consent data
                                // screen. Any other value, including null, opens MyConsensFragment
                                // with the current ProfileStore statuses.
                                if (consensNew == 1)
                                    goTo(ConsensDataFragment.newInstance(false))
                                else
                                    goTo(MyConsensFragment.newInstance(true,ProfileStore.instance.emailStatus,ProfileStore.instance.telephoneStatus))
                            }
                            contactAgencyPage.setOnClickListener {
                                mFirebaseAnalytics?.logEvent("kyc_valida_dati_errore_agenzia", "")
                                goTo(AgencyFragment())
                            }

                            titleConfermaModifica.text = getRemoteString(resources,R.string.label_kyc_check_validation_no_phone_email_title)
                            textConfermaModifica.text = Html.fromHtml(getRemoteString(resources, R.string.label_kyc_check_validation_description_no_phone_email))
                        }
                    }
                }
                }

            }

            // An explicit false overrides image, size, texts and validate action from every
            // earlier block. The agency button is hidden, and that is not undone by the reminder
            // block that follows.
            if (isChanged == false) {
                imageProfile.setImageResource(R.drawable.confermasinistro)
                imageProfile.scaleType = ImageView.ScaleType.CENTER_CROP
                imageProfile.layoutParams.width = 800
                imageProfile.layoutParams.height = 800
                imageProfile.setPadding(0, 0, 0, 30)
                titleConfermaModifica.text = getRemoteString(resources,R.string.label_profile_success_title)
                textConfermaModifica.text = getRemoteString(resources,R.string.label_profile_success_description)
                contactAgencyPage.visibility = View.GONE
                validatePage.text = getRemoteString(resources,R.string.cta_registration_confirm)
                validatePage.setOnClickListener {
                    val fragment = ConsensDataFragment.newInstance(false)
                    goTo(fragment)
                }
            }

            // The reminder block runs last, so its title, body, image, validate and close actions
            // win over all earlier choices. The agency listener set here has no effect if the
            // button was hidden earlier.
            if (isReminder == true){
                mFirebaseAnalytics?.logEvent("kyc_valida_profilo_view", "")
                imageProfile.setImageResource(R.drawable.reminder_consens)
                titleConfermaModifica.setPadding(0, 0, 0, 0)
                titleConfermaModifica.text = Html.fromHtml(getRemoteString(resources, R.string.reminder_banner_title))
                var body = getRemoteString(resources,R.string.reminder_banner_body)
                // The body is converted with the shared fromHtml extension, while the title goes
                // through android.text.Html.
                textConfermaModifica.text = body.fromHtml()
                validatePage.text = getRemoteString(resources, R.string.reminder_banner_button)
                validatePage.setOnClickListener {
                    mFirebaseAnalytics?.logEvent("kyc_valida_profilo_vai", "")
                    val fragment = ConsensDataFragment.newInstance(false)
                    goTo(fragment)
                }
                closeModify.setOnClickListener {
                    val fragment = SovraLanding.newInstance()
                    goTo(fragment)
                }

                contactAgencyPage.setOnClickListener {
                    mFirebaseAnalytics?.logEvent("kyc_valida_profilo_agenzia", "")
                    goTo(AgencyFragment())
                }
            }
        }
    }

    companion object {
        /**
         * newInstance only forwards to the secondary constructor, so both ways of creating the
         * fragment produce the same Bundle.
         */
        @JvmStatic
        fun newInstance(isChanged: Boolean?,isEmailOk: Boolean?,isPhoneOk: Boolean?,errorCode: ErrorTypeIntesi?,phoneErrorsStateCall: ErrorsStateCall?, emailErrorsStateCall: ErrorsStateCall?, consensNew:Int?, isReminder: Boolean?) =
            ModifyProfileSuccessFragment(isChanged,isEmailOk,isPhoneOk,errorCode,phoneErrorsStateCall,emailErrorsStateCall,consensNew,isReminder)
    }


}
