/*
 * Turns a policy's detail actions into a vertical stack of styled buttons and routes each tap to a
 * screen, dialog, service call or callback. setup clears the layout and keeps only actions at the
 * requested position that pass the CAI and portfolio flags. It adds one button per kept action,
 * plus a footer text after proposal-request actions, and binds each click to the given Policy. A
 * click logs the action's analytics detail, then onButtonClick switches on the action type and
 * navigates through fragmentInteractionListener's nav, shows a dialog, or calls
 * policiesActionData. The listener is read from the hosting context in onAttachedToWindow, and
 * every use of it is null-safe.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DimenRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.daltalor.app.axa.com.daltalor.BuildConfig
import it.daltalor.app.axa.com.daltalor.MainActivity
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.analytics.trackEvent
import it.daltalor.app.axa.com.daltalor.cai.CaiWebView
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.CAI_DIGITAL_ENABLED
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteInt
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.documents.DocumentsFragment
import it.daltalor.app.axa.com.daltalor.health.MyHealthAreaAlertFragment
import it.daltalor.app.axa.com.daltalor.health.MyHealthRequestsListFragment
import it.daltalor.app.axa.com.daltalor.health.fragments.MyHealthWebViewAreaFragment
import it.daltalor.app.axa.com.daltalor.networking.CAIServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.CaiDataRequest
import it.daltalor.app.axa.com.daltalor.onoffsuspend.OnOffSuspendingPolicyInfoFragment
import it.daltalor.app.axa.com.daltalor.onoffsuspend.OnOffSuspendingWebView
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyDetailsActions
import it.daltalor.app.axa.com.daltalor.policiesdetails.PortfolioDetailsFragment
import it.daltalor.app.axa.com.daltalor.preventivi.PreventiviFragment
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsPolicyFragment
import it.daltalor.app.axa.com.daltalor.rescue.RescueFragment
import it.daltalor.app.axa.com.daltalor.riscatti.FragmentRiscatti
import it.daltalor.app.axa.com.daltalor.riscatti.FragmentRiscattiAAI
import it.daltalor.app.axa.com.daltalor.riscatti.RiepilogoRichiestaFragment
import it.daltalor.app.axa.com.daltalor.viewmodels.Document
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PolicyType

import daltalor.graphql.api.type.ButtonActionPositionEnum
import daltalor.graphql.api.type.ButtonActionStyleEnum
import daltalor.graphql.api.type.ButtonActionTypeEnum

/**
 * Keeps no current policy of its own. Each click closure captures the Policy passed to setup, so
 * calling setup again rebuilds the buttons bound to the new policy.
 */
class PolicyActionData : LinearLayout {

    private var list: List<Document>         = emptyList()
    private var publicId: String?            = null
    /**
     * Every navigation call goes through this listener's nav with safe calls. While it is null,
     * for example before the view is attached, taps that only navigate do nothing.
     */
    var fragmentInteractionListener: OnFragmentInteractionListener? = null

    val TAG = "PolicyActionData"

    /**
     * Nothing in this class assigns this field. While it is null, the per-button analytics logging
     * and the LOG/ASU events are skipped, but the context.logEvent and trackEvent calls still run.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Callback into the hosting details screen. It shows or hides loading, goes back, downloads
     * the ICC document and signs the policy, and every use here is null-safe.
     */
    var policiesActionData: PolicyDetailsActions? = null

    /**
     * This two-argument form is the only constructor, so the view is created by XML inflation or
     * by passing attrs explicitly. Buttons and footers stack top to bottom.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        orientation = VERTICAL
    }

    /**
     * Looks up a string resource by name in the app package. getIdentifier gives 0 for an unknown
     * name, getString(0) throws, and the catch then returns the raw name, or UNKNOW when the name
     * is null. For example, a label "foo_bar" with no such resource shows "foo_bar" on the button.
     */
    private fun getLabelBy(s: String?): String {
        return try {
            resources.getString(context.resources.getIdentifier(s, "string", context.packageName))
        } catch (e: Exception) {
            e.message
            s ?: "UNKNOW"
        }
    }

    /**
     * Receives the action type of the tapped button and the policy captured by setup. Types not
     * matched below, and null, reach the final branch that toasts the enum name.
     */
    private fun onButtonClick(bate: ButtonActionTypeEnum?, policy: Policy)  {

        when(bate) {
            // Opens the assistant on the DEALQUADRA shortcut with the policy id, public number and
            // account manager in its bundle. It may then push the health-area alert on top.
            ButtonActionTypeEnum.DEALQUADRA ->           {
                fragmentInteractionListener?.nav?.goWithVerticalSlide(
                    SxClippyFragment.newInstance(ClippyShortcut.DEALQUADRA,bundle =  Bundle().apply {
                        putString("policyId", policy.fullPolicyId)
                        putString("publicId", policy.policyNumber)
                        putString("accountManagerId", policy.accountManagerId)
                    })
                )

                // The alert is pushed only while the stored count is below the remote limit, which
                // defaults to 5. With a count of 4 and a limit of 5 it opens; at 5 it does not.
                if (ProfileStore.instance.numPresentHealthAreaAlert < getRemoteInt("max_num_to_present_privacy_module", 5)) {
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(
                        MyHealthAreaAlertFragment.newInstance(false)
                    )
                }
            }
            // Collective or inadequate-pension policies go to the redemption flow first. All other
            // policies log an AMPS or AAI start event and jump straight to the request summary.
            ButtonActionTypeEnum.SHOW_REDEMPTION_BTN,
            ButtonActionTypeEnum.SHOW_REDEMPTION_PENSION_BTN,
            ButtonActionTypeEnum.SHOW_REDEMPTION_COLLLIFE_BTN ->
                if(policy.lsCollettive == true || policy.inadequatePensionProduct == true) {
                    fragmentInteractionListener?.nav?.goWithVerticalSlide(
                        FragmentRiscatti.newInstance(policy)
                    )
                }

                else {
                    if (policy.isAMPS) context.logEvent(
                        "risc_tot_start_amps",
                        "Clic su riscatta polizza"
                    )
                    else if (policy.isAAI) context.logEvent(
                        "risc_tot_start_aai",
                        "Clic su riscatta polizza"
                    )
                    // Nothing opens when the policy has no redemption value. The same amount fills
                    // both summary arguments, so a value of 1200 passes 1200.0 twice.
                    policy.redemption?.redemptionValue?.let {
                        val riscatto = it.toDouble()
                        fragmentInteractionListener?.nav?.goWithVerticalSlide(
                            RiepilogoRichiestaFragment.newInstance(
                                policy,
                                riscatto, riscatto
                            )
                        )
                    }
                }

            ButtonActionTypeEnum.SHOW_SUMMARY_REDEMPTION_BTN,
            ButtonActionTypeEnum.SHOW_SUMMARY_REDEMPTION_PENSION_BTN,
            ButtonActionTypeEnum.SHOW_SUMMARY_REDEMPTION_COLLLIFE_BTN ->
            {
                // Partial redemption supports only AAI and AMPS policies, checked in that order.
                // Any other policy opens nothing.
                val view = when{
                    policy.isAAI  -> {
                        context.logEvent("risc_par_start_aai","Clic su riscatta polizza")
                        FragmentRiscattiAAI.newInstance(policy)
                    }

                    policy.isAMPS  -> {
                        context.logEvent("risc_par_start_amps","Clic su riscatta polizza")
                        FragmentRiscatti.newInstance(policy)
                    }

                    else -> null
                }
                view?.let { fragmentInteractionListener?.nav?.goWithVerticalSlide(it) }
            }

            // Shows the loading indicator before the token request. It is hidden later by stream
            // completion or through the error dialog's callback.
            ButtonActionTypeEnum.SHOW_CAI_BTN ->
            {
                policiesActionData?.showLoading()

                context.logEvent(
                    "digital_cai_policy_detail_entry_point",
                    "Compilazione CAI Digitale dettaglio Polizza",
                    emptyMap()
                )

                // These values must all be present: a missing user id, plate, full policy id,
                // policy number or cf throws NullPointerException here, before any request. Email
                // falls back to the user id when mail is null.
                val userid = ProfileStore.instance.userid!!
                val email  = ProfileStore.instance.mail ?: userid
                val plate  = policy.carPolicy?.plate!!
                val fullPolicyId = policy.fullPolicyId!!
                val policyNumber = policy.policyNumber!!
                val cf = ProfileStore.instance.cf!!

                // The request runs on the IO scheduler and its results arrive on the main thread,
                // so the web view fragment and the dialog are built on the UI thread. onNext opens
                // the CAI web view with the returned URL and token.
                CAIServiceImpl.obtainCaiTokenUrl(CaiDataRequest(plate, fullPolicyId, policyNumber, email, cf))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ caiResponse ->                                                //onNext
                        fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                            CaiWebView.newInstance(caiResponse.url, caiResponse.token, "obp", fullPolicyId)
                        )
                    }, {                                                                        //onError
                        // On error the loading indicator is hidden only through the info dialog's
                        // trailing callback.
                        fragmentInteractionListener?.showInfoDialog("", resources.getRemoteString(
                            R.string.label_cai_digitale_network_error)) {
                            policiesActionData?.hideLoading()
                        }

                    }, {
                        // On completion the loading indicator is hidden, after onNext has already
                        // navigated.
                        policiesActionData?.hideLoading()
                    })
            }

            ButtonActionTypeEnum.SHOW_DOCS_BTN -> {
                context.logEvent("policy_detail_view_document","policy_detail_view_document")
                fragmentInteractionListener?.nav?.goWithHorizontalSlide(
                    DocumentsFragment.newInstance(
                    policy.policyNumber
                ))
                // Only for the RCI build flavor, this sets the shared MainActivity
                // navigationIconVisibility flag to false after the documents screen is pushed.
                if (TargetType.RCI.toString() == BuildConfig.FLAVOR) {
                    MainActivity.navigationIconVisibility = false
                }
            }

            // Replaces the active fragment with the portfolio while keeping the back stack.
            // Nothing happens if either nav or its activeFragment is null.
            ButtonActionTypeEnum.SHOW_PORTFOLIO_BTN -> {
                fragmentInteractionListener?.nav?.let { nav ->
                    nav.activeFragment?.let { active ->
                        fragmentInteractionListener?.nav?.replaceKeepingBackStack(
                            fragment = PortfolioDetailsFragment.newInstance(),
                            active = active)
                    }
                }
            }

            // Opens the assistant on the health-request shortcut, then records the ASU event in
            // both analytics paths.
            ButtonActionTypeEnum.SHOW_HEALTH_BTN -> {
                context.logEvent("policy_detail_open_tpa","Apri nuova richiesta da dettaglio polizza")
                fragmentInteractionListener?.nav?.goWithVerticalSlide(
                    SxClippyFragment.newInstance(ClippyShortcut.OPEN_HEALTH_REQUEST)
                )

                mFirebaseAnalytics?.logEvent("LOG", "ASU")
                trackEvent("ASU")
            }

            // onBack is called on the details screen before the health area web view is pushed.
            ButtonActionTypeEnum.SHOW_GO_TO_HEALTH_AREA_BTN -> {
                policiesActionData?.onBack()
                fragmentInteractionListener?.nav?.goWithVerticalSlide(
                    MyHealthWebViewAreaFragment.newInstance(false))
                mFirebaseAnalytics?.logEvent("LOG", "ASU")
                trackEvent("ASU")
            }

            // Logs first, then goes back and opens the health requests list. This is the reverse
            // of the order used for the health area branch.
            ButtonActionTypeEnum.SHOW_GO_TO_HEALTH_CLAIMS -> {
                mFirebaseAnalytics?.logEvent("LOG", "ASU")
                trackEvent("ASU")
                policiesActionData?.onBack()
                fragmentInteractionListener?.nav?.goWithVerticalSlide(
                    MyHealthRequestsListFragment.newInstance()
                )
            }

            // Reads the rescue URI from the policy's own detail actions. Every action of this type
            // pushes a RescueFragment, so duplicate entries push several.
            ButtonActionTypeEnum.SHOW_RESCUE_SERVICE -> {
                var offices = policy.stateData?.policyActionData?.detailActions
                offices.toString()
                offices?.forEach { action ->
                    if (action.btnActionType == ButtonActionTypeEnum.SHOW_RESCUE_SERVICE) {
                        val base = action.uri
                        fragmentInteractionListener?.nav?.goWithVerticalSlide(RescueFragment.newInstance(base))
                    }
                }
            }

            ButtonActionTypeEnum.SHOW_RENEW -> {
                fragmentInteractionListener?.nav?.goWithVerticalSlide(
                    RenewsPolicyFragment.newInstance(policy)
                )
            }

            ButtonActionTypeEnum.SHOW_PROPOSALS -> {
                fragmentInteractionListener?.nav?.goWithVerticalSlide(
                    PreventiviFragment.newInstance()
                )
            }

            // Carries the same three policy identifiers as the DEALQUADRA branch, but on the
            // PREVENTIVI shortcut.
            ButtonActionTypeEnum.SHOW_PROPOSAL_REQUEST -> {
                val fragment = SxClippyFragment.newInstance(ClippyShortcut.PREVENTIVI, bundle = Bundle().apply {
                    putString("policyId", policy.fullPolicyId)
                    putString("publicId", policy.policyNumber)
                    putString("accountManagerId", policy.accountManagerId)
                })
                fragmentInteractionListener?.nav?.goWithVerticalSlide(fragment)
            }

            // The third argument is true when dataSource equals "aai" ignoring case. The dialog
            // appears only if there is an active fragment, and it is shown through that fragment's
            // parent fragment manager with the tag INFO.
            ButtonActionTypeEnum.SHOW_ASK_DOCTOR_BTN ->  {

                val view =
                    CallSelectionDialog.newInstance(
                        resources.getRemoteString(R.string.general_ask_for_doctor),
                        resources.getRemoteString(R.string.select_phone_number_message),
                        policy.dataSource?.lowercase() == "aai"
                    )

                fragmentInteractionListener?.nav?.activeFragment?.let { fragment ->
                    view.show(fragment.parentFragmentManager, "INFO")
                }

            }

            ButtonActionTypeEnum.SHOW_ICC_ONEPAGE -> {

                // Confirming this dialog asks the details screen to download the ICC document. No
                // other button is set.
                val builder = AlertDialog.Builder(context)
                with (builder)
                {
                    setTitle(context.resources.getRemoteString(R.string.label_instant_coverage_title))
                    setMessage(context.resources.getRemoteString(R.string.label_instant_coverage_text))
                    setPositiveButton(
                        context.resources.getRemoteString(R.string
                            .label_instant_coverage_button)
                    ) { _, _ ->
                        policiesActionData?.downloadIccDocument()
                    }

                    // create and show run inside with(builder), after the title, message and
                    // button are set.
                    val dialog = builder.create()
                    dialog.show()
                }

            }

            ButtonActionTypeEnum.SHOW_OPEN_CLAIM_BTN,
            ButtonActionTypeEnum.SHOW_OPEN_CLAIM_PENSION_BTN,
            ButtonActionTypeEnum.SHOW_OPEN_CLAIM_COLLLIFE_BTN -> {

                // The claim category is the first match in this order: insured real property, auto
                // product, inadequate pension, collective, and otherwise INCIDENT. For example, an
                // auto policy that also lists insured real property gets HOME_PERSON.
                val selected = when {
                    !policy.insuredRealProperty.isNullOrEmpty()            ->   //HOME
                    {
                        "HOME_PERSON"
                    }

                    policy.type == PolicyType.AUTO_PRODUCT                 ->   //AUTO
                        "AUTO_MOTO"

                    policy.inadequatePensionProduct == true                 ->   //PENSION
                        "PREVIDENZA"

                    policy.lsCollettive == true                             ->   //COLLETTIVE
                        "COLLETTIVE"

                    else                                                    ->   //PERSON
                        "INCIDENT"
                }

                fragmentInteractionListener?.nav?.goWithVerticalSlide(
                    SxClippyFragment.newInstance(ClippyShortcut.OPEN_CLAIM, policy.type, policy.policyNumber, selected)
                )

            }

            ButtonActionTypeEnum.SHOW_OTHER_CLAIMS_BTN -> {
                val clippyShortcut = ClippyShortcut.OTHER_CLAIMS

                // Uses the OTHER_CLAIMS shortcut with the policy type and number and a fixed
                // OTHER_CLAIMS selection.
                fragmentInteractionListener?.nav?.goWithVerticalSlide(SxClippyFragment.newInstance(clippyShortcut, policy.type, policy.policyNumber, "OTHER_CLAIMS"))

            }

            // Reactivation opens the on/off web view with true as its first argument, after
            // logging the event.
            ButtonActionTypeEnum.SHOW_REACTIVATE_BTN -> {
                context.logEvent(
                    "policy_detail_onoff_riattiva",
                    "on/off policy detail"
                )
                fragmentInteractionListener?.nav?.goWithVerticalSlide(
                    OnOffSuspendingWebView.newInstance(true, policy)
                )
            }

            // Suspension logs its own event, then opens the policy info screen built by
            // newInstanceIfVisible.
            ButtonActionTypeEnum.SHOW_DEACTIVATE_BTN -> {
                context.logEvent(
                    "policy_detail_onoff_sospendi",
                    "on/off policy detail"
                )
                fragmentInteractionListener?.nav?.goWithVerticalSlide(
                    OnOffSuspendingPolicyInfoFragment.newInstanceIfVisible(policy = policy)
                )
            }
            // Signing is left entirely to the hosting details screen.
            ButtonActionTypeEnum.SHOW_SIGN -> {
                policiesActionData?.signPolicy()
            }
            else -> {
                Toast.makeText(context, bate?.name, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The listener is re-read from the context on every attach, which overwrites any value set
     * earlier. It becomes null when the context does not implement OnFragmentInteractionListener.
     */
    override fun onAttachedToWindow() {
        fragmentInteractionListener = context as? OnFragmentInteractionListener
        super.onAttachedToWindow()
    }

    /**
     * Each size pairs a height dimension with a bottom-margin dimension. setup applies the pair to
     * both buttons and footer texts.
     */
    enum class ButtonStyleSize(
        @DimenRes val heightResourceId: Int,
        @DimenRes val bottomMarginResourceId: Int
    ) {
        NORMAL(R.dimen.axa_btn_height,R.dimen.padding5),
        SMALL(R.dimen.axa_btn_small_height,R.dimen.padding20)}

    /**
     * Removes every child first, so repeated calls do not duplicate buttons. With no extra
     * arguments it builds NORMAL-sized buttons for TOP actions.
     */
    fun setup(policy: Policy,
              btnActionPosition: ButtonActionPositionEnum = ButtonActionPositionEnum.TOP,
              buttonStyleSize: ButtonStyleSize = ButtonStyleSize.NORMAL) {

        publicId = policy.commondData?.publicId

        removeAllViews()

        // A null stateData, policyActionData or detailActions leaves the layout empty.
        with(policy.stateData?.policyActionData) {
            this?.detailActions?.toString()
            // Only actions whose position matches btnActionPosition become buttons. A portfolio
            // button is added only when ProfileStore.showPortfolio is true, a CAI button only when
            // the digital CAI flag is on, and every other action type passes this check.
            this?.detailActions?.filter { it.btnActionPosition == btnActionPosition }?.forEach { buttonAction ->
                if((buttonAction.btnActionType != ButtonActionTypeEnum.SHOW_CAI_BTN || getRemoteBoolean(CAI_DIGITAL_ENABLED, false))
                    && (buttonAction.btnActionType != ButtonActionTypeEnum.SHOW_PORTFOLIO_BTN
                    || ProfileStore.instance.showPortfolio)) {
                    // The icon overload is used only when an icon name is given. The name is
                    // resolved to a drawable id in the app package, which is 0 if no such drawable
                    // exists.
                    addView(AXAButton(context, null).also {

                        it.gravity = Gravity.CENTER

                        if(buttonAction.btnActionIcon != null) {
                            it.setText(getLabelBy(buttonAction.btnActionLabel), it.context.resources.getIdentifier(buttonAction.btnActionIcon, "drawable", it.context.packageName))
                        }
                        else
                            it.setText(getLabelBy(buttonAction.btnActionLabel))

                        // Height and margin are read as float pixels and truncated to Int, and the
                        // button spans the full width.
                        val lp = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, it.resources.getDimension(buttonStyleSize.heightResourceId).toInt())
                        lp.bottomMargin = it.resources.getDimension(buttonStyleSize.bottomMarginResourceId).toInt()
                        it.layoutParams = lp

                        // Any style other than PRIMARY, including null, gets the secondary
                        // background and text style.
                        if(buttonAction.btnActionStyle == ButtonActionStyleEnum.PRIMARY) {
                            it.background = ContextCompat.getDrawable(it.context, R.drawable.bg_axa_button_primary)
                            it.setTextAppearance(it.context, R.style.ButtonStyle_Primary)
                        }
                        else  {
                            it.background = ContextCompat.getDrawable(it.context, R.drawable.bg_axa_button_secondary)
                            it.setTextAppearance(it.context, R.style.ButtonStyle_Secondary)
                        }

                        // Logs the action's analytics key and description, with missing ones as
                        // empty strings, before dispatching to onButtonClick.
                        it.setOnClickListener {
                            buttonAction.analyticsDetail?.let {
                                mFirebaseAnalytics?.logEvent(it.key ?: "", it.description ?: "")
                            }
                            onButtonClick(buttonAction.btnActionType, policy)
                        }
                    }
                    )
                }
                // Compared by enum name, so a null action type never matches. The footer is added
                // right after its button.
                if (buttonAction.btnActionType?.name == ButtonActionTypeEnum.SHOW_PROPOSAL_REQUEST.name) {
                    addView(
                        TextView(context).apply {
                            text = buttonAction.footerText
                            setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.black
                                )
                            )
                            // The footer uses the same fixed height and bottom margin as the
                            // buttons of the chosen size.
                            val lp = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, resources.getDimension(buttonStyleSize.heightResourceId).toInt())
                            lp.bottomMargin = resources.getDimension(buttonStyleSize.bottomMarginResourceId).toInt()
                            layoutParams = lp
                        },
                    )
                }
            }
        }
    }

}
