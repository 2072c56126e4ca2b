/*
 * Runs a chat between the user and a conversation engine (SxClippy). Requests the user sends are
 * added to a message list and passed to the engine. The engine's answers arrive on its responses
 * stream, are observed on the main thread, and are then added to the chat, shown as an alert, or
 * turned into navigation. The launch arguments choose both the starting engine and the first
 * request, and a claim_selected request swaps in a category-specific engine. Each request saves
 * the repository's flow position, so undo can roll back both the list and the flow. Pickers, forms
 * and the attachment dialog come back through onActivityResult or callbacks and re-enter the chat
 * through send.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import daltalor.graphql.api.InsuredBenefitQuery
import daltalor.graphql.api.type.AddressInput
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.cai.CaiWebView
import it.daltalor.app.axa.com.daltalor.camera.CameraActivityIntent
import it.daltalor.app.axa.com.daltalor.camera.KEY_PHOTO_LIST_RESULT_EXTRA
import it.daltalor.app.axa.com.daltalor.clippy.ClippySimpleRepository as Repo
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy.WhatDoesClippyKnow as Know
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut.*
import it.daltalor.app.axa.com.daltalor.clippy.conversation.*
import it.daltalor.app.axa.com.daltalor.clippy.model.Message
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.Response
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.ViewHolderRenderer
import it.daltalor.app.axa.com.daltalor.common.firstLine
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.readAll
import it.daltalor.app.axa.com.daltalor.documents.DocumentsFragment
import it.daltalor.app.axa.com.daltalor.kasko.KaskoClaimFragment
import it.daltalor.app.axa.com.daltalor.kasko.KaskoContactFormFragment
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.NewTimeSlot
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlock
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.networking.models.GetConversationResponse
import it.daltalor.app.axa.com.daltalor.sovralanding.SovraLanding
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.widget.AttachSourceDialog
import it.daltalor.app.axa.com.daltalor.widget.CallSelectionDialog
import it.daltalor.app.axa.com.daltalor.widget.TimePickerDialogFragment
import it.daltalor.app.axa.com.daltalor.widget.UndoClippyDialog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Undo is offered only while no request is waiting for its answer.
 */
var undoEnabled = true

/**
 * The chat: a list of the engine's messages and of the user's requests, each drawn by the renderer
 * its type or input_type names. The engine is AutoMoto until a claim category picks another.
 */
class SxClippyFragment : BaseFragment(), Channel, KaskoClaimFragment.Listener,
    KaskoContactFormFragment.Listener, ContactFormFragment.Listener {

    /**
     * The engine that is answering now. Only use assigns it, so the isInitialized checks in
     * onViewCreated and onDestroy tell whether an engine was ever set up.
     */
    private lateinit var clippy: SxClippy
    /**
     * Subscription to the current engine's responses. It is disposed before an engine is replaced
     * and in onDestroy, so an old engine cannot keep posting into the list.
     */
    private var disposable: Disposable? = null
    /**
     * The chat content in display order, changed by show, send and undo. The adapter only ever
     * sees the copy taken in refresh.
     */
    private val messages = mutableListOf<Message>()
    /**
     * One AttachmentManager per attachment source. getAttachmentManager creates each on first use,
     * and a null source shares the entry stored under the empty key.
     */
    private val managers = mutableMapOf<String, AttachmentManager>()
    /**
     * The repository's flow position taken before each request, keyed by request id. It holds the
     * current flow, dialog key, block index and block payload, in that order, and undo reads them
     * back by index.
     */
    private val snapshots = mutableMapOf<String, Array<Any?>>()
    private val adapter = Adapter()
    /**
     * The message a date picker answers. pickIncidentTime clears it, so a time answer gets no
     * next_dialogs from it.
     */
    private var pending: Message? = null
    /**
     * Attachment source of the last pick. It is kept across the picker activity so that
     * onActivityResult adds the results to the matching manager.
     */
    private var source: String? = null
    /**
     * Whether the last pick came from the new camera. attached uses it to decide whether documents
     * are also uploaded to the survey.
     */
    private var newCamera = false

    /**
     * Renderers by name. key(m) returns only names from this map, and each row's view type is the
     * position of its name in keys. Some names share a renderer class with different flags, for
     * example ATTACH_DOCUMENTS_FINAL and MODAL_SELECT_MULTIPLE.
     */
    private val renderers by lazy {
        mapOf<String, ViewHolderRenderer<*, Message>>(
            "bot" to ChatLineBotRenderer(), "user" to ChatLineUserRenderer(this), "loading" to ChatLineLoadingRenderer(),
            "info_box" to InfoBoxRenderer(), "prompt" to BotPromptRenderer(this), "contact" to ContactFormRecapRenderer(this),
            "kasko" to KaskoFormRecapRenderer(this), "kaskoContact" to KaskoContactFormRecapRenderer(this),
            "newContact" to NewFormRecapRenderer(this), "dynamic" to DynamicFormRecapRenderer(this),
            "SIMPLE_SELECT" to SimpleSelectRenderer(this), "FANCY_SELECT" to FancySelectRenderer(this),
            "EMERGENCY_SELECT" to EmergencySelectRenderer(this), "DATE_DAY_INPUT" to DayPickerRenderer(this),
            "DATE_TIME_INPUT" to TimePickerRenderer(this), "LOCATION" to LocationInputRenderer(this),
            "ATTACH_DOCUMENTS" to AttachmentInputRenderer(this), "ATTACH_DOCUMENTS_FINAL" to AttachmentInputRenderer(this, true),
            "ATTACH_DOCUMENTS_NEW" to AttachmentInputRenderer(this, newClippy = true), "TEXTAREA_INPUT" to TextareaInputRenderer(this),
            "FREETEXT" to FreeTextRenderer(this), "IMAGESELECT" to ImageSelectRenderer(this), "MODAL_SELECT" to ModalSelectRenderer(this),
            "MODAL_SELECT_MULTIPLE" to ModalSelectRenderer(this, true), "MULTI_SELECT" to MultiSelectRenderer(this),
            "MODAL_SELECT_SEARCH" to ModalSelectSearchRenderer(this), "NUMBER" to NumberInputRenderer(this),
            "CURRENCY" to CurrencyInputRenderer(this), "MONETARY" to CurrencyInputRenderer(this), "IBAN" to IBANInputRenderer(this),
            "CAPTION_BOX" to CaptionBoxRenderer(this), "CALL_ME" to CallMeRenderer(this),
            "MODAL_FORM_RECAP" to ModalFormRecapRenderer(this), "MODAL_ATTACH_DOCUMENT_FORM_RECAP" to ModalAttachDocumentFormRecapRenderer(this),
            "PIC_FILE_MULTIATTACH_ACCORDION" to ModalAttachDocumentInputRenderer(this)
        )
    }
    /**
     * Fixed order of the renderer names. The index of a name is its view type, and because the
     * lazy list is built once, getItemViewType and onCreateViewHolder always agree on it.
     */
    private val keys by lazy { renderers.keys.toList() }

    /**
     * The renderer of a message: requests by their class, responses by type, then input_type.
     */
    private fun key(m: Message): String {
        // org.json's optString gives an empty string when input_type is absent, so the isNotEmpty
        // test below treats a missing input_type and an empty one alike.
        val input = m.attributes.optString("input_type")
        // The order of the branches matters. The specific Request subclasses must be tested before
        // the general Request case, and the loading and info_box types win over any input_type.
        // Example: a response of type select_benefit with input_type SIMPLE_SELECT returns
        // SIMPLE_SELECT. A response with an input_type that is not a name in the map, or whose
        // type is in PROMPTS, returns prompt.
        return when {
            m is ContactFormRequest -> "contact"
            m is KASKOFormRequest -> "kasko"
            m is KASKOContactFormRequest -> "kaskoContact"
            m is NewContactFormRequest -> "newContact"
            m is AttachmentRequest -> "ATTACH_DOCUMENTS"
            m is AttachmentNewRequest -> "ATTACH_DOCUMENTS_NEW"
            // A plain user request is drawn as a user line, unless it carries the DYNAMIC_FORM
            // input_type that openDynamicForm sets; that one gets the dynamic recap.
            m is Request -> if (input == "DYNAMIC_FORM") "dynamic" else "user"
            // Both loading types share the one loading renderer.
            m.type == "loading" || m.type == "new_loading" -> "loading"
            m.type == "info_box" -> "info_box"
            input in renderers -> input
            input.isNotEmpty() || m.type in PROMPTS -> "prompt"
            else -> "bot"
        }
    }

    /**
     * Draws adapter.items. A row's view type is the index in keys of key(message), and r maps that
     * index back to the renderer, which both creates and binds the holder.
     */
    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items = listOf<Message>()
        /**
         * Finds the renderer for a view type. The cast lets a holder made by a renderer be handed
         * back to that same renderer.
         */
        private fun r(t: Int) = renderers.getValue(keys[t]) as ViewHolderRenderer<RecyclerView.ViewHolder, Message>
        override fun getItemCount() = items.size
        /**
         * key always returns a name present in the map, so indexOf here never gives -1.
         */
        override fun getItemViewType(position: Int) = keys.indexOf(key(items[position]))
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = r(viewType).onCreateViewHolder(parent)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = r(holder.itemViewType).onBindViewHolder(holder, items[position])
        /**
         * The payload form passes DiffUtil payloads on, so a renderer can update part of a row
         * instead of rebinding all of it.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
            r(holder.itemViewType).onBindViewHolder(holder, items[position], payloads)
    }

    /**
     * Publishes messages to the adapter. A copy replaces items, DiffUtil compares it with the
     * previous list and updates only the changed rows, and the list then scrolls to the last
     * message.
     */
    private fun refresh() {
        val old = adapter.items
        adapter.items = messages.toList()
        // MessageDiffHelper receives the new list first and the old list second.
        DiffUtil.calculateDiff(MessageDiffHelper(adapter.items, old)).dispatchUpdatesTo(adapter)
        // view is null once the view is destroyed, and the scroll is then skipped.
        view?.findViewById<RecyclerView>(R.id.clippy_list)?.scrollToPosition(messages.size - 1)
    }

    /** Redraws the attachment rows, their buttons with their document lists. */
    private fun refreshAttachments() = adapter.items.forEachIndexed { i, m ->
        if (key(m).startsWith("ATTACH_DOCUMENTS")) adapter.notifyItemChanged(i)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sx_clippy, container, false)

    /**
     * The toolbar and list are set up each time the view is created, but the engine and first
     * request only the first time. A recreated view keeps the existing engine and messages.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarWithoutCollapsing(view.findViewById<Toolbar>(R.id.toolbar_clippy), resources.getRemoteString(R.string.label_chat_clippy_top_button_title))
        view.findViewById<RecyclerView>(R.id.clippy_list).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // Returns when the view is created again for the same fragment instance, so the
        // conversation is not restarted and no second first request is sent.
        if (::clippy.isInitialized) return
        val args = requireArguments()
        // The shortcut may be null, which the engine choice and the first-request choice both
        // treat as a default start.
        val shortcut = args.getSerializable(SHORTCUT) as ClippyShortcut?
        val selected = args.getString(SELECTED)
        // The engine is chosen before flow runs. Per use's own note, a new engine clears the
        // shared state, so flow's category and conversation id are written after that.
        use(when (shortcut) {
            OPEN_HEALTH_REQUEST -> HealthSxClippy(requireContext())
            DEALQUADRA -> QuadraSxClippy(requireContext())
            PREVENTIVI -> PreventiviSxClippy(requireContext())
            else -> AutoMotoSxClippy(requireContext())
        })
        // Only the three server-driven shortcuts set a benefit category and conversation id here.
        // answer and pickIncidentDayNew treat a null conversation id as the motor claim.
        when (shortcut) {
            OPEN_HEALTH_REQUEST -> flow(BenefitCategory.HEALTH, Repo.HEALTH_FLOW_TYPE)
            DEALQUADRA -> flow(BenefitCategory.DEALQUADRA, Repo.DEALQUADRA_FLOW_TYPE)
            PREVENTIVI -> flow(BenefitCategory.PREVENTIVI, Repo.PREVENTIVY_FLOW_TYPE)
            else -> {}
        }
        // The first request of each shortcut; without one the chat greets and offers its three doors.
        val first = when (shortcut) {
            // A null shortcut and DEFAULTSTART send no first request.
            null, DEFAULTSTART -> null
            EMERGENCY -> "open_emergency"
            OTHER -> "open_other"
            // Both CAI shortcuts start at other_detail_selected. The selected_id set below tells
            // them apart.
            ATTACH_CAI, DIGIT_CAI -> "other_detail_selected"
            OPEN_HEALTH_REQUEST -> "open_health_request"
            PREVENTIVI -> "open_preventivi_request"
            DEALQUADRA -> "quadra"
            else -> if (selected != null) "claim_selected" else "open_claim"
        }
        // With no first request, the welcome message is shown and the three shortcut buttons are
        // bound. Each button hides the shortcut panel and sends its own request.
        if (first == null) {
            show(createWelcome(SimpleRequest("start_clippy"), resources))
            view.findViewById<View>(R.id.clippy_shortcuts).visibility = View.VISIBLE
            // Maps each button id to a pair: the request type it sends and the remote string for
            // its label.
            mapOf(R.id.btn_open_claim to ("open_claim" to R.string.label_claims_open_claim), R.id.btn_emergency to ("open_emergency" to R.string.label_landing_unique_emergency),
                R.id.btn_other to ("open_other" to R.string.label_clippy_other_requests)).forEach { (id, start) ->
                val button = view.findViewById<Button>(id)
                button.text = resources.getRemoteString(start.second)
                button.setOnClickListener {
                    view.findViewById<View>(R.id.clippy_shortcuts).visibility = View.GONE
                    // The request carries the button's text, so the user line repeats the label.
                    send(SimpleRequest(start.first).also { it.attributes.put("text", button.text) })
                }
            }
        } else {
            // The first request is silent, so it reaches the engine without showing a user line.
            send(SimpleRequest(first, silent = true).also {
                // selected_id is ATTACH_CAI or CAI_DIGITAL for the CAI shortcuts and the selected
                // argument otherwise. For claim_selected, send uses this value to choose the
                // engine.
                it.attributes.put("selected_id", if (shortcut == ATTACH_CAI) "ATTACH_CAI" else if (shortcut == DIGIT_CAI) "CAI_DIGITAL" else selected)
            })
        }
    }

    /**
     * Sets the shared benefit category and the server conversation id that marks a server-driven
     * flow.
     */
    private fun flow(category: BenefitCategory, conversation: String) {
        Know.benefitCategory = category
        Repo.conversationId = conversation
    }

    /**
     * Makes engine the one that answers. A new engine clears the shared state, so the arguments'
     * payload and preselected policy are set again.
     */
    private fun use(engine: SxClippy) {
        // The old subscription is disposed before shutdown, so none of the old engine's late
        // responses reach show.
        if (::clippy.isInitialized) {
            disposable?.dispose()
            clippy.shutdown()
        }
        clippy = engine
        val bundle = requireArguments().getBundle(BUNDLE)
        // Copies every string entry of the arguments' bundle into Repo.payload. Entries whose
        // getString is null are skipped.
        bundle?.keySet()?.forEach { k -> bundle.getString(k)?.let { Repo.payload[k] = it } }
        // Runs on every engine change, including the one a claim_selected request causes.
        Know.preSelectedBenefit = requireArguments().getString(POLICY_ID)
        // Responses are observed on the main thread because show touches views and the message
        // list. Stream errors go to SxClippyFragmentOnAttachDispoable2.
        disposable = engine.responses.observeOn(AndroidSchedulers.mainThread()).subscribe({ show(it) }, SxClippyFragmentOnAttachDispoable2)
    }

    /**
     * Handles one response. A stopLoadingId first removes the loading line it names. The type then
     * picks one of: updating the progress bar, navigating, showing an alert, or adding to the
     * chat. refresh runs in every case. undoEnabled turns back on because an answer has arrived.
     */
    private fun show(m: Message) {
        undoEnabled = true
        val a = m.attributes
        // Example: a response whose stopLoadingId is L removes the message with id L. So the
        // loading line posted for a request disappears when its answer comes.
        a.optString("stopLoadingId").takeIf { it.isNotEmpty() }?.let { id -> messages.removeAll { it.id == id } }
        when (m.type) {
            "update_progress" -> view?.run {
                // For update_progress, the text attribute holds the progress value, read as an
                // int.
                findViewById<ProgressBar>(R.id.clippy_progress).also { it.visibility = View.VISIBLE; it.progress = a.optInt("text") }
                findViewById<TextView>(R.id.clippy_progress_title).text = a.optString("title")
            }
            "completed_kasko" -> fragmentInteractionListener?.nav?.goWithVerticalSlide(CelebrationFragment.newInstance(CelebrationType.CLAIM,
                name = Know.contractorName ?: "", surname = Know.contractorSurname ?: "", claimId = a.getString("claim_id"),
                plate = Know.chosenBenefit?.benefitDesc ?: "", where = Know.lossLocation?.firstLine() ?: "", policyId = Know.chosenBenefit?.policyId ?: ""))
            "completed_cai" -> fragmentInteractionListener?.nav?.goWithVerticalSlide(
                CelebrationFragment.newInstance(CelebrationType.UPLOAD_FILE, name = ProfileStore.getInstance().friendlyName ?: ""))
            "select_other_documents" -> fragmentInteractionListener?.nav?.goWithHorizontalSlide(DocumentsFragment.newInstance())
            "webview_digital_cai" -> fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                CaiWebView.newInstance(a.getString("cai_url"), a.getString("cai_token"), CaiWebView.ON_BACK_SOVRALANDING, a.getString("cai_policy")))
            in ERRORS -> {
                // The two types ending in maintenance get the maintenance title and body.
                // network_error gets the connection texts. The other errors use the response's
                // label, then its text or, failing that, its error.
                val maintenance = m.type.endsWith("maintenance")
                AlertDialog.Builder(requireContext())
                    .setTitle(a.optString("label").ifEmpty { resources.getRemoteString(when {
                        maintenance -> R.string.label_openclaim_alert_error_maintenance_title
                        m.type == "network_error" -> R.string.label_common_alert_connection_failed_title
                        else -> R.string.label_clippy_openclaim_alert_error_title }) })
                    .setMessage(when {
                        maintenance -> resources.getRemoteString(R.string.label_openclaim_alert_error_maintenance_description)
                        m.type == "network_error" -> resources.getRemoteString(R.string.label_common_alert_connection_failed_body)
                        else -> a.optString("text").ifEmpty { a.optString("error") } })
                    .setPositiveButton(resources.getRemoteString(R.string.label_alert_ok), null)
                    .show()
            }
            else -> {
                // A text with an input below it is shown as a bot line of its own.
                val text = a.optString("text")
                // Example: a response with a text and input_type SIMPLE_SELECT becomes two rows, a
                // bot line with the text and then the select row. When the input_type has no
                // renderer, the text stays inside the prompt row.
                if (m is Response && text.isNotEmpty() && a.optString("input_type") in renderers)
                    messages += SimpleResponse("bot").also { it.attributes.put("text", text) }
                // A silent message is not added, though the extra bot line above it still is.
                if (!m.silent) messages += m
            }
        }
        refresh()
    }

    /**
     * Disables undo until the answer comes and saves the flow position under the request id.
     * claim_selected switches the engine first. The request is added unless it is silent, and the
     * engine gets it last, so it is already in the list when the answer arrives.
     */
    override fun send(request: Request) {
        undoEnabled = false
        // Taken before submit, so undoing this request restores the position the flow had before
        // it.
        snapshots[request.id] = arrayOf(Repo.currentFlow, Repo.currentDialogKey, Repo.currentBlock, Repo.currentBlockPayload)
        // For claim_selected, the engine is picked by selected_id before submitting, so the new
        // engine receives this request. Any id not listed gets AutoMotoSxClippy.
        if (request.type == "claim_selected") {
            val ctx = requireContext()
            use(when (request.attributes.optString("selected_id")) {
                "HOME_PERSON" -> HomePersonSxClippy(ctx)
                "INCIDENT" -> IncidentSxClippy(ctx)
                "OTHER_CLAIMS" -> OtherClaimSxClippy(ctx)
                "HEALTH" -> HealthSxClippy(ctx)
                "PREVIDENZA" -> PrevidenzaSxClippy(ctx)
                "COLLETTIVE" -> CollettiveSxClippy(ctx)
                else -> AutoMotoSxClippy(ctx)
            })
        }
        if (!request.silent) messages += request
        refresh()
        // Submitted after refresh, so the user line is drawn before any answer.
        clippy.submit(request)
    }

    /**
     * A response produced locally is shown like an engine response. The caller's callback runs
     * after the list has been refreshed.
     */
    override fun send(response: Response, callback: () -> Unit) {
        show(response)
        callback()
    }

    override fun getAttachmentManager(source: String?) = managers.getOrPut(source ?: "") { AttachmentManager(this) }

    /**
     * Remembers the source and opens the source dialog with this fragment as its target. The
     * choice comes back to onActivityResult as SOURCE.
     */
    override fun choosePickSource(showCamera: Boolean, topText: String, source: String?) {
        this.source = source
        AttachSourceDialog.newInstance(showCamera, topText).also {
            it.setTargetFragment(this, SOURCE)
            it.show(parentFragmentManager, "AttachSource")
        }
    }

    /**
     * The camera activity is started in every case. With a TAKEGEOPICTURE block, the location
     * permission is requested as well, and its answer goes to onRequestPermissionsResult.
     */
    override fun pickPhoto(fromCamera: Boolean, topText: String, allowMultiple: Boolean, source: String?) {
        this.source = source
        newCamera = fromCamera
        // A geolocated picture asks for the position first.
        if (Repo.currentBlockPayload?.blockType == "TAKEGEOPICTURE")
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), GEO)
        startActivityForResult(CameraActivityIntent(false, topText), CAMERA)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the GEO request is handled. The handler gets the proceed-without-geolocation
        // button, if the view exists, and whether the first grant was given. An empty grant array
        // counts as denied, because firstOrNull gives null.
        if (requestCode == GEO) SxClippyFragmentOnRequestPermissionsResult1_1(view?.findViewById(R.id.btn_proceed_without_geolocalization))
            .invoke(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
    }

    override fun removeDocument(uri: Uri, source: String?) {
        // Removal redraws only the attachment rows, not the whole list.
        getAttachmentManager(source).removeDocument(uri)
        refreshAttachments()
    }

    private fun attached(docs: List<AttachedDocument>) {
        // Documents of a server-driven claim are also sent to its survey.
        if (newCamera) docs.forEach { uploadSOLDocument(it) }
        refreshAttachments()
    }

    /**
     * Needs a claim_temporary_id in the payload and a document uri; without either it returns and
     * uploads nothing. The whole file is read into memory and sent as the multipart part named
     * file, with the content type the resolver reports.
     */
    private fun uploadSOLDocument(doc: AttachedDocument) {
        val claim = Repo.payload["claim_temporary_id"] as String? ?: return
        val uri = doc.data ?: return
        val ctx = requireContext()
        val bytes = ctx.contentResolver.openInputStream(uri)!!.use { it.readAll() }
        val body = MultipartBody.Part.createFormData("file", doc.filename, bytes.toRequestBody(ctx.contentResolver.getType(uri)?.toMediaTypeOrNull()))
        // The fiscal code comes from the first choice recorded for select_patient, if that history
        // entry exists and holds a ConversationBlockStateChoice.
        val patient = (Repo.history["select_patient"] as Array<*>?)?.getOrNull(0) as? ConversationBlockStateChoice
        FileService.create()
        // The category id comes from the current block's state, or 1 when it is missing. Success
        // and failure go to the named handlers, and the success handler receives the document.
        compositeDisposable.add(FileService.uploadSurveyDocument(claim, body, "", Repo.currentBlockPayload?.blockState?.categoryId?.toString() ?: "1", "FILE", fiscalCode = patient?.fiscalCode)
            .subscribe(SxClippyFragmentUploadSOLDocument1_1(doc), SxClippyFragmentUploadSOLDocument1_2))
    }

    /**
     * Any result other than RESULT_OK is ignored. SOURCE opens the document picker or the camera.
     * FILES and CAMERA add documents to the manager of the remembered source. DAY and TIME turn
     * the picked millis into an answer, and UNDO rolls back to the chosen request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val manager = getAttachmentManager(source)
        // A missing extra and a missing intent both give 0.
        val millis = data?.getLongExtra("extra_date_millis", 0) ?: 0
        when (requestCode) {
            SOURCE -> if (data?.getStringExtra(AttachSourceDialog.EXTRA_SELECTION) == AttachSourceDialog.EXTRA_SELECTION_VALUE_FILE) {
                newCamera = data.getBooleanExtra(AttachSourceDialog.EXTRA_NEW_CAMERA, false)
                startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    // Only JPEG images and PDFs can be picked, several at once.
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "application/pdf"))
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }, FILES)
            } else pickPhoto(data?.getBooleanExtra(AttachSourceDialog.EXTRA_NEW_CAMERA, false) ?: false,
                data?.getStringExtra(AttachSourceDialog.EXTRA_NEW_CAMERA_TOP_TEXT) ?: "", false, source)
            // The whole selection is added at once and passed on in one call.
            FILES -> attached(manager.add(data!!, Know.benefitCategory))
            // Each photo path is added on its own, asynchronously. attached runs on the main
            // thread once per photo, so the attachment rows redraw once per photo.
            CAMERA -> data?.getStringArrayListExtra(KEY_PHOTO_LIST_RESULT_EXTRA)?.forEach { path ->
                compositeDisposable.add(manager.addAsync(File(path), Know.benefitCategory).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ attached(listOf(it)) }, SxClippyFragmentOnActivityResult6_2))
            }
            // DAY answers the message saved by pickIncidentDayNew. TIME gets null, because
            // pickIncidentTime cleared pending.
            DAY -> answer(pending, "loss_date_selected", millis, "dd/MM/yyyy")
            TIME -> answer(pending, "loss_time_selected", millis, "HH:mm")
            // The undo dialog returns the id of the request to take back.
            UNDO -> undo(data!!.getStringExtra(UndoClippyDialog.EXTRA_MEX_ID)!!)
        }
    }

    /**
     * A picked date or time: selected_id for the motor claim, result and next dialog for a flow.
     */
    private fun answer(mex: Message?, type: String, millis: Long, format: String) {
        // HH:mm gives 24-hour text, so half past three in the afternoon becomes 15:30.
        val text = SimpleDateFormat(format, Locale.ITALY).format(Date(millis))
        // A null conversation id means the motor claim. The request type is then
        // loss_date_selected or loss_time_selected, with the raw millis as selected_id, which
        // AutoMotoSxClippy reads with getLong. With an id, the request type is the id itself,
        // carrying the text as result plus the first of the pending message's next_dialogs.
        val flow = Repo.conversationId
        send(SimpleRequest(flow ?: type).also {
            it.attributes.put("text", text)
            if (flow == null) it.attributes.put("selected_id", millis)
            else {
                it.attributes.put("result", text)
                // For a time pick, mex is null, so next_dialog_id is null.
                it.attributes.put("next_dialog_id", mex?.attributes?.optJSONArray("next_dialogs")?.optString(0))
            }
        })
    }

    /**
     * Takes back a request and everything after it, and puts the flow back where it was.
     */
    private fun undo(id: String) {
        // An unknown id, or a message that is not a request, ends undo with nothing changed.
        val index = messages.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return
        val request = messages[index] as? Request ?: return
        // The engine is told first, then the repository position is restored from the snapshot.
        clippy.undo(request)
        // Without a snapshot, the repository keeps its current position.
        snapshots[id]?.let {
            Repo.currentFlow = it[0] as GetConversationResponse?
            Repo.currentDialogKey = it[1] as String?
            Repo.currentBlock = it[2] as Int
            Repo.currentBlockPayload = it[3] as ConversationBlock?
        }
        // Removes messages from the end down to index, so the request itself goes too. Example:
        // with 8 messages and index 5, three are removed and 5 remain.
        while (messages.size > index) messages.removeAt(messages.size - 1)
        refresh()
    }

    override fun undoDialog(id: String, callback: (() -> Unit)?) {
        // Does nothing while a request waits for its answer. Otherwise the dialog returns the id
        // to onActivityResult as UNDO.
        if (!undoEnabled) return
        UndoClippyDialog.newInstance(id, callback).also {
            it.setTargetFragment(this, UNDO)
            it.show(parentFragmentManager, "Undo")
        }
    }

    /**
     * Uses an empty SimpleRequest as the pending message, so the answer has no next_dialogs.
     */
    override fun pickIncidentDay() = pickIncidentDayNew(SimpleRequest())

    override fun pickIncidentDayNew(mex: Message) {
        pending = mex
        // The motor claim allows only past days; a server-driven flow allows any day.
        Utils.createDatePicker(this, DAY, if (Repo.conversationId == null) Utils.Companion.Constraint.PAST else Utils.Companion.Constraint.NONE)
            .show(parentFragmentManager, "DatePicker")
    }

    override fun pickIncidentTime() {
        pending = null
        TimePickerDialogFragment().also {
            it.setTargetFragment(this, TIME)
            it.show(parentFragmentManager, "TimePicker")
        }
    }

    override fun pickIncidentTimeNew() = pickIncidentTime()

    override fun contactDetails() = open(ContactFormFragment.newInstance(), FORM)

    /**
     * The KASKO form receives the contractor names and document categories the engine stored at
     * damage_type_selected. Null names become empty strings.
     */
    override fun openFormKasko() = open(KaskoClaimFragment.newInstance(Know.contractorName ?: "", Know.contractorSurname ?: "", Know.documentCategories), FORM)

    override fun openContactFormCasko() = open(KaskoContactFormFragment.newInstance(Know.contractorName ?: "", Know.contractorSurname ?: ""), FORM)

    /**
     * The form gets this fragment as its target. Its result comes back through the Listener
     * callbacks below, each of which sends a form request.
     */
    private fun open(fragment: BaseFragment, requestCode: Int) {
        fragment.setTargetFragment(this, requestCode)
        fragmentInteractionListener?.nav?.goWithVerticalSlide(fragment)
    }

    /**
     * The filled contact form becomes a ContactFormRequest, drawn by the contact recap and stored
     * by the engine for complete_ipa_selected.
     */
    override fun onFormCompiled(day: Date, slot: NewTimeSlot, name: String, surname: String, phone: String, mail: String, benefit: InsuredBenefitQuery.InsuredBenefit?) =
        send(ContactFormRequest(day, slot, name, surname, phone, mail, benefit))

    override fun onKASKOFormCompiled(beneficiary: BFFService.KASKOBeneficiary, involvedSubject: BFFService.KASKOInvolvedSubject?,
                                     involvedSubjectAddress: AddressInput?, attachedDocuments: MutableList<AttachedDocument>) =
        send(KASKOFormRequest(beneficiary, involvedSubject, involvedSubjectAddress, attachedDocuments))

    override fun onKASKOContactFormCompiled(email: String, phone: String, isPropietario: Boolean, ownerName: String,
                                            ownerSurname: String, ownerEmail: String, ownerPhone: String) =
        send(KASKOContactFormRequest(email, phone, isPropietario, ownerName, ownerSurname, ownerEmail, ownerPhone))

    override fun openNewContactForm(mex: Message, source: String?) {
        // The form's callback sends a NewContactFormRequest carrying the collected parameters, the
        // day-hour section, and source as next_dialog_id.
        fragmentInteractionListener?.nav?.goWithVerticalSlide(NewContactFormFragment.newInstance(mex) { params, dayHour, slot, day, autocallback ->
            send(NewContactFormRequest().also {
                it.attributes.put("result", params)
                it.attributes.put("day_hour_section", dayHour)
                it.attributes.put("next_dialog_id", source)
            })
            // The recontact is booked here when the form asks for it.
            if (autocallback) compositeDisposable.add(BFFService.getInstance(requireContext()).createIpaCommunication(
                phone = params["phone"].toString(), email = params["email"].toString(), insuredDate = day, timeSlot = slot,
                name = params["name"].toString(), surname = params["surname"].toString(), policyId = Repo.payload["policyId"] as String?,
                attachments = Know.attachments).subscribe(SxClippyFragmentOpenNewContactFormFormHomePerson1_1, {}))
        })
    }

    override fun openModalForm(message: Message, source: String?) {
        // A recap is shown first; its confirmation sends the form.
        fragmentInteractionListener?.nav?.goWithVerticalSlide(ModalFormFragment.newInstance(message, SxClippyFragmentOpenModalFormModalForm1(message, source ?: "", this)))
    }

    override fun openDynamicForm(message: Message) {
        // Name, surname and phone are filled in from the profile.
        val options = message.attributes.getJSONArray("options")
        // Each option is handed to the handler before the form opens.
        for (i in 0 until options.length()) SxClippyFragmentOpenDynamicForm1(options.getJSONObject(i))
        fragmentInteractionListener?.nav?.goWithVerticalSlide(DynamicFormFragment(message) { result, _ ->
            send(SimpleRequest(Repo.conversationId!!).also {
                it.attributes.put("input_type", "DYNAMIC_FORM")
                it.attributes.put("result", result)
                it.attributes.put("next_dialog_id", message.attributes.optJSONArray("next_dialogs")?.optString(0))
            })
        })
    }

    override fun openInventory(newType: String?, mex: Message, attributesMap: Map<String, String>?) {
        fragmentInteractionListener?.nav?.goWithVerticalSlide(InventoryModalSelectFragment.newInstance(mex.attributes, { selected, _, cancelled ->
            if (!cancelled) send(SimpleRequest(Repo.conversationId!!).also {
                it.attributes.put("result", selected)
                it.attributes.put("next_dialog_id", newType)
            })
        }, attributesMap))
    }

    override fun openThankyouPage(labelText: String, descriptionText: String, statusButtonText: String, showButton: Boolean, iconName: String, keepStack: Boolean) {
        // With keepStack false, the page returns to the homepage. The health flag follows the
        // current benefit category.
        val page = CelebrationFragment.newInstance(CelebrationType.NEW_CLAIM, labelText = labelText, descriptionText = descriptionText,
            statusButtonText = statusButtonText, statusButtonEnabled = showButton, iconName = iconName, backToHomepage = !keepStack,
            isNewClaimHealth = Know.benefitCategory == BenefitCategory.HEALTH)
        fragmentInteractionListener?.nav?.goWithVerticalSlide(page)
    }

    override fun okIpaSentNowFinishThis() {
        fragmentInteractionListener?.nav?.goOneBack()
    }

    override fun goToSovralanding() {
        fragmentInteractionListener?.nav?.setRootFragment(SovraLanding.newInstance())
    }

    /**
     * Sends a visible request with the recall label as its text. AutoMotoSxClippy routes
     * goto_ipa_selected to the IPA path.
     */
    override fun goToQuick() = send(SimpleRequest("goto_ipa_selected").also {
        it.attributes.put("text", resources.getRemoteString(R.string.label_clippy_openclaim_recall))
    })

    override fun openDialer(contact: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contact")))

    override fun openDialerSelection(enabled: Boolean) =
        CallSelectionDialog.newInstance(resources.getRemoteString(R.string.general_ask_for_doctor), "", enabled).show(parentFragmentManager, "CallSelection")

    override fun openWeb(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * A null address opens mailto: with no recipient.
     */
    override fun openEmail(address: String?) = startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${address ?: ""}")))

    override fun onDestroy() {
        // Disposed first, so a shutting-down engine posts nothing to show.
        disposable?.dispose()
        if (::clippy.isInitialized) clippy.shutdown()
        super.onDestroy()
    }

    /**
     * The request codes are distinct, because onActivityResult tells results apart only by their
     * code.
     */
    companion object {
        private const val SHORTCUT = "shortcut"
        private const val POLICY_TYPE = "policyType"
        private const val POLICY_ID = "policyId"
        private const val SELECTED = "selected"
        private const val BUNDLE = "bundle"
        private const val CAMERA = 170
        private const val FILES = 5380
        private const val SOURCE = 7708
        private const val DAY = 901
        private const val TIME = 902
        private const val UNDO = 903
        private const val FORM = 904
        private const val GEO = 905
        /**
         * Response types drawn as a prompt row even without an input_type.
         */
        private val PROMPTS = listOf("select_recontact_form", "kasko_contact_form", "kasko_form", "complete_kasko", "select_other_info_page")
        /**
         * Response types shown as an alert by show and never added to the chat.
         */
        private val ERRORS = listOf("network_error", "error_maintenance", "selective_error_maintenance", "error_application",
            "error_application_server", "selective_flow_error")

        @JvmStatic
        fun newInstance(shortcut: ClippyShortcut? = null, policyType: PolicyType? = null, policyId: String? = null,
                        selected: String? = null, bundle: Bundle? = null) = SxClippyFragment().apply {
            // Every argument is stored, null included. onViewCreated reads the shortcut and
            // selected values, and use reads the bundle and the policy id.
            arguments = Bundle().also {
                it.putSerializable(SHORTCUT, shortcut)
                it.putParcelable(POLICY_TYPE, policyType)
                it.putString(POLICY_ID, policyId)
                it.putString(SELECTED, selected)
                it.putBundle(BUNDLE, bundle)
            }
        }
    }
}
