/*
 * Abstract base for the app's fragments: it logs each lifecycle callback, binds the host activity
 * as OnFragmentInteractionListener and ICommonManager while attached, and offers shared helpers
 * for toolbars, navigation, the FUX screen and document downloads. Downloads go through
 * FileService into a cache or temp file and are subscribed into compositeDisposable, so
 * onDestroyView disposes any still running. Results come back through the listener: hideLoading,
 * then either a PDF or image view intent or an error dialog. The listener is non-null only between
 * onAttach and onDetach, and it is reached only through safe calls, so callbacks arriving while
 * detached do nothing. downloadIccDocument relies on DocumentsViewModel pushing a document list
 * through its listener and caches that list in documentList for later calls.
 */
package it.daltalor.app.axa.com.daltalor

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.transition.Fade
import androidx.transition.Slide
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.documents.DocumentsViewModel
import it.daltalor.app.axa.com.daltalor.documents.precontract.DocumentsPreContractFragment
import it.daltalor.app.axa.com.daltalor.fux.FuxFragment
import it.daltalor.app.axa.com.daltalor.fux.FuxScene
import it.daltalor.app.axa.com.daltalor.instantwin.InstantWinFragment
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.models.Status
import it.daltalor.app.axa.com.daltalor.policiesdetails.PoliciesDetailsFragment
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.viewmodels.Document
import it.daltalor.app.axa.com.daltalor.viewmodels.DownloadablesSection
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetail
import it.daltalor.app.axa.com.daltalor.viewmodels.MyRequestDetailDocument
import java.io.File
import retrofit2.HttpException

abstract class BaseFragment : androidx.fragment.app.Fragment() {
    /**
     * Host activity cast in onAttach; null when the host does not implement the interface or after
     * onDetach. It carries loading, dialogs, view intents and the navigator (nav).
     */
    var fragmentInteractionListener: OnFragmentInteractionListener? = null

    @JvmName("fragmentInteractionListenerOf")
    fun getFragmentInteractionListener() = fragmentInteractionListener
    /**
     * Host cast to ICommonManager in onAttach and cleared in onDetach.
     */
    var commonManager: ICommonManager? = null
    /**
     * Read only by setToolbarWithoutCollapsing within this class; when null, that method skips the
     * font step.
     */
    var collapsingToolbar: CollapsingToolbarLayout? = null
    /**
     * Cache of the documents last delivered by DocumentsViewModel. Within this class it is written
     * only in onStateChange and never cleared, so later downloadIccDocument calls reuse it without
     * waiting for the view model.
     */
    var documentList: List<Document>? = null

    /**
     * Obtained in onCreate; used by downloadDocumentBy to log the renewal download event.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    @JvmName("firebaseAnalyticsOf")
    fun getMFirebaseAnalytics() = mFirebaseAnalytics

    /**
     * Holds the download subscriptions. onDestroyView calls clear(), which disposes them but keeps
     * the container usable, so downloads started after the view is recreated can still be added.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * Lazily created on first access and scoped to this fragment through
     * ViewModelProviders.of(this), so the same instance survives configuration changes.
     */
    private val useCases: DocumentsViewModel by lazy {
        ViewModelProviders.of(this).get(DocumentsViewModel::class.java)
    }

    /**
     * Defaults to true; subclasses can set it to false to silence the lifecycle logs.
     */
    protected var debugLifecycle: Boolean = true

    /**
     * Every lifecycle override below only calls this and then delegates to super, apart from the
     * extra work in onCreate, onAttach, onDestroyView and onDetach.
     */
    private fun logLifecycle(methodName: String) {
        if (debugLifecycle) {
            Log.d(logtag, "FRAGLIFE - $methodName")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate; requireContext succeeds because onAttach has already
        // run.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        logLifecycle("onCreate( $savedInstanceState )")
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        logLifecycle("onActivityCreated()")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        logLifecycle("onAttach()")
        super.onAttach(context)
        // Asks the activity's decor view to dispatch window insets again, so views added by this
        // fragment receive them.
        ViewCompat.requestApplyInsets(requireActivity().window.decorView)
        // The safe cast leaves the field null instead of throwing when the host lacks the
        // interface.
        commonManager = context as? ICommonManager
        fragmentInteractionListener = context as? OnFragmentInteractionListener
    }

    override fun onAttachFragment(childFragment: androidx.fragment.app.Fragment) {
        logLifecycle("onAttachFragment()")
        super.onAttachFragment(childFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logLifecycle("onCreateView()")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        logLifecycle("onDestroy()")
        super.onDestroy()
    }

    override fun onDestroyView() {
        logLifecycle("onDestroyView()")
        // isDisposed becomes true only after dispose(). clear() cancels pending downloads so their
        // callbacks never touch a destroyed view.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        logLifecycle("onDetach()")
        super.onDetach()
        // Dropped after detach so the fragment holds no reference to the old activity.
        fragmentInteractionListener = null
        commonManager = null
    }

    override fun onPause() {
        logLifecycle("onPause()")
        super.onPause()
    }

    override fun onResume() {
        logLifecycle("onResume()")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        logLifecycle("onSaveInstanceState()")
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        logLifecycle("onStart()")
        super.onStart()
    }

    override fun onStop() {
        logLifecycle("onStop()")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logLifecycle("onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        logLifecycle("onViewStateRestored()")
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     *
     * Restituisce true se il back è gestito dal fragment, false altrimenti
     */
    open fun onBackPressed(): Boolean {
        // The base version handles nothing and returns false; subclasses override it to consume
        // the back press.
        logLifecycle("onBackPressed()")
        return false
    }
    @SuppressLint("CheckResult")
    fun checkInstantWin() {
        // Runs only when the remote flag is on; it defaults to false when the flag is missing.
        if (getRemoteBoolean("feature_instantwin_enabled", false)) {
            AuthenticationServiceImpl.checkInstantWin()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ instantWinResponse ->
                if (instantWinResponse.status == Status.OK) {
                    // On an OK status, InstantWinFragment is pushed with a vertical slide. Other
                    // statuses and errors are ignored.
                    fragmentInteractionListener?.nav?.apply {
                        goWithVerticalSlide(InstantWinFragment.newInstance())
                    }
                }
            }, { _ ->
                // nothing happens
            })
        }
    }

    /**
     * Caller is expected to have shown loading: this method only hides it in every outcome.
     */
    fun downloadDocument(documentId: String, external: Boolean) {
        val path = getAppContext()?.cacheDir?.absolutePath + "/pdf/"
        val dir = File(path)
        dir.mkdirs()
        // The cache file name comes from Utils.MD5 of the id, so a second request for the same id
        // finds the existing file and skips the network.
        val fileName = Utils.MD5(documentId)
        val outputFile = File(dir, "$fileName.pdf")

        if (outputFile.exists()) {
            fragmentInteractionListener?.hideLoading()
            fragmentInteractionListener?.firePdfViewIntent(outputFile)
        } else {
            // FileService.create() is called before each FileService download in this class.
            FileService.create()
            compositeDisposable.add(
                FileService.downLoad(documentId, outputFile, external)
                    .subscribe({ bytesWritten ->
                        Log.d(logtag, "Filesize is: $bytesWritten")
                        fragmentInteractionListener?.hideLoading()
                        fragmentInteractionListener?.firePdfViewIntent(outputFile)
                    }, { throwable ->
                        Log.e(logtag, "Error: ${throwable.localizedMessage} / ${throwable.cause}")
                        fragmentInteractionListener?.hideLoading()
                        // HTTP 307 gets its own dialog. Any other failure shows the generic
                        // download error texts.
                        if (throwable is HttpException && throwable.code() == 307) {
                            fragmentInteractionListener?.showError307Dialog()
                        } else {
                            fragmentInteractionListener?.showInfoDialog(
                                getRemoteString(
                                    resources,
                                    R.string.spid_description_err_00
                                ),
                                getRemoteString(
                                    resources,
                                    R.string.label_ecollaboration_documents_download_error_desc
                                )
                            )
                        }
                    })
            )
        }
    }

    /**
     * Unlike downloadDocument, there is no cache: each call writes a fresh temp file in the
     * default temp directory. Failures are passed to onErrorAction after loading is hidden.
     * isSuccessScreen only changes the analytics label, for example false gives "Dalla 'Pagina di
     * dettaglio polizza'".
     */
    fun downloadDocumentBy(policyId: String, titleId: String, onErrorAction:(Throwable)-> Unit, isSuccessScreen: Boolean = false) {
        val currentScreen = if (isSuccessScreen)  "'Pagina di successo'" else "'Pagina di dettaglio polizza'"
        mFirebaseAnalytics?.logEvent("policy_renewal_download_document",
            "Download documento dalla $currentScreen", mapOf())
        val outputFile = File.createTempFile("report", ".pdf")
        fragmentInteractionListener?.showLoading()
        FileService.create()
        compositeDisposable.add(
            FileService.downloadQuietanza(titleId, outputFile)
                .subscribe({
                    fragmentInteractionListener?.hideLoading()
                    fragmentInteractionListener?.firePdfViewIntent(outputFile)
                },{
                    fragmentInteractionListener?.hideLoading()
                    onErrorAction(it)
                })
        )
    }


    /**
     * With a cached documentList it downloads at once and returns. Otherwise it installs a
     * listener on the view model, and the download runs when onStateChange later delivers the
     * list.
     */
    fun downloadIccDocument(policyId: String) {
        fragmentInteractionListener?.showLoading()
        documentList?.let {
            downloadDocument(list = it, policyId = policyId, name = "La tua copertura")
            return
        }
        useCases.listener = object : DocumentsViewModel.DocumentsViewModelListener {
            // On connection failure the loading shown above is hidden and a connection error
            // dialog is shown.
            override fun onConnectionFailed() {
                fragmentInteractionListener?.hideLoading()
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(
                        resources,
                        R.string.label_common_alert_connection_failed_title
                    ),
                    getRemoteString(
                        resources,
                        R.string.label_proposal_doc_controller_error_message
                    )
                )
            }

            override fun onStateChange(list: List<Document>) {
                // The list is cached before downloading, so later calls take the fast path.
                documentList = list
                downloadDocument(list = list, policyId = policyId, name = "La tua copertura")
            }

        }
    }

    /**
     * The local documentList shadows the field and holds only documents whose policy fullPolicyId
     * equals policyId. Documents with a null policy are dropped.
     */
    fun downloadDocument(list: List<Document>, policyId: String, name: String) {
        val documentList = mutableListOf<Document>()
        list.forEach {
            if (it.policy?.fullPolicyId == policyId)
                documentList.add(it)
        }
        
        // Declared as a var captured by the lambdas below, so the compiler cannot smart-cast it;
        // hence the repeated ?. accesses.
        var downloadableSection: DownloadablesSection? = null
        documentList.forEach {
            // Each dcSection value is a nullable list of sections. Every section named name across
            // all matching documents is checked, and the last match wins.
            it.dcSection?.let { dcSection ->
                for ((_, value) in dcSection) {
                    value?.forEach { section ->
                        if (section.name == name) {
                            downloadableSection = section
                        }
                    }
                }
            }
        }

        // With no matching section, or one without an id, there is nothing to fetch, so the error
        // dialog is shown.
        if (downloadableSection == null || downloadableSection?.id == null) {
            fragmentInteractionListener?.hideLoading()
            showDownloadDocumentError()
            return
        }

        val path = getAppContext()?.cacheDir?.absolutePath + "/pdf/"
        val dir = File(path)
        dir.mkdirs()
        // The elvis branch cannot be reached here, because the id was checked above.
        val fileName = downloadableSection?.id?.let { Utils.MD5(it) } ?: ""
        // Example: the section name " La tua copertura " is trimmed and followed by Utils.MD5 of
        // the id and ".pdf". The file is reused on the next call.
        val outputFile =
            File(dir, "${downloadableSection?.name?.trim()}$fileName.pdf")

        if (outputFile.exists()) {
            fragmentInteractionListener?.hideLoading()
            fragmentInteractionListener?.firePdfViewIntent(outputFile)
        } else {
            // Downloads are non-external (false) here, unlike the caller-chosen flag in
            // downloadDocument(documentId, external).
            downloadableSection?.id?.let { it ->
                FileService.create()
                FileService.downLoad(it, outputFile, false).let { observable ->
                    compositeDisposable.add(observable.subscribe({ bytesWritten ->
                        Log.d(logtag, "Filesize is: $bytesWritten")
                        fragmentInteractionListener?.hideLoading()
                        fragmentInteractionListener?.firePdfViewIntent(outputFile)
                    }, { throwable ->
                        Log.e(
                            logtag,
                            "Error: ${throwable.localizedMessage} / ${throwable.cause}"
                        )
                        fragmentInteractionListener?.hideLoading()
                        // Same 307 handling as the single-document download; other errors show the
                        // generic download error.
                        if (throwable is HttpException && throwable.code() == 307) {
                            fragmentInteractionListener?.showError307Dialog()
                        } else {
                            showDownloadDocumentError()
                        }
                    }))
                }
            }
        }
    }

    /**
     * Opens DocumentsPreContractFragment for the proposal with targetFragment as its target
     * (request code 0). The same 500 ms Fade is passed as both transition arguments of goTo.
     */
    fun navigateTo(targetFragment: BaseFragment, proposalNumber: String) {
        val fragment = DocumentsPreContractFragment.newInstance(proposalNumber)
        fragment.setTargetFragment(targetFragment, 0)
        val transition = Fade()
        transition.duration = 500
        fragmentInteractionListener?.nav?.goTo(fragment, transition, transition)
    }

    /** Set the label and the back button to the toolbar.
     * Given a collapsing toolbar, set the label (title) and the back button to the toolbar.
     * If a background color is provided, will colorize the background
     * @param collapsingToolbar: the collapsing toolbar of the layout.  Cannot be null
     * @param toolbar: the Toolbar object.  Cannot be null
     * @param label: toolbar title (nullable) - passed through capitalizeFirstLetter
     * @param color: optional background color (nullable)
     */

    protected fun setToolbar(collapsingToolbar: CollapsingToolbarLayout,
                             toolbar: Toolbar,
                             label: String?,
                             color: Int? = null) {

        // The background is left unchanged when color is null.
        if (color != null) {
            toolbar.setBackgroundColor(color)
        }
        toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_black)
        toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.axa_blue))

        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            // A null label gives an empty title instead of the default activity title.
            supportActionBar?.title = label?.let { capitalizeFirstLetter(it) } ?: ""
        }
        // The bold font is applied to both title states of the collapsing toolbar. The step is
        // skipped if the context is gone or the font cannot be loaded.
        context?.let{ ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)?.let {
            collapsingToolbar.setCollapsedTitleTypeface(it)
            collapsingToolbar.setExpandedTitleTypeface(it)
        } }

        // Back in this toolbar calls goOneBack on the navigator, while setToolbarWithoutCollapsing
        // pops back with a slide.
        toolbar.setNavigationOnClickListener {
            fragmentInteractionListener?.nav?.goOneBack()
        }
    }

    protected fun setToolbarWithoutCollapsing(toolbar: Toolbar, label: String) {

        // The title is taken as given here, unlike setToolbar, which capitalizes it.
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)

        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = label
        }

        context?.let {
            ResourcesCompat.getFont(it, R.font.source_sans_pro_bold)?.let {
                // This uses the collapsingToolbar field, not a parameter, so the font is set only
                // when the field was assigned.
                collapsingToolbar?.setCollapsedTitleTypeface(it)
                collapsingToolbar?.setExpandedTitleTypeface(it)
            }}

        toolbar.setNavigationOnClickListener {
            // The return transition must be set before popBack so the exit slides out to the
            // right.
            setReturnTransition(Slide(Gravity.RIGHT))
            fragmentInteractionListener?.nav?.popBack()
        }

    }
    /**
     * Shows the same title and message as the view model's connection failure dialog.
     */
    fun showDownloadDocumentError() {
        fragmentInteractionListener?.showInfoDialog(
            getRemoteString(
                resources,
                R.string.label_common_alert_connection_failed_title
            ),
            getRemoteString(resources, R.string.label_proposal_doc_controller_error_message)
        )
    }

    /**
     * The download first lands in a .tmp file, because its real extension is known only from the
     * response.
     */
    fun downloadTPADocument(detail: MyRequestDetail, document: MyRequestDetailDocument) {
        fragmentInteractionListener?.showLoading()
        val outputFile = File.createTempFile("tpa_document_detail", ".tmp")
        // Both the request number and impactedId must be non-null for the request to be made.
        detail.number?.let { number ->
            detail.impactedId?.let { impactedId ->
                FileService.create()
                compositeDisposable.add(
                    FileService.downloadTpaDocument(number, document.id, impactedId, outputFile)
                        .subscribe({
                            // Example: the subtype "jpeg" gives ".jpeg". A new temp file with that
                            // suffix is created, and the download is moved onto it with renameTo.
                            val subtype = "." + it?.subtype
                            File.createTempFile("document", subtype).apply {
                                outputFile.renameTo(this)
                            }.let { savedTmpFile ->
                                fragmentInteractionListener?.hideLoading()
                                // An "image" type opens the image viewer; every other type goes to
                                // the PDF viewer.
                                if (it?.type == "image") {
                                    fragmentInteractionListener?.fireImageViewIntent(savedTmpFile)
                                } else {
                                    fragmentInteractionListener?.firePdfViewIntent(savedTmpFile)
                                }
                            }
                        },{
                            fragmentInteractionListener?.hideLoading()
                            showDownloadDocumentError()
                        })
                )
            }
        }
    }

    /**
     * super runs first so the activity starts whatever the host; the QuickCode flag is touched
     * only afterwards.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)

        val activity = (activity as? MainActivity)
        activity?.let {

            // Disable the QuickCode when navigating to an external activity
            when (requestCode) {
                // Only these three request codes clear showQuickCode. Other codes, and hosts that
                // are not MainActivity, leave it unchanged.
                Globals.REQUEST_IMAGE_CAPTURE,
                Globals.NO_PIN_REQUEST_CODE,
                Globals.PICK_DOCUMENT -> activity.showQuickCode = false
            }
        }
    }

    fun startFux(targetFragment: BaseFragment,
                 scenes: ArrayList<FuxScene>? = null,
                 fromSendOtpPage: Boolean = false,
                 shouldPresentInstantWinIfFuxIsNotNeeded: Boolean) {
        // && binds tighter than ||, so the FUX shows for SovraLanding when not coming from the OTP
        // page and the store allows it, or for PoliciesDetailsFragment when the store allows it.
        if (targetFragment is SovraLanding && !fromSendOtpPage && ProfileStore.getInstance().showFuxSovraLanding()
            || targetFragment is PoliciesDetailsFragment && ProfileStore.getInstance().showFuxPolicyDetail()) {

            // Show the FUX on top of the sovra_landing or policy_detail fragment
            FuxFragment.newInstance(scenes)
                .apply {
                    // The FUX gets the screen below it as target (request code 0) and appears with
                    // a 500 ms fade.
                    setTargetFragment(targetFragment, 0)
                }.let {
                    val t = Fade()
                    t.duration = 500
                    fragmentInteractionListener?.nav?.goTo(it, t, t)
                }
        }
        else {
            // Without a FUX, only SovraLanding can trigger the instant-win check, and only when
            // asked. Example: SovraLanding with fromSendOtpPage true skips the FUX and calls
            // checkInstantWin if the flag is set.
            if(targetFragment is SovraLanding ){
                if(shouldPresentInstantWinIfFuxIsNotNeeded){
                    checkInstantWin()
                }
            }
        }

    }

    /**
     * GONE also removes the view from layout, unlike INVISIBLE.
     */
    fun fragmentHideLoading(v: View) {
        v.visibility = View.GONE
    }

    fun fragmentShowLoading(v: View) {
        v.visibility = View.VISIBLE
    }

}
