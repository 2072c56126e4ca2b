/*
 * Shows the tracking timeline of one health request. The fragment is built with a request in its
 * arguments and asks the activity-scoped view model for that request's detail. Each response it
 * observes either toggles the host's loading indicator, shows a connection error, or rebuilds the
 * header step bar, the event cards, the toolbar title and the upload button. The upload button
 * opens an attach-document modal: its delete callback removes server-side documents, and its
 * completion callback reloads the detail and navigates back. The binding is inflated in
 * onCreateView and must exist before onViewCreated registers the observer and clears the card
 * container.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.appbar.AppBarLayout
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.ClippySimpleRepository
import it.daltalor.app.axa.com.daltalor.clippy.ModalAttachDocumentInputFragment
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentMyHealthRequestStepsDetailBinding
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequest
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetail

class MyHealthRequestStepsDetailFragment : BaseFragment() {

    companion object {
        private const val TAG = "MyHealthDetailFragment"
        private const val REQUEST = "REQUEST"

        /**
         * Stores the request as a parcelable under REQUEST. onViewCreated reads it back, and
         * without it no data is ever requested.
         */
        fun newInstance(request: MyRequest): MyHealthRequestStepsDetailFragment {
            val fragment = MyHealthRequestStepsDetailFragment()
            val args = Bundle()
            args.putParcelable(REQUEST, request)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentMyHealthRequestStepsDetailBinding

    /**
     * Scoped to the activity, so the same instance and its data outlive this fragment's view. Lazy
     * creation means requireActivity runs only on first use, which is after attach.
     */
    val viewModel: MyHealthRequestDetailViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MyHealthRequestDetailViewModel::class.java)
    }

    @SuppressLint("CheckResult")
    private val dataObserver = Observer<MyResponse> {
        // A null response has a null status and falls through to the else branch, so it shows the
        // error dialog.
        when (it?.status) {
            MyResponse.Status.LOADING -> {
                fragmentInteractionListener?.showLoading()
            }
            // Only non-null data is handled, and the cast below requires the payload to be a
            // MyRequestDetail. With null data nothing is drawn and hideLoading is not reached.
            MyResponse.Status.SUCCESS -> {
                it?.data?.let {
                    it as MyRequestDetail
                    it.toString()
                    // A null flag counts as false and hides the button.
                    if (it.isUploadDocumentsEnabled == true) {
                        binding.btnDocumentUpload.setOnClickListener { _ ->
                            ModalAttachDocumentInputFragment(
                                null,
                                titleLabel = getRemoteString(
                                    resources,
                                    R.string.health_modal_attach_document_title
                                ),
                                cameraTopText = getRemoteString(
                                    resources,
                                    R.string.health_modal_attach_document_title
                                ),
                                onDeleteDocument = { chosenFileName, docKey, callback ->
                                    FileService.Factory.run {
                                        create()
                                        // With no key no request is made and the callback runs at
                                        // once.
                                        if (docKey != null) {
                                            // The fiscal code comes from the first element of the
                                            // "select_patient" history entry. If that entry is
                                            // missing, or its first element is not a
                                            // ConversationBlockStateChoice, cf is null and is
                                            // passed on as null.
                                            val jsonNotifica =
                                                ClippySimpleRepository.history["select_patient"] as Array<Any>?
                                            val cf =
                                                (jsonNotifica?.get(0) as? ConversationBlockStateChoice)?.fiscalCode

                                            // questionnaireId must be non-null or this throws. The
                                            // callback runs only in the success handler, so a
                                            // failed delete never invokes it.
                                            this.deleteSurveyDocument(
                                                it.questionnaireId!!,
                                                docKey,
                                                cf
                                            )
                                                .subscribe(
                                                    {
                                                        "Documento SOL $docKey rimosso con successo"
                                                        callback.invoke()
                                                    },
                                                    { it.message })
                                        } else {
                                            callback.invoke()
                                        }
                                    }
                                }, cb = { _, _ ->

                                    viewModel.getData(it.number!!)

                                    fragmentInteractionListener?.nav?.goOneBack()
                                },
                                preinitDocumentTypes = viewModel.documentTypes,
                                preinitQuestionairreId = it.number,
                                documentSpinnerTitleText = "Invia documentazione",
                                transferDocumentComments = true
                            ).let {
                                // The modal is built once per click and shown with a vertical
                                // slide.
                                fragmentInteractionListener?.nav?.goWithVerticalSlide(it)
                            }
                        }

                        binding.btnDocumentUpload.visibility = View.VISIBLE
                    } else {
                        binding.btnDocumentUpload.visibility = View.GONE
                    }

                    // The header bar gets only the steps flagged isShowInHeader, ordered by
                    // progressNumber ascending. For example, flagged steps numbered 3 and 1 are
                    // passed as [1, 3].
                    it.trackingProcess?.let {
                        it.steps?.filter { it?.isShowInHeader == true }?.sortedBy { it?.progressNumber }
                            ?.let {
                                binding.healtStepStatus.setup(it)
                            }
                    }
                    // Clears the old cards so that a repeated SUCCESS emission does not stack a
                    // second copy of the timeline.
                    binding.cardContainer.removeAllViews()
                    it.trackingProcess?.let {
                        // Cards are drawn only if some step is ACTIVE or COMPLETED. When that
                        // holds, the events of every step are flattened in step order. dotVisible
                        // is false only for i = 0, which ends at the bottom, and espanso is false
                        // only for the top card. With 4 events, i = 3 is on top, unexpanded and
                        // first.
                        it.steps?.let { steps ->

                            steps.firstOrNull { it?.status == "ACTIVE" || it?.status == "COMPLETED" }
                                ?.let { currentStep ->
                                    steps.flatMap { it?.events ?: emptyList() }
                                        .let { events ->
                                            events.forEachIndexed { i, event ->
                                                binding.cardContainer.addView(
                                                    CardStepRichiesta(requireContext()).apply {
                                                        // Events are inserted at index 0, so they appear in
                                                        // reverse order and the last event ends up on top.
                                                        // first is true only for that last event.
                                                        // With 4 events, greyLine is true for i = 0
                                                        // and 1 and false for 2 and 3.
                                                        this.setup(
                                                            event,
                                                            dotVisible = i > 0,
                                                            espanso = i < events.size - 1,
                                                            first = i == events.size - 1,
                                                            greyLine = i + 1 < events.size - 1
                                                        )
                                                    }, 0
                                                )
                                            }
                                        }
                                }
                        }
                    }
                    // The remote string is the format pattern and the lower-cased type text is its
                    // argument. If type prints as REFUND, the argument is "refund"; a null type
                    // gives "null". Lower-casing uses the default locale.
                    val title =
                        String.format(
                            getRemoteString(resources, R.string.label_header_tpa_title_request),
                            it.type.toString().toLowerCase()
                        )
                    setToolbar(title)

                    // Opens a fresh detail fragment with no arguments.
                    binding.btnRequestDetail.setOnClickListener {
                        MyHealthRequestDetailFragment()
                            .let {
                                fragmentInteractionListener?.nav?.goWithHorizontalSlide(it)
                            }
                    }
                    // Hidden only after the timeline, toolbar and buttons are set up.
                    fragmentInteractionListener?.hideLoading()
                }
            }
            else -> showError()
        }
    }

    /**
     * Runs on every SUCCESS, so the toolbar is re-registered as the action bar each time data
     * arrives. The same bold font is applied to both the collapsed and expanded titles.
     */
    private fun setToolbar(title: String) {

        ResourcesCompat.getFont(
            requireContext(),
            R.font.source_sans_pro_bold
        )
            .let { font ->
                binding.collapsingToolbar.setCollapsedTitleTypeface(font)
                binding.collapsingToolbar.setExpandedTitleTypeface(font)
            }

        binding.toolbar.navigationIcon =
            resources.getDrawable(R.drawable.ic_back_white, null)


        // The host must be an AppCompatActivity, or this cast throws.
        with(activity as AppCompatActivity) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setHomeButtonEnabled(true)
                setTitle(title)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    /**
     * Dismissing the dialog pops the fragment off the back stack.
     */
    private fun showError() {
        fragmentInteractionListener?.hideLoading()
        fragmentInteractionListener?.showInfoDialog(
            getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_title
            ),
            getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_body
            )
        ) { fragmentInteractionListener?.nav?.popBack() }
    }


    /**
     * Navigates back itself, then returns whatever the base class decides.
     */
    override fun onBackPressed(): Boolean {
        fragmentInteractionListener?.nav?.goOneBack()
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root.
        binding = FragmentMyHealthRequestStepsDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the observer before the base teardown runs.
     */
    override fun onDestroyView() {
        viewModel.data.removeObserver(dataObserver)
        super.onDestroyView()
    }

    /**
     * Descriptions appear when the visible part of the scroll range is at most 20 percent. For
     * example, with totalScrollRange 200 and verticalOffset -170, (200 - 170) / 200 * 100 = 15, so
     * they are shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Drops any cards left in the layout before the first response arrives.
        binding.cardContainer.removeAllViews()
        arguments?.apply {
            // The first load uses the request's id, and it must be non-null. The modal's
            // completion instead reloads with the detail's number. If no request argument is
            // present, no observer is attached and nothing loads.
            getParcelable<MyRequest>(REQUEST)?.let {
                viewModel.data.observe(viewLifecycleOwner, dataObserver)
                viewModel.getData(it.id!!)
            }
        }

        // Show the step descriptions only when the app bar is almost fully collapsed
        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.healtStepStatus.showDesctiptions(
                ((binding.appbar.totalScrollRange.toFloat() + verticalOffset.toFloat()) / binding.appbar.totalScrollRange * 100) <= 20
            )
        }

        // The base call comes last, after the observer and the offset listener are registered.
        super.onViewCreated(view, savedInstanceState)
    }

}
