/*
 * Shows the user's insurance documents in a searchable list, where each card holds a nested list
 * of files that can be downloaded and opened in a PDF viewer. The fragment binds its views in
 * onViewCreated and asks DocumentsViewModel for data. Results come back through onStateChange,
 * where cached CAI forms from the app cache are put in front of the model's documents before the
 * list adapter is set. Text typed in the search field goes through a PublishSubject, is debounced
 * and is then passed to viewModel.filterBy. Two file-level variables are shared with the nested
 * adapters: the host listener set in onAttach and the isDownloading flag that toggleVisibility
 * keeps.
 */
package it.daltalor.app.axa.com.daltalor.documents

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.Navigator
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.PolicyStatusCode
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getProductImageId
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.setTint
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.viewmodels.Document
import it.daltalor.app.axa.com.daltalor.viewmodels.DownloadablesSection
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import retrofit2.HttpException

/**
 * Top-level so that the nested, non-inner adapters can reach the host for navigation, dialogs and
 * opening PDFs. It is set in onAttach and holds the most recently attached host.
 */
private var listener: OnFragmentInteractionListener? = null

// Shared by all download rows: only one download at a time
private var isDownloading = false

/**
 * Argument key for the policy number. newInstance and onCreateView use the same text as a literal.
 */
const val NUMPOLIZZA = "NUMPOLIZZA"

/**
 * Implements the view model's listener so that onStateChange and onConnectionFailed are called
 * back. viewModel.listener is assigned in onViewCreated.
 */
class DocumentsFragment : BaseFragment(), DocumentsViewModel.DocumentsViewModelListener {
    /**
     * Carries each search text from the TextWatcher to the debounced subscription set up in
     * onViewCreated.
     */
    private val subject = PublishSubject.create<String>()
    /**
     * Policy number read from the arguments. When it is set, the list starts filtered by it and
     * the search field is prefilled.
     */
    private var numpolizza: String? = null
        lateinit var navigator : Navigator
    private lateinit var viewModel: DocumentsViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var collapsing_toolbar:CollapsingToolbarLayout
    private lateinit var input_layout: TextInputLayout
    private lateinit var textView: TextView
    private lateinit var doclist: RecyclerView
    private lateinit var fragmentProgressBarContent: View
    private lateinit var nodocs: View
    private lateinit var appbar: AppBarLayout
    private lateinit var back : ImageView

    // Cached CAI files younger than one month, named "<name>-<id>"
    private fun setCaiDocument() :List<Document>{
        // listFiles returns null when the folder does not exist yet, so caiFiles may be null and
        // the loop is skipped. The result is then an empty list.
        val caiFiles=File(appContext?.cacheDir?.absolutePath + "/pdf/cai/").listFiles()
        val documents = mutableListOf<Document>()
        caiFiles?.forEach{
            // A file is kept when its last-modified time plus one calendar month is not before
            // now. A file modified on 10 March at 09:00 is listed until 10 April at 09:00.
            val calendar = Calendar.getInstance()
            calendar.time = Date(it.lastModified())
            calendar.add(Calendar.MONTH,1)
           if(calendar.time.time>= Calendar.getInstance().timeInMillis) {
               // Split on every dash, and only the first two pieces are used. "form-123" gives
               // "form" and "123", while "a-b-c" gives "a" and "b". This matches the "<name>-<id>"
               // file name that initSingleItem writes.
               val idName = it.name.split("-")
               // Each cached form becomes a document of UNKNOWN type with no policy and a single
               // CAI section. DocumentAdapter therefore treats it as a CAI row, and the nested
               // adapter offers it as one direct download.
               documents.add(Document(
                       idName[0],
                       idName[1],
                       PolicyType.UNKNOWN,
                       null,
                       mapOf(TYPE_CAI to listOf(DownloadablesSection(
                               idName[0],
                               idName[1],
                               TYPE_CAI,
                               true)))
               ))
           }
        }
        return documents
    }

    /**
     * Throws when the host does not implement OnFragmentInteractionListener, so from here on
     * listener points to this fragment's host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }
    /**
     * Hides the fragment's spinner before the default back handling runs, so it is not left on
     * screen.
     */
    override fun onBackPressed(): Boolean {
        fragmentHideLoading(fragmentProgressBarContent)
        return super.onBackPressed()
    }
    /**
     * Needs collapsing_toolbar to be bound already, because the bold typeface is set on it. The
     * font is applied only when a context exists and the font loads. The title is a remote string
     * with its first letter uppercased.
     */
    private fun setToolbar(toolbar: Toolbar, @StringRes titleRes : Int) {
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black, null)
        val activity = (activity as AppCompatActivity)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title = capitalizeFirstLetter(resources.getRemoteString(titleRes))
        val tf = context?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (tf != null) {
            collapsing_toolbar.setCollapsedTitleTypeface(tf)
            collapsing_toolbar.setExpandedTitleTypeface(tf)
        }

        // The navigation icon hides the spinner and steps back one screen through the host's
        // navigator.
        toolbar.setNavigationOnClickListener {
            fragmentHideLoading(fragmentProgressBarContent)
            listener?.nav?.goOneBack()
        }
    }

    /**
     * Clears both the fragment spinner and the host's loading view, then shows an error dialog.
     * Dismissing the dialog leaves this screen.
     */
    override fun onConnectionFailed() {
        fragmentHideLoading(fragmentProgressBarContent)
        fragmentInteractionListener?.hideLoading()
        listener?.showInfoDialog(resources.getRemoteString(R.string.label_common_alert_connection_failed_title),
                resources.getRemoteString(R.string.label_proposal_doc_controller_error_message)
        ){
            listener?.nav?.goOneBack()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        arguments?.let {
            // A missing argument, or the null stored by newInstance, leaves numpolizza null, so no
            // initial filter is applied.
            numpolizza = it.getString("NUMPOLIZZA", null)
        }
        return inflater.inflate(R.layout.fragment_documents, container, false)
    }

    /**
     * Reloads on every resume, including the first one after onViewCreated. The fragment's own
     * spinner is hidden later, in onStateChange.
     */
    override fun onResume() {
        super.onResume()
        viewModel.reload()
        fragmentInteractionListener?.hideLoading()
    }

    /**
     * Builds a fresh adapter on every call and rescans the CAI cache each time, so forms cached
     * since the last call are included.
     */
    override fun onStateChange(documents: List<Document>) {

            if ("DaltaLor" == TargetType.RCI.toString())
            {
            // CAI forms are inserted at index 0 so they come before the model's documents. With 2
            // cached forms and 3 documents the list has 5 rows, forms first.
            var array=documents.toMutableList()
            val caiDocuments=setCaiDocument()
            if(caiDocuments.isNotEmpty()){ array.addAll(0,caiDocuments)}
            doclist.adapter = RCIDocumentAdapter(array)
        }
        else{
                // Same merge as the branch above, with forms first, but the rows are bound by
                // DocumentAdapter.
                var array = documents.toMutableList()
                val caiDocuments = setCaiDocument()
                if (caiDocuments.isNotEmpty()) {
                    array.addAll(0, caiDocuments)
                }
                doclist.adapter = DocumentAdapter(array)
            }
        // When there are neither documents nor cached forms, the empty-state view is shown, the
        // app bar is collapsed and its back button leaves the screen.
        if (doclist.adapter?.itemCount == 0) {
            nodocs.visibility = View.VISIBLE
            appbar.setExpanded(false)
            back.setOnClickListener{
                listener?.nav?.goOneBack()
            }
        } else {
            nodocs.visibility = View.GONE
        }

        // Ends the spinner shown in onViewCreated or by typing in the search field.
        fragmentProgressBarContent.visibility = View.GONE
    }

    /**
     * Views are bound first because setToolbar and the view model callbacks use them. The listener
     * is assigned before any filter is applied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        collapsing_toolbar= view.findViewById(R.id.collapsing_toolbar)
        input_layout = view.findViewById(R.id.input_layout)
        textView = view.findViewById(R.id.textView)
        doclist = view.findViewById(R.id.doclist)
        fragmentProgressBarContent = view.findViewById(R.id.fragmentProgressBarContent)
        nodocs = view.findViewById(R.id.nodocs)
        appbar = view.findViewById(R.id.appbar)
        back =view.findViewById(R.id.back)
        viewModel = ViewModelProviders.of(this).get(DocumentsViewModel::class.java)
        viewModel.listener = this
        setToolbar(toolbar,R.string.label_documents_title)
        if ("DaltaLor" == TargetType.RCI.toString())

        { if(MainActivity.navigationIconVisibility)
        {
          toolbar.navigationIcon = null
          back.visibility
        } else
        {
            toolbar.navigationIcon!!.isVisible
            back.visibility
        }

           }

        // The initial filter is applied directly. The text is set before the TextWatcher is added,
        // so the prefill does not pass through the subject or show the spinner again.
        if (numpolizza != null) {
            viewModel.filterBy(numpolizza!!)
            input_layout.editText?.setText(numpolizza)
        }
        textView.text = resources.getRemoteString(R.string.label_documents_no_documents_message)

        // Runs before any row can start FileService.downLoad.
        FileService.create()

        doclist.hasFixedSize()

        doclist.layoutManager = LinearLayoutManager(context)
        // The spinner stays visible until the first onStateChange.
        fragmentShowLoading(fragmentProgressBarContent)
        input_layout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                subject.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each keystroke shows the spinner at once, while the filter only runs after the
            // typing pause.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                fragmentShowLoading(fragmentProgressBarContent)
            }
        })

        // debounce emits only after 500 ms without new text, so typing "12" and then "123" quickly
        // triggers a single filterBy("123"). RxJava's timed debounce emits on the computation
        // scheduler, so observeOn moves the value back to the main thread before the view model is
        // called.
        subject
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.filterBy(it)
            }



        mFirebaseAnalytics?.logEvent("document_list","Lista documenti")
    }

    /**
     * One card per document. A null dataset gives zero rows.
     */
    class DocumentAdapter(private val dataset: List<Document>?) : RecyclerView.Adapter<DocumentAdapter.ViewHolder>() {
        class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): DocumentAdapter.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.documentcard, parent, false)

            return ViewHolder(view)
        }

        /**
         * Prefers productImage, then imageId, each resolved through getProductImageId. Otherwise
         * it returns i, the drawable for the product type. For an auto policy with both fields
         * null the result is R.drawable.illu_car.
         */
        fun getImageID(item: Policy, i:Int):Int{
            return when{
                item.productImage != null -> getImageIdFromResources(item.productImage!!)
                item.imageId != null -> getImageIdFromResources(item.imageId!!)
                else -> i
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(
                holder: ViewHolder,
                position: Int
        ) {

            val name: TextView = holder.view.findViewById(R.id.name)
            val numero: TextView = holder.view.findViewById(R.id.numero)
            val policyIconImageView: TopCropImageView = holder.view.findViewById(R.id.policyicon)
            val statusTextArg: TextView = holder.view.findViewById(R.id.status)
            val typeImage: ImageView = holder.view.findViewById(R.id.typebkg)
            val downloadablelist: RecyclerView = holder.view.findViewById(R.id.downloadablelist)
            val document = dataset?.get(position)
            val resources = holder.view.resources
            // CAI rows are recognised by the TYPE_CAI key in dcSection, which setCaiDocument sets
            // on every cached form.
            if (document?.dcSection?.containsKey(TYPE_CAI) == true) {

                // For CAI rows the text is the id up to its last dot, or the whole id when it has
                // none, so "form.pdf" shows "form".
                name.text = document?.id?.substringBeforeLast(".")
                numero.text =resources.getRemoteString(R.string.label_documents_element_claim)
            } else {
                // The number comes from the policy, or from the document id when there is no
                // policy. The label and number are uppercased with Locale.ROOT, so casing does not
                // depend on the device language.
                val nropolizza = if (document?.policy != null) document.policy?.policyNumber else document?.id
                numero.text = "${resources.getRemoteString(R.string.label_documents_element_policy_nr)} $nropolizza".uppercase(
                        Locale.ROOT)
                name.text = document?.policy?.getCustomPolicyName()
            }
            // AUTO, HOME and HEALTH use document.policy!!, so documents of those types need a
            // policy. Cached CAI forms have UNKNOWN type and fall into the else branch.
            when (document?.type) {
                PolicyType.AUTO_PRODUCT -> {
                        policyIconImageView.setImageResource(getImageID(document.policy!!, R.drawable.illu_car))
                        typeImage.setImageResource(R.drawable.bg_auto)

            }
                PolicyType.HOME_PRODUCT -> {
                        policyIconImageView.setImageResource(getImageID(document.policy!!, R.drawable.illu_casa_vacanza))
                        typeImage.setImageResource(R.drawable.bg_casa_vacanza)
                }
                PolicyType.HEALTH_PRODUCT -> {
                        policyIconImageView.setImageResource(getImageID(document.policy!!, R.drawable.salute_famiglia))
                    typeImage.setImageResource(R.drawable.bg_salute)
                }
                PolicyType.PROTECTION_PRODUCT -> {
                    policyIconImageView.setImageResource(R.drawable.illu_vita)
                    typeImage.setImageResource(R.drawable.vita)
                }
                PolicyType.SRT_PRODUCT -> {
                    policyIconImageView.setImageResource(R.drawable.illu_investimento)
                    typeImage.setImageResource(R.drawable.bg_investimento)
                }
                PolicyType.SAVINGS_PRODUCT -> {
                    policyIconImageView.setImageResource(R.drawable.illu_investimento)
                    typeImage.setImageResource(R.drawable.bg_investimento)
                    // The status line is shown only for AMF savings policies, with text and colour
                    // chosen by status code. Codes other than the four listed set no text or
                    // colour.
                    val isAMF= document.policy?.isAMF ?: false
                    statusTextArg.visibility = if( isAMF) {View.VISIBLE} else {View.GONE}
                    if(isAMF){
                        statusTextArg.visibility = View.VISIBLE
                        // A missing status code becomes an empty string, which matches none of the
                        // four codes.
                        val policyStatusCode: String = document.policy?.statusCode ?: ""
                        if(policyStatusCode == PolicyStatusCode.MATURED.toString()){
                            statusTextArg.text = holder.view.context.getString(R.string.label_policy_matured_line)
                            statusTextArg.setTextColor(ContextCompat.getColor(holder.view.context, R.color.polizza_scaduta))
                        }
                        else if(policyStatusCode == PolicyStatusCode.REDEEMED.toString()){
                            statusTextArg.text = holder.view.context.getString(R.string.label_policy_redeemed_line)
                            statusTextArg.setTextColor(ContextCompat.getColor(holder.view.context, R.color.polizza_riscattata))
                        }
                        else if(policyStatusCode == PolicyStatusCode.IN_FORCE.toString()){
                            statusTextArg.text = holder.view.context.getString(R.string.label_policy_active_line)

                            statusTextArg.setTextColor(ContextCompat.getColor(holder.view.context, R.color.main_blue))
                            typeImage.setImageResource(R.drawable.bg_investimento)
                            typeImage.setBackgroundColor(ContextCompat.getColor(holder.view.context, R.color.investimento_b_g_image))
                        }
                        else if(policyStatusCode == PolicyStatusCode.IN_FORCE_SUSPENDED.toString()){
                            statusTextArg.text = holder.view.context.getString(R.string.label_policy_active_premi_sospesi_line)
                            statusTextArg.setTextColor(ContextCompat.getColor(holder.view.context, R.color.main_blue))
                            typeImage.setImageResource(R.drawable.bg_investimento)
                            typeImage.setBackgroundColor(ContextCompat.getColor(holder.view.context, R.color.investimento_b_g_image))
                        }
                    }
                }
                PolicyType.UNIT_LINK_PRODUCT -> {
                    policyIconImageView.setImageResource(R.drawable.previdenza)
                    typeImage.setImageResource(R.drawable.illu_previdenza)
                }
                PolicyType.WORKERS_COMPENSATION_PRODUCT -> {
                    policyIconImageView.setImageResource(R.drawable.illu_impresa)
                    typeImage.setImageResource(R.drawable.bg)
                }
                else -> {
                    typeImage.setImageResource(R.drawable.bg_altro)
                    policyIconImageView.setImageResource(R.drawable.cai)
                    policyIconImageView.scaleType = ImageView.ScaleType.CENTER
                }
            }

            downloadablelist.hasFixedSize()

            downloadablelist.layoutManager = LinearLayoutManager(holder.view.context)
            // A nested adapter is built on each bind from the document's section map, giving one
            // row per section group.
            document?.dcSection?.let { downloadablelist.adapter = DownloadablesAdapter(it) }

        }

        private fun getImageIdFromResources(s: String): Int {
            return getProductImageId(s)
        }

        override fun getItemCount() = dataset?.size ?: 0
    }

    /**
     * One row per map key. A group holding one section downloads directly, while a group with
     * several sections opens DocumentGroupListFragment.
     */
    class DownloadablesAdapter(private val dataset: Map<String,List<DownloadablesSection>>): RecyclerView.Adapter<DownloadablesAdapter.ViewHolder>() {
        /**
         * Fields are filled in onBindViewHolder, not in the constructor.
         */
        class ViewHolder(val view:View):RecyclerView.ViewHolder(view){
            var downloadable:TextView? = null
            var icon:ImageView? = null
            var progress:ProgressBar? = null
            var root:View? = null
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.downloadablecard, parent, false)

            return ViewHolder(view)
        }

        override fun getItemCount() = dataset.keys.size

        /**
         * Switches state by reading the spinner. A visible spinner means the work ended, so the
         * flag is cleared and the icon is shown again. Otherwise the flag is set and the spinner
         * is shown. Callers pair the calls: one before the work starts and one when it ends.
         */
        fun toggleVisibility(holder: ViewHolder){
            if(holder.progress != null && holder.progress!!.visibility == View.VISIBLE){
                isDownloading = false
                holder.progress?.visibility = View.INVISIBLE
                holder.icon?.visibility = View.VISIBLE
            }
            else{
                isDownloading = true
                holder.progress?.visibility = View.VISIBLE
                holder.icon?.visibility = View.INVISIBLE
            }
        }

        /**
         * The target file is computed before the click, so the existence check and the download
         * use the same path.
         */
        private fun initSingleItem(holder: ViewHolder, it: DownloadablesSection){
            val file : File

            if (it.isCai!!) {
                holder.downloadable?.text = holder.view.resources.getRemoteString(R.string.my_documents_blue_form)
                // CAI files are named "<trimmed name>-<id>" with no extension, in the folder that
                // setCaiDocument scans. mkdirs ensures the folder exists before anything is
                // written there.
                val path = appContext?.cacheDir?.absolutePath + "/pdf/cai"
                File(path).mkdirs()
                file = File(File(path), "${it.name?.trim()}-${it.id}")
            } else {
                holder.downloadable?.text = it.name
                val path = appContext?.cacheDir?.absolutePath + "/pdf/"
                File(path).mkdirs()

                // Other files get the MD5 of the id appended to the trimmed name, plus ".pdf". Two
                // documents with the same name but different ids therefore map to different files.
                // A null id adds nothing to the name.
                val id = if (it.id != null) Utils.MD5(it.id!!) else ""

                file = File(File(path), "${it.name?.trim()}$id.pdf")
            }

            holder.root?.setOnClickListener { root ->
                FirebaseAnalytics.getInstance(root.context).logEvent("document_download",
                        "Lista docuemtni dowload documento", mapOf(
                        "documentType" to it.type.toString()
                )
                )
                // Another row's download holds the shared flag, so a dialog is shown instead of
                // starting a second download.
                if(isDownloading){
                    listener?.showInfoDialog(appContext!!.resources.getRemoteString(R.string.label_alert_title_ongoing_download_error),
                        appContext!!.resources.getRemoteString(R.string.label_alert_message_ongoing_download_error)
                    )
                }
                else {
                    // A cached file is reused without network access. The spinner shows for 5
                    // seconds before the viewer opens. Handler() binds to the looper of the
                    // current thread, which is the main thread inside a click listener.
                    if(file.exists()){
                        toggleVisibility(holder)
                        android.os.Handler().postDelayed({
                            toggleVisibility(holder)
                            listener?.firePdfViewIntent(file)
                        },5000)
                    }
                    else{
                        // A section without an id shows no spinner and sends no request.
                        if (it.id != null) toggleVisibility(holder)
                        it.id?.let { fileId ->
                            FileService.downLoad(fileId,file)
                                .subscribe(
                                    { progress ->
                                        listener?.firePdfViewIntent(file)
                                        // On success the viewer is opened and the spinner and the
                                        // shared flag are reset.
                                        toggleVisibility(holder)
                                    },
                                    { exception ->
                                        if (exception is HttpException && exception.code() == 307) {
                                            listener?.showError307Dialog()

                                        } else {
                                            listener?.showInfoDialog(appContext!!.resources.getRemoteString(R.string.label_alert_title_download_error),
                                                appContext!!.resources.getRemoteString(R.string.label_alert_message_document_download_error)
                                            )
                                        }
                                        toggleVisibility(holder)
                                    }
                                )
                        }
                    }
                }
            }
        }

        /**
         * The row's views are looked up and stored in the holder on every bind.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val context = holder.view.context

            // The group is picked by index into the key list, so row order follows the map's
            // iteration order.
            val group = dataset.keys.toList()[position]

            holder.downloadable = holder.view.findViewById(R.id.downloadable)
            holder.icon = holder.view.findViewById(R.id.icon)
            holder.progress = holder.view.findViewById(R.id.progress)
            holder.root = holder.view.findViewById(R.id.root)

            dataset[group]?.let{ list ->
                if (list.size == 1) {
                    val section = list[0]
                    holder.icon?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_share_ios))
                    initSingleItem(holder, section)
                }
                else {
                    val images: Drawable? = ContextCompat.getDrawable(context, R.drawable.mdtp_ic_chevron_right_black_24dp)
                    holder.icon?.setImageDrawable(images?.setTint(context,R.color.main_blue))

                    holder.downloadable?.text = group
                    holder.root?.setOnClickListener {
                        val fm = DocumentGroupListFragment.newInstance(group, list)
                        listener?.nav?.goWithHorizontalSlide(fm)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key in dcSection that marks a CAI form. It is used by setCaiDocument, DocumentAdapter
         * and the CAI branch of the download rows.
         */
        const val TYPE_CAI = "cai"

        @JvmStatic
        fun newInstance(numpolizza : String? = null) = DocumentsFragment().apply {
            arguments = Bundle().apply {
                putString("NUMPOLIZZA", numpolizza)
            }
        }
    }
}
