/*
 * Shows the outcome of an instant-win game. A factory stores the game status name in the
 * arguments, and onViewCreated turns it back into a GameStatus, builds the screen and logs an
 * analytics event. setupUI picks a win or lose layout, each of which fills the text views and
 * loads an intro and a loop animation, from a remote URL when one is set and from a bundled raw
 * resource otherwise. The intro plays first, and an animator listener swaps to the loop when it
 * ends. The host listener lives at file level, so every instance shares it, and both the dismiss
 * button and back use it to return to the root fragment.
 */
package it.daltalor.app.axa.com.daltalor.instantwin

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import it.daltalor.app.axa.com.daltalor.BaseFragment
import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.CustomTypefaceSpan
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.databinding.FragmentInstantWinResultBinding
import it.daltalor.app.axa.com.daltalor.networking.models.GameStatus
import it.daltalor.app.axa.com.daltalor.networking.models.InstantWinGameResponse

// Argument key for the game status, and the host listener set when the fragment is attached
val STATUS = "status"
private var listener: OnFragmentInteractionListener? = null

class InstantWinResultFragment : BaseFragment() {

    /**
     * Set in onCreateView; every other method reads it, so none of them may run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentInstantWinResultBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host implementing the interface is stored; otherwise the shared listener is left
        // as it was, and the nav calls below are skipped while it is null.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Because the listener is file-level, detaching any instance clears it for all instances.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInstantWinResultBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Precondition: the arguments must hold STATUS, and it must name a GameStatus constant
        // exactly. A missing value fails on the !! below, and an unknown name makes valueOf throw.
        val status = arguments?.getString(STATUS)?.let {
            GameStatus.valueOf(it)
        }!!
        setupUI(status)
        // WIN logs the win event, while NOT_WIN and ALREADY_PRESENT share the lose event. Any
        // other status logs nothing, and nothing is logged while mFirebaseAnalytics is null.
        when(status){
            GameStatus.WIN -> {
                mFirebaseAnalytics?.let { it.logEvent("instantwin_win", "Visualizzazione pagina vincita") }
            }

            GameStatus.NOT_WIN, GameStatus.ALREADY_PRESENT -> {
                mFirebaseAnalytics?.let { it.logEvent("instantwin_lose", "Visualizzazione pagina perdita") }
            }
            else -> {}
        }

    }

    private fun setupUI(status: GameStatus) {
        // For any status other than these three, the texts and animations keep their layout
        // defaults, but the button is still wired and labelled below.
        when(status){
            GameStatus.WIN ->{
                winGameView()
            }
            GameStatus.ALREADY_PRESENT,GameStatus.NOT_WIN -> {
                loseGameView()
            }
            else -> {
                // do nothing
            }
        }

        // The button goes back to the root fragment, the same target as onBackPressed.
        listOf(binding.resultButtonPlay).forEach {
            it.setOnClickListener {
                listener?.nav?.gotToTheRootFragmentBack()
            }
        }

        // The button label, like every text and animation here, comes from the special key set
        // when isInstantWinSpecial() is true.
        if(isInstantWinSpecial()){
            binding.resultButtonPlay.setText(getRemoteString(resources, R.string.label_instantwin_button_dismiss_special))
        }else{
            binding.resultButtonPlay.setText(getRemoteString(resources, R.string.label_instantwin_button_dismiss))
        }

        // When the intro animation ends, hide it and start the loop animation
        binding.resultAnimationContent.addAnimatorListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The callback can arrive after the fragment has lost its view, so the swap is
                // skipped then instead of touching views that are no longer shown.
                if(view != null){
                   binding.resultAnimationContent.visibility = View.INVISIBLE
                   binding.resultAnimationContent2.visibility = View.VISIBLE
                   binding.resultAnimationContent2.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

    }



    /**
     * Fills title, subtitle, extended subtitle and terms. Only the win layout shows the terms
     * text, which holds a tappable link.
     */
    private fun winGameView() {
        binding.resultTitle.text = setupTitleWin()
        binding.resultSubTitle.text = setUpSubTitleWin()
        binding.resultSubTitleExtended.text = setUpSubTitleExtendedWin()
        binding.resultTerm.text = setUpTermWin()
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.resultTerm.movementMethod = LinkMovementMethod.getInstance()


        // Intro and loop are chosen independently: for example, a special game with an empty intro
        // URL but a set loop URL plays the bundled iw_win_intro_special, then the remote loop.
        if(isInstantWinSpecial()){
            if(getInstantWinAnimationUrlWinIntroSpecial().isNotEmpty()){
                binding.resultAnimationContent.setAnimationFromUrl(getInstantWinAnimationUrlWinIntroSpecial())
            }else {
                binding.resultAnimationContent.setAnimation(R.raw.iw_win_intro_special)
            }
            if(getInstantWinAnimationUrlWinLoopSpecial().isNotEmpty()){
                binding.resultAnimationContent2.setAnimationFromUrl(getInstantWinAnimationUrlWinLoopSpecial())
            }else{
                binding.resultAnimationContent2.setAnimation(R.raw.iw_win_loop_special)
            }

        }else{
           if(getInstantWinAnimationUrlWinIntro().isNotEmpty()){
               binding.resultAnimationContent.setAnimationFromUrl(getInstantWinAnimationUrlWinIntro())
           }else{
               binding.resultAnimationContent.setAnimation(R.raw.iw_win_intro)
           }
            if(getInstantWinAnimationUrlWinLoop().isNotEmpty()){
                binding.resultAnimationContent2.setAnimationFromUrl(getInstantWinAnimationUrlWinLoop())
            }else{
               binding.resultAnimationContent2.setAnimation(R.raw.iw_win_loop)
            }
        }

        // Only the intro is started here; the second view starts when the intro ends, through the
        // listener added in setupUI.
        binding.resultAnimationContent.playAnimation()

    }

    private fun loseGameView() {
        binding.resultTitle.text = setupTitleLoose()
        binding.resultSubTitle.text = setUpSubTitleLoose()
        binding.resultSubTitleExtended.text = setUpSubTitleExtendedLoose()
        // The lose layout has no terms text, so it is hidden rather than filled.
        binding.resultTerm.isVisible = false

        if(isInstantWinSpecial()){
            if(getInstantWinAnimationUrlLoseIntroSpecial().isNotEmpty()){
                binding.resultAnimationContent.setAnimationFromUrl(getInstantWinAnimationUrlLoseIntroSpecial())
            }else{
                binding.resultAnimationContent.setAnimation(R.raw.iw_lose_intro_special)
            }

            if(getInstantWinAnimationUrlLoseLoopSpecial().isNotEmpty()){
                binding.resultAnimationContent2.setAnimationFromUrl(getInstantWinAnimationUrlLoseLoopSpecial())
            }else{
                binding.resultAnimationContent2.setAnimation(R.raw.iw_lose_loop_special)
            }

        }else{

            if(getInstantWinAnimationUrlLoseIntro().isNotEmpty()){
                binding.resultAnimationContent.setAnimationFromUrl(getInstantWinAnimationUrlLoseIntro())
            }else{
                binding.resultAnimationContent.setAnimation(R.raw.iw_lose_intro)
            }

            if(getInstantWinAnimationUrlLoseLoop().isNotEmpty()){
                binding.resultAnimationContent2.setAnimationFromUrl(getInstantWinAnimationUrlLoseLoop())
            }else{
                binding.resultAnimationContent2.setAnimation(R.raw.iw_lose_loop)
            }

        }

        binding.resultAnimationContent.playAnimation()

    }

    /**
     * Back leads to the same root as the dismiss button and reports true in every case.
     */
    override fun onBackPressed(): Boolean {
        listener?.nav?.gotToTheRootFragmentBack()
        return true
    }



   /**
    * With no given name, title1 is the local string. With one, it becomes the remote string, a
    * space, then the name passed through capitalizeAnyFirstLetter. The result is title1 + "!", a
    * line break, then title2 and the win emoji string.
    */
   private fun setupTitleWin(): String {
       var title1 = getString(R.string.label_instantwin_win_title_0)
       if(isInstantWinSpecial()){
           title1 = getString(R.string.label_instantwin_win_title_0_special)
        }

       if(ProfileStore.instance.givenName != null){
           if(isInstantWinSpecial()){
               title1 = String.format("%s %s",getRemoteString(resources,R.string.label_instantwin_win_title_0_special),ProfileStore.instance.givenName!!.capitalizeAnyFirstLetter())
           }else{
               title1 = String.format("%s %s",getRemoteString(resources,R.string.label_instantwin_win_title_0),ProfileStore.instance.givenName!!.capitalizeAnyFirstLetter())
           }
        }
       var title2 = getRemoteString(resources,R.string.label_instantwin_win_title_1)
       if(isInstantWinSpecial()){
           title2 =  getRemoteString(resources,R.string.label_instantwin_win_title_1_special)
       }


       return title1 + "!"+ "\n" + title2 + getRemoteString(resources,R.string.instant_win_emoji_win)
   }

    /**
     * Built like the win title, but the name follows a comma and a space, and no "!" is appended
     * before the line break.
     */
    private fun setupTitleLoose(): String {
        var title1 = getString(R.string.label_instantwin_lose_title_0)
        if(isInstantWinSpecial()){
            title1 = getString(R.string.label_instantwin_lose_title_0_special)
        }
        if(ProfileStore.instance.givenName != null){
            if(isInstantWinSpecial()){
                title1 = String.format("%s, %s",getRemoteString(resources,R.string.label_instantwin_lose_title_0_special), ProfileStore.instance.givenName!!.capitalizeAnyFirstLetter())
            }else {
                title1 = String.format("%s, %s",getRemoteString(resources,R.string.label_instantwin_lose_title_0), ProfileStore.instance.givenName!!.capitalizeAnyFirstLetter())
            }
        }

        var title2 = getRemoteString(resources,R.string.label_instantwin_lose_title_1)
        if(isInstantWinSpecial()){
          title2 = getRemoteString(resources,R.string.label_instantwin_lose_title_1_special)
        }

        return title1 + "\n" + title2 + getRemoteString(resources,R.string.instant_win_emoji_lose)
    }

    /**
     * The bold span starts at the end of description0 and runs to the end. With lengths 5 and 4,
     * fullText has 10 characters and chars 5 to 10 are bold: the line break and all of
     * description1.
     */
    private fun setUpSubTitleWin(): SpannableString {
        var description0 =  getRemoteString(resources,R.string.label_instantwin_win_descr1_0)
        var description1 =  getRemoteString(resources,R.string.label_instantwin_win_descr1_1)
        if(isInstantWinSpecial()){
            description0 = getRemoteString(resources,R.string.label_instantwin_win_descr1_0_special)
            description1 = getRemoteString(resources,R.string.label_instantwin_win_descr1_1_special)

        }

        val additionalChar = "\n"
        val fullText = description0 + additionalChar +  description1
        val spannable = SpannableString(fullText)
        val typefaceBold = ResourcesCompat.getFont(requireContext(),R.font.source_sans_pro_bold)
        spannable.setSpan(
            CustomTypefaceSpan("", typefaceBold!!),
            description0.length,
            fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * A single remote string with no styling, wrapped only to match the type the win variant
     * returns.
     */
    private fun setUpSubTitleLoose(): SpannableString {
        var description0 =  getRemoteString(resources,R.string.label_instantwin_lose_descr1_0)
        if(isInstantWinSpecial()){
            description0 = getRemoteString(resources,R.string.label_instantwin_lose_descr1_0_special)
        }
        return  SpannableString(description0)
    }

    /**
     * Joins two remote strings on separate lines, with no spans.
     */
    private fun setUpSubTitleExtendedWin(): SpannableString {
        var description0 =  getRemoteString(resources,R.string.label_instantwin_win_descr1_2)
        var description1 =  getRemoteString(resources,R.string.label_instantwin_win_descr1_3)
        if(isInstantWinSpecial()){
            description0 = getRemoteString(resources,R.string.label_instantwin_win_descr1_2_special)
            description1 = getRemoteString(resources,R.string.label_instantwin_win_descr1_3_special)

        }
        val additionalChar = "\n"
        val fullText = description0 + additionalChar +  description1
        return  SpannableString(fullText)
    }

    private fun setUpSubTitleExtendedLoose(): SpannableString {
        var description0 =  getRemoteString(resources,R.string.label_instantwin_lose_descr1_1)
        if(isInstantWinSpecial()){
            description0 = getRemoteString(resources,R.string.label_instantwin_lose_descr1_1_special)
        }
        return  SpannableString(description0)
    }

    /**
     * Both the texts and the link target switch to the special keys together. In the special case,
     * description2 still uses the plain key but gains two leading line breaks.
     */
    private fun setUpTermWin(): SpannableString {

        var description0 =  getRemoteString(resources,R.string.label_instantwin_win_descr2_0)
        var description1 =  getRemoteString(resources,R.string.label_instantwin_win_descr2_1)
        var link =  getRemoteString(resources,R.string.label_instantwin_url_link)
        var description2 =  getRemoteString(resources,R.string.label_instantwin_win_descr2_2)
        if(isInstantWinSpecial()){
            description0 = getRemoteString(resources,R.string.label_instantwin_win_descr2_0_special)
            description1 = getRemoteString(resources,R.string.label_instantwin_win_descr2_1_special)
            link =  getRemoteString(resources,R.string.label_instantwin_url_link_special)
            description2 = "\n\n" +  getRemoteString(resources,R.string.label_instantwin_win_descr2_2)
        }
        // Opens the terms link when the linked text is tapped
        val clickableSpanTerm = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
        val additionalChar = "\n"
        val specialChar = " "

        // The parts are joined as description0, line break, description1, space, link, space,
        // description2.
        val fullText = description0 + additionalChar +  description1 + specialChar + link + specialChar + description2
        val spannable = SpannableString(fullText)
        // The span ends where description2 begins, so the two leading line breaks of the special
        // case stay outside it. With lengths 3, 4, 5 and 2, fullText has 17 characters and the
        // span runs from 7 to 15.
        spannable.setSpan(clickableSpanTerm,
            description0.length + description1.length,
            fullText.length - description2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }


    companion object {
        /**
         * The only path shown that fills the arguments onViewCreated needs.
         */
        @JvmStatic
        fun newInstance(status: InstantWinGameResponse) =
            InstantWinResultFragment().apply {
                arguments = Bundle().apply {
                    // Stores the name string from the nested status field; onViewCreated feeds it
                    // to GameStatus.valueOf, so it must match a constant's name.
                    putString(STATUS, status.status.status)
                }
            }
    }
}
