/*
 * Wraps one FragmentManager and one container id so screens push, replace and pop fragments
 * through a few fixed transaction shapes. Every push tags the fragment and names its back-stack
 * entry by its class's simple name. Commits and pops are queued rather than run at once, so
 * activeFragment and size may not show a call's effect until the manager executes it.
 */
package it.daltalor.app.axa.com.daltalor

import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Transition

/**
 * Fragment navigation inside one container. The root fragment has no back-stack entry; every
 * fragment pushed on top of it has one, so size is the back-stack depth plus the root.
 */
class Navigator(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int, private val container: View) {

    val activeFragment: Fragment? get() = fragmentManager.findFragmentById(containerId)
    /**
     * Last fragment the manager holds in any container, which may be a dialog or a fragment
     * outside this container.
     */
    val activeLastFragment: Fragment? get() = fragmentManager.fragments.lastOrNull()
    val isEmpty: Boolean get() = activeFragment == null
    /**
     * Example: a root plus two pushed fragments gives 2 entries + 1 = 3. An empty container with
     * no entries gives 0.
     */
    val size: Int get() = fragmentManager.backStackEntryCount + if (isEmpty) 0 else 1

    private fun getName(fragment: Fragment): String = fragment.javaClass.simpleName

    /**
     * A zero animation id means no animation for that phase. popEnter and popExit run when this
     * entry is popped.
     */
    private fun push(fragment: Fragment, enter: Int = 0, exit: Int = 0, popEnter: Int = 0, popExit: Int = 0) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, popEnter, popExit)
            .add(containerId, fragment, getName(fragment)).addToBackStack(getName(fragment)).commit()
    }

    fun goWithHorizontalSlide(fragment: Fragment) =
        push(fragment, R.anim.slide_in, R.anim.slide_out, R.anim.slide_exit_in, R.anim.slide_exit_out)

    /**
     * The fragment underneath gets no exit or pop-enter animation; only the new one slides.
     */
    fun goWithVerticalSlide(fragment: Fragment) = push(fragment, R.anim.slide_up, 0, 0, R.anim.slide_down)

    fun goToImmediate(fragment: Fragment) = push(fragment)

    /**
     * Transitions are set before the add so this transaction uses them. A null clears any
     * transition the fragment had.
     */
    fun goTo(fragment: Fragment, enter: Transition? = null, exit: Transition? = null) {
        fragment.enterTransition = enter
        fragment.returnTransition = exit
        push(fragment)
    }

    /** Pushes the fragment once the container has laid out, sharing the given view's transition name. */
    fun goToWithDelay(fragment: Fragment, sharedView: View) {
        // Deferred to the container's message queue. A shared view without a transition name still
        // gets the fragment pushed, just without a shared element.
        container.post {
            val transaction = fragmentManager.beginTransaction()
            ViewCompat.getTransitionName(sharedView)?.let { transaction.addSharedElement(sharedView, it) }
            transaction.add(containerId, fragment, getName(fragment)).addToBackStack(getName(fragment)).commit()
        }
    }

    /** Puts fragment in place of active; going back brings active again. */
    fun replaceKeepingBackStack(fragment: Fragment, active: Fragment, slide: Boolean = false) {
        val transaction = fragmentManager.beginTransaction()
        if (slide) transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_exit_in, R.anim.slide_exit_out)
        // Remove and add share one back-stack entry, so a pop reverses both.
        transaction.remove(active).add(containerId, fragment, getName(fragment)).addToBackStack(getName(fragment)).commit()
    }

    /** Clears the back stack and makes fragment the root. */
    fun setRootFragment(fragment: Fragment) {
        // The pop is queued before the replace and runs first, so the replace lands on the root
        // state. No back-stack entry is added, so the new fragment becomes the root.
        gotToTheRootFragmentBack()
        fragmentManager.beginTransaction().replace(containerId, fragment, getName(fragment)).commit()
    }

    fun replaceFragment(fragment: Fragment) = setRootFragment(fragment)

    fun loadFragment(fragment: Fragment) {
        // No back-stack entry, so back never removes it. Unlike replace, fragments already in the
        // container stay.
        fragmentManager.beginTransaction().add(containerId, fragment, getName(fragment)).commit()
    }

    fun openDialog(dialog: DialogFragment) = dialog.show(fragmentManager, getName(dialog))

    fun hide(tag: String) {
        fragmentManager.findFragmentByTag(tag)?.let { fragmentManager.beginTransaction().hide(it).commit() }
    }

    fun goOneBack() = fragmentManager.popBackStack()

    fun popBack() = goOneBack()

    /**
     * Two separate pops; with a single entry the second finds nothing to pop.
     */
    fun goTwoBack() {
        goOneBack()
        goOneBack()
    }

    fun gotToTheRootFragmentBack() {
        // Pops up to and including the first entry, leaving only the root.
        if (fragmentManager.backStackEntryCount > 0)
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
