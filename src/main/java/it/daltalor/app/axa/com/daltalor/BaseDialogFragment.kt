/*
 * Abstract base for full-screen dialog fragments that route navigation through the host activity.
 * onAttach captures the host as an OnFragmentInteractionListener, goTo and the toolbar back button
 * use its nav, and onDetach clears it. onCreate sets a frameless style and onCreateDialog
 * stretches the window over the whole screen. Subclasses add Rx subscriptions to
 * compositeDisposable, which is disposed and replaced each time the view is destroyed, and call
 * the setToolbar helpers once their view exists.
 */
package it.daltalor.app.axa.com.daltalor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

abstract class BaseDialogFragment : DialogFragment() {

    var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Replaced with a new instance in onDestroyView because a disposed CompositeDisposable
     * immediately disposes anything added to it later.
     */
    var compositeDisposable         : CompositeDisposable = CompositeDisposable()
    /**
     * Null when the host activity does not implement the interface or after onDetach; every use
     * goes through a safe call, so navigation is then silently skipped.
     */
    protected var fragmentInteractionListener: OnFragmentInteractionListener? = null
    protected var debugLifecycle    = true

    // Builds the lifecycle message only; nothing is actually logged.
    private fun logLifecycle(message: String) {
        if (debugLifecycle) {
            "FRAGLIFE - $message"
        }
    }

    /**
     * A null target does nothing. Otherwise this dialog is dismissed before navigating: a
     * DialogFragment target is opened as a new dialog, and any other fragment replaces the current
     * one.
     */
    open fun goTo(fragment: Fragment?) {
        if (fragment != null) {
            dismiss()
            when(fragment) {
                is DialogFragment -> { fragmentInteractionListener?.nav?.openDialog(fragment) }
                else              -> { fragmentInteractionListener?.nav?.replaceFragment(fragment) }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        logLifecycle("onActivityCreated()")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        logLifecycle("onAttach()")
        super.onAttach(context)
        ViewCompat.requestApplyInsets(requireActivity().window.decorView)
        // Safe cast: a host that does not implement the listener leaves it null rather than
        // throwing.
        fragmentInteractionListener = context as? OnFragmentInteractionListener
    }

    override fun onAttachFragment(childFragment: Fragment) {
        logLifecycle("onAttachFragment()")
        super.onAttachFragment(childFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        logLifecycle("onCreate( $savedInstanceState )")
        super.onCreate(savedInstanceState)
        // This removes title and black bkg
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The layout is set on the window so the dialog fills the screen instead of wrapping its
        // content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logLifecycle("onCreateView()")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        logLifecycle("onDestroy()")
        super.onDestroy()
    }

    override fun onDestroyView() {
        logLifecycle("onDestroyView()")
        // Disposing ends every subscription the destroyed view made, so none of them outlives it.
        if (!compositeDisposable.isDisposed){
            compositeDisposable.dispose()
        }
        compositeDisposable = CompositeDisposable()
        super.onDestroyView()
    }

    override fun onDetach() {
        logLifecycle("onDetach()")
        super.onDetach()
        // Cleared after super so no later navigation reaches a detached host.
        fragmentInteractionListener = null
    }

    override fun onPause() {
        logLifecycle("onPause()")
        super.onPause()
    }

    override fun onResume() {
        logLifecycle("onResume()")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        logLifecycle("onSaveInstanceState()")
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        logLifecycle("onStart()")
        super.onStart()
    }

    override fun onStop() {
        logLifecycle("onStop()")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logLifecycle("onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        logLifecycle("onViewStateRestored()")
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Resolves the label through getRemoteString, capitalizes its first letter, then delegates to
     * the String overload.
     */
    protected fun setToolbar(collapsingToolbarLayout: CollapsingToolbarLayout, toolbar: Toolbar, labelResId: Int) {
        setToolbar(
            collapsingToolbarLayout,
            toolbar,
            getRemoteString(resources, labelResId).capitalizeFirstLetter()
        )
    }

    /**
     * The back flag only sets the icon; the navigation click listener is always installed, so
     * tapping it pops the back stack with a slide-right exit whether or not an icon shows.
     */
    protected fun setToolbarWithoutCollapsing(toolbar: Toolbar, label: String, back: Boolean = false) {
        if (back) {
            toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_black)
        }
        // Requires the host to be an AppCompatActivity; the cast throws otherwise.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setHomeButtonEnabled(true)
        activity.supportActionBar?.title = label

        toolbar.setNavigationOnClickListener {
            this.returnTransition = Slide(Gravity.RIGHT)
            fragmentInteractionListener?.nav?.popBack()
        }
    }

    /**
     * Unlike setToolbarWithoutCollapsing, this always shows the back icon but installs no
     * navigation click listener.
     */
    protected fun setToolbar(collapsingToolbarLayout: CollapsingToolbarLayout, toolbar: Toolbar, label: String) {
        val activity = activity as AppCompatActivity
        toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_black)
        toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.axa_blue))
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.title = label
        // The font may fail to load, and then both title typefaces keep their defaults.
        val typeface = getContext()?.let { ResourcesCompat.getFont(it, R.font.source_sans_pro_bold) }
        if (typeface != null) {
            collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
            collapsingToolbarLayout.setExpandedTitleTypeface(typeface)
        }
    }

    protected fun fragmentHideLoading(v: View) {
        v.visibility = View.GONE
    }


    protected fun fragmentShowLoading(v: View) {
        v.visibility = View.VISIBLE
    }

    /**
     * The base version handles nothing and returns false; subclasses override it.
     */
    open fun onBackPressed(): Boolean {
        logLifecycle("onBackPressed()")
        return false
    }
}
