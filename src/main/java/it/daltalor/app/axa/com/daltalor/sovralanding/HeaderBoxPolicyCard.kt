/*
 * Builds a horizontally snapping carousel of landing-page banner cards from profile state and
 * remote flags, with a bold section title above it and a second title below it. The carousel
 * auto-scrolls by running a SwipeTask on a Timer, and it stops when a card reports user
 * interaction or the view leaves the window. Voucher cards lead into a form flow: the form schema
 * is fetched, each field is reshaped by transform, a modal form is shown, and the submitted values
 * are saved. The thank-you page that follows depends on how many saved entries succeeded.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseDialogFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.getVoucherExtraParams
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormFragment
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.toList
import it.daltalor.app.axa.com.daltalor.sovralanding.cards.BasePolicyCard
import it.daltalor.app.axa.com.daltalor.sovralanding.cards.EmergencyBoxPolicyCard
import it.daltalor.app.axa.com.daltalor.sovralanding.cards.HealthOneBannerCard
import it.daltalor.app.axa.com.daltalor.sovralanding.cards.PaymentBannerCard
import it.daltalor.app.axa.com.daltalor.sovralanding.cards.VideoConsultoCardView
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType
import it.daltalor.app.axa.com.daltalor.viewmodels.Promotion
import daltalor.graphql.api.type.ComingSoonPromoType
import daltalor.graphql.api.type.PromotionType
import org.json.JSONArray
import org.json.JSONObject
import java.util.Timer

class HeaderBoxPolicyCard(context: Context) : BasePolicyCard(context) {
    /**
     * The carousel items in insertion order, which fixes the order of cards on screen. This list
     * is handed to PromotionsAdapter, and the size checks that start auto-scrolling also read it.
     */
    private var listView: ArrayList<View> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var swipeTimer: Timer? = null
    private var swipeTask: SwipeTask? = null
    /**
     * Set when any card is added during init. It decides whether the title above the carousel is
     * shown.
     */
    private var showSectionTitle = false

    companion object {
        const val TAG = "HeaderBoxPolicyCard"
        /**
         * Shared by every instance. When it is empty, init stores the freshly built banner list in
         * ProfileStore. When it has entries, init shows the stored list instead.
         */
        var myList: ArrayList<Int> = ArrayList()
    }

    /**
     * Cards are added in a fixed order: monthly payment, remote payment, video consult,
     * promotions, emergency box, then the health banner. Each is added only if its own profile or
     * remote-flag condition holds.
     */
    init {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL


        // Each payment banner is added only when isValid() passes, so an invalid or null payment
        // adds nothing.
        ProfileStore.instance.monthlyPayment?.run {
            if (isValid()) {
                PaymentBannerCard(context, type).run {
                    setupView()
                    listView.add(this)
                }
                showSectionTitle = true
            }
        }
        ProfileStore.instance.remotePayment?.run {
            if (isValid()) {
                PaymentBannerCard(context, type).run {
                    setupView()
                    listView.add(this)
                }
                showSectionTitle = true
            }
        }
        // The callback passed to the video card stops auto-scrolling, so user interaction with
        // that card halts the carousel.
        if (getRemoteBoolean("remote_medical_consult_carousel_banner_enable", false)) {
            VideoConsultoCardView(context, { stopScrollTimer() }).run {
                listView.add(this)
            }
            showSectionTitle = true
        }

        if (!ProfileStore.instance.promotions.isNullOrEmpty()) {
            ProfileStore.instance.promotions?.forEach { promotion ->
                val isAMPS = promotion.type == PromotionType.VOUCHER_AMPS
                // CONVENTIONS promotions get a consent card that broadcasts the first promo code's
                // url. Every other type gets a voucher card whose callback drives the form flow.
                val voucherCardView = if (promotion.type == PromotionType.CONVENTIONS) {
                    ConsentsCardView(context).apply {
                        binding.title.text = resources.getRemoteString(R.string.consens_box_title)
                        binding.subtitle.text = resources.getRemoteString(R.string.consens_box_subtitle)
                        binding.button.text = resources.getRemoteString(R.string.consens_box_button_title)
                        binding.button.setOnClickListener {
                            if (promotion.promocodes.isEmpty()) return@setOnClickListener
                            context.sendBroadcast(
                                    Intent("it.daltalor.app.axa.broadcast.PICK_MENU").apply {
                                        // Read on click; nothing is sent when there is no promo
                                        // code.
                                        putExtra("url", promotion.promocodes[0].url)
                                    }
                            )
                        }
                    }
                } else {
                    // On confirm, the modal form opens. Otherwise a supplied fragment is shown as
                    // a dialog if it is a BaseDialogFragment, or slid in horizontally if not. A
                    // null fragment does nothing.
                    VoucherCardView(context, null, promotion) { confirm, fragment ->
                        stopScrollTimer()
                        if (confirm) { // CONFIRMED
                            openModalForm(promotion, isAMPS)
                        } else {
                            if (fragment != null) {
                                if (fragment is BaseDialogFragment) {
                                    fragmentInteractionListener?.nav?.openDialog(fragment)
                                } else {
                                    fragmentInteractionListener?.nav?.goWithHorizontalSlide(fragment)
                                }
                            }
                        }
                    }
                }
                // The card is built for every promotion, but it is added only when the promotion
                // is not HIDDEN and its type is known.
                if (!(promotion.comingSoon == ComingSoonPromoType.HIDDEN) && promotion.type != PromotionType.`$UNKNOWN`) {
                    listView.add(voucherCardView)
                    showSectionTitle = true
                }
            }
        }
        // A placeholder Policy typed as the emergency box product configures the card, since
        // setupView takes a Policy.
        if (ProfileStore.instance.emergencyBoxVisible) {
            EmergencyBoxPolicyCard(context).run {
                Policy().apply {
                    type = PolicyType.EMERGENCY_BOX_PRODUCT
                }.also {
                    setupView(it)
                }
                listView.add(this)
            }
            showSectionTitle = true
        }
        // Any one of the three remote flags is enough to add a single HealthOneBannerCard.
        if (getRemoteBoolean("health_card_banner_enable", false)
            || getRemoteBoolean("banner_webinar_visible", false)
            || getRemoteBoolean("dhp_carousel_banner_enable", false)
        ) {
            HealthOneBannerCard(context).run {
                setupView()
                listView.add(this)
            }
            showSectionTitle = true
        }
        // The title above the carousel depends on cards built in this pass, not on a list that may
        // be reused below.
        if (showSectionTitle) {
            label(resources.getRemoteString(R.string.label_header_box_special_for_you)).run {
                container.addView(this)
            }
        }
        // store the banner list on first build, reuse the stored one afterwards
        if (myList.isEmpty()) {
            ProfileStore.instance.listBanner = listView
        }
        if (myList.size > 0) {
            listView = ProfileStore.instance.listBanner
        }
        // Horizontal LinearLayoutManager plus LinearSnapHelper makes each fling settle on one
        // card.
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PromotionsAdapter(listView)
            addItemDecoration(PagerDecorator())
            LinearSnapHelper().attachToRecyclerView(this)
        }
        // start auto-scrolling the carousel after a short delay
        if (listView.size > 1) {
            // Auto-scrolling only makes sense with two or more cards. The Handler posts on the
            // constructing thread's looper after 5000 ms, and playCarousel then checks that the
            // view is attached.
            Handler().postDelayed({ playCarousel() }, 5000L)
        }
        container.addView(recyclerView as View)
        // This second title goes below the carousel and checks the list after any replacement from
        // ProfileStore.
        if (listView.isNotEmpty()) {
            label(resources.getRemoteString(R.string.label_landing_cell_header_policies)).run {
                container.addView(this)
            }
        }
        addView(container)
    }

    /**
     * Returns a full-width TextView with bold black 22sp text and top, start and bottom margins
     * taken from dimension resources.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun label(labelText: String): View {
        val textView = TextView(context)
        textView.text = labelText.bold(context = textView.context, color = ContextCompat.getColor(textView.context, R.color.black))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = textView.resources.getDimensionPixelSize(R.dimen.padding10)
        layoutParams.marginStart = textView.resources.getDimensionPixelSize(R.dimen.padding15)
        layoutParams.bottomMargin = textView.resources.getDimensionPixelSize(R.dimen.padding10)
        textView.layoutParams = layoutParams

        return textView
    }

    /**
     * Does nothing unless the context implements OnFragmentInteractionListener. The loading
     * indicator is shown before the schema request starts.
     */
    private fun openModalForm(promotion: Promotion, isAMPS: Boolean) {
        val activity = context as? OnFragmentInteractionListener
        // show loading
        if (activity != null) {
            activity.showLoading()
            // A failure here only hides the loading indicator and shows no message.
            VoucherServiceImpl.getFields(isAMPS)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ data ->
                        val fields = arrayListOf<JSONObject>()
                        val footerFields = arrayListOf<JSONObject>()

                        val typeName = if (isAMPS) "CreateCaseVoucherAMPSDto" else "CreateCaseVoucherDto"
                        // Reads the property map of the schema type chosen by isAMPS. If that type
                        // is missing, no fields are built and the form holds only the
                        // required-fields notice.
                        data.optJSONObject(typeName)?.optJSONObject("properties")?.keys()
                                ?.forEach { f ->
                                    val field = data.optJSONObject(typeName).optJSONObject("properties").getJSONObject(f)
                                    val transFormer = transform(f, field)
                                    // Footer fields are kept apart so they can be appended after
                                    // the notice.
                                    if (transFormer.optBoolean("isFooter", false)) footerFields.add(transFormer)
                                    else fields.add(transFormer)
                                }

                        // Fields without an index sort as -1 and come first. For example, indexes
                        // 3, none and 1 give the order none, 1, 3.
                        if (fields.size > 1) {
                            fields.sortBy { it.optInt("index", -1) }
                        }
                        // The read-only bold notice sits after all regular fields and before any
                        // footers.
                        fields.add(JSONObject().apply {
                            put("_id", "campi_obbligatori")
                            put("type", "READ_ONLY")
                            put("READ_ONLY", true)
                            put("BOLD", true)
                            put("text", resources.getRemoteString(R.string.label_detail_renew_payment_life_confirms_required))
                        })


                        if (footerFields.isNotEmpty()) {
                            if (footerFields.size > 1) {
                                // Footers without an index default to fields.size, which counts
                                // the notice. With five entries, a missing index acts as 5, so
                                // that footer follows a footer with index 2.
                                footerFields.sortBy { it.optInt("index", fields.size) }
                            }
                            // add footers
                            fields.addAll(footerFields)
                        }
                        // The lambda runs on form submit. It shows loading again, logs the confirm
                        // event with voucher parameters, and saves the values.
                        activity.nav.goWithHorizontalSlide(ModalFormFragment.newInstance(JSONArray(fields), { fields, _ ->
                            activity.showLoading()

                            mFirebaseAnalytics?.logEvent(
                                if (isAMPS) "inviarichiesta_voucher_amps" else "inviarichiesta_voucher",
                                "Click su 'Conferma'",
                                getVoucherExtraParams(promotion)
                            )

                            // The email comes from the submitted form, then from the profile mail,
                            // then an empty string.
                            val email = fields.optString("email", ProfileStore.instance.mail ?: "")
                            // send data
                            VoucherServiceImpl.save(fields, isAMPS)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe({ responseJson ->
                                        val answerArray = responseJson.getJSONArray("response").toList()
                                        // The outcome is chosen from the success flag of each
                                        // entry in the response array. An empty array satisfies
                                        // all and gives ALL_OK.
                                        val page = when {

                                            answerArray.all { it.optBoolean("success") } -> VoucherThankyouPage.newInstance("ALL_OK", promotion, email = email)

                                            // With every entry failed, isSingulr tells the page
                                            // whether exactly one request was sent. For example,
                                            // [false] gives true and [false, false] gives false.
                                            answerArray.none { it.optBoolean("success") } -> {
                                                val isSingle = answerArray.size == 1
                                                VoucherThankyouPage.newInstance("ALL_KO", promotion, isSingulr = isSingle, email = email)
                                            }
                                            else -> {
                                                // For mixed results, each failed entry becomes
                                                // "first value - second value" from its attributes
                                                // array. For example, [true, false] lists just the
                                                // second entry.
                                                VoucherThankyouPage.newInstance("ANY_OK", promotion,
                                                        ArrayList(answerArray.filter { !it.optBoolean("success") }
                                                                .map { it.getJSONArray("attributes").let { "${it.getJSONObject(0).getString("value")} - ${it.getJSONObject(1).getString("value")}" } }
                                                        ), isSingulr = answerArray.size == 1, email = email)
                                            }
                                        }
                                        // Loading is hidden before navigating to the result page.
                                        // A save failure instead hides loading and shows an info
                                        // dialog.
                                        activity.hideLoading()
                                        fragmentInteractionListener?.nav?.goWithHorizontalSlide(page)
                                    }, {
                                        fragmentInteractionListener?.hideLoading()
                                        fragmentInteractionListener?.showInfoDialog(
                                                resources.getRemoteString(R.string.label_ongoing_alert_modify_profile_failed_title),
                                                resources.getRemoteString(R.string.label_renew_life_error_webform)
                                        )
                                    })
                        }))
                        // Hides the loading indicator started before the schema request, once the
                        // form has been pushed.
                        fragmentInteractionListener?.hideLoading()

                    }, { i: Throwable ->
                        fragmentInteractionListener?.hideLoading()
                    })
        }
    }

    /**
     * Posted from both init and onAttachedToWindow. Because it resets the timer first, repeated
     * calls never leave two timers scrolling.
     */
    private fun playCarousel() {
        // A null windowToken means the view is not attached, so the delayed post is ignored.
        if (windowToken == null) return
        resetScrollTimer()
        // The remote string is parsed as the period in milliseconds. The first swipe runs
        // immediately.
        val timeInterval = resources.getRemoteString(R.string.latest_activities_slider_time_interval).toLong()
        swipeTimer?.schedule(swipeTask, 0, timeInterval)
    }

    /**
     * A java.util.Timer or TimerTask cannot be scheduled again once cancelled, so both are
     * recreated after stopping.
     */
    private fun resetScrollTimer() {
        stopScrollTimer()
        swipeTask = SwipeTask(recyclerView)
        swipeTimer = Timer()
    }

    /**
     * Cancelling both stops future swipes. Before the first playCarousel both are null and nothing
     * happens.
     */
    private fun stopScrollTimer() {
        swipeTimer?.cancel()
        swipeTask?.cancel()
    }

    /**
     * Converts one schema property into the field object ModalFormFragment is given. Keys missing
     * from the schema become empty strings or defaults.
     */
    internal fun transform(id: String, field: JSONObject): JSONObject {
        // Without a type, the field id itself is used as the type.
        val fieldType = field.optString("type", id)
        val isMandatory = field.optBoolean("mandatory", false)
        // Mandatory fields get " *" appended, so a mandatory "Email" is labelled "Email *".
        val label = field.optString("label").let {
            "$it${if (isMandatory) " *" else ""}"
        }

        val dto = JSONObject()
        dto.put("_id", id)
        dto.put("type", fieldType)
        dto.put("REQUIRED", isMandatory)
        dto.put("BODY", field.opt("defaultValue"))
        dto.put("sections", field.opt("properties"))

        dto.put("validation_message", field.optString("validationError"))
        dto.put("mandatory", field.optString("mandatoryError"))
        dto.put("validation_regex", field.optString("regex"))
        // The schema's text wins, and the label with its asterisk is the fallback.
        dto.put("text", field.optString("text", label))
        dto.put("index", field.opt("index"))

        dto.put("isFooter", field.optBoolean("isFooter"))
        dto.put("label", label)
        return dto
    }

    /**
     * Restarts auto-scrolling when the card is attached again, with the same two-card minimum and
     * 5000 ms delay as init.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (listView.size > 1) {
           Handler().postDelayed({ playCarousel() }, 5000L)
        }
    }

    /**
     * Stopping here keeps the timer from scrolling a view that is no longer on screen.
     */
    override fun onDetachedFromWindow() {
        stopScrollTimer()
        super.onDetachedFromWindow()
    }
}
