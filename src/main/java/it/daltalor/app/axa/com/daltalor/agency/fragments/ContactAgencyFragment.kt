/*
 * Shows a form for sending a contact request to an agency, with labels, validation rules and error
 * texts all taken from an AgencyResponse passed in the fragment arguments. The view is built in
 * onCreateView, which reads that response, and then filled in onViewCreated, which sets the
 * labels, pre-fills the fields from AgencyViewModel and wires the buttons. The send button checks
 * phone and email against the response's regexes, then posts a SendAgencyRequest through the view
 * model on the io scheduler. Success opens the confirmation screen, and failure shows a connection
 * dialog. A collapsing app bar listener shrinks and shifts the title as the header scrolls.
 */
package it.daltalor.app.axa.com.daltalor.agency.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.agency.AgencyResponse
import it.daltalor.app.axa.com.daltalor.agency.model.SendAgencyRequest
import it.daltalor.app.axa.com.daltalor.agency.view_model.AgencyViewModel
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.ContactAgencyBinding
import androidx.lifecycle.ViewModelProviders
import java.util.regex.Matcher
import java.util.regex.Pattern

class ContactAgencyFragment : BaseFragment() {

    /**
     * Holds the form configuration, which is read from the arguments in onCreateView. Every label,
     * regex and error text below comes from its createCaseContactAgencyDto properties.
     */
    private var mAgencyResponse: AgencyResponse? = null
    private var binding: ContactAgencyBinding? = null
    /**
     * Assigned by newInstance directly on the instance rather than through the arguments bundle.
     * It only picks which analytics label the view event carries.
     */
    private var mIsRenews:Boolean? = false
    private var mProposalId:String? = ""


    /**
     * Scoped to this fragment, and created on first use.
     */
    private val agencyViewModel: AgencyViewModel by lazy { ViewModelProviders.of(this).get(AgencyViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactAgencyBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        // Runs each time a view is created, so the response is available before onViewCreated
        // reads it.
        mAgencyResponse = arguments?.getParcelable(AgencyResponseKey)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Puts the window back to resize mode when this screen stops being in front.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onResume() {
        super.onResume()
        // While this screen is resumed, the window pans to keep the focused field above the
        // keyboard instead of resizing the layout.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLabelsFromResponse()
        // Same event name in both branches; only the second argument tells the renewal flow from
        // the generic one.
        if (mIsRenews == true) mFirebaseAnalytics?.let { logEvent(it, "quotes_agency_contact_view","Flusso Preventivi") }
            else  mFirebaseAnalytics?.let { logEvent(it, "quotes_agency_contact_view","Flusso Generico") }


        // String templates turn a null view-model value into the text "null".
        binding?.phone?.setText("${agencyViewModel.phone}")
        binding?.name?.setText("${agencyViewModel.name}")
        binding?.surname?.setText("${agencyViewModel.surname}")
        binding?.email?.setText("${agencyViewModel.email}")

        binding?.backButton?.setOnClickListener { view -> fragmentInteractionListener?.nav?.goOneBack() }
        binding?.cancelButton?.setOnClickListener { view -> fragmentInteractionListener?.nav?.goOneBack() }

        // Shrinks the title and moves it towards the destination title while the app bar collapses
        binding?.appbar?.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            // These values are cached on the first offset callback, with -1 and 0f as the "not
            // read yet" markers. A title whose y really is 0 is therefore read again on every
            // callback.
            var scrollRange = -1
            val titleYOrigin = binding?.title?.scaleY
            val titleXOrigin = binding?.title?.scaleX

            var diffYTitle = 0f

            var titleVerticalPosition: Float = 0f

            override fun onOffsetChanged(
                appBarLayout: AppBarLayout,
                offset: Int
            ) {
                if (view == null) return
                if (scrollRange == -1) scrollRange = appBarLayout.totalScrollRange
                if (titleVerticalPosition == 0f) binding?.title?.let { titleVerticalPosition = it.y }
                if (diffYTitle == 0f && binding?.title != null && binding?.destinationTitle != null) diffYTitle =
                    binding!!.title.y - binding!!.destinationTitle.y
                val factor = 100f
                // The offset runs from 0 when expanded to -scrollRange when collapsed, so ratio
                // goes from 100 down to 0. For example, range 200 and offset -100 give
                // (200-100)/200*100 = 50.
                val ratio = ((scrollRange.toFloat() + offset) / scrollRange) * factor


                // The scale follows ratio but never drops below 72% of the original. With an
                // origin of 1, ratio 80 gives 0.8, while ratio 50 gives max(0.72, 0.5) = 0.72.
                if (titleYOrigin != null) binding?.title?.scaleY = kotlin.math.max(
                    (72 * titleYOrigin) / factor,
                    (ratio * titleYOrigin) / factor
                )
                if (titleXOrigin != null) binding?.title?.scaleX = kotlin.math.max(
                    (72 * titleXOrigin) / factor,
                    (ratio * titleXOrigin) / factor
                )
                // Moves the title down by up to half of destinationTitle's y as the bar collapses.
                // With a destination y of 60, ratio 100 adds 0, ratio 50 adds 15 and ratio 0 adds
                // 30.
                if (binding?.destinationTitle != null) binding?.title?.y = titleVerticalPosition + (
                        (binding!!.destinationTitle.y / 2) -
                                ((binding!!.destinationTitle.y / 2) * ratio) / factor)


            }
        })


        binding?.buttonUp?.setOnClickListener { view ->

            mFirebaseAnalytics?.let { logEvent(it, "quotes_agency_contact_send_request","Click su invio contatta la tua agenzia") }

            // Loading is shown before validation, so every early exit below must hide it again.
            fragmentInteractionListener?.showLoading()

            // The phone is checked first. Because || short-circuits, an invalid phone means the
            // email is not checked and gets no error message on this click.
            if(!isValidPhone("${binding?.phone?.text}") || !isValidEmail("${binding?.email?.text}" )) {
                fragmentInteractionListener?.hideLoading()
                return@setOnClickListener
            }

                // Fields that are null in the binding or the response are sent as the text "null"
                // because of the string templates. The subscription is added to
                // compositeDisposable.
                compositeDisposable.add(agencyViewModel.postContactAgency(SendAgencyRequest(
                    name = "${binding?.name?.text}",
                    surname = "${binding?.surname?.text}",
                    email = "${binding?.email?.text}",
                    description = "${binding?.description?.text}",
                    productName = "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.productName?.text}",
                    ndg = "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.ndg?.text}",
                    codAgency = "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.codAgency?.text}",
                    phone = "${binding?.phone?.text}"
                ))
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ res ->
                        fragmentInteractionListener?.nav?.goTo(
                            ContactAgencyConfirmationFragment.newInstance(), null, null
                        )

                        // Runs after the navigation to the confirmation screen has been requested.
                        fragmentInteractionListener?.hideLoading()
                    },
                        { err ->
                            fragmentInteractionListener?.hideLoading()
                            // Any error from the request, of whatever kind, is shown with the same
                            // connection-failure title and body.
                            fragmentInteractionListener?.showInfoDialog(
                                getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
                                getRemoteString(resources, R.string.label_common_alert_connection_failed_body)
                            )
                            mFirebaseAnalytics?.let { logEvent(it, "quotes_agency_contact_send_request_error","Contatta agenzia errore") }
                        }))

        }

    }

    /**
     * Returns false and sets an error on the email field in two cases: blank input gets
     * mandatoryError, and input the configured regex does not fully match gets validationError.
     * matches() needs the whole string to fit the pattern, not just a part of it.
     */
    private fun isValidEmail(email: String): Boolean {
        return if (!email.isNullOrBlank()) {
            val matcher: Matcher =
                Pattern.compile(mAgencyResponse?.createCaseContactAgencyDto?.properties?.email?.regex)
                    .matcher(email)
            if (matcher.matches()) {
                true
            } else {
                binding?.email?.error =
                    mAgencyResponse?.createCaseContactAgencyDto?.properties?.email?.validationError
                false
            }
        } else {
            binding?.email?.error =
                mAgencyResponse?.createCaseContactAgencyDto?.properties?.email?.mandatoryError
            false
        }
    }
    /**
     * Uses the same rules as isValidEmail, with the phone field's regex and error texts from the
     * response.
     */
    private fun isValidPhone(phone: String): Boolean {
        return if (!phone.isNullOrBlank()) {
            val matcher: Matcher =

                Pattern.compile(mAgencyResponse?.createCaseContactAgencyDto?.properties?.phone?.regex)
                    .matcher(phone)
            if (matcher.matches()) {
                true
            } else {
                binding?.phone?.error =
                    mAgencyResponse?.createCaseContactAgencyDto?.properties?.phone?.validationError
                false
            }
        } else {
            binding?.phone?.error =
                mAgencyResponse?.createCaseContactAgencyDto?.properties?.phone?.mandatoryError
            false
        }
    }



    /**
     * Fills the title, the subtitle and each field label from the response. A label gets " *" only
     * when its mandatory flag is exactly true, so a null flag counts as optional.
     */
    private fun setLabelsFromResponse() {
        binding?.title?.text =
            "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.formTitle?.text}"
        binding?.confirmRequestsLabel?.text =
            "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.formSubTitle?.text}"

        if (mAgencyResponse?.createCaseContactAgencyDto?.properties?.email?.mandatory == true)
            binding?.emailLabel?.text =
                "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.email?.label} *"
                else  binding?.emailLabel?.text =
            "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.email?.label}"

        if (mAgencyResponse?.createCaseContactAgencyDto?.properties?.name?.mandatory == true)
            binding?.nameLabel?.text =
                "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.name?.label} *"
        else  binding?.nameLabel?.text =
            "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.name?.label}"

        if (mAgencyResponse?.createCaseContactAgencyDto?.properties?.surname?.mandatory == true)
            binding?.surnameLabel?.text =
                "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.surname?.label} *"
        else  binding?.surnameLabel?.text =
            "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.surname?.label}"

        if (mAgencyResponse?.createCaseContactAgencyDto?.properties?.phone?.mandatory == true)
            binding?.phoneLabel?.text =
                "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.phone?.label} *"
        else  binding?.phoneLabel?.text =
            "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.phone?.label}"

        if (mAgencyResponse?.createCaseContactAgencyDto?.properties?.description?.mandatory == true)
            binding?.descriptionLabel?.text =
                "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.description?.label} *"
        else  binding?.descriptionLabel?.text =
            "${mAgencyResponse?.createCaseContactAgencyDto?.properties?.description?.label}"


    }

    /**
     * Only the response travels in the Bundle; the renewal flag and the proposal id are set on the
     * new instance itself.
     */
    companion object {

        /**
         * The key under which newInstance stores the response and onCreateView reads it back.
         */
        const val AgencyResponseKey = "AgencyResponseKey"
        @JvmStatic
        fun newInstance(agencyResponse: AgencyResponse?,isRenews: Boolean?,proposalId: String?) =
            ContactAgencyFragment().apply {
                val args = Bundle()
                args.putParcelable(AgencyResponseKey, agencyResponse)
                this.arguments = args
                this.mIsRenews = isRenews
                this.mProposalId = proposalId
            }
    }
}
