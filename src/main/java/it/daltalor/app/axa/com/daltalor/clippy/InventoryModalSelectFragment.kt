/*
 * Shows a selectable list of inventory options that arrive as JSON, turns the user's choice into a
 * generated report file, and hands the result back through the cb callback. onActivityCreated
 * wires the adapter, header animation and two LiveData observers, then calls parseItems, which
 * posts the parsed items to viewModel.inventoryList so that listObserver can fill the adapter and
 * apply preselectedIds. The confirm button passes the selected ids to generateSelectiveReport, and
 * reportObserver receives the saved File. It then optionally uploads the file for the claim held
 * in ClippySimpleRepository.payload and calls cb with the selection, the file Uri and false. Back,
 * cancel and a failed report leave selection handling to resetItems, and the cancel paths call
 * cb(null, null, true).
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.material.appbar.AppBarLayout

import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.getAppPackageName
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.RecyclerItemClickListener
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.readAll
import it.daltalor.app.axa.com.daltalor.databinding.ClippyInventoryModalselectBinding
import it.daltalor.app.axa.com.daltalor.inventory.Attachment
import it.daltalor.app.axa.com.daltalor.inventory.Category
import it.daltalor.app.axa.com.daltalor.inventory.InventoryAdapter
import it.daltalor.app.axa.com.daltalor.inventory.InventoryItem
import it.daltalor.app.axa.com.daltalor.inventory.InventoryItemViewModel
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.MyResponse
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.profile.InfoPrivacyFragment

import java.io.File
import java.io.InputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * items must hold an "options" array and may hold a "ctas" array. cb receives the selected map,
 * the report Uri and a flag that is true on cancel and false on success. Each key in
 * preselectedIds is marked selected once the list arrives.
 */
class InventoryModalSelectFragment(
    private var items: JSONObject,
    val cb: (Map<String, String>?, Uri?, Boolean) -> Unit,
    val preselectedIds: Map<String, String>?
) : BaseFragment(), RecyclerItemClickListener.OnItemClickListener {

    /**
     * Created lazily and scoped to this fragment; its first access is in onActivityCreated, when
     * the observers are registered.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(InventoryItemViewModel::class.java)
    }

    /**
     * parseItems appends to this list without clearing it, so each call adds the options again
     * before the whole list is posted.
     */
    private val itemsFromClippy: MutableList<InventoryItem> = mutableListOf()

    /**
     * LOADING hides the placeholder and shows the content spinner. SUCCESS loads the items and
     * reveals the list. Every other status goes to showError.
     */
    private val listObserver = Observer<MyResponse> { state ->
        when (state.status) {
            MyResponse.Status.LOADING -> {
                binding.placeholder.visibility = View.GONE
                fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
            }
            MyResponse.Status.SUCCESS -> {
                // A non-list payload yields null and leaves the adapter untouched, but
                // showInventoryList still runs. Elements that are not InventoryItem are dropped.
                val items = (state.data as? List<*>)?.filterIsInstance<InventoryItem>()
                items?.let {
                    adapter.updateListItems(it)
                }
                showInventoryList()
                startPostponedEnterTransition()
            }
            else -> {
                showError()
            }
        }
    }

    /**
     * On SUCCESS the payload must be a File. It is exposed through FileProvider under the
     * "<package>.provider" authority so it can be read back through the content resolver and
     * passed to cb.
     */
    private val reportObserver = Observer<MyResponse> { state ->
        when (state.status) {
            MyResponse.Status.LOADING -> {
                fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
            }
            MyResponse.Status.SUCCESS -> {
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
                val fileSaved = state.data as File
                val uri =
                    FileProvider.getUriForFile(requireContext(), "${getAppPackageName()!!}.provider", fileSaved)
                // The upload happens only when the payload holds claim_temporary_id, and that
                // value is cast to String.
                ClippySimpleRepository.payload["claim_temporary_id"]?.let { claimId ->
                    FileService.create()
                    val stream: InputStream? =
                        context?.contentResolver?.openInputStream(uri)
                    // use closes the stream after readAll has loaded the whole file into memory
                    // for the request body.
                    val array = stream!!.use { it.readAll() }
                    // checkType returns "" when the provider reports no MIME type, so PDF is
                    // assumed.
                    val type = checkType(uri).ifEmpty { "application/pdf" }
                    val body = RequestBody.create(type.toMediaTypeOrNull(), array)
                    // Names the part from the current time in milliseconds plus the saved file's
                    // extension, e.g. "123456.pdf".
                    val name = "${System.currentTimeMillis()}.${fileSaved.extension}"
                    val bodyPart = MultipartBody.Part.createFormData("file", name, body)
                    // The fiscal code comes from the first element of the stored "select_patient"
                    // answer, and stays null if that element is not a
                    // ConversationBlockStateChoice.
                    val eligibility =
                        ClippySimpleRepository.history["select_patient"] as Array<*>?
                    val fiscalCode = (eligibility?.get(0) as? ConversationBlockStateChoice)?.fiscalCode
                    // The upload result is not awaited: both subscribe handlers ignore it, and cb
                    // runs straight after.
                    FileService.uploadSurveyDocument(
                        claimId as String,
                        bodyPart,
                        "",
                        "37",
                        "FILE",
                        fiscalCode = fiscalCode
                    )
                        .subscribe({ }) { it.message }
                }
                // The caller gets the selection and the file Uri with the cancel flag false, and
                // then the adapter's selection is cleared.
                cb(adapter.mapOfSelected, uri,false)
                finalizeBulkAction()
            }
            else -> {
                state.error?.message
                state.error
                // Any non-success, non-loading status hides the report spinner and shows the
                // download-error dialog.
                fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarReport))
                fragmentInteractionListener?.showInfoDialog(
                    getRemoteString(resources, R.string.label_alert_title_download_error),
                    getRemoteString(
                        resources,
                        R.string.label_alert_message_document_download_error
                    )
                )
            }
        }
    }

    /**
     * The select-all label is flipped only when the panel state disagrees with the count. With 3
     * items, an unselected panel and 3 selected, it flips; with a selected panel and 2 selected,
     * it flips back. Confirm stays enabled while at least one item is selected.
     */
    private fun checkCounterSelected() {
        binding.controlPanelInventory.updateCounter(adapter.counterSelected)
        if ((!binding.controlPanelInventory.selectedStatus() && adapter.counterSelected == adapter.items.size) ||
            (binding.controlPanelInventory.selectedStatus() && adapter.counterSelected != adapter.items.size)
        ) {
            binding.controlPanelInventory.updateLabelSelectAll()
        }
        binding.btnConferma.isEnabled = adapter.counterSelected > 0
    }

    @SuppressLint("Range")
    private fun checkType(uri: Uri): String {
        val cursor: Cursor? = context?.contentResolver?.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, DocumentsContract.Document.COLUMN_MIME_TYPE),
            null,
            null,
            null,
            null
        )

        try {
            // moveToFirst() returns false if the cursor has 0 rows.  Very handy for
            // "if there's anything to look at, look at it" conditionals.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE))
            }
        } catch (e: Exception) {
            cursor?.close()
        }
        return ""
    }

    /**
     * Assigned in onActivityCreated before the observers and parseItems can touch it.
     */
    private lateinit var adapter: InventoryAdapter

    /**
     * "_id" is required, and getString throws without it. label, category and resource_id default
     * to "" and price defaults to 0.0. The single attachment is typed image/jpeg and points to
     * BASEURL + "api/file/<resource_id>/300".
     */
    private fun createItem(it: JSONObject): InventoryItem {
        val id = it.getString("_id")
        val name = it.optString("label")
        val price = it.optDouble("price", 0.0)
        val category = it.optString("category")
        val remoteAttachment = it.optString("resource_id")
        val url = NetworkingUtils.BASEURL + "api/file/$remoteAttachment/300"
        return InventoryItem(
            id,
            null,
            null,
            name,
            null,
            null,
            price,
            listOf(
                Attachment(
                    remoteAttachment,
                    "image/jpeg",
                    "",
                    url
                )
            ),
            Category("", category),
            null,
            false
        )
    }

    /**
     * The first two "ctas" entries replace the confirm and cancel labels. Any exception, such as a
     * missing "options" array, a missing "_id" or fewer than two ctas, is swallowed before
     * postValue, so no list is posted and the spinner stays.
     */
    private fun parseItems(json: JSONObject) {
        try {
            json.optJSONArray("ctas")?.let { ctas ->
                binding.btnConferma.text = ctas.optJSONObject(0).getString("label")
                binding.btnCancel.text = ctas.optJSONObject(1).getString("label")
            }
            val jsonArray = json.getJSONArray("options")
            // arraySize is the last index. An empty array gives -1, and 0..-1 is an empty range.
            val arraySize = jsonArray.length() - 1
            (0..arraySize).forEach {
                itemsFromClippy.add(
                    createItem(jsonArray.getJSONObject(it))
                )
            }
            // postValue delivers asynchronously on the main thread to listObserver. toList passes
            // a snapshot, not the mutable list.
            viewModel.inventoryList.postValue(MyResponse.success(itemsFromClippy.toList()))
        } catch (exc: Exception) {
            exc.message
        }

    }

    /**
     * Inflated in onCreateView and used by every UI method after that.
     */
    private lateinit var binding: ClippyInventoryModalselectBinding

    companion object {
        private const val TAG = "InventoryModalSelect"
        fun newInstance(
            items: JSONObject,
            cb: (Map<String, String>?, Uri?, Boolean ) -> Unit,
            preselectedIds: Map<String, String>? = null
        ):InventoryModalSelectFragment = InventoryModalSelectFragment(items,cb, preselectedIds)
    }

    /**
     * Replaces the confirm and cancel texts with remote strings.
     */
    private fun setLabels() {
        binding.btnConferma.text = getRemoteString(
            resources,
            R.string.label_clippy_openclaim_confirm
        )
        binding.btnCancel.text =
            getRemoteString(
                resources,
                R.string.label_clippy_openclaim_alert_goback_cancel
            )
    }

    /**
     * Hides the content spinner and the list, shows the placeholder, and raises the
     * connection-failed dialog.
     */
    private fun showError() {
        fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
        binding.inventoryList.visibility = View.GONE
        binding.placeholder.visibility = View.VISIBLE
        fragmentInteractionListener?.showInfoDialog(
            getRemoteString(resources, R.string.label_common_alert_connection_failed_title),
            getRemoteString(resources, R.string.label_common_alert_connection_failed_body)
        )
    }

    /**
     * Does nothing without a navigator. After navigating, it stores false so that
     * showInventoryList will not open the guide automatically again. isClippy controls the guide's
     * close button.
     */
    private fun showHelpUsage(isClippy: Boolean = true) {
        fragmentInteractionListener?.nav?.let { nav ->
            nav.goWithVerticalSlide(
                InfoPrivacyFragment.newInstance(
                    idTitle = R.string.label_help_inventory_title,
                    idImage = R.drawable.consensi,
                    idText = R.string.label_help_inventory_text,
                    0,
                    idBackButton = R.string.label_help_inventory_primary_button,
                    showCloseBtn = isClippy
                )
            )
            ProfileStore.getInstance().storesShowInventoryGuide(false)
        }
    }

    /**
     * Preselection is applied here, after the adapter holds the items, so modifyItemWithId can
     * find them. The guide opens automatically without a close button while the stored flag is
     * still true.
     */
    private fun showInventoryList() {
        preselectedIds?.keys?.forEach {
            adapter.modifyItemWithId(it)
        }
        checkCounterSelected()
        fragmentHideLoading(requireView().findViewById(R.id.fragmentProgressBarContent))
        if (ProfileStore.getInstance().showInventoryGuide()) {
            showHelpUsage(false)
        }
        if (adapter.items.isEmpty()) {
            binding.placeholder.visibility = View.VISIBLE
            binding.inventoryList.visibility = View.GONE
        } else {
            binding.inventoryList.visibility = View.VISIBLE
            binding.placeholder.visibility = View.GONE
        }
    }

    /**
     * Order matters here: the adapter exists before the observers, and the observers are
     * registered before parseItems posts, so the success value reaches listObserver.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val ctx = requireContext()
        adapter = InventoryAdapter(ctx)
        adapter.setOnItemClickListener(this)
        adapter.showEditMode = true
        binding.inventoryList.layoutManager = LinearLayoutManager(context)
        binding.inventoryList.adapter = adapter
        (binding.inventoryList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Clears selections before reporting a cancel to the caller.
        binding.backButton.setOnClickListener {
            adapter.resetItems(false)
            cb(
                null,
                null,
                true
            )
        }
        // Scales and fades the header with the collapse percentage. With scrollRange 200 and
        // verticalOffset -50, percentage is 75, background alpha is 0.75, title scale is max(0.72,
        // 0.75) times its origin, and y moves by destinationTitle.y/2 × 0.25. When fully
        // collapsed, the scale clamps at 72%.
        binding.appbar.addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                var scrollRange = -1

                val titleYOrigin = binding.title.scaleY
                val titleXOrigin = binding.title.scaleX
                var titleVerticalPosition = 0F
                var diffYTitle = 0F
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // Offset callbacks can arrive after the view is gone, when binding must not be
                    // touched.
                    if (view == null) return
                    // -1 and 0F mark values not yet captured, so the first callback records the
                    // range and the title's resting position.
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    if (titleVerticalPosition == 0F) {
                        titleVerticalPosition = binding.title.y
                    }

                    if (diffYTitle == 0F) {
                        diffYTitle = binding.title.y - binding.destinationTitle.y
                    }

                    val multiplier = 100F
                    val percentage = ((scrollRange + verticalOffset) / scrollRange.toFloat()) * multiplier
                    binding.bgInventory.alpha = multiplier / 100 * percentage / 100
                    val minScale = 72f
                    binding.title.scaleY =
                        Math.max(titleYOrigin * minScale / multiplier, titleYOrigin * percentage / multiplier)
                    binding.title.scaleX =
                        Math.max(minScale * titleXOrigin / multiplier, titleXOrigin * percentage / multiplier)

                    binding.title.y =
                        titleVerticalPosition + (binding.destinationTitle.y / 2 - (binding.destinationTitle.y / 2 * percentage / multiplier))
                }
            }
        )

        FileService.create()
        viewModel.inventoryList.observe(
            viewLifecycleOwner,
            listObserver
        )
        viewModel.generateReport.observe(
            viewLifecycleOwner,
            reportObserver
        )
        // The view model observes the fragment lifecycle.
        lifecycle.addObserver(viewModel)
        fragmentShowLoading(requireView().findViewById(R.id.fragmentProgressBarContent))

        //ctas
        binding.btnConferma.isEnabled = false
        // The report result comes back asynchronously through reportObserver.
        binding.btnConferma.setOnClickListener {
            val filteredFiles = adapter.getIdSelected()
            viewModel.generateSelectiveReport(filteredFiles)
        }
        binding.btnCancel.setOnClickListener {
            adapter.resetItems(false)
            cb(
                null,
                null,
                true
            )
        }

        binding.btnInfo.setOnClickListener {
            showHelpUsage()
        }

        // Applies the panel's state to every item. Unlike checkCounterSelected, it leaves the
        // select-all label unchanged.
        binding.controlPanelInventory.setSelectAction {
            adapter.selectAll(binding.controlPanelInventory.selectedStatus())
            binding.controlPanelInventory.updateCounter(adapter.counterSelected)
            binding.btnConferma.isEnabled = adapter.counterSelected > 0
        }
        parseItems(items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ClippyInventoryModalselectBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The observers are removed before super, in addition to the removal tied to
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        viewModel.inventoryList.removeObserver(listObserver)
        viewModel.generateReport.removeObserver(reportObserver)
        super.onDestroyView()
    }

    /**
     * Negative positions are ignored, so only real rows toggle selection.
     */
    override fun onItemClick(childView: View, position: Int) {
        if (position >= 0) {
            adapter.modifyItem(position)
            checkCounterSelected()
        }
    }

    override fun onItemLongPress(childView: View, position: Int) {
        // nothing to do here
    }

    private fun finalizeBulkAction() {
        adapter.resetItems(false)
    }

    /**
     * Clears every selection on back and returns true.
     */
    override fun onBackPressed(): Boolean {
        adapter.resetItems(false)
        return true
    }

}
