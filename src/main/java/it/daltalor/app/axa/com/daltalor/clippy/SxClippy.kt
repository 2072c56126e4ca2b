/*
 * Drives a chat assistant for opening insurance claims and related requests: incoming Request
 * objects are routed to handlers that push Response items into one PublishSubject the UI observes.
 * Fixed menus (claim product picker, other requests, emergency) are built locally, while product
 * flows such as health or home are fetched from a conversation service and played one block at a
 * time. generateFlow loads and caches a flow by index, generateResponseWithHistory stores the
 * user's last answer and picks the dialog, and generateResponse turns the next block into a
 * response, moving on to the next flow when a dialog ends. Answers and choices live in the
 * process-wide WhatDoesClippyKnow object and in ClippySimpleRepository, so every instance shares
 * them and construction resets them.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.content.Context
import android.content.res.Resources
import android.net.Uri

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.Response
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.CLAIMISINMAINTENANCE
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.readAll
import it.daltalor.app.axa.com.daltalor.networking.AttachedDocument
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory
import it.daltalor.app.axa.com.daltalor.networking.ClippyServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.FileService
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlock
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationBlockStateChoice
import it.daltalor.app.axa.com.daltalor.networking.models.ConversationRequest

import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.concurrent.Executors

import daltalor.graphql.api.AddClaimReportDamageMutation
import daltalor.graphql.api.InsuredBenefitQuery
import daltalor.graphql.api.type.AddressInput

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements Clippy on top of shared singleton state. Subclasses can override generateResponse and
 * can reach the protected helpers openClaimFiltered, onOtherDetailSelected, routeToIpa and
 * thoughtFulSleep.
 */
open class SxClippy(val context: Context) : Clippy {
    /**
     * Every response the assistant produces goes through this subject. From Java the getter is
     * named responseSubject so it does not clash with getResponses. A PublishSubject hands each
     * item only to observers subscribed at that moment, so the UI must subscribe before submit is
     * called or it misses items.
     */
    @get:JvmName("responseSubject")
    val responses = PublishSubject.create<it.daltalor.app.axa.com.daltalor.clippy.model.Response>()

    /**
     * Exposes the same subject as a plain Observable, so callers can observe it but cannot push
     * into it.
     */
    override fun getResponses(): Observable<it.daltalor.app.axa.com.daltalor.clippy.model.Response> = responses

    /**
     * Work from submit runs here, so the blocking thoughtFulSleep pauses a pool thread rather than
     * the caller. A cached pool creates threads as needed, and shutdown stops it from taking new
     * tasks.
     */
    protected val executor = Executors.newCachedThreadPool()
    val service = BFFService.getInstance(context)
    /**
     * Source of the random extra delay in thoughtFulSleep.
     */
    protected val random = Random()

    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Holds the context itself when it implements OnFragmentInteractionListener and null
     * otherwise. When it is null, the safe calls skip the checkup navigation in generateFlow.
     */
    var fragmentInteractionListener: OnFragmentInteractionListener? = null

    /**
     * Construction wipes WhatDoesClippyKnow and resets ClippySimpleRepository. Both are shared
     * objects, so creating a second instance also erases the state of a conversation running in
     * the first.
     */
    init {
        clearContext()
        fragmentInteractionListener = context as? OnFragmentInteractionListener
    }

    companion object {
        const val TAG = "SxClippy"
    }

    /**
     * Builds the product picker shown for CLAIM_HOME_INCIDENT. Each of the up to three options is
     * added only when its ProfileStore flag is on, so with all flags off the FANCY_SELECT is sent
     * with an empty options array. Each option carries the category name as _id, a label, and two
     * drawable resource ids as ints. The response is emitted directly rather than returned.
     */
    private fun createClaimSelectionFiltered(
        it: Request,
        progressId: String? = null,
        res: Resources
    ) {
        val choices = JSONArray()

        if (ProfileStore.instance.showCasaPersonaOption) {
            choices.put(JSONObject()
                    .put("_id", BenefitCategory.HOME_PERSON.toString())
                    .put(
                            "label", getRemoteString(res, R.string.label_product_picker_title_house)
                    )
                    .put("image", R.drawable.illu_casa_vacanza)
                    .put("bg_image", R.drawable.bg_casa)
            )
        }

        if (ProfileStore.instance.showInfortuniOption) {
            choices.put(
                    JSONObject()
                            .put("_id", BenefitCategory.INCIDENT.toString())
                            .put(
                                    "label",
                                    getRemoteString(res, R.string.label_product_picker_title_accident)
                            )
                            .put("image", R.drawable.illu_infortuni)
                            .put("bg_image", R.drawable.bg_infortuni)
            )
        }

        if (ProfileStore.instance.showPrevidenzaOption) {
            choices.put(
                    JSONObject()
                            .put("_id", BenefitCategory.PREVIDENZA.toString())
                            .put("label", BenefitCategory.PREVIDENZA.getDescriptionString(res))
                            .put("image", R.drawable.ic_previdenza)
                            .put("bg_image", R.drawable.sfondo_previdenza)
                    )
        }

        // Inside also, it is the new SimpleResponse and shadows the Request parameter of the same
        // name.
        val item = SimpleResponse("select_claim", it).also {
            it.attributes.put("input_type", "FANCY_SELECT")
            it.attributes.put("text", getRemoteString(res, R.string.label_chat_clippy_casa_imprese_salute_start_question))
            it.attributes.put("options", choices)

            // When a loading item was created earlier in the exchange, its id is attached under
            // stopLoadingId. Without a progressId the key is not set.
            if (progressId != null) {
                it.attributes.put("stopLoadingId", progressId)
            }
        }
        responses.onNext(item)
    }

    /**
     * Returns a home_person_wizard response with empty text and enableCTA set, without emitting
     * it. Each product flow sends this response before starting its server flow.
     */
    private fun createHomePersonWizard(it: Request): Response {
        val item = SimpleResponse("home_person_wizard", it, enableCTA = true).also {
            it.attributes.put("text", "")
        }
        return item
    }


    /**
     * Starts the health conversation the same way as the HEALTH branch of openClaimFiltered, but
     * without logging an analytics event. It marks an open health claim, sends the wizard header
     * and loads flow 0 of the salute conversation.
     */
    private fun executeHealthFlow(it: Request, progressId: String?=null, res: Resources) {
        WhatDoesClippyKnow.context = ClippyContext.OPEN_CLAIM
        WhatDoesClippyKnow.benefitCategory = BenefitCategory.HEALTH

        responses.onNext(createHomePersonWizard(it))

        ClippySimpleRepository.conversationId = "salute"
        generateFlow(it, progressId, 0)
    }

    /**
     * Rebuilds the benefit index from scratch, keyed by benefitId. A null list leaves the index
     * empty, a duplicate id keeps the later benefit, and a benefit with a null id throws through
     * the !!.
     */
    fun buildBenefitsLookup(benefits: List<InsuredBenefitQuery.InsuredBenefit>?) {
        WhatDoesClippyKnow.benefitsById.clear()
        benefits?.forEach {
            WhatDoesClippyKnow.benefitsById.put(it.benefitId!!, it)
        }
    }

    /**
     * Rebuilds the event category index the same way, keyed by categoryId. A later duplicate
     * replaces an earlier one.
     */
    protected fun buildEventCategoryLookup(events: List<AddClaimReportDamageMutation.EventCategory>) {
        WhatDoesClippyKnow.eventCategory.clear()
        events.forEach {
            WhatDoesClippyKnow.eventCategory.put(it.categoryId, it)
        }
    }
    
    /**
     * Returns the MIME type the content resolver reports for the uri. The result is an empty
     * string when the query gives no cursor, no row, or fails while reading. uploadDocument passes
     * this value to OkHttp as the part's media type. The cursor is closed in finally on every
     * path.
     */
    fun checkType(uri: Uri): String {
        var result = ""
        val cursor = context.contentResolver.query(uri, arrayOf(
                android.provider.MediaStore.Images.ImageColumns.DISPLAY_NAME,
                android.provider.MediaStore.Images.ImageColumns.SIZE,
                "mime_type"
        ), null, null, null, null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex("mime_type"))
            }
        } catch (e: Exception) {
            // an unreadable mime type leaves the result empty
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * Returns the conversation to its starting state: every answer field goes back to null, false
     * or empty, and then ClippySimpleRepository is reset. chosenEventCategory, documentCategories,
     * holidays and holidaysDays are not touched here, so they keep their values across
     * conversations.
     */
    protected fun clearContext() {
        WhatDoesClippyKnow.context = ClippyContext.NONE
        WhatDoesClippyKnow.benefitCategory = null
        WhatDoesClippyKnow.dayOfLoss = null
        WhatDoesClippyKnow.timeOfLoss = null
        WhatDoesClippyKnow.benefitsById.clear()
        WhatDoesClippyKnow.chosenBenefit = null
        WhatDoesClippyKnow.preSelectedBenefit = null
        WhatDoesClippyKnow.lossLocation = null
        WhatDoesClippyKnow.reperibilityLocation = null
        WhatDoesClippyKnow.reportId = null
        WhatDoesClippyKnow.contractorName = null
        WhatDoesClippyKnow.contractorSurname = null
        WhatDoesClippyKnow.eventCategory.clear()
        WhatDoesClippyKnow.attachments.clear()
        WhatDoesClippyKnow.contactForm = null
        WhatDoesClippyKnow.kaskoForm = null
        WhatDoesClippyKnow.kaskoContactForm = null
        WhatDoesClippyKnow.isCAIAttached = false
        WhatDoesClippyKnow.addressWithPolicy = null


        ClippySimpleRepository.reset()
    }

    /**
     * Records which conversation the assistant is in. submit, undo and the claim handlers switch
     * it, and undo moves it back to NONE or OPEN_CLAIM.
     */
    enum class ClippyContext {
        OPEN_CLAIM, ATTACH_CAI, HEALTH, OTHER, NONE, EMERGENCY, PREVENTIVI
    }

    /**
     * Process-wide store of everything the user has answered so far: product category, date and
     * time of loss, chosen benefit, locations, contractor name, attachments and forms. Being an
     * object, it is shared by every SxClippy instance and every thread, and nothing here
     * synchronises access to it.
     */
    object WhatDoesClippyKnow {
        var context = ClippyContext.NONE
        var benefitCategory: BenefitCategory? = null
        var dayOfLoss: Date? = null
        var timeOfLoss: Date? = null
        /**
         * Filled by buildBenefitsLookup and emptied by clearContext.
         */
        val benefitsById = mutableMapOf<String, InsuredBenefitQuery.InsuredBenefit>()
        var chosenBenefit: InsuredBenefitQuery.InsuredBenefit? = null
        var chosenEventCategory: AddClaimReportDamageMutation.EventCategory? = null
        var preSelectedBenefit: String? = null
        var lossLocation: AddressInput? = null
        var reperibilityLocation: AddressInput? = null
        var reportId: String? = null
        /**
         * The stored value is kept as given. Only reads return it with the first letter
         * capitalised, so a stored "abc" reads as "Abc". The same applies to contractorSurname.
         */
        var contractorName: String? = null
            get() = field?.capitalize()
        var contractorSurname: String? = null
            get() = field?.capitalize()
        /**
         * Filled by buildEventCategoryLookup, keyed by categoryId, and emptied by clearContext.
         */
        val eventCategory = mutableMapOf<String, AddClaimReportDamageMutation.EventCategory>()
        val attachments = mutableListOf<AttachedDocument>()
        val documentCategories = mutableListOf<AddClaimReportDamageMutation.DocumentCategory>()
        var contactForm: ContactFormRequest? = null
        var kaskoForm: KASKOFormRequest? = null
        var kaskoContactForm: BFFService.KASKOSender? = null


        var isCAIAttached: Boolean = false
        var addressWithPolicy: AddressInput? = null
        var holidays: Array<String>? = null
        var holidaysDays: List<Calendar>? = null

        /**
         * Merges the calendar day of dayOfLoss with the hour and minute of timeOfLoss and drops
         * seconds and milliseconds, using the device's default time zone. For example, a dayOfLoss
         * at midnight of day D and a timeOfLoss whose clock reads 14:35:27 give day D at
         * 14:35:00.000. Both fields must be set first, otherwise the !! throws a
         * NullPointerException.
         */
        fun dateTimeOfLoss(): Date {
            val date = Calendar.getInstance()
            date.setTime(this.dayOfLoss!!)
            val time = Calendar.getInstance()
            time.setTime(this.timeOfLoss!!)
            date[Calendar.HOUR_OF_DAY] = time[Calendar.HOUR_OF_DAY]
            date[Calendar.MINUTE] = time[Calendar.MINUTE]
            date[Calendar.SECOND] = 0
            date[Calendar.MILLISECOND] = 0

            return date.time
        }
    }

    /**
     * Starts flow number index of the current conversation. It makes sure a loading item exists,
     * then either reuses a cached flow or fetches the flow from the conversation service, and in
     * both cases hands over to generateResponseWithHistory. ClippySimpleRepository.conversationId
     * must be set before the call, because the request dereferences it with !!. The index comes
     * from the caller (0 to begin) or from generateResponse, which asks for flowID + 1 when a
     * dialog runs out.
     */
    fun generateFlow(req: Request, progressId: String? = null, index: Int) {

        // When the caller already shows a loading item, its id is reused. Otherwise a new one is
        // created and emitted, so the later network error or first question can refer to it.
        var loadingId = progressId
        if (progressId == null) {
            val loading = createLoading(req)
            loadingId = loading.id
            responses.onNext(loading)
        }
        // currentBlock restarts at 0 for every flow, whether the flow is fetched or cached.
        ClippySimpleRepository.also { repository ->
            repository.currentBlock = 0
            if (!repository.flows.containsKey(index)) {
                // For the first flow only, a type in the payload pre-answers the
                // select_operation_type question with a fixed choice, so the server receives it in
                // history. diaria maps to claimType 6, rimborso to 5, diretta to 4 and checkup to
                // 7, and any other type adds nothing. Both branches then build the same
                // ConversationRequest from the conversation id, index, history and payload.
                val requestBlock = if (index == 0) {

                    if (repository.payload["type"] == "diaria") {
                        repository.history.put("select_operation_type", arrayOf<Any>(ConversationBlockStateChoice(text = "Ottenere una diaria", claimType = 6, claimSubType = "diaria")))
                    } else if (repository.payload["type"] == "rimborso") {
                        repository.history.put("select_operation_type", arrayOf<Any>(ConversationBlockStateChoice(text = "Chiedere un rimborso", claimType = 5, claimSubType = "rimborso")))
                    } else if (repository.payload["type"] == "diretta") {
                        repository.history.put("select_operation_type", arrayOf<Any>(ConversationBlockStateChoice(text = "Comunica una prenotazione", claimType = 4, claimSubType = "diretta")))
                    } else if (repository.payload["type"] == "checkup") {
                        repository.history.put("select_operation_type", arrayOf<Any>(ConversationBlockStateChoice(text = "Fare un check-up", claimType = 7, claimSubType = "checkup")))
                    }

                    ConversationRequest(repository.conversationId!!, index, repository.history, repository.payload)
                } else {
                    ConversationRequest(repository.conversationId!!, index, repository.history, repository.payload)
                }
                // Reads the operation choice from history, whether it was pre-seeded above or
                // answered earlier. For a checkup the chat is left instead: navigation goes back
                // one step, the health area is shown and no flow is fetched. This check runs for
                // every uncached flow index, not only index 0.
                val operationType = repository.history["select_operation_type"]?.getOrNull(0)
                if(operationType is ConversationBlockStateChoice && operationType.claimSubType == "checkup"){
                    fragmentInteractionListener?.nav?.goOneBack()
                    fragmentInteractionListener?.showHealthAreaForCheckup()
                    return
                }

                // The fetch runs on the IO scheduler and its result is handled on the main thread.
                // So the state updates below and the following generateResponse run on the main
                // thread, not on the executor.
                ClippyServiceImpl.getConversation(requestBlock)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // On success the flow becomes current and its startDialog becomes the
                            // dialog to play. The flow is cached under its index, so a later call
                            // with that index skips the network. The repository payload is
                            // replaced by a copy of the flow's payload.
                            repository.currentBlockPayload = null
                            repository.currentFlow = it
                            repository.currentDialogKey = it.startDialog
                            repository.flows.put(index, it)
                            repository.payload = it.payload.toMutableMap()
                            generateResponseWithHistory(req, loadingId)

                        }, { error ->
                            responses.onNext(createNetworkError(req, loadingId, error))
                        }, {

                        })
            } else {
                // A cached flow resumes at the first entry of its dialogsMap rather than at
                // startDialog. History and payload are left as they are.
                repository.currentFlow = repository.flows[index]
                repository.currentDialogKey = repository.currentFlow!!.dialogsMap.entries.first().key
                generateResponseWithHistory(req, loadingId)
            }
        }
    }

    /**
     * IT PROCESS A BLOCK FROM THE FLOW AND IT SEND A RESPONSE BACK TO THE CHAT AND IT MANAGE THE DIFFERENT KIND OF FLOW (BOX, TEXT PLAIN, SELECT, ecc)
     */
    open fun generateResponse(req: Request, progressId: String?) {
        // Emits at most one block per call: the block at currentBlock in the current dialog.
        // currentFlow and a dialogsMap entry for currentDialogKey must exist, or the !! throws.
        ClippySimpleRepository.also { repository ->
            val dialog: Array<ConversationBlock> = repository.currentFlow!!.dialogsMap[repository.currentDialogKey]!!
            // Takes the policy id the user picked in the policy_questions dialog, if the first
            // answer there is a choice. The id is copied into this block's analytics below.
            val policies = repository.history["policy_questions"]
            var policy: String? = null
            if (policies != null && policies.isNotEmpty()) {
                val p = policies.get(0)
                if (p is ConversationBlockStateChoice) {
                    policy = p.idPolicy
                }

            }

            // currentBlock is post-incremented, so after showing block k it holds k + 1, and
            // generateResponseWithHistory relies on this to store the next answer at index k. For
            // example, a three-block dialog shows blocks 0, 1 and 2 on three calls, and the fourth
            // call, with currentBlock at 3, moves to the next flow.
            if (dialog.size > repository.currentBlock) {
                val block = dialog[repository.currentBlock++]
                repository.currentBlockPayload = block
                // A positive progress value first emits a progress update carrying the tooltip
                // texts from the request. A non-empty progress_text also emits the time
                // information item before the block itself.
                if (block.blockState.progress > 0) {
                    val progress_text = req.attributes.optString("progress_text")
                    val title = req.attributes.optString("tooltip_title")
                    val description = req.attributes.optString("tooltip_description")
                    responses.onNext(updateProgress(block.blockState.progress, progress_text, title, description))
                    if (progress_text.length > 0)
                        responses.onNext(createTimeInfo(WhatDoesClippyKnow, req,progressId, context.resources))
                }
                // Every block response is typed by the conversation id and carries the chosen
                // category code. benefitCategory must be set, otherwise the !! throws and no block
                // is emitted.
                val item = SimpleResponse(type = repository.conversationId!!, request = req).also {
                    it.attributes.put("chosen_benefit_category", WhatDoesClippyKnow.benefitCategory!!.code)
                    // ANALYTICS
                    val clippyAnalytics = block.blockState.analytics
                    // The block's analytics object is changed in place to hold the selected policy
                    // id before it is attached.
                    if (clippyAnalytics != null) {
                        if (policy != null)
                            clippyAnalytics.policyId = policy
                        it.attributes.put("analytics", clippyAnalytics)

                    }
                    // Translates server block types into the input types the chat understands.
                    // TEXT and TEXTAREA become TEXTAREA_INPUT, and the four file and picture types
                    // become ATTACH_DOCUMENTS_NEW. Any other type, CAPTION_BOX included, is passed
                    // through unchanged.
                    var inputType = block.blockType
                    when (block.blockType) {
                        "TEXT" -> {
                            inputType = "TEXTAREA_INPUT"
                        }
                        "TEXTAREA" -> {
                            inputType = "TEXTAREA_INPUT"
                        }

                        "FILE" -> {
                            inputType = "ATTACH_DOCUMENTS_NEW"
                        }
                        "PICTURE" -> {
                            inputType = "ATTACH_DOCUMENTS_NEW"
                        }
                        "NOSOLFILE" -> {
                            inputType = "ATTACH_DOCUMENTS_NEW"
                        }
                        "TAKEGEOPICTURE" -> {
                            inputType = "ATTACH_DOCUMENTS_NEW"
                        }
                        "CAPTION_BOX" -> {
                            inputType = "CAPTION_BOX"
                            val boxCaptionSections = block.blockState.boxCaptionSections
                            if (boxCaptionSections != null) {
                                var resID: Int
                                // Resolves the image name to a drawable of this package at
                                // runtime. getIdentifier returns 0 for an unknown name rather than
                                // throwing, so the fallback icon is used only when the lookup
                                // itself throws.
                                try {
                                    resID = context.getResources().getIdentifier(boxCaptionSections.image, "drawable", context.getPackageName())
                                } catch (e: Exception) {
                                    e.message
                                    resID = R.drawable.ic_scadenza_black
                                }
                                val objectSection1 = JSONObject()
                                objectSection1.put("title", boxCaptionSections.title)
                                objectSection1.put("label", boxCaptionSections.label)
                                objectSection1.put("image", resID)

                                it.attributes.put("CAPTION_BOX_SECTION", objectSection1)
                            }
                        }
                    }
                    // These common attributes are copied for every block. org.json removes a key
                    // when it is put with a null value, so a field the block leaves unset simply
                    // produces no key.
                    it.attributes.put("input_type", inputType)
                    it.attributes.put("text", block.blockState.promptUI)
                    it.attributes.put("value", block.blockState.value)
                    it.attributes.put("hint", block.blockState.hint)
                    it.attributes.put("title", block.blockState.title)
                    it.attributes.put("subTitle", block.blockState.subTitle)
                    it.attributes.put("SUMMARY_TITLE", block.blockState.summaryTitle)
                    it.attributes.put("lines", block.blockState.lines)
                    it.attributes.put("label", block.blockState.label)
                    it.attributes.put("icon_name", block.blockState.iconName)
                    // next_dialogs lists the dialog ids this block can branch to, copied in order.
                    if (block.nextDialogs != null) {
                        val choices = JSONArray()
                        block.nextDialogs!!.forEach {
                            choices.put(it)
                        }
                        it.attributes.put("next_dialogs", choices)
                    }
                    // CTAs become buttons whose _id is their position. Each CTA's analytics gets
                    // the selected policy id, and cta_attach repeats the text of the first CTA.
                    if (block.blockState.ctas != null && block.blockState.ctas!!.isNotEmpty()) {
                        val choices = JSONArray()
                        block.blockState.ctas!!.forEachIndexed { i, it ->
                            val policies = repository.history["policy_questions"]
                            if (policies != null && policies.isNotEmpty()) {
                                val p = policies.get(0)
                                if (p is ConversationBlockStateChoice) {
                                    it.analytics?.policyId = p.idPolicy

                                }

                            }
                            choices.put(JSONObject()
                                    .put("_id", i)
                                    .put("label", it.text)
                                    .put("analytics", it.analytics)
                                    .put("action_jump_to", it.actionJumpTo)
                                    .put("final", it.final)
                                    .put("exit",it.exit)
                                    .put("enabled", it.enabled)
                            )
                        }
                        it.attributes.put("ctas", choices)
                        it.attributes.put("cta_attach", block.blockState.ctas!!.get(0).text)
                    }
                    // Choices keep both their position (index_id) and their own id, and the id
                    // falls back to the position when it is null. choices, pages and fields all
                    // write the same options key, so when a block has more than one of them the
                    // later one overwrites: fields beat pages, and pages beat choices.
                    if (block.blockState.choices != null) {
                        val choices = JSONArray()
                        block.blockState.choices!!.forEachIndexed { i, it ->
                            choices.put(JSONObject()
                                    .put("index_id", i)
                                    .put("_id", it.id ?: i)
                                    .put("label", it.text)
                                    .put("category", it.category)
                                    .put("category_id", it.categoryId)
                                    .put("action_jump_to", it.actionJumpTo)
                                    .put("price", it.price)
                                    .put("resource_id", it.resourceId)
                                    .put("fields", it.fields)
                                    .put("caption_box_section_1", it.captionBoxSection1)
                                    .put("caption_box_section_2", it.captionBoxSection2)
                                    .put("caption_box_section_3", it.captionBoxSection3)
                            )

                        }
                        it.attributes.put("options", choices)

                    }
                    if (block.blockState.pages != null) {
                        val choices = JSONArray()
                        block.blockState.pages!!.forEachIndexed { i, it ->
                            choices.put(JSONObject()
                                    .put("_id", i.toString())
                                    .put("title", it.title)
                                    .put("text", it.text)
                                    .put("subTitle", it.subtitle)
                                    .put("image", it.image)
                                    .put("forward_link", it.forwardLink)
                                    .put("backward_link", it.backwardLink)
                            )
                        }

                        it.attributes.put("options", choices)
                    }
                    // The block-state validation is converted through Gson into a nested JSON
                    // object. The block-level validation below is flattened into separate
                    // validation_* keys, and a block can carry both.
                    if (block.blockState.validation != null) {
                        it.attributes.put("validation", JSONObject(Gson().toJson(block.blockState.validation)))
                    }
                    if (block.blockState.fields != null) {
                        val choices = JSONArray()
                        block.blockState.fields!!.forEachIndexed { i, it ->
                            choices.put(JSONObject()
                                    .put("_id", i)
                                    .put("label", it.label)
                                    .put("validation_regex", it.regex)
                                    .put("type", it.type)
                                    .put("defaultValue", it.defaultValue)
                                    .put("keyboardType", it.keyboardType)
                                    .put("key", it.key)
                                    .put("style",it.style)
                                    .put("REQUIRED", it.required)
                                    .put("mandatory", it.mandatory)
                            )
                        }
                        it.attributes.put("options", choices)
                    }
                    if (block.blockState.camera != null) {
                        it.attributes.put("camera_top_text", block.blockState.camera!!.topText)
                        it.attributes.put("photo_from_album_enabled", block.blockState.camera!!.photoFromAlbumEnabled)
                    }
                    if (block.validation != null) {
                        it.attributes.put("validation_regex", block.validation!!.regex)
                        it.attributes.put("validation_message", block.validation!!.message)
                        it.attributes.put("validation_maxchars", block.validation!!.maxChars)
                        it.attributes.put("validation_maxsize", block.validation!!.maxSize)
                        it.attributes.put("validation_mindate", block.validation!!.minDate)
                        it.attributes.put("validation_maxdate", block.validation!!.maxDate)
                    }
                    // mandatory is always sent, as false when the block leaves it unset.
                    it.attributes.put("mandatory", block.mandatory ?: false)

                    if (block.blockState.search != null) {
                        it.attributes.put("search_text", block.blockState.search!!.text)
                    }
                    // dialog_name names the dialog the block belongs to.
                    // generateResponseWithHistory compares a returned next_dialog_id with this
                    // key.
                    it.attributes.put("dialog_name", repository.currentDialogKey)

                    if (progressId != null) {
                        it.attributes.put("stopLoadingId", progressId)
                    }
                }
                responses.onNext(item)

            } else if (dialog.size == repository.currentBlock) {
                // All blocks of the dialog have been shown, so the next flow is requested with the
                // same loading id. When currentBlock is already past the end, nothing is emitted.
                generateFlow(req, progressId, repository.currentFlow!!.flowID + 1)

            }
        }
    }

    /**
     * IT MANAGE WHICH TO PICK BETWEEN THE FLOWS PRESENT IN THE REPOSITORY. MAINLY IT SELECTS ONE DIALOG FROM THE DIALOGS PRESENT IN REPOSITORY
     */
    fun generateResponseWithHistory(req: Request, progressId: String?) {

        // Runs on each answer before the next block is produced: it records the answer, switches
        // dialog if asked, and then calls generateResponse. When no flow is current, nothing is
        // recorded and generateResponse is called directly.
        ClippySimpleRepository.also { repository ->
            if (repository.currentFlow != null) {
                // The first visit to a dialog allocates one history slot per block, all null,
                // under the dialog's key.
                if (!repository.history.containsKey(repository.currentDialogKey)) {
                    val dialog: Array<ConversationBlock> = repository.currentFlow!!.dialogsMap[repository.currentDialogKey]!!
                    repository.history.put(repository.currentDialogKey!!, arrayOfNulls<Any>(dialog.size) as Array<Any>)
                }
                val dialogOfHistory = repository.history.get(repository.currentDialogKey) as Array<Any?>?

                if (dialogOfHistory != null) {

                    // Stores the request's result, or null when it has none, in the slot of the
                    // block just shown, because currentBlock already points past that block. For
                    // example, after block 2 is shown currentBlock is 3 and the answer lands in
                    // slot 2. At currentBlock 0, as on the first call after a flow loads, the
                    // value goes to slot 0.
                    dialogOfHistory[if (repository.currentBlock > 0) repository.currentBlock - 1 else 0] = req.attributes.opt("result")
                }

                // A next_dialog_id on the request switches dialog. Only a different id restarts at
                // block 0, so naming the current dialog keeps the position.
                val nextDID = req.attributes.optString("next_dialog_id", null)
                if (repository.currentDialogKey != null && nextDID != null) {
                    if (repository.currentDialogKey != nextDID) {
                        repository.currentBlock = 0
                        repository.currentBlockPayload = null
                    }
                    repository.currentDialogKey = nextDID

                }

            }
            generateResponse(req, progressId)

        }
    }

    /**
     * Sends an analytics event through the shared analytics helper, using the FirebaseAnalytics
     * instance for this context. The mFirebaseAnalytics field is not used for this.
     */
    fun logEvent(key: String, value: String, others: Map<String, String> = mapOf()) {
        val instance = FirebaseAnalytics.getInstance(context)
        logEvent(instance, key, value, others)
    }

    /**
     * Routes the option picked in the other-requests detail by its selected_id. Claim-related
     * options first check the remote maintenance flag and send a maintenance error when it is on.
     * The loading item made there is used only for its id and is not emitted. Unknown ids fall
     * back to the other-info page.
     */
    protected fun onOtherDetailSelected(req: Request, progressId: String? = null, res: Resources) {
        val selectedId = req.attributes.getString("selected_id")
        if (selectedId != null) {
            when (selectedId) {
                "CLAIM" -> {
                    if (getRemoteBoolean(CLAIMISINMAINTENANCE, false)) {
                        val loading = createLoading(req)
                        responses.onNext(createSelectiveMaintenaceError(req,loading.id))
                        return
                    }
                    // A claim opened from here is always for the AUTO_MOTO category.
                    openClaimFiltered(req, progressId, BenefitCategory.AUTO_MOTO)
                }
                "CAI_DIGITAL" -> {
                    if (getRemoteBoolean(CLAIMISINMAINTENANCE, false)) {
                        val loading = createLoading(req)
                        responses.onNext(createSelectiveMaintenaceError(req,loading.id))
                        return
                    }
                    WhatDoesClippyKnow.benefitCategory = BenefitCategory.AUTO_MOTO
                    responses.onNext(createWhichPlate(WhatDoesClippyKnow, req, progressId, res))
                }
                "CLAIM_HOME_INCIDENT" -> {
                    if (getRemoteBoolean(CLAIMISINMAINTENANCE, false)) {
                        val loading = createLoading(req)
                        responses.onNext(createSelectiveMaintenaceError(req,loading.id))
                        return
                    }
                    createClaimSelectionFiltered(req, progressId, res)
                }
                "DOCUMENTS" -> {
                    responses.onNext(SimpleResponse(type = "select_other_documents", request = req).also {
                    })
                }
                "ATTACH_CAI" -> {
                    if (getRemoteBoolean(CLAIMISINMAINTENANCE, false)) {
                        val loading = createLoading(req)
                        responses.onNext(createSelectiveMaintenaceError(req,loading.id))
                        return
                    }
                    // ATTACH_CAI sets up an AUTO_MOTO claim in ATTACH_CAI mode, marks the CAI as
                    // attached, and then emits a warning followed by the document step.
                    WhatDoesClippyKnow.benefitCategory = BenefitCategory.AUTO_MOTO
                    WhatDoesClippyKnow.context = ClippyContext.ATTACH_CAI
                    WhatDoesClippyKnow.isCAIAttached = true
                    responses.onNext(createWarningCAI(req, res))
                    responses.onNext(createDocuments(req, progressId, context.resources, 10.0, true))
                }
                else -> responses.onNext(createOtherInfoPage(req, progressId, res))
            }
        } else
            responses.onNext(createOtherInfoPage(req, progressId, res))
    }

    /**
     * Stops the executor from accepting new work and completes the response stream, so observers
     * receive onComplete.
     */
    override fun shutdown() {
        executor.shutdown()
        responses.onComplete()
    }

    /**
     * Handles the top-level menu requests on an executor thread. Each branch sets the conversation
     * context. Every branch except the emergency one also shows a loading item, waits two to three
     * seconds, and then sends the menu with that loading id. Unknown request types do nothing. A
     * RuntimeException from a branch is swallowed.
     */
    override fun submit(req: Request) {
        executor.submit(Runnable {
            try {
                when (req.type) {
                    "open_claim" -> {
                        // While the remote maintenance flag is on, only the maintenance error is
                        // sent and no claim menu is built.
                        if (getRemoteBoolean(CLAIMISINMAINTENANCE, false)) {
                            val loading = createLoading(req)
                            responses.onNext(createSelectiveMaintenaceError(req, loading.id))
                        } else {
                            WhatDoesClippyKnow.context = ClippyContext.NONE
                            val loading = createLoading(req)
                            responses.onNext(loading)
                            thoughtFulSleep()
                            responses.onNext(createClaimSelection(req, loading.id, context.resources))
                        }
                    }
                    "open_other" -> {
                        WhatDoesClippyKnow.context = ClippyContext.OTHER
                        val loading = createLoading(req)
                        responses.onNext(loading)
                        thoughtFulSleep()
                        responses.onNext(createOtherSelection(req, loading.id, context.resources))
                    }
                    "other_selected" -> {
                        WhatDoesClippyKnow.context = ClippyContext.OTHER
                        val loading = createLoading(req)
                        responses.onNext(loading)
                        thoughtFulSleep()
                        responses.onNext(createOtherDetail(req, loading.id, context.resources))
                    }
                    "open_emergency" -> {
                        WhatDoesClippyKnow.context = ClippyContext.EMERGENCY
                        // The emergency menu is sent at once, without a loading item or the pause.
                        responses.onNext(createEmergencySelection(req, res = context.resources))
                    }
                }
            } catch (e: RuntimeException) {
            }
            // Runs after every request, even one whose branch threw. Its dateTimeOfLoss call needs
            // dayOfLoss and timeOfLoss to be set; if either is null, the resulting
            // NullPointerException is not caught by the catch above.
            whatDoesClippyKnow()
        })
    }

    /**
     * Rolls back the assistant state for the request being undone, after logging the go-back
     * event. Most types just return the context to NONE and drop the category. Undoing an
     * ATTACH_CAI detail returns to OPEN_CLAIM, and undoing claim_selected wipes all stored answers
     * through clearContext. Other types change nothing.
     */
    override fun undo(req: Request) {
        logEvent("clippy_go_back", "Torna a uno step precedente")

        when (req.type) {
            "other_selected" -> {
                WhatDoesClippyKnow.benefitCategory = null
                WhatDoesClippyKnow.context = ClippyContext.NONE
            }
            "open_other" -> {
                WhatDoesClippyKnow.benefitCategory = null
                WhatDoesClippyKnow.context = ClippyContext.NONE
            }
            "other_detail_selected" -> {
                if (req.attributes.getString("selected_id") == "ATTACH_CAI") {
                    WhatDoesClippyKnow.context = ClippyContext.OPEN_CLAIM
                } else {
                    WhatDoesClippyKnow.context = ClippyContext.NONE
                }
            }
            "open_emergency" -> {
                WhatDoesClippyKnow.benefitCategory = null
                WhatDoesClippyKnow.context = ClippyContext.NONE
            }
            "claim_selected" -> {
                clearContext()
                WhatDoesClippyKnow.context = ClippyContext.NONE
            }
        }
    }

    /**
     * Opens a claim for the given product category: it records the category, logs the matching
     * analytics event where one exists, and takes one of two paths. HEALTH, HOME_PERSON,
     * OTHER_CLAIMS, PREVIDENZA and COLLETTIVE run a server conversation whose id is set just
     * before generateFlow is called with index 0. AUTO_MOTO, INCIDENT, PREVENTIVI and any other
     * category go through the local path after the when, which asks for the day of the loss.
     */
    protected fun openClaimFiltered(req: Request, progressId: String? = null, benefitCategory: BenefitCategory) {
        var pid = progressId
        WhatDoesClippyKnow.context = ClippyContext.OPEN_CLAIM
        WhatDoesClippyKnow.benefitCategory = benefitCategory
        when (benefitCategory) {
            BenefitCategory.AUTO_MOTO -> {
                logEvent("clippy_select_product_auto_moto", "Selezione prodotto Auto Moto")
            }
            BenefitCategory.HEALTH -> {
                logEvent("clippy_select_product_health", "Selezione prodotto Salute")
                responses.onNext(createHomePersonWizard(req))
                ClippySimpleRepository.conversationId = "salute"
                generateFlow(req, pid, 0)
            }
            BenefitCategory.HOME_PERSON -> {
                logEvent("clippy_select_product_house_person", "Selezione prodotto Casa e Persona")
                responses.onNext(createHomePersonWizard(req))
                // Home and other-claims conversations also send the time information item before
                // the flow starts.
                responses.onNext(createTimeInfo(WhatDoesClippyKnow, req, pid, context.getResources()))
                ClippySimpleRepository.conversationId = "casa_persona"
                generateFlow(req, pid, 0)
            }
            BenefitCategory.INCIDENT -> {
                logEvent("clippy_select_product_accident", "Selezione prodotto Infortunio")
            }
            BenefitCategory.OTHER_CLAIMS -> {
                logEvent("clippy_select_product_other_claims", "Selezione prodotto Altri sinistri")
                responses.onNext(createHomePersonWizard(req))
                responses.onNext(createTimeInfo(WhatDoesClippyKnow, req, pid, context.getResources()))
                ClippySimpleRepository.conversationId = "altrisinistri"
                generateFlow(req, pid, 0)

            }
            BenefitCategory.PREVENTIVI -> {
            }
            BenefitCategory.PREVIDENZA -> {
                responses.onNext(createHomePersonWizard(req))
                ClippySimpleRepository.conversationId = "previdenza"
                generateFlow(req, pid, 0)
            }
            BenefitCategory.COLLETTIVE -> {
                responses.onNext(createHomePersonWizard(req))
                ClippySimpleRepository.conversationId = "collettive"
                generateFlow(req, pid, 0)
            }
            else -> {
            }
        }
        // On the local path, a loading item is created if none was passed in, and after the pause
        // the time information and the when-day question are sent. The check reads the stored
        // category, which was set at the top of this method.
        if (!listOf<BenefitCategory?>(BenefitCategory.HOME_PERSON, BenefitCategory.OTHER_CLAIMS, BenefitCategory.PREVIDENZA, BenefitCategory.COLLETTIVE, BenefitCategory.HEALTH).contains(WhatDoesClippyKnow.benefitCategory)) {
            if (pid == null) {
                val loading = createLoading(req)
                pid = loading.id
                responses.onNext(loading)
            }
            thoughtFulSleep()


            responses.onNext(createTimeInfo(WhatDoesClippyKnow, req, pid, context.getResources()))
            responses.onNext(createWhenDay(req, context.resources))
        }
    }

    /**
     * Sends the IPA warning and then the document step with its default options.
     */
    protected fun routeToIpa(req: Request, progressId: String? = null) {
        responses.onNext(createWarningIPA(req, progressId, context.resources))
        responses.onNext(createDocuments(req, res = context.resources))
    }


    /**
     * Blocks the calling thread for 2000 to 2999 ms, because nextInt(1000) yields 0 to 999, which
     * is added to 2000.
     */
    protected fun thoughtFulSleep() {
        Thread.sleep(2000 + random.nextInt(1000).toLong())
    }


    /**
     * Uploads the last attached document of the request to the current claim. Nothing happens in
     * the second_level_recontact dialog or when the payload has no claim_temporary_id. The whole
     * file is read into memory and sent as the multipart part "file" with the MIME type from
     * checkType. It is filed under the current block's categoryId, or "1" when there is none, and
     * tagged with the patient's fiscal code when one was chosen.
     */
    fun uploadDocument(req: AttachmentNewRequest) {
        ClippySimpleRepository.also { repository ->
            if(repository.currentDialogKey != "second_level_recontact") {
                val claimTmpId = repository.payload.get("claim_temporary_id")

                claimTmpId?.let {
                    val fileService = FileService.Factory
                    fileService.create()
                    val address = req.address.last() as AttachedDocument
                    val inputStream = context.contentResolver?.openInputStream(address.data!!)
                    val bytes = inputStream!!.use { it.readAll() }
                    // An empty MIME type from checkType is not a valid media type, so
                    // toMediaTypeOrNull yields null and the body is built without a content type.
                    val requestBody = RequestBody.create(checkType(address.data!!).toMediaTypeOrNull(), bytes)
                    val body = MultipartBody.Part.createFormData("file", address.filename, requestBody)
                    val sub = if (repository.currentBlockPayload?.blockState?.categoryId != null)
                        repository.currentBlockPayload?.blockState?.categoryId?.toString()
                    else
                        "1"
                    // The fiscal code comes from the first answer of the select_patient dialog
                    // when that answer is a choice; otherwise it stays null.
                    val patientHistory = repository.history.get("select_patient")
                    var fiscalCode: String? = null
                    patientHistory?.let {
                        fiscalCode = ((patientHistory as Array<Any>)[0] as? ConversationBlockStateChoice)?.fiscalCode
                    }
                    // it is the claim temporary id, cast to String. On success the server's id is
                    // written back onto the AttachedDocument, and on failure a network error is
                    // emitted without a loading id. No scheduler is chosen here, so the upload
                    // runs wherever the service's Observable runs.
                    fileService.uploadSurveyDocument(it as String, body, "", sub!!, "FILE", fiscalCode = fiscalCode)
                            .subscribe(
                                    { uploadResponse ->
                                        address.id = uploadResponse.json.data.id

                                    },
                                    {throwable ->
                                        responses.onNext(createNetworkError(req, null, throwable))
                                    }
                            )
                }
            }
        }
    }

    /**
     * Returns the shared answer store. The property reads have no effect. The dateTimeOfLoss call
     * throws unless both dayOfLoss and timeOfLoss are set.
     */
    fun whatDoesClippyKnow(): WhatDoesClippyKnow {
        WhatDoesClippyKnow.benefitCategory
        WhatDoesClippyKnow.dayOfLoss
        WhatDoesClippyKnow.timeOfLoss
        WhatDoesClippyKnow.benefitsById
        WhatDoesClippyKnow.chosenBenefit
        WhatDoesClippyKnow.dateTimeOfLoss()
        return WhatDoesClippyKnow
    }
}
