/*
 * Base card view for the landing screen: subclasses inflate one of several layouts into the card,
 * bind the matching view fields, and then fill them through their setupView overrides. For policy
 * cards, manageRenew, manageRenewQuote, setupRenewMode and managementStateData decide which of
 * several overlapping areas (renew button, coming-soon text, fifteen-minute wait, quote actions,
 * sign area, perfectioning) are shown, based on a Policy's pending payments, renew options,
 * redemption flag and state data. managementStateData stores the perfectioning flag and usage
 * percentages, which the show methods then read. Action buttons route through onButtonClick to the
 * navigation of the listener that the card picks up from its Context when it is attached.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding.cards

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.PieChart
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.clippy.ClippyShortcut
import it.daltalor.app.axa.com.daltalor.clippy.SxClippyFragment
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.setProgressWithAnimation
import it.daltalor.app.axa.com.daltalor.preventivi.PreventiviFragment
import it.daltalor.app.axa.com.daltalor.renewspolicy.RenewsPolicyFragment
import it.daltalor.app.axa.com.daltalor.utils.setTextApp
import it.daltalor.app.axa.com.daltalor.viewmodels.ComingSoonType
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import it.daltalor.app.axa.com.daltalor.viewmodels.PortfolioData
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import daltalor.graphql.api.type.ButtonActionStyleEnum
import daltalor.graphql.api.type.ButtonActionTypeEnum
import daltalor.graphql.api.type.DataSourceType
import daltalor.graphql.api.type.RenewOptionType

/**
 * Abstract FrameLayout that every card extends. Each initialize method inflates a different layout
 * into this card and binds only the lateinit fields that layout has. Reading a field the chosen
 * initializer did not bind throws UninitializedPropertyAccessException. So a subclass must call
 * exactly the initializer that matches the methods it later uses: manageRenew, manageRenewQuote
 * and setupRenewMode need initializeViews.
 */
abstract class BasePolicyCard constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Banner title and body. The DHP, webinar, emergency and payment initializers each bind these
     * to the ids of their own layout.
     */
    protected lateinit var message: TextView
    protected lateinit var messageInfo: TextView

    /**
     * Public so callers can reach the card's root. It is bound by initializeViews and
     * initializeRCIAutoViews, and setupRenewMode clears its foreground.
     */
    lateinit var rootContainer: ConstraintLayout

    /**
     * Card background. showPolicyPerfectioningBackgroundColor repaints it grey while the policy is
     * in perfectioning.
     */
    protected lateinit var background_2: ImageView
    /**
     * Private and bound only by initializeViews. manageRenew swaps its drawable between the
     * renewed, rate-renewed and redeemed images, and hides it when none applies.
     */
    private lateinit var backgroundRinnovata: ImageView

    protected lateinit var policyNumber: TextView
    protected lateinit var policyName: TextView
    protected lateinit var portfolioName: TextView
    protected lateinit var policyAmount: TextView

    protected lateinit var image: ImageView
    protected lateinit var icon: ImageView
    protected lateinit var portfolioImage: ImageView
    protected lateinit var icBannerBg: ImageView

    /**
     * Bound only by initializeViews; it is repainted grey in perfectioning mode.
     */
    protected lateinit var subContainer: View

    /**
     * Left value slot. In perfectioning mode its label becomes the "valid from" text and its
     * progress bar is animated with the stored percentages.
     */
    protected lateinit var containerLeft: View
    protected lateinit var labelLeft: TextView
    protected lateinit var valueLeft: TextView
    protected lateinit var progressLeft: ProgressBar

    protected lateinit var containerCenter: View
    protected lateinit var labelCenter: TextView
    protected lateinit var valueCenter: TextView
    protected lateinit var progressCenter: ProgressBar

    protected lateinit var containerRight: View
    protected lateinit var labelRight: TextView
    protected lateinit var valueRight: TextView
    protected lateinit var progressRight: ProgressBar

    // Elements for the rci auto card
    protected lateinit var containerOnOffLeft: View
    protected lateinit var labelOnOffLeft: TextView
    protected lateinit var valueOnOffLeft: TextView
    protected lateinit var progressOnOffLeft: ProgressBar

    // Elements for the no_policies_card
    protected lateinit var description: TextView
    protected lateinit var description2: TextView
    protected lateinit var description3: TextView
    protected lateinit var description4: TextView
    protected lateinit var contact: TextView
    protected lateinit var reloadButton: AXAButton
    protected lateinit var footer: TextView

    // Elements for the footer_card
    protected lateinit var firstLabel: TextView
    protected lateinit var secondLabel: TextView

    // Elements for the Portfolio
    protected lateinit var chartTitle: TextView
    protected lateinit var chartAmount: TextView
    protected lateinit var chartSubAmount: TextView
    protected lateinit var chartPercentage: TextView
    protected lateinit var pieChart: PieChart
    protected lateinit var policyList: LinearLayout
    protected lateinit var policyListExp: LinearLayout
    lateinit var showAllPolicy: TextView
    lateinit var hideBtn: ImageView

    // buttons
    protected lateinit var button: AXAButton
    protected lateinit var buttonRight: AXAButton
    protected lateinit var chevronButton: ImageView

    // Label and Value for SubContainer
    protected lateinit var valuesContainer: LinearLayout
    /**
     * Bound by initializeViews only; nothing in this class reads it.
     */
    protected lateinit var toggleLordoNetto: SwitchCompat
    lateinit var titleNotAvailableText: TextView
    lateinit var renewButton: AXAButton

    /**
     * Shown by showPolicySignArea when the first landing action is SHOW_SIGN.
     */
    lateinit var signConfirmButton: AXAButton
    /**
     * These areas start as GONE in initializeViews. manageRenew, manageRenewQuote and the
     * perfectioning methods switch them on and off.
     */
    lateinit var comingSoonArea: LinearLayout
    lateinit var policyInPerfectioningArea: LinearLayout
    lateinit var suspendedPolicyArea: View
    lateinit var fifteenMinutesArea: View

    lateinit var policyInPerfectioningTitle: TextView
    lateinit var policyInPerfectioningSubText: TextView

    lateinit var suspendedPolicyText: TextView
    lateinit var fifteenMinutesText: TextView

    lateinit var comingSoonText: TextView
    lateinit var comingSoonSubtext: TextView

    //cta rate rinnovate
    protected lateinit var renewSubContainer: ConstraintLayout
    /**
     * Filled by setupRenewMode once the card is in renew mode and valuesContainer has been
     * replaced by renewSubContainer.
     */
    lateinit var labelRenew: TextView
    lateinit var oldPrice: TextView
    lateinit var newPrice: TextView
    protected lateinit var renewQuotePrimaryButton: AXAButton
    /**
     * Holds up to two landing actions. manageRenewQuote shows it only when there is at least one
     * action, and managementStateData hides it again for perfectioning or signing.
     */
    lateinit var renewQuoteContainer: LinearLayout
    protected lateinit var renewQuoteSecondaryContainer: RelativeLayout
    protected lateinit var renewQuoteSecondaryLbl: TextView
    protected lateinit var renewQuoteSecondaryImg: ImageView
    protected lateinit var renewQuoteMiddleLbl: TextView
    protected lateinit var renewFooterTextLabel: TextView

    lateinit var infoIcon: ImageView

    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Copied from the policy's stateData by managementStateData. It keeps its previous value when
     * that data has no flag. All three showPolicyPerfectioning methods do nothing while it is
     * false.
     */
    private var mIsPerfectioning = false

    /**
     * Usage figures saved by managementStateData only when perfectioning is true, and passed
     * unchanged to the left progress bar animation.
     */
    private var percentageUsage: Float = 0f
    private var percentInf: Float = 0f
    private var percentSup: Float = 0f

    /**
     * Set in onAttachedToWindow. Until then, or when the Context does not implement the interface,
     * the navigation calls in onButtonClick do nothing because of the safe calls.
     */
    var fragmentInteractionListener: OnFragmentInteractionListener? = null
    /**
     * Assigned from outside this class. While it is null, the click handlers skip their analytics
     * events but still navigate.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Shared click target for the landing action buttons. SHOW_PROPOSALS opens the proposals list.
     * SHOW_PROPOSAL_REQUEST opens the PREVENTIVI shortcut with a Bundle carrying the policy's full
     * id, number and account manager id. SHOW_RENEW opens the renew screen for this policy. Each
     * screen is pushed with a vertical slide.
     */
    private fun onButtonClick(bate: ButtonActionTypeEnum?, policy: Policy) {
        when (bate) {
            ButtonActionTypeEnum.SHOW_PROPOSALS -> {
                val preventiviFragment = PreventiviFragment.newInstance()
                fragmentInteractionListener?.nav?.goWithVerticalSlide(preventiviFragment)
            }
            ButtonActionTypeEnum.SHOW_PROPOSAL_REQUEST -> {
                val shortcut = ClippyShortcut.PREVENTIVI
                val data = Bundle()
                data.putString("policyId", policy.fullPolicyId)
                data.putString("publicId", policy.policyNumber)
                data.putString("accountManagerId", policy.accountManagerId)

                val preventiviFragment =
                    SxClippyFragment.newInstance(shortcut, null, null, null, data)
                fragmentInteractionListener?.nav?.goWithVerticalSlide(preventiviFragment)
            }
            ButtonActionTypeEnum.SHOW_RENEW -> {
                val policyFragment = RenewsPolicyFragment.newInstance(policy)
                fragmentInteractionListener?.nav?.goWithVerticalSlide(policyFragment)
            }
            else -> {
                // Any other action type, such as SHOW_SIGN or a null type, only shows a long toast
                // with the enum's name.
                Toast.makeText(context, bate?.name, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Method used to manage the area with the message "policy perfectioning"
     */
    private fun showPolicyPerfectioningArea() {
        // When perfectioning, the perfectioning area takes the place of the coming-soon area.
        // Otherwise only the title is hidden, and the area keeps whatever visibility it already
        // had.
        if (mIsPerfectioning) {
            policyInPerfectioningArea.visibility = View.VISIBLE
            comingSoonArea.visibility = View.GONE
            policyInPerfectioningTitle.text =
                getRemoteString(resources, R.string.label_policy_in_perfectioning)
        } else {
            policyInPerfectioningTitle.isVisible = false
        }
    }

    /**
     * Sign state: shows the sign message and the sign button, and hides the quote actions so the
     * two call-to-action areas never appear together.
     */
    private fun showPolicySignArea() {
        policyInPerfectioningSubText.text =
            getRemoteString(resources, R.string.label_policy_sign_now_message)
        policyInPerfectioningSubText.isVisible = true
        policyInPerfectioningArea.isVisible = true
        renewQuoteContainer.isVisible = false
        signConfirmButton.isVisible = true
    }

    /**
     * Method used to call all the "policy perfectioning" methods
     */
    fun callPolicyPerfectioningMethods() {
        // Each of these four calls checks mIsPerfectioning on its own. Only the first one has an
        // else branch, so a false flag hides just the perfectioning title.
        showPolicyPerfectioningArea()
        showPolicyPerfectioningFromDataLabel()
        showPolicyPerfectioningProgressBar()
        showPolicyPerfectioningBackgroundColor()
    }

    /**
     * A call with no arguments resolves to this overload rather than to the overloads whose
     * parameters all have defaults, because Kotlin prefers the candidate that needs no default
     * values.
     */
    open fun setupView() {
        // do nothing
    }

    open fun setupView(policy: Policy, items: List<Policy>? = null) {
        // do nothing
    }

    open fun setupView(items: List<PortfolioData>? = null) {
        // do nothing
    }

    /**
     * Binds the RCI layout, which has only the header and the four value slots. None of the renew,
     * quote or perfectioning fields are bound by this path.
     */
    protected fun initializeRCIAutoViews(parent: ViewGroup?): View {
        val viewInflated = if (parent == null) {
            // With attachToRoot true, inflate returns this card itself, so the lookups below
            // search the card's whole subtree.
            LayoutInflater.from(context).inflate(R.layout.rci_policy_card_layout, this, true)

        } else {
            // Inflated against this card only to get its layout params, then added by hand. The
            // returned view is the inflated layout rather than the card.
            val view = LayoutInflater.from(context).inflate(R.layout.rci_policy_card_layout, this, false)
            this.addView(view)
            view
        }

        rootContainer = viewInflated.findViewById(R.id.rootContainer)

        background_2 = viewInflated.findViewById(R.id.background)
        policyNumber = viewInflated.findViewById(R.id.policyNumber)
        policyName = viewInflated.findViewById(R.id.policyName)
        image = viewInflated.findViewById(R.id.image)

        // left on/off container
        containerOnOffLeft = viewInflated.findViewById(R.id.containerLeftOnOff)
        labelOnOffLeft = viewInflated.findViewById(R.id.labelOnOffLeft)
        valueOnOffLeft = viewInflated.findViewById(R.id.valueOnOffLeft)
        progressOnOffLeft = viewInflated.findViewById(R.id.progressOnOffLeft)

        // left container
        containerLeft = viewInflated.findViewById(R.id.containerLeft)
        labelLeft = viewInflated.findViewById(R.id.labelLeft)
        valueLeft = viewInflated.findViewById(R.id.valueLeft)
        progressLeft = viewInflated.findViewById(R.id.progressLeft)

        // center container
        containerCenter = viewInflated.findViewById(R.id.containerCenter)
        labelCenter = viewInflated.findViewById(R.id.labelCenter)
        valueCenter = viewInflated.findViewById(R.id.valueCenter)
        progressCenter = viewInflated.findViewById(R.id.progressCenter)

        // right container
        containerRight = viewInflated.findViewById(R.id.containerRight)
        labelRight = viewInflated.findViewById(R.id.labelRight)
        valueRight = viewInflated.findViewById(R.id.valueRight)
        progressRight = viewInflated.findViewById(R.id.progressRight)

        return viewInflated
    }

    ///////// DHP BANNER CARD ////////////////
    protected fun initializeViewDhpBannerCard() {
        // DHP banner: binds only the button, title and content of dhp_banner_layout.
        val viewInflated = LayoutInflater.from(context).inflate(R.layout.dhp_banner_layout, this, true)

        // BUTTON
        button = viewInflated.findViewById(R.id.button)

        //LABELS
        message = viewInflated.findViewById(R.id.dhp_banner_title)
        messageInfo = viewInflated.findViewById(R.id.dhp_banner_content)
    }

    ///////// EMERGENCY BOX CARD ////////////////
    protected fun initializeViewEmergencyBox() {
        // Emergency box: binds two buttons, three labels (subTitle is declared just below) and the
        // banner background image.
        val viewInflated = LayoutInflater.from(context).inflate(R.layout.emergency_box_layout, this, true)

        // BUTTON
        button = viewInflated.findViewById(R.id.button)
        buttonRight = viewInflated.findViewById(R.id.button_right)

        //LABELS
        message = viewInflated.findViewById(R.id.emergencyBoxMessage)
        subTitle = viewInflated.findViewById(R.id.emergencyBoxSubTitle)
        messageInfo = viewInflated.findViewById(R.id.emergencyBoxMessageInfo)

        //background
        icBannerBg = viewInflated.findViewById(R.id.ic_banner_bg)
    }

    /**
     * Bound only by initializeViewEmergencyBox.
     */
    protected lateinit var subTitle: TextView

    ///////// PAYMENT BANNER ////////////////
    protected fun initializeViewPaymentBanner() {
        // Payment banner: binds the chevron, the background image, the button and the two labels
        // of payment_banner_layout.
        val viewInflated = LayoutInflater.from(context).inflate(R.layout.payment_banner_layout, this, true)

        //BUTTON
        chevronButton = viewInflated.findViewById(R.id.chevron_button)

        //BACKGROUND
        icBannerBg = viewInflated.findViewById(R.id.ic_banner_bg)

        //BUTTON AND LABELS
        button = viewInflated.findViewById(R.id.button)
        message = viewInflated.findViewById(R.id.paymentBannerTitle)
        messageInfo = viewInflated.findViewById(R.id.paymentBannerText)
    }

    ///////// WEBINAR REGISTRATION BANNER ////////////////
    protected fun initializeViewWebinarBannerCard() {
        // Reuses the DHP layout but swaps the background. The webinar image ic_banner_background
        // is bound and shown, and the layout's default ic_banner_bg is hidden.
        val viewInflated = LayoutInflater.from(context).inflate(R.layout.dhp_banner_layout, this, true)

        // BUTTON
        button = viewInflated.findViewById(R.id.button)

        //LABELS
        message = viewInflated.findViewById(R.id.dhp_banner_title)
        messageInfo = viewInflated.findViewById(R.id.dhp_banner_content)

        // background
        icBannerBg = viewInflated.findViewById(R.id.ic_banner_background)
        icBannerBg.isVisible = true
        viewInflated.findViewById<ImageView>(R.id.ic_banner_bg).isVisible = false
    }

    /**
     * Full policy card binding. Besides finding the views, it sets the starting state: the renew
     * button, not-available text, coming-soon, perfectioning, suspended and fifteen-minute areas
     * are GONE, valuesContainer is VISIBLE and renewSubContainer is GONE. The manage methods then
     * rely on this state.
     */
    protected fun initializeViews() {
        val viewInflated = LayoutInflater.from(context).inflate(R.layout.policy_card_layout, this, true)

        rootContainer = viewInflated.findViewById(R.id.rootContainer)

        background_2 = viewInflated.findViewById(R.id.background)
        toggleLordoNetto = viewInflated.findViewById(R.id.toggle_lordo_netto)
        backgroundRinnovata = viewInflated.findViewById(R.id.backgroundRinnovata)

        policyNumber = viewInflated.findViewById(R.id.policyNumber)
        policyName = viewInflated.findViewById(R.id.policyName)
        policyAmount = viewInflated.findViewById(R.id.policyAmount)

        image = viewInflated.findViewById(R.id.image)
        icon = viewInflated.findViewById(R.id.icon)

        subContainer = viewInflated.findViewById(R.id.subContainer)

        // left on/off container
        containerOnOffLeft = viewInflated.findViewById(R.id.containerLeftOnOff)
        labelOnOffLeft = viewInflated.findViewById(R.id.labelOnOffLeft)
        valueOnOffLeft = viewInflated.findViewById(R.id.valueOnOffLeft)
        progressOnOffLeft = viewInflated.findViewById(R.id.progressOnOffLeft)

        // left container
        containerLeft = viewInflated.findViewById(R.id.containerLeft)
        labelLeft = viewInflated.findViewById(R.id.labelLeft)
        valueLeft = viewInflated.findViewById(R.id.valueLeft)
        progressLeft = viewInflated.findViewById(R.id.progressLeft)

        // center container
        containerCenter = viewInflated.findViewById(R.id.containerCenter)
        labelCenter = viewInflated.findViewById(R.id.labelCenter)
        valueCenter = viewInflated.findViewById(R.id.valueCenter)
        progressCenter = viewInflated.findViewById(R.id.progressCenter)

        // right container
        containerRight = viewInflated.findViewById(R.id.containerRight)
        labelRight = viewInflated.findViewById(R.id.labelRight)
        valueRight = viewInflated.findViewById(R.id.valueRight)
        progressRight = viewInflated.findViewById(R.id.progressRight)

        // title for policy in renew mode
        renewButton = viewInflated.findViewById(R.id.renewButton)
        signConfirmButton = viewInflated.findViewById(R.id.signButton)
        // The renew button and the not-available text get their remote strings once here, but stay
        // hidden until manageRenew decides to show them.
        renewButton.text = getRemoteString(resources,
            R.string.label_renew_options_cta_policy_card
        )
        renewButton.visibility = View.GONE
        titleNotAvailableText = viewInflated.findViewById(R.id.titleNotAvailableText)
        titleNotAvailableText.text =
            getRemoteString(resources, R.string.label_renew_not_available_online)
        titleNotAvailableText.visibility = View.GONE

        // coming soon under the renew button
        comingSoonArea = viewInflated.findViewById(R.id.comingSoonArea)
        comingSoonArea.visibility = View.GONE
        comingSoonText = viewInflated.findViewById(R.id.comingSoonText)

        //policy in pefectioning
        policyInPerfectioningArea = viewInflated.findViewById(R.id.policyInPerfectioningArea)
        policyInPerfectioningArea.visibility = View.GONE
        policyInPerfectioningTitle = viewInflated.findViewById(R.id.policyInPerfectioningTitle)
        policyInPerfectioningSubText = viewInflated.findViewById(R.id.policyInPerfectioningSubText)

        // bg for suspended policy case
        suspendedPolicyArea = viewInflated.findViewById(R.id.suspendedPolicyArea)
        suspendedPolicyText = viewInflated.findViewById(R.id.suspendedPolicyText)
        suspendedPolicyArea.visibility = View.GONE

        //15 minutes area
        fifteenMinutesArea = viewInflated.findViewById(R.id.fifteenMinutesArea)
        fifteenMinutesArea.visibility = View.GONE
        fifteenMinutesText = viewInflated.findViewById(R.id.fifteenMinutesText)

        // coming soon under the renew button
        comingSoonSubtext = viewInflated.findViewById(R.id.comingSoonSubtext)

        //CTA rate rinnovate
        valuesContainer = viewInflated.findViewById(R.id.valuesContainer)
        // Values and renew price are alternatives: setupRenewMode hides this container and shows
        // renewSubContainer.
        valuesContainer.visibility = View.VISIBLE
        renewSubContainer = viewInflated.findViewById(R.id.renewSubContainer)
        renewSubContainer.visibility = View.GONE
        labelRenew = viewInflated.findViewById(R.id.labelRenew)
        oldPrice = viewInflated.findViewById(R.id.oldPrice)
        newPrice = viewInflated.findViewById(R.id.newPrice)
        infoIcon = viewInflated.findViewById(R.id.infoIcon)
        hideBtn = viewInflated.findViewById(R.id.hideBtn)

        //CTA View quotations - landing card sovra
        renewQuoteContainer = viewInflated.findViewById(R.id.renewQuoteContainer)
        renewQuotePrimaryButton = viewInflated.findViewById(R.id.renewQuotePrimaryButton)
        renewQuoteSecondaryContainer = viewInflated.findViewById(R.id.renewQuoteSecondaryContainer)
        renewQuoteSecondaryLbl = viewInflated.findViewById(R.id.renewQuoteSecondaryLbl)
        renewQuoteMiddleLbl = viewInflated.findViewById(R.id.renewQuoteMiddleLbl)
        renewQuoteSecondaryImg = viewInflated.findViewById(R.id.renewQuoteSecondaryImg)
        renewFooterTextLabel = viewInflated.findViewById(R.id.renewFooterTextLabel)
    }

    /**
     * Empty-state card: binds the four descriptions, the contact line, the reload button and the
     * footer of no_policies_card.
     */
    protected fun initializeViewsEmpty() {
        val view = LayoutInflater.from(context).inflate(R.layout.no_policies_card, this, true)
        // Because inflate with attachToRoot true returns this card, this sets the card's own
        // layout params to match its parent in both directions.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        description = view.findViewById(R.id.description_1)
        description2 = view.findViewById(R.id.description_2)
        description3 = view.findViewById(R.id.description_3)
        description4 = view.findViewById(R.id.description_4)
        contact = view.findViewById(R.id.contact)
        reloadButton = view.findViewById(R.id.reloadbutton)
        footer = view.findViewById(R.id.footer)
    }

    /**
     * Footer card: two labels and one button.
     */
    protected fun initializeViewsOther() {
        val view = LayoutInflater.from(context).inflate(R.layout.footer_card_layout, this, true)

        firstLabel = view.findViewById(R.id.firstLabel)
        secondLabel = view.findViewById(R.id.secondLabel)

        button = view.findViewById(R.id.button)
    }

    /**
     * Portfolio card: binds the chart views and the two policy lists. hideBtn is also bound by
     * initializeViews, so whichever initializer runs last owns it.
     */
    protected fun initializeViewsPortfolio() {
        val view = LayoutInflater.from(context).inflate(R.layout.portfolio_card_layout, this, true)

        portfolioName = view.findViewById(R.id.portfolioName)
        portfolioImage = view.findViewById(R.id.portfolioImage)
        pieChart = view.findViewById(R.id.pieChart)
        chartTitle = view.findViewById(R.id.chartTitle)
        chartAmount = view.findViewById(R.id.chartAmount)
        chartSubAmount = view.findViewById(R.id.chartSubAmount)
        chartPercentage = view.findViewById(R.id.chartPercentage)
        policyList = view.findViewById(R.id.policyList)
        policyListExp = view.findViewById(R.id.policyListExp)
        showAllPolicy = view.findViewById(R.id.showAllPolicy)
        hideBtn = view.findViewById(R.id.hideBtn)
    }

    /**
     * Decides the renew-related area of a policy card from three inputs checked in order: the
     * fifteen-minute payment wait, then pending payments, then life installments, redemption and
     * renew option type. Several branches return early, so each policy ends up with at most one of
     * these states.
     */
    protected fun manageRenew(policy: Policy) {
        // Resets everything this method may show, so calling it again for another policy does not
        // leave the previous state visible.
        fifteenMinutesArea.visibility = View.GONE
        backgroundRinnovata.visibility = View.GONE
        comingSoonArea.isVisible = false
        renewQuoteContainer.isVisible = false
        //15 minutes waiting message
        if (policy.pendPayments.isNullOrEmpty()) {
            var isFifteenMinutesArea = false
            // in this case verify if there is some renew option with retryPayment flag false
            policy.renewOptions?.let { renewOptions ->
                isFifteenMinutesArea = renewOptions.any { !it.retryPayment() }
            }
            // Once the wait message is shown, the renew button is hidden and the method returns,
            // skipping every later branch.
            if (isFifteenMinutesArea) {
                fifteenMinutesArea.visibility = View.VISIBLE
                var text = getRemoteString(resources, R.string.label_policy_fifteen_minutes_description)
                // Whole minutes left until the first renew option's attempted payment date. Each
                // timestamp is cut to minutes before subtracting. Example: an attempt at minute
                // 28,000,012 of the epoch and now at minute 28,000,000 gives 12, which is
                // formatted into the plural text. Values of 1 or less, including negative ones
                // once the date has passed, use the singular text. The date is taken from the
                // first option even if a different option was the one with retryPayment false.
                val timeFlag = (TimeUnit.MILLISECONDS.toMinutes(policy.renewOptions?.firstOrNull()?.attemptedPaymentDate?.time!!) -
                        TimeUnit.MILLISECONDS.toMinutes(Date().time)).toInt()
                var textTimeMinutes = ""
                if (timeFlag > 1) {
                    textTimeMinutes = String.format(getRemoteString(resources, R.string.label_policy_fifteen_minutes_waiting), timeFlag)
                } else {
                    textTimeMinutes = getRemoteString(resources, R.string.label_policy_fifteen_minute_waiting)
                }
                // The minutes phrase is inserted into the description's placeholder, then found
                // again with indexOf to mark it. Example: if the sentence becomes "Wait 12 minutes
                // to retry" and the phrase is "12 minutes", the span covers indexes 5 to 15.
                // indexOf takes the first match.
                text = String.format(text, textTimeMinutes)
                val startSpan = text.indexOf(textTimeMinutes)
                val endSpan = startSpan + textTimeMinutes.length
                val spannableString = SpannableString(text)
                // The minutes phrase is drawn red and in the bold font by two spans over the same
                // range.
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.alert_red))
                val typefaceSpan = CustomTypefaceSpan("", ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)!!)
                spannableString.setSpan(colorSpan, startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(typefaceSpan, startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                fifteenMinutesText.text = spannableString
                renewButton.visibility = View.GONE
                return
            }
        }

        // Pending payments: the values container is allowed to wrap its content, the renew button
        // is hidden, and the coming-soon area is shown with text that depends on the policy type.
        if (!policy.pendPayments.isNullOrEmpty()) {
            valuesContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            renewButton.visibility = View.GONE
            comingSoonArea.visibility = View.VISIBLE
            if (policy.isLife) {
                // A life policy that still has renew options counts as partially renewed; one
                // without options counts as fully renewed.
                if (!policy.renewOptions.isNullOrEmpty()) {
                    // life policy partially renewed: bold on the second and the last part
                    val part1 = getRemoteString(resources, R.string.label_policy_renewed_life_partial_successfully_description1)
                    val part2 = getRemoteString(resources, R.string.label_policy_renewed_life_partial_successfully_description2)
                    val part3 = getRemoteString(resources, R.string.label_policy_renewed_life_partial_successfully_description3)
                    val part4 = getRemoteString(resources, R.string.label_policy_renewed_life_partial_successfully_description4)
                    // The four parts are joined, and two spans make the text bold from the start
                    // of part 2 up to the start of part 3, and from the start of part 4 to the
                    // end. Example: parts "A", "bb", "C", "dd" give "AbbCdd", so indexes 1 to 3
                    // and 4 to 6 are bold.
                    val text = String.format("%s%s%s%s", part1, part2, part3, part4)
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        CustomTypefaceSpan("", ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)!!),
                        text.indexOf(part2), text.indexOf(part3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        CustomTypefaceSpan("", ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)!!),
                        text.indexOf(part4), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    comingSoonText.text = spannableString
                    comingSoonText.setTextApp(R.style.ComingSoonTitleLife)
                    // The padding values are raw pixels, not dp.
                    comingSoonText.setPadding(0, 15, 0, 0)
                    comingSoonSubtext.text = getRemoteString(resources,
                        R.string.label_policy_renewed_life_partial_successfully_description_documents)
                    backgroundRinnovata.visibility = View.GONE
                } else {
                    // life policy totally renewed: bold on the second part
                    val part1 = getRemoteString(resources, R.string.label_policy_renewed_life_total_successfully_description1)
                    val part2 = getRemoteString(resources, R.string.label_policy_renewed_life_total_successfully_description2)
                    val part3 = getRemoteString(resources, R.string.label_policy_renewed_life_total_successfully_description_documents)
                    // Full renewal: only part 2 is bold (from its start to the start of part 3).
                    // Part 3 is the documents sentence, so the separate subtext is hidden.
                    val text = String.format("%s%s%s", part1, part2, part3)
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        CustomTypefaceSpan("", ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)!!),
                        text.indexOf(part2), text.indexOf(part3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    comingSoonText.text = spannableString
                    comingSoonText.setTextApp(R.style.ComingSoonTitleLife)
                    comingSoonText.setPadding(0, 15, 0, 0)
                    comingSoonSubtext.visibility = View.GONE
                    backgroundRinnovata.setImageResource(R.drawable.bg_rate_rinnovate)
                    backgroundRinnovata.visibility = View.VISIBLE
                }
            } else {
                // Non-life policies with pending payments always get the renewed background. The
                // coming-soon texts are replaced only when some pending payment has an AMPS
                // coming-soon type; otherwise the texts already in the views stay.
                backgroundRinnovata.setImageResource(R.drawable.bg_polizza_rinnovata)
                backgroundRinnovata.visibility = View.VISIBLE
                if (policy.pendPayments?.any { it.comingSoonType == DataSourceType.AMPS } == true) {
                    comingSoonText.text = getRemoteString(resources, R.string.label_policy_coming_soon_description)
                    comingSoonSubtext.text = getRemoteString(resources, R.string.label_policy_coming_soon_AMPS_card_description)
                }
            }
        } else {
            if (policy.isLife) {
                // Life policies with at least one renew option always return inside this block. So
                // the redemption, call-agent and title checks below apply only to non-life
                // policies or life policies without options.
                if (policy.renewOptions?.size ?: 0 > 0) {
                    // More than one option gets the "pay the installments" label; exactly one
                    // option that is not CALL_AGENT gets the "pay the installment" label; a single
                    // CALL_AGENT option hides the button.
                    if (policy.renewOptions?.size ?: 0 > 1) {
                        // in this case, IL CLIENTE DEVE SCEGLIERE SE PAGARE LE RATE SUCCESSIVE TUTTE INSIEME
                        // O A SCADENZA, ALLORA VISUALIZZIAMO "Paga le rate" per l'azione di click sul bottone.
                        renewButton.text = getRemoteString(resources, R.string.label_renew_options_box_cta_life_installments_pay)
                        renewButton.visibility = View.VISIBLE
                        return
                    } else if (policy.renewOptions?.first()?.type != RenewOptionType.CALL_AGENT) {
                        //in this case, label of the button should be :"Paga la rata"
                        renewButton.text = getRemoteString(resources, R.string.label_renew_options_box_cta_life_installment_pay)
                        renewButton.visibility = View.VISIBLE
                        return
                    } else {
                        renewButton.visibility = View.GONE
                        return
                    }
                }
            }

            // managing flag in Redemption
            if (policy.redemption?.comingSoon == ComingSoonType.SHOWPARTIAL) {
                // Partial redemption: redeemed background, with a bold title and a body in the
                // coming-soon area. The renew button keeps the hidden state it had from
                // initializeViews.
                backgroundRinnovata.setImageResource(R.drawable.bg_polizza_riscattata)
                backgroundRinnovata.visibility = View.VISIBLE
                comingSoonArea.visibility = View.VISIBLE
                comingSoonText.text = getRemoteString(resources, R.string.label_policy_redemption_coming_soon_partial_title).bold(context)
                comingSoonSubtext.text = getRemoteString(resources, R.string.label_policy_redemption_coming_soon_partial_body)
            }
            else if (policy.redemption?.comingSoon == ComingSoonType.SHOWTOTAL)
            {
                // Total redemption hides the title, and its body alternates plain and bold parts
                // (0 plain, 1 bold, 2 plain, 3 bold), joined with TextUtils.concat so the bold
                // spans survive.
                backgroundRinnovata.setImageResource(R.drawable.bg_polizza_riscattata)
                backgroundRinnovata.visibility = View.VISIBLE
                comingSoonArea.visibility = View.VISIBLE
                comingSoonText.visibility = View.GONE
                comingSoonSubtext.text = TextUtils.concat(getRemoteString(resources, R.string.label_policy_redemption_coming_soon_total_body0),
                    getRemoteString(resources, R.string.label_policy_redemption_coming_soon_total_body1).bold(context),
                    getRemoteString(resources, R.string.label_policy_redemption_coming_soon_total_body2),
                    getRemoteString(resources, R.string.label_policy_redemption_coming_soon_total_body3).bold(context))
            }
            else if (policy.renewOptions.isNullOrEmpty()
                || policy.renewOptions?.firstOrNull()?.type == RenewOptionType.CALL_AGENT) {
                // No options, or a first option that needs the agent: nothing to renew online, so
                // the button stays hidden.
                renewButton.visibility = View.GONE
                return
            }
            else if ((policy.renewOptions != null && policy.renewOptions?.firstOrNull()?.type == RenewOptionType.TITLE_NOT_AVAILABLE))
            {
                // The not-available text is shown and the renew button is left hidden.
                titleNotAvailableText.visibility = View.VISIBLE
                return
            }
            // hides the "visualizza opzioni di rinnovo" button if the pendingPayments callout has to be shown (notificationTitleIds matches the policy titleId)
            else
            {
                if (policy.renewOptions?.firstOrNull()?.type != RenewOptionType.CALL_AGENT) {
                    // Reads the remote payment data held by the ProfileStore singleton, which is
                    // shared with the rest of the app.
                    val remotePayment  = ProfileStore.getInstance().remotePayment
                    remotePayment?.titles?.let {
                        // The button is hidden when any title id in remotePayment.titles equals
                        // the titleId of any renew option. Example: titles [A, B] and options with
                        // titleIds [C, B] match on B, so the button is hidden; with titles [A] it
                        // is shown. When remotePayment or its titles are null, the run block shows
                        // the button.
                        if ((it.any { titleId -> policy.renewOptions!!.map { renewOptionType -> renewOptionType.titleId }.contains(titleId) })){
                            renewButton.visibility = View.GONE
                        }
                        else {
                            renewButton.visibility = View.VISIBLE
                        }
                    } ?: kotlin.run {
                        renewButton.visibility = View.VISIBLE
                    }
                    // The coming-soon area is hidden here even though the redemption branches
                    // above show it, because those branches never reach this else.
                    comingSoonArea.isVisible = false
                }
            }
        }
    }

    /**
     * Builds the quote action area from the policy's landingActions. When that list is null or
     * empty, the area stays hidden and the other areas are left untouched.
     */
    protected fun manageRenewQuote(policy: Policy) {
        renewQuoteContainer.isVisible = false
        policy.stateData?.policyActionData?.landingActions?.let { landingActions ->

            //show layout if there's an action
            if (landingActions.isNotEmpty() ) {
                // At least one action: the quote area replaces every other renew-related area and
                // the renew button, including anything manageRenew showed.
                renewQuoteContainer.isVisible = true
                titleNotAvailableText.isVisible = false
                comingSoonArea.isVisible = false
                suspendedPolicyArea.isVisible = false
                fifteenMinutesArea.isVisible = false
                renewButton.isVisible = false

                //get actions (max 2)
                val size = landingActions.size
                (0 until size).forEach { i ->
                    val action = landingActions[i]
                    // Only indexes 0 and 1 are handled. The loop still visits any later actions,
                    // but they change nothing except running the same visibility check again.
                    if (i == 0) {

                        // main button
                        if (action.btnActionStyle == ButtonActionStyleEnum.PRIMARY) {
                            // The first action's style picks the primary or secondary button
                            // drawable and text style; any style other than PRIMARY, including
                            // null, uses the secondary look.
                            renewQuotePrimaryButton.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_axa_button_primary)
                            renewQuotePrimaryButton.setTextApp(R.style.ButtonStyle_Primary)
                        } else {
                            renewQuotePrimaryButton.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_axa_button_secondary)
                            renewQuotePrimaryButton.setTextApp(R.style.ButtonStyle_Secondary)
                        }

                        // Label and click depend on the type. Each click logs its own analytics
                        // event when analytics is set, except SHOW_RENEW, which logs none, and
                        // then calls onButtonClick. Other types leave the button's previous text
                        // and listener in place.
                        when (action.btnActionType) {
                            ButtonActionTypeEnum.SHOW_PROPOSALS -> {
                                renewQuotePrimaryButton.text = getRemoteString(resources,
                                    R.string.label_landing_card_action_show_quotations).uppercase()
                                renewQuotePrimaryButton.setOnClickListener {
                                    //manage Firebase event
                                    mFirebaseAnalytics?.let {
                                        logEvent(it, "landing_quotes_view", "Click su vedi preventivi")
                                    }
                                    onButtonClick(action.btnActionType, policy)
                                }
                            }
                            ButtonActionTypeEnum.SHOW_PROPOSAL_REQUEST -> {
                                val sovra_landing_request_quotationsLabel =
                                    getRemoteString(
                                        resources,
                                        R.string.sovralanding_request_proposal_cta
                                    ).uppercase()
                                renewQuotePrimaryButton.text = sovra_landing_request_quotationsLabel
                                renewQuotePrimaryButton.setOnClickListener{

                                    //manage Firebase event
                                    mFirebaseAnalytics?.let {
                                        logEvent(it, "landing_quotes_request", "Click su richiedi preventivo")
                                    }

                                    onButtonClick(
                                        action.btnActionType,
                                        policy
                                    )
                                }
                            }
                            ButtonActionTypeEnum.SHOW_RENEW -> {
                                val actionRenew = getRemoteString(resources, R.string.show_renew).uppercase()
                                renewQuotePrimaryButton.text = actionRenew
                                renewQuotePrimaryButton.setOnClickListener {
                                    onButtonClick(
                                        action.btnActionType,
                                        policy
                                    )
                                }
                            }
                            else -> {
                                // Do nothing
                            }
                        }

                    } else if (i == 1) {
                        // The second action drives the text link in renewQuoteSecondaryContainer
                        // instead of a button. Only the SHOW_PROPOSALS label is uppercased here.
                        when (action.btnActionType) {
                            // secondary action
                            ButtonActionTypeEnum.SHOW_PROPOSALS -> {
                                val actionSecondaryLabel = getRemoteString(resources, R.string.label_landing_card_action_show_quotations)

                                renewQuoteSecondaryLbl.text = actionSecondaryLabel.uppercase()

                                renewQuoteSecondaryContainer.setOnClickListener {

                                    //manage Firebase event
                                    mFirebaseAnalytics?.let {
                                        logEvent(it, "detail_policy_view_quotes", "Click su vedi preventivo" )
                                    }
                                    onButtonClick(action.btnActionType, policy)
                                }
                            }
                            ButtonActionTypeEnum.SHOW_PROPOSAL_REQUEST -> {
                                val actionSecondaryLabel =
                                    getRemoteString(
                                        resources,
                                        R.string.show_proposal_request
                                    )
                                // Only the proposal-request type sets the footer text; for the
                                // other types the footer keeps whatever text it had.
                                renewFooterTextLabel.text = action.footerText
                                renewQuoteSecondaryLbl.text = actionSecondaryLabel
                                renewQuoteSecondaryContainer.setOnClickListener {

                                    //manage Firebase event
                                    mFirebaseAnalytics?.let {
                                        logEvent(it, "detail_policy_request_quotes", "Click su richiedi preventivo" )
                                    }

                                    onButtonClick(
                                        action.btnActionType,
                                        policy
                                    )
                                }
                            }
                            ButtonActionTypeEnum.SHOW_RENEW -> {
                                val actionSecondaryLabel =
                                    getRemoteString(resources, R.string.show_renew)
                                renewQuoteSecondaryLbl.text = actionSecondaryLabel
                                renewQuoteSecondaryContainer.setOnClickListener {
                                    onButtonClick(
                                        action.btnActionType,
                                        policy
                                    )
                                }
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }

                    // The divider label and the secondary link are shown only when there are two
                    // or more actions. The result is the same on every pass, because the size does
                    // not change inside the loop.
                    if (landingActions.size >= 2) {
                        renewQuoteMiddleLbl.isVisible = true
                        renewQuoteSecondaryContainer.isVisible = true
                    } else {
                        renewQuoteMiddleLbl.isVisible = false
                        renewQuoteSecondaryContainer.isVisible = false
                    }

                }
            }
        }
    }

    /**
     * Applies the policy's state data after the other manage methods. It can hide
     * renewQuoteContainer for perfectioning or signing, so calling it after manageRenewQuote lets
     * those states override the quote actions. It finishes by running the perfectioning display
     * methods with the flag it has just set.
     */
    fun managementStateData(policy: Policy) {
        // manage the percentage of usage
        policy.stateData?.isPerfectioning?.let { flag ->
            mIsPerfectioning = flag
            // The percentages are captured only in perfectioning mode. They keep their earlier
            // values otherwise, but nothing reads them then.
            if (mIsPerfectioning) {
                percentageUsage = policy.percentOfUsage.toFloat()
                percentInf = policy.percentInf.toFloat()
                percentSup = policy.percentSup.toFloat()
                renewQuoteContainer.isVisible = false
            }
        }

        // manage the CTA status
        policy.stateData?.policyActionData?.landingActions.let { landingActions ->
            if (!landingActions.isNullOrEmpty()) {
                // Only the first action decides the sign state, and the types are compared by
                // their enum names.
                val mainCta = landingActions.first()
                if (mainCta.btnActionType?.name == ButtonActionTypeEnum.SHOW_SIGN.name) {
                    showPolicySignArea()
                }
            }
        }


        // Runs even when the state data has no perfectioning flag, in which case the flag from an
        // earlier call, or false, is used.
        callPolicyPerfectioningMethods()
    }

    override fun onAttachedToWindow() {
        // The listener is taken from the Context, such as a hosting Activity, each time the card
        // is attached, and is null if that Context does not implement the interface.
        this.fragmentInteractionListener = this.context as? OnFragmentInteractionListener
        super.onAttachedToWindow()
    }

    /**
     * Switches a policy card to renew mode: the values row is replaced by the renew price row, and
     * the old and new prices are filled differently for telematics, life and other policies.
     * Telematics is checked first, so a policy flagged as both follows the telematics path.
     */
    protected fun setupRenewMode(policy: Policy) {
        // View.foreground exists only from API 23, hence the version check before clearing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             rootContainer.foreground = null
         }

        // The renew button and the values row are hidden and renewSubContainer is shown, reversing
        // the starting state set in initializeViews.
        renewButton.visibility = View.GONE
        valuesContainer.visibility = View.GONE
        renewSubContainer.isVisible = true

        // for the car insurance and life
        if (policy.isTelematics) {
            //newPrice
            val formatter = NumberFormat.getNumberInstance(Locale.getDefault())

            // The summed price string is parsed with the device locale's number format before
            // being formatted as currency. Example: "1.234,50" under an Italian locale and
            // "1,234.50" under a US locale both give 1234.5. A null sum gives 0.0.
            val number = policy.renewOptionsSumPrice?.let { formatter.parse(it) }
            val newPriceValue = (number ?: 0).toDouble()

            //previousAmount
            var previousAmountValue = 0.0
            var specialPrice = false
            // Only the first option is used. Its special-price flag is copied even when its
            // previousAmount is null, in which case the old price shows 0.
            policy.renewOptions?.forEachIndexed { index, item ->
                if (index == 0) {
                    val number = item.previousAmount?.let { formatter.parse(it) }
                    previousAmountValue = (number ?: 0).toDouble()
                    specialPrice = item.isSpecialPrice
                }
            }

            //Update view
            newPrice.text = formatCurrency(newPriceValue)
            labelRenew.text =
                getRemoteString(resources, R.string.label_renew_price_for_you)

            // The old price is shown struck through only for a special price. Setting paintFlags
            // replaces every other paint flag on that view.
            if (specialPrice) {
                oldPrice.isVisible = true
                oldPrice.text = formatCurrency(previousAmountValue)
                oldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                oldPrice.isVisible = false
            }

        } else if (policy.isLife){
            //newPrice
            val formatter = NumberFormat.getNumberInstance(Locale.getDefault())

            // Same as the telematics path, except that the first option counts only when its
            // previousAmount is non-null; otherwise specialPrice stays false and the old price is
            // hidden.
            val number = policy.renewOptionsSumPrice?.let { formatter.parse(it) }
            val newPriceValue = (number ?: 0).toDouble()

            //previousAmount
            var previousAmountValue = 0.0
            var specialPrice = false
            policy.renewOptions?.forEachIndexed { index, item ->
                if (index == 0 && item.previousAmount != null) {
                    val number = formatter.parse(item.previousAmount ?: "")
                    previousAmountValue = (number ?: 0).toDouble()
                    specialPrice = item.isSpecialPrice
                }
            }

            //Update view
            newPrice.text = formatCurrency(newPriceValue)
            labelRenew.text =
                getRemoteString(resources, R.string.label_renew_price_for_you)

            if (specialPrice) {
                oldPrice.isVisible = true
                oldPrice.text = formatCurrency(previousAmountValue)
                oldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                oldPrice.isVisible = false
            }

        } else {
            // Other policies show the first option's amounts as the raw strings they arrive in,
            // without parsing. With no options, the old price is empty and the new price is
            // cleared.
            oldPrice.text = policy.renewOptions?.firstOrNull()?.previousAmount ?: ""
            oldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            newPrice.text = policy.renewOptions?.firstOrNull()?.amount

            // A null first option or a null special-price flag counts as not false, so the old
            // price is shown.
            if (policy.renewOptions?.firstOrNull()?.isSpecialPrice == false){
                oldPrice.isVisible = false
            }else {
                oldPrice.isVisible = true
            }

            // When the first option has an amount, the label is set, and the old price's
            // visibility follows that option's isSpecialPrice, replacing the result of the check
            // above.
            if (policy.renewOptions?.firstOrNull()?.amount != null && policy.renewOptions?.firstOrNull() != null) {
                labelRenew.text =
                    getRemoteString(resources, R.string.label_renew_price_for_you)

                oldPrice.isVisible = policy.renewOptions?.firstOrNull()?.isSpecialPrice!!
            }
        }

    }

    /**
     * Perfectioning look: the card, left slot, sub container and perfectioning area are repainted
     * in greys, and the policy number gets a grey drawable. Nothing here restores the original
     * colours when the flag is false.
     */
    fun showPolicyPerfectioningBackgroundColor() {
        // For managing the background color of the policy card in Policy Perfectioning mode
        if (mIsPerfectioning) {
            background_2.setBackgroundColor(ContextCompat.getColor(context, R.color.grey96))
            containerLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.grey90))
            subContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.grey90))
            policyNumber.background = ContextCompat.getDrawable(context, R.color.grey60)
            policyInPerfectioningArea.setBackgroundColor(ContextCompat.getColor(context, R.color.grey90))
        }
    }

    fun showPolicyPerfectioningFromDataLabel() {
        // For managing the label "policy valid from" in Policy Perfectioning mode
         if (mIsPerfectioning) {
            // The left label is uppercased with the device's default locale.
            labelLeft.text = getRemoteString(resources,
                R.string.label_policy_in_perfectioning_valid_from_data).uppercase(Locale.getDefault())
        }
    }

    /**
     * Shows the left progress bar and animates it using the percentages managementStateData
     * stored, passing the perfectioning flag as the last argument.
     */
    fun showPolicyPerfectioningProgressBar() {
        // For managing the progress bar of the policy card in Policy Perfectioning mode
        if (mIsPerfectioning) {
            progressLeft.isVisible = true

            progressLeft.setProgressWithAnimation(
                100f,
                percentageUsage,
                percentInf,
                percentSup,
                true,
                true,
                mIsPerfectioning
            )
        }
    }
}
