/*
 * Shows the instant-win offer screen and sends the play or decline request to the server. setupUI
 * runs once the view exists. It fills the title, subtitle and terms text from remote strings,
 * picking the special variant of each whenever isInstantWinSpecial() is true, then wires the
 * buttons and chains two animations. Playing calls execute(), which shows a loader, runs
 * playInstantWin() on the io scheduler and, back on the main thread, either opens the result
 * screen or shows an already-played dialog. Declining calls reject(), which leaves the screen
 * whatever the outcome. All navigation goes through the file-level listener set in onAttach.
 */
package it.daltalor.app.axa.com.daltalor.instantwin

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.common.underline
import it.daltalor.app.axa.com.daltalor.databinding.FragmentInstantWinBinding
import it.daltalor.app.axa.com.daltalor.networking.AuthenticationServiceImpl
import it.daltalor.app.axa.com.daltalor.networking.models.GameStatus
import it.daltalor.app.axa.com.daltalor.networking.models.InstantWinGameResponse
import retrofit2.HttpException

// Host listener, set when the fragment is attached
private var listener: OnFragmentInteractionListener? = null

/**
 * Takes no arguments; every text and animation choice is made when the view is built. The listener
 * it navigates through is a file-level variable, so all instances share the one most recently
 * attached.
 */
class InstantWinFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, so every method that uses it must
     * run only after the view is inflated.
     */
    private lateinit var binding: FragmentInstantWinBinding

    /**
     * The factory is static for Java callers and passes nothing to the fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(): InstantWinFragment {
            return InstantWinFragment()
        }
    }


    /**
     * Starts a play: it logs the event, shows the loader, then routes the server's answer either
     * to the result screen or to the already-played dialog.
     */
    private fun execute() {
        // Logged before the request, so a play is counted even when the call then fails.
        this.mFirebaseAnalytics?.logEvent("instantwin_play", "Evento giocata")

        this.fragmentShowLoading(binding.fragmentProgressBarContent)

        // The network call is subscribed on the io scheduler and observed on the main thread,
        // because both handlers touch views and navigation.
        val disposable =
            AuthenticationServiceImpl.playInstantWin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        this.fragmentHideLoading(binding.fragmentProgressBarContent)
                        // The parsed game response is passed whole to the result screen; with no
                        // listener attached, the loader hides but nothing navigates.
                        listener?.nav?.goWithVerticalSlide(
                            InstantWinResultFragment.newInstance(
                                it
                            )
                        )
                    },
                    { t ->
                        this.fragmentHideLoading(binding.fragmentProgressBarContent)
                        if (t is HttpException) {
                            val gson = Gson()
                            // The error body is read as the same response model; runCatching turns
                            // an unreadable or non-JSON body into null, so the when below falls to
                            // its empty branch.
                            val response: InstantWinGameResponse? = runCatching {
                                gson.fromJson(
                                    t.response()?.errorBody()?.string(),
                                    InstantWinGameResponse::class.java
                                )
                            }.getOrNull()
                            // Only ALREADY_PRESENT gets feedback: a dialog whose single button
                            // goes one screen back. Any other status, a null parse, or a non-HTTP
                            // error such as a lost connection just hides the loader and leaves the
                            // user here.
                            when (response?.status) {
                                // context?.let skips the dialog if the fragment is no longer
                                // attached when the error arrives.
                                GameStatus.ALREADY_PRESENT -> this.context?.let {
                                    AlertDialog.Builder(it)
                                        .setTitle(
                                            getRemoteString(
                                                resources,
                                                R.string.label_cai_alert_title
                                            )
                                        )
                                        .setMessage(
                                            getRemoteString(
                                                resources,
                                                R.string.label_instantwin_alreadyplayalert_detail
                                            )
                                        )
                                        .setPositiveButton(
                                            getRemoteString(
                                                resources,
                                                R.string.label_instantwin_alreadyplayalert_close_special
                                            )
                                        ) { dialog, which ->
                                            listener?.nav?.goOneBack()
                                        }
                                        .create()
                                        .show()
                                }
                                else -> {}
                            }

                        }
                    }
                )
        // Held in the compositeDisposable from BaseFragment together with the fragment's other
        // subscriptions.
        this.compositeDisposable.addAll(disposable)
    }

    /**
     * Tells the server the user declines, then pops back in both the success and the error
     * handler, so the screen closes whether or not the call succeeds.
     */
    private fun reject() {
        this.fragmentShowLoading(binding.fragmentProgressBarContent)

        val disposable =
            AuthenticationServiceImpl.rejectInstantWin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        this.fragmentHideLoading(binding.fragmentProgressBarContent)

                        listener?.nav?.popBack()
                    },
                    {
                        this.fragmentHideLoading(binding.fragmentProgressBarContent)

                        listener?.nav?.popBack()
                    }
                )
        this.compositeDisposable.addAll(disposable)
    }

    /**
     * Joins the two subtitle strings with a newline and sets the bold font from sb1.length, which
     * is the newline itself, to the end. Example: sb1 = "Play now" (8 chars) and sb2 = "Win" give
     * a 12-char text, bold from 8 to 12.
     */
    private fun setUpSubTitle(): SpannableString {
        val sb1 =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr1_0_special
            ) else getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr1_0
            )
        val sb2 =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr1_1_special
            ) else getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr1_1
            )

        val text = "$sb1\n$sb2"
        val ss1: SpannableString = SpannableString(text)
        val font = ResourcesCompat.getFont(requireContext(), R.font.source_sans_pro_bold)!!

        ss1.setSpan(
            CustomTypefaceSpan("", font),
            sb1.length, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        return ss1
    }

    /**
     * Builds the terms paragraph from the template sb1, newline, sb2, space, urlTerm, newline,
     * sb3, space, urlTabella, space, sb4, space, sb5, two newlines, sb6. It makes three ranges
     * clickable, each opening a browser. The span offsets below are summed from these lengths plus
     * the fixed separators, so any change to the template string means recomputing them.
     */
    private fun setUpTerm(): SpannableString {

        val sb1 =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_0_special
            ) else getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_0
            )
        val sb2 =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_1_special
            ) else getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_1
            )
        val urlTerm =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_url_link_special
            ) else getRemoteString(
                resources,
                R.string.label_instantwin_url_link
            )
        val sb3 =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_2_special
            ) else getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_2
            )
        val urlTabella =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_3_special
            ) else getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_3
            )
        val sb4 =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_4_special
            ) else getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_4
            )
        val sb5 =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_5_special
            ) else getRemoteString(
                resources,
                R.string.label_instantwin_normal_descr2_5
            )
        val urlPrivacy =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_privacy_url_link_special
            ) else getRemoteString(
                resources,
                R.string.label_instantwin_normal_privacy_url_link
            )

        // sb6 has no special variant, so the closing line is the same in both modes.
        val sb6 = getRemoteString(resources, R.string.label_instantwin_normal_descr2_6)

        val text = "$sb1\n$sb2 $urlTerm\n$sb3 $urlTabella $sb4 $sb5\n\n$sb6"
        val ss1: SpannableString = SpannableString(text)

        // Opens the urlTerm string itself, so the text shown for this link is also its target.
        val clickableSpanTerm = object : ClickableSpan() {

            override fun onClick(textView: View) {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(urlTerm))
                activity?.startActivity(browserIntent)

                // Redraws the text view after the click.
                textView.invalidate()
            }

            // The super call still applies the paint's link colour; only the underline is turned
            // off.
            override fun updateDrawState(ds: TextPaint) { // override updateDrawState
                super.updateDrawState(ds)
                ds.isUnderlineText = false // set to false to remove underline
            }
        }

        // Sits on the urlTabella text but opens the label_instantwin_normal_url_link string, or
        // its special variant, read again at click time.
        val clickableSpanUrl = object : ClickableSpan() {

            override fun onClick(textView: View) {
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            if (isInstantWinSpecial()) getRemoteString(
                                resources,
                                R.string.label_instantwin_normal_url_link_special
                            ) else getRemoteString(
                                resources,
                                R.string.label_instantwin_normal_url_link
                            )
                        )
                    )
                activity?.startActivity(browserIntent)

                textView.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) { // override updateDrawState
                super.updateDrawState(ds)
                ds.isUnderlineText = false // set to false to remove underline
            }
        }

        // Sits on the sb5 text and opens the privacy link string chosen at click time.
        val clickableSpanPrivacy = object : ClickableSpan() {

            override fun onClick(textView: View) {
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            if (isInstantWinSpecial()) getRemoteString(
                                resources,
                                R.string.label_instantwin_normal_privacy_url_link_special
                            ) else getRemoteString(
                                resources,
                                R.string.label_instantwin_normal_privacy_url_link
                            )
                        )
                    )
                activity?.startActivity(browserIntent)

                textView.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) { // override updateDrawState
                super.updateDrawState(ds)
                ds.isUnderlineText = false // set to false to remove underline
            }
        }

        // urlTerm starts after sb1, the newline, sb2 and the space, so at sb1.length + sb2.length
        // + 2. Example: lengths 10, 5 and 20 give the range 17 to 37.
        ss1.setSpan(
            clickableSpanTerm,
            sb1.length + sb2.length + 1 + 1,
            sb1.length + sb2.length + urlTerm.length + 1 + 1,
            0
        )
        // Adds urlTerm, the newline after it, sb3 and the following space, hence 2 + 2 separators
        // in all. Example: lengths 10, 5, 20, 8 and 12 give 47 to 59.
        ss1.setSpan(
            clickableSpanUrl,
            sb1.length + sb2.length + urlTerm.length + sb3.length + 2 + 2,
            sb1.length + sb2.length + urlTerm.length + sb3.length + urlTabella.length + 2 + 2,
            0
        )
        // Counted back from the end: sb5 is followed by two newlines and sb6, so it spans
        // text.length - sb6 - 2 - sb5 to text.length - sb6 - 2. Example: text length 200, sb5 = 15
        // and sb6 = 30 give 153 to 168.
        ss1.setSpan(
            clickableSpanPrivacy, text.length - sb5.length - sb6.length - 2,
            text.length - sb6.length - 2, 0
        )
        return ss1
    }


    /**
     * Builds the greeting. Without a given name the result is "sb1a, sb2 sb3". With one, the
     * capitalised name goes before the comma, as "title0 Name, sb2 sb3". sb1a comes from local
     * resources via getString, while the named form reads the same key through getRemoteString.
     */
    private fun setupTitle(): String {
        val sb1a =
            if (isInstantWinSpecial()) getString(
                R.string.label_instantwin_normal_title_0_special
            ) else getString(R.string.label_instantwin_normal_title_0)
        // givenName may be null, and that case keeps the nameless title.
        val brand = ProfileStore.instance.givenName
        val sb2 =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_title_1_special
            ) else getRemoteString(resources, R.string.label_instantwin_normal_title_1)
        val sb3 =
            if (isInstantWinSpecial()) getRemoteString(
                resources,
                R.string.label_instantwin_normal_title_2_special
            ) else getRemoteString(resources, R.string.label_instantwin_normal_title_2)

        var textfinal = "$sb1a, $sb2 $sb3"

        brand?.let { name ->
            textfinal =
                "${if (isInstantWinSpecial()) getRemoteString(resources, R.string.label_instantwin_normal_title_0_special) else getRemoteString(
                    resources, R.string.label_instantwin_normal_title_0
                )} ${name.capitalizeAnyFirstLetter()}, $sb2 $sb3"
        }

        return textfinal
    }

    /**
     * Runs from onViewCreated, after binding has been assigned.
     */
    private fun setupUI() {

        this.binding.instantWinTitle.text = this.setupTitle()

        this.binding.instantWinSubTitle.text = this.setUpSubTitle()
        this.binding.instantWinTerm.text = this.setUpTerm()
        // LinkMovementMethod lets the ClickableSpans in the terms text receive taps.
        this.binding.instantWinTerm.movementMethod = LinkMovementMethod.getInstance()

        if (isInstantWinSpecial()) {
            this.binding.instantWinButtonPlay.text =
                getRemoteString(resources, R.string.label_instantwin_button_play_special)
            // The decline label is upper-cased and then underlined, so it reads as a text link
            // rather than a button.
            this.binding.instantWinExit.text =
                getRemoteString(resources, R.string.label_instantwin_button_dont_play_special).toUpperCase().underline()
        } else {
            this.binding.instantWinButtonPlay.text =
                getRemoteString(resources, R.string.label_instantwin_button_play)
            this.binding.instantWinExit.text =
                getRemoteString(resources, R.string.label_instantwin_button_dont_play).toUpperCase().underline()
        }
        // Exit logs a refusal and calls reject(), which reports the decline to the server.
        this.binding.instantWinExit.setOnClickListener {
            this.mFirebaseAnalytics?.logEvent("instantwin_refuse", "Rifiuto giocata")
            this.reject()
        }
        this.binding.instantWinButtonPlay.setOnClickListener {
            this.execute()
        }

        // Close logs the same refusal event but only pops back, without calling rejectInstantWin.
        this.binding.closeButton.setOnClickListener {
            this.mFirebaseAnalytics?.logEvent("instantwin_refuse", "Rifiuto giocata")
            listener?.nav?.popBack()
        }

        // Each animation uses its remote URL when one is set and falls back to the bundled raw
        // resource when the URL is empty.
        if (isInstantWinSpecial()) {
            val introUrl = getInstantWinAnimationUrlPlayIntroSpecial()
            if (introUrl.isNotEmpty()) {
                this.binding.instantWinAnimationContent.setAnimationFromUrl(introUrl)
            } else {
                this.binding.instantWinAnimationContent.setAnimation(R.raw.iw_win_intro_special)
            }

            val loopUrl = getInstantWinAnimationUrlPlayLoopSpecial()
            if (loopUrl.isNotEmpty()) {
                this.binding.instantWinAnimationContent2.setAnimationFromUrl(loopUrl)
            } else {
                this.binding.instantWinAnimationContent2.setAnimation(R.raw.iw_win_loop_special)
            }
        } else {
            val introUrl = getInstantWinAnimationUrlPlayIntro()
            if (introUrl.isNotEmpty()) {
                this.binding.instantWinAnimationContent.setAnimationFromUrl(introUrl)
            } else {
                this.binding.instantWinAnimationContent.setAnimation(R.raw.iw_win_intro)
            }

            val loopUrl = getInstantWinAnimationUrlPlayLoop()
            if (loopUrl.isNotEmpty()) {
                this.binding.instantWinAnimationContent2.setAnimationFromUrl(loopUrl)
            } else {
                this.binding.instantWinAnimationContent2.setAnimation(R.raw.iw_win_loop)
            }
        }

        // Chains the two animations: when the intro ends, its view is hidden (INVISIBLE keeps its
        // layout space) and the loop view is shown and started.
        this.binding.instantWinAnimationContent.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // view?.run skips the swap if the view is already gone when the end callback
                // fires.
                view?.run {
                    this@InstantWinFragment.binding.instantWinAnimationContent.visibility =
                        View.INVISIBLE
                    this@InstantWinFragment.binding.instantWinAnimationContent2.visibility =
                        View.VISIBLE
                    this@InstantWinFragment.binding.instantWinAnimationContent2.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    /**
     * Stores the host as the shared listener only when it implements
     * OnFragmentInteractionListener. Otherwise listener keeps its previous value, and every
     * listener?.nav call does nothing while it is null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Inflates the binding without attaching it to the container; the fragment manager adds the
     * returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentInstantWinBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupUI()
    }

    /**
     * Consumes the back event by returning true and jumps to the root fragment instead of one step
     * back, without calling reject().
     */
    override fun onBackPressed(): Boolean {
        listener?.nav?.gotToTheRootFragmentBack()
        return true
    }
}
