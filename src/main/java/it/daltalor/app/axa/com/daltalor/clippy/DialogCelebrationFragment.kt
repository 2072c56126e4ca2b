/*
 * Shows a dialog fragment with a collapsing app bar that confirms an outcome. Its layout depends
 * on a DialogCelebrationType and on strings passed as Bundle arguments. A companion factory packs
 * the arguments and keeps the success callback on the instance. onCreateView unpacks the arguments
 * into fields, and onViewCreated fills the views, replacing the default button texts for the two
 * sensitive-document types. While the fragment is started it listens to app bar offsets, fading
 * the header image and tracking a collapsed flag, and each view creation also clears stored
 * download state through the application and ProfileStore.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.DaltalorApplication
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.toPx
import it.daltalor.app.axa.com.daltalor.databinding.FragmentDialogCelebrationBinding

// Never assigned, so the calls on it do nothing.
private var listener: OnFragmentInteractionListener? = null

/**
 * Implements OnOffsetChangedListener itself, so this same instance is added to the app bar in
 * onStart and removed in onStop.
 */
class DialogCelebrationFragment : BaseDialogFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * These are filled from the arguments in onCreateView; reading any of these lateinit fields
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var claimId: String
    lateinit var place: String
    lateinit var plate: String
    lateinit var surname: String
    lateinit var type: DialogCelebrationType
    lateinit var name: String
    lateinit var statusButtonText: String
    lateinit var labelText: String
    lateinit var claimNumber: String
    lateinit var descriptionText: String
    lateinit var iconName: String
    lateinit var policyId: String
    private var statusButtonEnabled: Boolean = true
    private var backToHomepage: Boolean = false
    private var isNewClaimHealth: Boolean = false

    /**
     * Set true once the bar has moved more than 10.toPx from fully expanded and false otherwise;
     * only onOffsetChanged updates it.
     */
    var isCollapsed: Boolean = false
    /**
     * -1 means the range has not been measured yet; the first offset callback stores
     * totalScrollRange, and later callbacks reuse that value without reading it again.
     */
    private var scrollRange = -1
    /**
     * Defaults to a no-op. It is held only on this instance and not in the arguments Bundle, so a
     * fragment the system recreates from its arguments runs the empty default.
     */
    private var onSuccess: () -> Unit = {}

    private lateinit var binding: FragmentDialogCelebrationBinding

    companion object {
        private const val EXTRA_CLAIM_ID = "extra_claim_id"
        private const val EXTRA_WHERE = "extra_where"
        private const val EXTRA_PLATE = "extra_plate"
        private const val EXTRA_SURNAME = "extra_surname"
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_NAME = "extra_name"
        private const val EXTRA_POLICY_ID = "extra_policy"
        private const val EXTRA_CLAIM_NUMBER = "extra_number"
        private const val EXTRA_LABEL_TEXT = "extra_label_text"
        private const val EXTRA_DESCRIPTION_TEXT = "extra_description_text"
        private const val EXTRA_STATUS_BUTTON_TEXT = "extra_status_button_text"
        private const val EXTRA_STATUS_BUTTON_ENABLED = "extra_status_button_enabled"
        private const val EXTRA_ICON_NAME = "extra_icon_name"
        private const val EXTRA_STATUS_BACK_TO_HOMEPAGE = "extra_status_back_to_homepage"
        private const val EXTRA_SUBMIT = "EXTRA_SUBMIT"
        private const val EXTRA_IS_NEW_CLAIM_HEALTH = "EXTRA_IS_NEW_CLAIM_HEALTH"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SUBTITLE = "EXTRA_SUBTITLE"

        /**
         * This variant takes no callback, so onSuccess keeps its no-op default and the
         * sensitive-document confirm buttons only dismiss.
         */
        fun newInstance(
            type: DialogCelebrationType,
            title: String = "",
            subtitle: String = "",
            submit: String = ""
        ): DialogCelebrationFragment = DialogCelebrationFragment().apply {
            val args = Bundle()
            args.putString(EXTRA_TYPE, type.name)
            args.putString(EXTRA_TITLE, title)
            args.putString(EXTRA_SUBTITLE, subtitle)
            args.putString(EXTRA_SUBMIT, submit)
            arguments = args
        }

        /**
         * Every string defaults to empty and each boolean to the same default onCreateView uses
         * for a missing key, so an omitted parameter reads the same as an absent key.
         */
        fun newInstance(
            type: DialogCelebrationType,
            name: String = "",
            surname: String = "",
            claimId: String = "",
            plate: String = "",
            where: String = "",
            policyId: String = "",
            claimNumber: String = "",
            labelText: String = "",
            descriptionText: String = "",
            statusButtonText: String = "",
            statusButtonEnabled: Boolean = true,
            iconName: String = "",
            backToHomepage: Boolean = false,
            isNewClaimHealth: Boolean = false,
            onSuccess: () -> Unit
        ): DialogCelebrationFragment = DialogCelebrationFragment().apply {
            this.onSuccess = onSuccess
            val args = Bundle()
            args.putString(EXTRA_TYPE, type.name)
            args.putString(EXTRA_NAME, name)
            args.putString(EXTRA_SURNAME, surname)
            args.putString(EXTRA_CLAIM_ID, claimId)
            args.putString(EXTRA_PLATE, plate)
            args.putString(EXTRA_WHERE, where)
            args.putString(EXTRA_POLICY_ID, policyId)
            args.putString(EXTRA_CLAIM_NUMBER, claimNumber)
            args.putString(EXTRA_LABEL_TEXT, labelText)
            args.putString(EXTRA_DESCRIPTION_TEXT, descriptionText)
            args.putString(EXTRA_STATUS_BUTTON_TEXT, statusButtonText)
            args.putBoolean(EXTRA_STATUS_BUTTON_ENABLED, statusButtonEnabled)
            args.putString(EXTRA_ICON_NAME, iconName)
            args.putBoolean(EXTRA_STATUS_BACK_TO_HOMEPAGE, backToHomepage)
            args.putString(EXTRA_SUBMIT, "")
            args.putBoolean(EXTRA_IS_NEW_CLAIM_HEALTH, isNewClaimHealth)
            arguments = args
        }
    }

    /**
     * Deletes the stored CAI document through the application, then resets two ProfileStore
     * entries; onViewCreated runs this every time the view is created, for every type.
     */
    private fun cleanDownloadCai() {
        (requireActivity().application as DaltalorApplication).deleteCaiDocument()
        ProfileStore.instance.storeDownloadCaiNotPress(3)
        ProfileStore.instance.clearDownloadCaiDate()
    }

    /**
     * Starts the bar expanded and turns off nested scrolling on the scroll view, so scrolling its
     * content sends no nested-scroll events to the app bar. The host must be an AppCompatActivity,
     * or the casts throw ClassCastException; the empty title keeps the action bar text blank.
     */
    private fun setToolbar(toolbar: Toolbar) {
        binding.appbar.setExpanded(true)
        ViewCompat.setNestedScrollingEnabled(binding.nestedScrollView, false)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.title = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogCelebrationBinding.inflate(inflater, container, false)

        // The type is the only required argument, and creation fails here without it. A value that
        // matches no DialogCelebrationType constant makes valueOf throw IllegalArgumentException.
        if (arguments?.getString(EXTRA_TYPE) == null) {
            throw RuntimeException("manca paramentro CLAIM")
        }
        type = DialogCelebrationType.valueOf(arguments?.getString(EXTRA_TYPE)!!)
        // Missing strings become empty strings, and only the name goes through
        // capitalizeAnyFirstLetter.
        name = arguments?.getString(EXTRA_NAME)?.capitalizeAnyFirstLetter() ?: ""
        place = arguments?.getString(EXTRA_WHERE) ?: ""
        plate = arguments?.getString(EXTRA_PLATE) ?: ""
        surname = arguments?.getString(EXTRA_SURNAME) ?: ""
        claimId = arguments?.getString(EXTRA_CLAIM_ID) ?: ""
        policyId = arguments?.getString(EXTRA_POLICY_ID) ?: ""
        claimNumber = arguments?.getString(EXTRA_CLAIM_NUMBER) ?: ""
        labelText = arguments?.getString(EXTRA_LABEL_TEXT) ?: ""
        descriptionText = arguments?.getString(EXTRA_DESCRIPTION_TEXT) ?: ""
        statusButtonText = arguments?.getString(EXTRA_STATUS_BUTTON_TEXT) ?: ""
        // These boolean defaults match the newInstance defaults: status button enabled, no return
        // to the homepage, and not a new health claim.
        statusButtonEnabled = arguments!!.getBoolean(EXTRA_STATUS_BUTTON_ENABLED, true)
        iconName = arguments?.getString(EXTRA_ICON_NAME) ?: ""
        backToHomepage = arguments!!.getBoolean(EXTRA_STATUS_BACK_TO_HOMEPAGE, false)
        isNewClaimHealth = arguments!!.getBoolean(EXTRA_IS_NEW_CLAIM_HEALTH, false)

        return binding.root
    }

    /**
     * i is the app bar's vertical offset: 0 when fully expanded, down to -totalScrollRange when
     * fully collapsed. The early return skips callbacks that arrive after the view is gone.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        if (view == null) {
            return
        }
        if (scrollRange == -1) {
            scrollRange = appBarLayout.totalScrollRange
        }
        // The 100 multiplies and then divides out, so alpha equals (i + scrollRange) /
        // scrollRange. For example, scrollRange 300 and i -150 give 150 / 300 = 0.5, i 0 gives 1
        // (opaque) and i -300 gives 0 (transparent).
        val ratio = 100f
        val alphaRatio = (ratio * (((i + scrollRange)).toFloat() / scrollRange)) * 1f / ratio
        binding.fadingimage.alpha = alphaRatio

        // Rearranged, this test is i < -(10.toPx): the bar counts as collapsed as soon as it has
        // moved more than that from fully expanded, and any smaller offset clears the flag.
        if (i + scrollRange < scrollRange - 10.toPx) {
            isCollapsed = true
        } else {
            if (isCollapsed) {
                isCollapsed = false
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Adding the listener is posted to the view's message queue, so it is attached after
        // onStart returns; onStop removes it again.
        view?.post { binding.appbar.addOnOffsetChangedListener(this) }
    }

    override fun onStop() {
        super.onStop()
        binding.appbar.removeOnOffsetChangedListener(this)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        listener?.hideLoading()
        setToolbar(binding.toolbar)

        cleanDownloadCai()
        // These are the default texts for both buttons. The sensitive-document branches below
        // replace them, so these lines must stay before the when block. The enabled state from the
        // arguments applies to every type.
        binding.btnReserveBodywork.text = getRemoteString(resources, R.string.label_clippy_openclaim_kasko_complete_reserve_bodywork)
        binding.btnClaimStatus.text = getRemoteString(resources, R.string.label_clippy_openclaim_kasko_complete_claim_status)
        binding.btnClaimStatus.isEnabled = statusButtonEnabled
        // For every type, btnBack closes the dialog without running onSuccess.
        binding.btnBack.setOnClickListener { dismiss() }

        // Only the two sensitive-document types restyle the screen. Any other type keeps the
        // defaults set above and gets no click listener on btnClaimStatus or btnReserveBodywork
        // here.
        when (type) {

            DialogCelebrationType.ENABLE_SENSIBILE_DOCUMENT_OK -> {
                // The top padding comes from a dimension resource converted to whole pixels, while
                // the description padding below is a raw 30 pixels.
                binding.fadingimage.setPadding(
                    0,
                    resources.getDimension(R.dimen.padding60).toInt(), 0, 0
                )
                binding.fadingimage.setImageResource(R.drawable.documenti_sensibili_abilitazione_ok)
                binding.labelCelebration.text = getRemoteString(resources, R.string.label_kyc_enable_sensibile_document_title)
                binding.description.text = getRemoteString(resources, R.string.label_kyc_enable_sensibile_document_description)
                binding.description.textSize = 17f
                binding.description.setPadding(0, 30, 0, 0)
                binding.subtext.visibility = View.GONE
                binding.btnClaimStatus.text = getRemoteString(resources, R.string.label_kyc_enable_document_download_confirm)
                // Dismisses before invoking the callback, so onSuccess runs with the dialog
                // already closing.
                binding.btnClaimStatus.setOnClickListener {
                    dismiss()
                    onSuccess()
                }
                binding.btnReserveBodywork.text = getRemoteString(resources, R.string.label_kyc_documento_download_go_back)
                binding.btnReserveBodywork.setOnClickListener { dismiss() }
                binding.btnReserveBodywork.visibility = View.VISIBLE
                binding.policyNumber.visibility = View.GONE
            }

            // Uses the same layout as the enable case, with the disable image and strings.
            DialogCelebrationType.DISABLE_SENSIBILE_DOCUMENT_OK -> {
                binding.fadingimage.setPadding(
                    0,
                    resources.getDimension(R.dimen.padding60).toInt(), 0, 0
                )
                binding.fadingimage.setImageResource(R.drawable.documenti_sensibili_disabilitazione_ok)
                binding.labelCelebration.text = getRemoteString(resources, R.string.label_kyc_disable_sensibile_document_title)
                binding.description.text = getRemoteString(resources, R.string.label_kyc_disable_sensibile_document_description)
                binding.description.textSize = 17f
                binding.description.setPadding(0, 30, 0, 0)
                binding.subtext.visibility = View.GONE
                binding.btnClaimStatus.text = getRemoteString(resources, R.string.label_kyc_disable_document_download_confirm)
                binding.btnClaimStatus.setOnClickListener {
                    dismiss()
                    onSuccess()
                }
                binding.btnReserveBodywork.text = getRemoteString(resources, R.string.label_kyc_documento_download_go_back)
                binding.btnReserveBodywork.setOnClickListener { dismiss() }
                binding.btnReserveBodywork.visibility = View.VISIBLE
                binding.policyNumber.visibility = View.GONE
            }

            else -> {}
        }

        // Both the collapsed and the expanded title use the bold font. If the context is gone or
        // the font fails to load, the typefaces are left unchanged.
        val font = context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        font?.let {
            binding.collapsingToolbar.setCollapsedTitleTypeface(it)
            binding.collapsingToolbar.setExpandedTitleTypeface(it)
        }
    }

    /**
     * Every back press is consumed by dismissing, whatever the type.
     */
    override fun onBackPressed(): Boolean {
        dismiss()
        return true
    }
}
