/*
 * Builds the screen shown before login. It has a video thumbnail and launcher, sign-in and sign-up
 * buttons, styled prompt texts, a remotely configured list of quote links, a fading help panel and
 * payment banners. Most labels, URLs and switches come from getRemoteString and getRemoteBoolean.
 * onCreate binds the views and creates a Navigator that places registration, profile and payment
 * fragments in the overlay container. Sign-in starts LoginActivity for a result, and
 * onActivityResult passes a success result up to the caller. onResume rebuilds the banners from
 * ProfileStore each time it runs, and the payment fragment calls it again to refresh them.
 */
package it.daltalor.app.axa.com.daltalor.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.CancellationSignal

import com.dalnetix.app.daltalor.it.view.fadeIn
import com.dalnetix.app.daltalor.it.view.fadeOut
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import it.daltalor.app.axa.com.daltalor.BaseActivity
import it.daltalor.app.axa.com.daltalor.Navigator
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.Globals
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.TargetType
import it.daltalor.app.axa.com.daltalor.common.Utils
import it.daltalor.app.axa.com.daltalor.common.getRemoteBoolean
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.ActivityPreloginBinding
import it.daltalor.app.axa.com.daltalor.monthlypayment.MonthlyPaymentWebViewFragment
import it.daltalor.app.axa.com.daltalor.networking.models.PreLoginLink
import it.daltalor.app.axa.com.daltalor.profile.LogoutProfileFragment
import it.daltalor.app.axa.com.daltalor.registration.RegistrationFragment
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import it.daltalor.app.axa.com.daltalor.widget.FooterView
import it.daltalor.app.axa.com.daltalor.widget.InfoDialog
import it.daltalor.app.axa.com.daltalor.widget.MenuElementLayout

/**
 * Activity that hosts the pre-login screen and the fragments opened from it. The navigator and
 * binding it creates in onCreate are also used later by onResume and by the click handlers.
 */
@StabilityInferred(parameters = 0)
class PreLoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setContentView. onResume also reads it for the video container
     * and the payment texts.
     */
    private lateinit var binding: ActivityPreloginBinding

    /**
     * Created in onCreate over the overlay container. Reading it earlier, for example through
     * getNav, throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    /**
     * Cancelled by the sign-up handler when credentials are disabled. Once cancelled, a
     * CancellationSignal stays cancelled, so a later user of this field needs a new instance
     * assigned.
     */
    var cancellationSignal = CancellationSignal()

    private fun informativaCta(): SpannableString {
        // Joins the four footer parts with single spaces. The span offsets below depend on exactly
        // this layout, and on getRemoteString returning the same text on every call.
        val string = String.format(
            "%s %s %s %s",
            getRemoteString(resources, R.string.label_login_footer_1_regular),
            getRemoteString(resources, R.string.label_login_footer_2_bold),
            getRemoteString(resources, R.string.label_login_footer_3_regular),
            getRemoteString(resources, R.string.label_login_footer_4_bold)
        )
        val spannableString = SpannableString(string)

        // The !! makes this throw if the font resource cannot be loaded.
        val font = ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_black)!!
        val configuredFont =
            CustomTypefaceSpan("", font)
        // This span covers the space before part 2 plus part 2. For example, with parts
        // "Leggi"(5), "informativa"(11), "e"(1) and "termini"(7), the text has 27 characters and
        // the span is [5,17), which is " informativa".
        spannableString.setSpan(
            configuredFont,
            getRemoteString(resources, R.string.label_login_footer_1_regular).length,
            getRemoteString(resources, R.string.label_login_footer_1_regular).length +
                    getRemoteString(
                        resources,
                        R.string.label_login_footer_2_bold
                    ).length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val font2 = ResourcesCompat.getFont(applicationContext, R.font.source_sans_pro_black)!!
        val configuredFont2 =
            CustomTypefaceSpan("", font2)
        // This span starts at len1+len2+len3+2, the space before part 4, and runs to the end. In
        // the same example it is [19,27), which is " termini". Parts 1 and 3 keep the default
        // font.
        spannableString.setSpan(
            configuredFont2,
            getRemoteString(resources, R.string.label_login_footer_3_regular).length +
                    getRemoteString(
                        resources,
                        R.string.label_login_footer_1_regular
                    ).length +
                    getRemoteString(resources, R.string.label_login_footer_2_bold).length + 2,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun initHelpLayout() {
        // The three URL strings decide visibility, and the three labels only set the button text.
        val stringAAI = getRemoteString(resources, R.string.label_login_assistance_url_AAI)
        val stringAMPS = getRemoteString(resources, R.string.label_login_assistance_url_AMPS)
        val stringAMF = getRemoteString(resources, R.string.label_login_assistance_url_AMF)
        val labelAAI = getRemoteString(resources, R.string.label_login_assistance_AAI)
        val labelAMPS = getRemoteString(resources, R.string.label_login_assistance_AMPS)
        val labelAMF = getRemoteString(resources, R.string.label_login_assistance_AMF)
        // Each help entry is set up and wired to open its URL only when that URL is non-empty. An
        // empty URL collapses the entry with GONE, so it takes no space.
        if (stringAAI.isNotEmpty()) {
            binding.axaaai.createFooterBarLogin(true, labelAAI)
            binding.axaaai.contactButton.setOnClickListener {
                Utils.openWeb(
                    this,
                    stringAAI
                )
            }
        } else {
            binding.axaaai.visibility = View.GONE
        }

        if (stringAMPS.isNotEmpty()) {
            binding.axaamps.createFooterBarLogin(true, labelAMPS)

            binding.axaamps.contactButton.setOnClickListener {
                Utils.openWeb(
                    this,
                    stringAMPS
                )
            }
        } else {
            binding.axaamps.visibility = View.GONE
        }

        if (stringAMF.isNotEmpty()) {
            // The AMF entry also requires TargetType.DaltaLor's string form to equal "DaltaLor".
            // Otherwise it is hidden even when a URL is set.
            if ("DaltaLor" == TargetType.DaltaLor.toString()) {
                binding.axaamf.createFooterBarLogin(true, labelAMF)

                binding.axaamf.contactButton.setOnClickListener {
                    Utils.openWeb(
                        this,
                        stringAMF
                    )
                }
            } else {
                binding.axaamf.visibility = View.GONE
            }
        } else {
            binding.axaamf.visibility = View.GONE
        }
    }

    @Keep
    enum class NAGIGATE {
        LOGIN, REGISTRATION, INFORMATIVA
    }

    private fun navigateTo(nagigate: NAGIGATE) {
        when (nagigate) {
            NAGIGATE.LOGIN -> {
                // Forwards this activity's intent data URI, if any, to LoginActivity so that it
                // reaches the login screen.
                val intent = Intent(this, LoginActivity::class.java)
                val data = this.intent.data
                if (data != null) {
                    intent.data = data
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // Passes on the FORCE_LOGOUT_ACTION flag this screen received. It defaults to
                // false when the flag is absent.
                val logoutAction = this.intent.getBooleanExtra("FORCE_LOGOUT_ACTION", false)
                intent.putExtra("FORCE_LOGOUT_ACTION", logoutAction)
                // Started for a result with request code 0x99, and onActivityResult handles the
                // reply.
                startActivityForResult(intent, 0x99)
            }
            NAGIGATE.REGISTRATION -> {
                // The registration start is logged to Firebase Analytics before the fragment
                // slides in over the overlay.
                val analytics = FirebaseAnalytics.getInstance(this)
                logEvent(
                    analytics,
                    "registrazione_start",
                    "Click su bottone Registrati"
                )
                navigator.goWithHorizontalSlide(RegistrationFragment.newInstance())
            }
            NAGIGATE.INFORMATIVA -> {
                // The informativa target opens LogoutProfileFragment in the overlay.
                navigator.goWithHorizontalSlide(LogoutProfileFragment.newInstance())
            }
        }
    }

    private fun registrationCta(): SpannableString {
        val remoteString = getRemoteString(resources, R.string.label_login_register_prompt_50)
        // The text is prompt_50, a space, then prompt_51. The bold span starts at prompt_50's
        // length, so it covers the space and the second part. For example, "No account?"(11) + "
        // Sign up" gives [11,19).
        val formattedString = String.format(
            "%s %s",
            remoteString,
            getRemoteString(resources, R.string.label_login_register_prompt_51)
        )
        val font = ResourcesCompat.getFont(baseContext, R.font.source_sans_pro_bold)!!
        val configuredFont = CustomTypefaceSpan("", font)
        val spannableString = SpannableString(formattedString)
        spannableString.setSpan(
            configuredFont,
            remoteString.length,
            formattedString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any child activity that returns POSTLOGIN_SUCCESS
        // closes this screen. The same result is set first so that this activity's caller receives
        // it.
        if (resultCode == Globals.POSTLOGIN_SUCCESS) {
            setResult(Globals.POSTLOGIN_SUCCESS)
            finish()
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
    }

    override fun onBackPressed() {
        // setResult must come before super.onBackPressed, which finishes the activity. The caller
        // then gets 0x7b.
        setResult(0x7b)
        super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreloginBinding.inflate(layoutInflater)

        // The content must be set before the findViewById calls below, or they return null.
        setContentView(binding.root)
        val fragmentContainer = binding.layerOverlay
        // Fragments pushed through this navigator are placed in R.id.layer_overlay, inside
        // binding.layerOverlay.
        this.navigator = Navigator(this.supportFragmentManager, R.id.layer_overlay, fragmentContainer)

        val footer = findViewById<FooterView>(R.id.footerBarLogin)
        val videoContainer = findViewById<RelativeLayout>(R.id.videoContainer)
        val signIn = findViewById<AXAButton>(R.id.signInButton)
        val signUp = findViewById<AXAButton>(R.id.signUpButton)
        val labelInformativa = findViewById<TextView>(R.id.labelInformativa)
        val registrationCta = findViewById<TextView>(R.id.registerPromptLabel)
        val helpLayout = findViewById<ConstraintLayout>(R.id.vista_help)
        val preventiviContainer = findViewById<LinearLayout>(R.id.preventiviContainer)
        val closeModify = findViewById<ImageView>(R.id.close_modify)

        // video thumbnail
        val ivt = findViewById<ImageView>(R.id.videoBackground)
        val preventiviLineTop = findViewById<View>(R.id.preventiviLineTop)
        val customerAxaBox = findViewById<View>(R.id.customer_axa_box)
        val picasso = Picasso.get()
        // Picasso shows prelogin_bg_image until the remote thumbnail loads. fit() waits for the
        // ImageView to be measured before it resizes and center-crops the image.
        picasso.load(getRemoteString(resources, R.string.prelogin_video_thumbnail))
            .placeholder(R.drawable.prelogin_bg_image)
            .fit()
            .centerCrop()
            .into(ivt, object : Callback {
                override fun onSuccess() {
                }

                override fun onError(e: Exception?) {
                }
            })

        videoContainer.setOnClickListener {
            // Opens the remote video URL through a system chooser and adds a force_fullscreen
            // extra for the player.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(getRemoteString(resources, R.string.prelogin_video_url))
                putExtra("force_fullscreen", true)
            }
            startActivity(Intent.createChooser(intent, "Choose Application"))
        }

        registrationCta.text = registrationCta()
        labelInformativa.text = informativaCta()
        // LinkMovementMethod lets any link spans in the text react to touches. The whole label
        // also has a click listener that opens the informativa fragment.
        labelInformativa.movementMethod = LinkMovementMethod.getInstance()

        labelInformativa.setOnClickListener {
            navigateTo(NAGIGATE.INFORMATIVA)
        }

        signIn.setOnClickListener {
            navigateTo(NAGIGATE.LOGIN)
        }

        signUp.setOnClickListener {
            // Registration opens only when the remote flag enable_login_credentials is true, and
            // the default is false. Otherwise the handler cancels the shared signal and shows an
            // info dialog tagged "INFO".
            if (getRemoteBoolean("enable_login_credentials", false)) {
                navigateTo(NAGIGATE.REGISTRATION)
            } else {
                cancellationSignal.cancel()

                val fragment = InfoDialog.newInstance(getRemoteString(
                        resources,
                        R.string.label_login_credentials_not_enabled_title), getRemoteString(
                        resources,
                        R.string.label_login_credentials_not_enabled_body), getRemoteString(
                        resources,
                        R.string.label_alert_ok))
                fragmentManager?.let { fragment.show(supportFragmentManager.beginTransaction(), "INFO") }
            }
        }

        // The customer box is shown only when TargetType.RCI's string form equals "DaltaLor".
        if ("DaltaLor" == TargetType.RCI.toString()) customerAxaBox.visibility = View.VISIBLE

        // Costruiamo la lista dei link preventivo
        val preventiviList = getRemoteString(resources, R.string.prelogin_link_list)
        val gson = Gson()
        // The remote string is parsed as a JSON array of PreLoginLink. Each element becomes one
        // MenuElementLayout row.
        val linkList: Array<PreLoginLink> = gson.fromJson(preventiviList, Array<PreLoginLink>::class.java)

        if (linkList.isNotEmpty()) {
            for (preventivo in linkList) {
                preventiviLineTop.visibility = View.VISIBLE
                // Add link elements
                val preventivoElement = MenuElementLayout(applicationContext)

                // The title, analytics key, URL and image are each optional. A missing title
                // leaves the row text unset, and a missing URL makes a tap do nothing.
                preventivo.title?.let { preventivoElement.setText(it) }
                preventivoElement.setIcon(R.drawable.axa_axa_logo)
                preventivoElement.setOnClickListener {
                    // The click is logged only when an analytics key is present. If the title is
                    // missing, the label falls back to "Tap link preventivo".
                    preventivo.analyticsKey?.let { analyticsKey ->
                        applicationContext.logEvent(
                            analyticsKey,
                            preventivo.title ?: "Tap link preventivo"
                        )
                    }
                    preventivo.url?.let { url ->
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context, not from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        applicationContext?.startActivity(intent)
                    }
                }
                preventiviContainer.addView(preventivoElement)
                // The default logo icon stays until the remote image arrives. The image is resized
                // to a square of prelogin_preventivo_image_size and center-cropped.
                preventivo.image?.let {
                    Picasso.get()
                        .load(it)
                        .resizeDimen(
                            R.dimen.prelogin_preventivo_image_size,
                            R.dimen.prelogin_preventivo_image_size
                        )
                        .centerCrop()
                        .into(object : Target {
                            override fun onBitmapFailed(
                                e: java.lang.Exception?,
                                errorDrawable: Drawable?
                            ) {
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

                            }

                            override fun onBitmapLoaded(
                                bitmap: Bitmap,
                                from: Picasso.LoadedFrom
                            ) {
                                // The ImageView only wraps the bitmap into a drawable for setIcon.
                                val icon = ImageView(preventiviContainer.context).apply {
                                    this.setImageBitmap(bitmap)
                                }

                                preventivoElement.setIcon(icon.drawable)
                            }
                        })
                }
            }
            // The link container is shown only when at least one link was parsed. An empty array
            // hides it with GONE.
            preventiviContainer.visibility = View.VISIBLE
        } else {
            preventiviContainer.visibility = View.GONE
        }

        // The false flag and the register-footer label set up the main footer. Its contact button
        // opens the help panel.
        footer.createFooterBarLogin(false, getRemoteString(resources, R.string.label_login_register_footer))

        footer.contactButton?.setOnClickListener {
            // The panel fades in over 300 ms only from INVISIBLE, and it fades out only from
            // VISIBLE. Repeated taps therefore do not restart the animation, and a GONE panel is
            // never shown by this button.
            if (helpLayout.visibility == View.INVISIBLE) {
                helpLayout.fadeIn({}, 300L)
            }
        }

        closeModify.setOnClickListener {
            if (helpLayout.visibility == View.VISIBLE) {
                helpLayout.fadeOut({}, 300L)
            }
        }

        // Runs last, after the rest of the screen is wired, to fill the three help entries.
        initHelpLayout()
    }

    override fun onResume() {
        super.onResume()
        val bannerPaymantSuccess = findViewById<ConstraintLayout>(R.id.bannerPaymantSuccess)
        val payNowBtn = findViewById<LinearLayout>(R.id.pay_now_btn)
        val bannerPayNow = findViewById<ConstraintLayout>(R.id.bannerPayNow)

        // Every resume starts from the default state: video visible and both banners hidden. The
        // blocks below can then switch to a banner. This reset matters because onResume also runs
        // again from the payment fragment callback.
        binding.videoContainer.visibility = View.VISIBLE
        bannerPayNow.visibility = View.GONE
        bannerPaymantSuccess.visibility = View.GONE
        val monthlyPayment = ProfileStore.getInstance().monthlyPayment

        if(monthlyPayment != null) {
            binding.preloginShowpaymentTitle.text = getRemoteString(resources, R.string.label_monthly_payment_prelogin_showpayment_title)
            binding.preloginShowpaymentMessage.text = getRemoteString(resources, R.string.label_monthly_payment_prelogin_showpayment_message)
            binding.preloginShowpaymentButton.text = getRemoteString(resources, R.string.label_monthly_payment_prelogin_showpayment_button)
            binding.preloginComingsoonTitle.text = getRemoteString(resources, R.string.label_monthly_payment_prelogin_comingsoon_title)
            binding.preloginComingsoonMessage.text = getRemoteString(resources, R.string.label_monthly_payment_prelogin_comingsoon_message)

            // A valid monthly payment hides the video. A successful payment shows the success
            // banner, and otherwise the pay-now banner is shown.
            if(monthlyPayment.isValid()) {
                binding.videoContainer.visibility = View.GONE

                if (monthlyPayment.isSuccessPayment()) {
                    bannerPaymantSuccess.visibility = View.VISIBLE
                    bannerPayNow.visibility = View.GONE
                }
                else{
                    bannerPaymantSuccess.visibility = View.GONE
                    bannerPayNow.visibility = View.VISIBLE

                    // The listener is set again on each resume, so it always holds the current
                    // payment's token and type.
                    payNowBtn.setOnClickListener {
                        val analytics = FirebaseAnalytics.getInstance(it.context)
                        logEvent(
                            analytics,
                            "monthlypayment_prelogin_banner",
                            "Click su paga ora in prelogin"
                        )

                        navigator.goWithHorizontalSlide(
                            MonthlyPaymentWebViewFragment.newInstance(
                                monthlyPayment.token,
                                {
                                    // The fragment calls this activity's onResume to rebuild the
                                    // banners after the payment flow.
                                    this@PreLoginActivity.onResume()
                                },
                                monthlyPayment.type))
                    }
                }
            }
        }

        val remotePayment = ProfileStore.getInstance().remotePayment
        val monthlyPayment2 = ProfileStore.getInstance().monthlyPayment

        // The remote payment takes over the banner texts and state unless a monthly payment exists
        // whose registration date is after the remote one. For example, if the monthly payment was
        // registered later, this block is skipped and the monthly banner stays. If the monthly
        // payment has no registration date, the remote payment wins.
        if(remotePayment != null &&
            !(monthlyPayment2 != null && monthlyPayment2.registrationDate != null && monthlyPayment2.registrationDate!!.after(remotePayment.registrationDate))
        ) {
            binding.preloginShowpaymentTitle.text = getRemoteString(resources, R.string.label_remote_payment_prelogin_showpayment_title)
            binding.preloginShowpaymentMessage.text = getRemoteString(resources, R.string.label_remote_payment_prelogin_showpayment_message)
            binding.preloginShowpaymentButton.text = getRemoteString(resources, R.string.label_remote_payment_prelogin_showpayment_button)
            binding.preloginComingsoonTitle.text = getRemoteString(resources, R.string.label_remote_payment_prelogin_comingsoon_title)
            binding.preloginComingsoonMessage.text = getRemoteString(resources, R.string.label_remote_payment_prelogin_comingsoon_message)

            if(remotePayment.isValid()) {
                binding.videoContainer.visibility = View.GONE

                if (remotePayment.isSuccessPayment()) {
                    bannerPaymantSuccess.visibility = View.VISIBLE
                    bannerPayNow.visibility = View.GONE
                }
                else{
                    bannerPaymantSuccess.visibility = View.GONE
                    bannerPayNow.visibility = View.VISIBLE

                    // The remote payment uses the same fragment as the monthly one, with its own
                    // token and type. Only the analytics event name differs.
                    payNowBtn.setOnClickListener {
                        val analytics = FirebaseAnalytics.getInstance(it.context)
                        logEvent(
                            analytics,
                            "remotepayment_prelogin_banner",
                            "Click su paga ora in prelogin"
                        )

                        navigator.goWithHorizontalSlide(
                            MonthlyPaymentWebViewFragment.newInstance(
                                remotePayment.token,
                                {
                                    this@PreLoginActivity.onResume()
                                },
                                remotePayment.type))
                    }
                }
            }
        }
    }

    override fun getNav(): Navigator {
        // Lets BaseActivity and callers reach the navigator created in onCreate.
        return this.navigator
    }

    override fun onTowTruckingMessageArrived() {
    }

    override fun selectClaimsTab() {
        TODO("Not yet implemented")
    }

    override fun showHealthArea() {
        TODO("Not yet implemented")
    }

    override fun showHealthAreaForCheckup() {
        TODO("Not yet implemented")
    }
}
