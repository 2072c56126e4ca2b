/*
 * Unit-level checks on the claims chat. They cover how network failures map to error types, how
 * damage options and the loss date are built from WhatDoesClippyKnow, how SxClippy walks server
 * flows and records answers in ClippySimpleRepository, maintenance mode, attachment size limits,
 * the recontact form's enabling and slot rules, and the text area's limits. WhatDoesClippyKnow and
 * the repository are shared state, so each test sets the fields it needs before the call that
 * reads them. Remote-config flags are reset in finally blocks, and fragments are hosted in a bare
 * AppCompatActivity through host().
 */
package it.daltalor.app.axa.com.daltalor.claims

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.*
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.apollographql.apollo.exception.ApolloHttpException
import com.google.gson.Gson
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import daltalor.graphql.api.InsuredBenefitQuery.*
import it.daltalor.app.axa.com.daltalor.*
import it.daltalor.app.axa.com.daltalor.clippy.*
import it.daltalor.app.axa.com.daltalor.clippy.SxClippy.WhatDoesClippyKnow
import it.daltalor.app.axa.com.daltalor.clippy.conversation.AutoMotoSxClippy
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.common.*
import it.daltalor.app.axa.com.daltalor.networking.*
import it.daltalor.app.axa.com.daltalor.networking.BenefitCategory.HEALTH
import it.daltalor.app.axa.com.daltalor.networking.models.*
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import retrofit2.adapter.rxjava2.HttpException
import java.io.File
import java.text.SimpleDateFormat
import java.util.*

/** Rules the claims chat, its attachments and its recontact form rest on. */
@RunWith(RobolectricTestRunner::class)
class ClaimsRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun up() { TestApp.startBackend() }
        @AfterClass @JvmStatic fun down() = TestApp.stopBackend()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val res = app.resources
    private val repo = ClippySimpleRepository
    // Builds a request whose attributes hold the given pairs; with no pairs they form an empty
    // JSONObject.
    private fun req(vararg kv: Pair<String, Any>) = SimpleRequest(attributes = JSONObject(mapOf(*kv)))
    // Hosts f in a fresh AppCompatActivity's content view, committed at once so its view exists,
    // and returns that activity's fragment manager for dialog lookups.
    private fun host(f: Fragment) = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow() }.supportFragmentManager

    @Test
    fun networkErrorKinds() {
        // An error response whose JSON body carries error.message, which the 400 case reads back.
        fun http(code: Int) = retrofit2.Response.error<Any>(code, """{"error":{"message":"Chiuso"}}""".toResponseBody())
        // Expected mapping: Apollo 503 gives error_maintenance, Apollo 500 gives network_error,
        // Retrofit 400 gives selective_flow_error, and both Retrofit 500 and a null throwable give
        // network_error.
        assertEquals(listOf("error_maintenance", "network_error", "selective_flow_error", "network_error", "network_error"),
            listOf(ApolloHttpException(http(503).raw()), ApolloHttpException(http(500).raw()), HttpException(http(400)), HttpException(http(500)), null)
                .map { createNetworkError(req(), null, it).type })
        // The 400 error passes the server's message, here Chiuso, on in its error attribute.
        assertEquals("Chiuso", (createNetworkError(req(), null, HttpException(http(400))).attributes["error"] as ConversationErrorPayloadInner).message)
    }

    @Test
    fun damageTypesKeepFilledCategoriesThenOthers() {
        // Builds a category with n loss types; a category with zero loss types is expected to be
        // dropped.
        fun cat(id: String, n: Int) = LossTypeCategory("C", id, List(n) { LossType1("T", null, null, "$it") })
        WhatDoesClippyKnow.chosenBenefit = InsuredBenefit("B", null, null, null, null, null, "b", null, null, null, null, null,
            listOf(cat("KASKO", 1), cat("RCA", 0), cat("COLLISIONE", 2)))
        // The options keep KASKO then COLLISIONE in the given order, skip RCA because it has no
        // loss types, and end with OTHERS.
        val o = createDamageType(req(), null, res).attributes.getJSONArray("options")
        assertEquals(listOf("KASKO" to R.string.label_clippy_openclaim_step_damage_kasko, "COLLISIONE" to R.string.label_clippy_openclaim_step_damage_collision,
            "OTHERS" to R.string.label_clippy_openclaim_step_damage_nopreviouschoose).map { (id, s) -> id to res.getRemoteString(s) },
            (0 until o.length()).map { o.getJSONObject(it).run { getString("_id") to getString("label") } })
    }

    @Test
    fun lossMomentAndToday() {
        // Month index 1 is February; the seconds and the extra 77 ms must not reach the result.
        WhatDoesClippyKnow.dayOfLoss = Date(GregorianCalendar(2024, 1, 29, 9, 5, 41).timeInMillis + 77)   // as the day picker gives it
        WhatDoesClippyKnow.timeOfLoss = GregorianCalendar(2020, 5, 1, 14, 37, 52).time
        // The date comes from dayOfLoss and the hour and minute from timeOfLoss, giving 29 Feb
        // 2024 14:37:00.000 with both sets of seconds dropped.
        assertEquals(GregorianCalendar(2024, 1, 29, 14, 37).time, WhatDoesClippyKnow.dateTimeOfLoss())
        // 0 stands for now, which is today; one day back and one year back are not today.
        assertEquals(listOf(true, false, false), listOf(0, Calendar.DATE, Calendar.YEAR)
            .map { Calendar.getInstance().apply { if (it > 0) add(it, -1) }.time.isToday() })
    }

    // Parses a minimal conversation response from the given flow id and dialog entries, which are
    // written as JSON object members.
    private fun flow(id: Int, dialogs: String) = Gson().fromJson(
        """{"flowID":$id,"dialogsMap":{$dialogs}}""", GetConversationResponse::class.java)

    @Test
    fun serverBlocksBecomeInputsAndAnswersFillHistorySlots() {
        val clippy = SxClippy(app)
        WhatDoesClippyKnow.benefitCategory = HEALTH
        // A TestObserver that collects every response SxClippy emits; last() reads attributes from
        // the newest one.
        val out = clippy.responses.test()
        fun last(vararg keys: String) = keys.map { out.values().last().attributes.opt(it) }
        repo.conversationId = "salute"
        // Dialog a holds a text block and then a picture block with a field labelled f; dialog b
        // holds a select whose choice x jumps to nextDialogs[1].
        repo.flows[0] = flow(0, """"a":[{"blockType":"TEXT","blockState":{}},{"blockType":"PICTURE","blockState":{"choices":[{}],"fields":[{"label":"f"}]}}],
            "b":[{"blockType":"SIMPLE_SELECT","blockState":{"choices":[{"id":"x","action_jumpTo":1},{"id":"y"}]},"nextDialogs":["a","b"]}]""")
        repo.flows[1] = flow(1, """"z":[{"blockType":"NOSOLFILE","blockState":{}}]""")
        clippy.generateFlow(req(), "p", 0)   // a kept flow answers at once
        // A TEXT block becomes a TEXTAREA_INPUT for dialog a.
        assertEquals(listOf("TEXTAREA_INPUT", "a"), last("input_type", "dialog_name"))
        clippy.generateResponseWithHistory(req("result" to "ciao"), "p")
        // A PICTURE block becomes ATTACH_DOCUMENTS_NEW, and its fields turn into options that
        // carry the label f.
        assertEquals(listOf("ATTACH_DOCUMENTS_NEW", "f"), last("input_type", "options").let { listOf(it[0], (it[1] as JSONArray).getJSONObject(0)["label"]) })
        // next_dialog_id moves the chat to dialog b once a's last block is answered.
        clippy.generateResponseWithHistory(req("result" to "foto", "next_dialog_id" to "b"), "p")
        // Both answers are stored under dialog a, in the order given.
        assertEquals(listOf("ciao", "foto"), repo.history["a"]!!.toList())
        assertEquals(listOf("SIMPLE_SELECT", "b"), last("input_type", "dialog_name"))
        val select = out.values().last()
        // Choice x, with action_jumpTo 1, leads to nextDialogs[1], which is b; choice y has no
        // jump and gives null.
        assertEquals(listOf("b", null), listOf("x", "y").map { InfoBoxRenderer().getNextDialogName(select, it, select.attributes.getJSONArray("options")) })
        clippy.generateResponseWithHistory(req(), "p")   // past the last block: the next flow
        // The NOSOLFILE block in flow 1's dialog z also maps to ATTACH_DOCUMENTS_NEW.
        assertEquals(listOf("ATTACH_DOCUMENTS_NEW", "z"), last("input_type", "dialog_name"))
    }

    @Test
    fun payloadTypePresetsClaimTypeAndFetchedFlowIsKept() {
        // Signed in so that the flows can be fetched from the server.
        TestApp.signIn()
        // Expected mapping from payload type to claim type: checkup 7, diretta 4, diaria 6,
        // rimborso 5; the last SxClippy is kept for the checks below.
        val clippy = listOf("checkup" to 7, "diretta" to 4, "diaria" to 6, "rimborso" to 5).map { (type, claimType) ->
            SxClippy(app).also {
                WhatDoesClippyKnow.benefitCategory = HEALTH
                repo.conversationId = "salute"
                repo.payload["type"] = type
                it.generateFlow(req(), null, 0)
                // The preset choice sits first in the select_operation_type history.
                assertEquals(claimType, (repo.history["select_operation_type"]!![0] as ConversationBlockStateChoice).claimType)
                // For every type except checkup, waits until the fetched flow is kept as flows[0].
                if (type != "checkup") TestApp.waitUntil { repo.flows.containsKey(0) }
            }
        }.last()
        val out = clippy.responses.test()
        // With flows[0] kept, the chat answers with that flow's first dialog.
        clippy.generateFlow(req(), "p", 0)
        assertEquals(repo.flows[0]!!.dialogsMap.keys.first(), out.values().last().attributes["dialog_name"])
    }

    @Test
    fun maintenanceAnswersOnlyTheError() {
        // Sets the maintenance flag on the shared server and in the app; the finally block clears
        // it for the other tests.
        TestApp.remote(CLAIMISINMAINTENANCE, "true")
        try {
            val clippy = AutoMotoSxClippy(app)
            val out = clippy.responses.test()
            // Two submits follow: opening a claim, then picking AUTO_MOTO.
            clippy.submit(SimpleRequest("open_claim"))
            clippy.submit(SimpleRequest("claim_selected", null, JSONObject().put("selected_id", "AUTO_MOTO")))
            out.awaitCount(2)
            // Both answers are maintenance errors; they are compared as a set, so their order is
            // not checked.
            assertEquals(setOf("selective_error_maintenance", "error_maintenance"), out.values().map { it.type }.toSet())
        } finally {
            TestApp.remote(CLAIMISINMAINTENANCE, "false")
        }
    }

    @Test
    fun attachmentsCappedByBase64SizePerFileAndInTotal() {
        val f = Fragment()
        val fm = host(f)
        // AttachmentManager tied to the hosted fragment, whose fragment manager receives the
        // Oversize dialog.
        val m = AttachmentManager(f)
        // Replaces the attached list with a single PDF of the given size.
        fun others(size: Long) = m.attachedDocuments.run { clear(); add(AttachedDocument("x", AttachmentMimeType.PDF, null, null, size)) }
        // Serves a PDF of the given size through a fake content cursor, tries to add it, and
        // returns the message of the Oversize dialog that results.
        fun pdf(size: Long): String? {
            val uri = Uri.parse("content://docs/$size")
            shadowOf(app.contentResolver).setCursor(uri, RoboCursor().apply {
                setColumnNames(listOf("_display_name", "_size", "mime_type"))
                setResults(arrayOf(arrayOf("d.pdf", size, "application/pdf")))
            })
            // An empty result means the oversized file was not attached.
            assertTrue(m.add(Intent().setData(uri), null).isEmpty())
            fm.executePendingTransactions()
            return fm.findFragmentByTag("Oversize")!!.requireArguments().getString("param_message")
        }
        // A small JPEG written to the cache directory, far below either limit.
        val photo = File(app.cacheDir, "p.jpg").apply { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, outputStream()) }
        others(7_172_745)   // 10 kB under 6.85 MiB
        // The photo fits in the remaining room and is attached.
        assertEquals(1, m.add(photo, null).size)
        others(2_873_100)   // + 4,309,646 (under 4.11 MiB) passes 6.85 MiB
        // At 3,168,858 bytes the file passes the per-file limit but the total is too large, so the
        // total-size message appears.
        assertEquals(res.getRemoteString(R.string.label_sinistro_alert_on_error_max_mb_message, 6L), pdf(3_168_858))
        // One byte more breaks both limits, and the per-file message is the one shown.
        assertEquals(res.getRemoteString(R.string.label_sinistro_alert_on_error_single_file_mb_message_quick, 4L), pdf(3_168_859))
    }

    @Test
    fun contactFormEnableRuleSlotsByDayAndHolidays() {
        TestApp.signIn()
        // With no holidays cached, the day picker must take them from the server, which the last
        // assertion checks.
        WhatDoesClippyKnow.holidays = null
        val form = ContactFormFragment.newInstance()
        val fm = host(form)
        val v = form.requireView()
        fun type(id: Int, s: String) = v.findViewById<EditText>(id).setText(s)
        // Sends a lone ACTION_UP, which makes the touched input open its picker.
        fun touch(id: Int) = v.findViewById<View>(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val ok = v.findViewById<View>(R.id.btn_conferma)
        // Name, surname, e-mail and phone are valid but no day or slot is set, so confirm stays
        // disabled.
        mapOf(R.id.nameInput to "Anna", R.id.surnameInput to "Neri", R.id.emailInput to "anna@example.com", R.id.phoneInput to "3331234").forEach(::type)
        assertFalse(ok.isEnabled)
        // Sets the day through the date result (request code 123), taps the time field, and
        // returns the slot set given to the DatePicker fragment.
        fun slotsFor(day: Long): String? {
            form.onActivityResult(123, Activity.RESULT_OK, Intent().putExtra("extra_date_millis", day))
            touch(R.id.timeInput)
            fm.executePendingTransactions()
            return fm.findFragmentByTag("DatePicker")!!.requireArguments().getString("param_selection")
        }
        // Tomorrow gives the FUTURE slots and today gives the TODAY slots.
        assertEquals(listOf("FUTURE", "TODAY"), listOf(Date().time + 86_400_000, Date().time).map(::slotsFor))
        // Request code 321 delivers the picked slot, which completes every field.
        form.onActivityResult(321, Activity.RESULT_OK, Intent().putExtra("param_selection", "9-11"))
        assertTrue(ok.isEnabled)
        form.onActivityResult(123, Activity.RESULT_OK, Intent().putExtra("extra_date_millis", Date().time + 86_400_000))
        assertFalse(ok.isEnabled)   // a new day clears the slot picked for the former one
        form.onActivityResult(321, Activity.RESULT_OK, Intent().putExtra("param_selection", "9-11"))
        // Six digits disable confirm; seven, as typed back below, are accepted.
        type(R.id.phoneInput, "333123")
        assertFalse(ok.isEnabled)
        type(R.id.phoneInput, "3331234")
        // An e-mail with nothing after the @ disables confirm.
        type(R.id.emailInput, "anna@")
        assertFalse(ok.isEnabled)
        touch(R.id.dayInput)
        TestApp.waitUntil { fm.findFragmentByTag("DatePicker") is DatePickerDialog }
        // The picker's disabled days equal the server's holiday list, compared as yyyy-MM-dd
        // strings.
        assertEquals(TestApp.server.store.global().getAsJsonArray("holidays").map { it.asString }.toSet(),
            (fm.findFragmentByTag("DatePicker") as DatePickerDialog).disabledDays.map { SimpleDateFormat("yyyy-MM-dd").format(it.time) }.toSet())
    }

    @Test
    fun failedDuplicateClaimCheckAnswersTheLoadingWithANetworkError() {
        TestApp.signIn()
        val clippy = AutoMotoSxClippy(app)
        WhatDoesClippyKnow.dayOfLoss = Date()
        WhatDoesClippyKnow.timeOfLoss = Date()
        WhatDoesClippyKnow.chosenBenefit = InsuredBenefit("B", "P-AUTO-1", null, null, null, "AB123CD", "b", null, null, null, null, null, null)
        val out = clippy.responses.test()
        TestApp.stopBackend()   // the check cannot reach the server
        try {
            clippy.submit(LocationRequest("where_reperibility_selected", daltalor.graphql.api.type.AddressInput.builder()
                .addressLine1("Via Dante, 12").postalCode("20121").town("Milano").build(), null))
            // Two responses are expected: a loading message, then the error.
            TestApp.waitUntil { out.values().size == 2 }
        } finally {
            // Restarted so that the class's @AfterClass stop and the later tests still have a
            // server; startBackend reuses the earlier port.
            TestApp.startBackend()
        }
        val (loading, error) = out.values()
        assertEquals(listOf("loading", "network_error"), listOf(loading.type, error.type))
        // The error names the loading message it replaces through stopLoadingId.
        assertEquals(loading.id, error.attributes["stopLoadingId"])
    }

    private fun textarea(): Pair<TextareaInputRenderer, TextareaInput> {
        repo.conversationId = "salute"
        // A Channel with no attachment manager and no fragment manager, which is enough for a text
        // area that only checks input.
        val renderer = TextareaInputRenderer(object : Channel {
            override fun getAttachmentManager(source: String?): AttachmentManager = throw UnsupportedOperationException()
            override fun getFragmentManager(): androidx.fragment.app.FragmentManager? = null
        })
        // Creates a view holder inside a FrameLayout of a fresh activity.
        return renderer to renderer.onCreateViewHolder(android.widget.FrameLayout(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()))
    }

    @Test
    fun recycledTextareaTakesTheLimitOfItsNewMessage() {
        val (renderer, holder) = textarea()
        // Binds the same holder twice, first with a 5-character limit and then with 10, as happens
        // when a row is recycled.
        listOf(5, 10).forEach { renderer.onBindViewHolder(holder, req("ctas" to JSONArray().put(JSONObject()), "validation_maxchars" to it)) }
        holder.textInput.setText("12345678")
        // All eight characters stay, so the limit in force is the new message's 10, not the old 5.
        assertEquals("12345678", holder.textInput.text.toString())
    }

    @Test
    fun textareaPatternKeepsItsCaseInsensitiveFlag() {
        val (renderer, holder) = textarea()
        // The pattern is written as /.../i, and the i flag must make the match ignore case.
        renderer.onBindViewHolder(holder, req("ctas" to JSONArray().put(JSONObject()), "validation_regex" to "/^[a-z ]+$/i"))
        holder.textInput.setText("Perdita dal tubo")
        // The capital P passes only because of that flag.
        assertTrue(holder.btnConferma.isEnabled)
        holder.textInput.setText("Perdita 2")
        // The digit fails the letters-and-spaces pattern.
        assertFalse(holder.btnConferma.isEnabled)
    }
}
