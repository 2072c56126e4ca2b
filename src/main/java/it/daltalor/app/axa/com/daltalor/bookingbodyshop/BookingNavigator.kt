/*
 * Wraps a FragmentManager to place booking fragments in the fragBookingcontainer view. Every
 * transaction tags the fragment with its class's simple name, which also serves as the back-stack
 * entry name. goOneBack pops the latest entry.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import it.daltalor.app.axa.com.daltalor.R

class BookingNavigator {
    val TAG = "ContainerBodyShopFragment"


    protected val mFragmentManager: FragmentManager

    constructor(mFragmentManager: FragmentManager) {
        this.mFragmentManager = mFragmentManager
    }


    /**
     * Adds on top of the current fragment rather than replacing it, and records the step so that
     * back removes it with the exit animations.
     */
    fun goWithHorizontalSlide(fragment: Fragment) {
        mFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_exit_in, R.anim.slide_exit_out)
            .add(R.id.fragBookingcontainer, fragment, getName(fragment)).addToBackStack(getName(fragment)).commit()
    }


    /**
     * Not put on the back stack, so a back press does not undo this add.
     */
    fun loadFragment(fragment: Fragment) {
        mFragmentManager.beginTransaction()
            .add(R.id.fragBookingcontainer, fragment, getName(fragment)).commit()
    }

    fun showFragmentWithTransition(newFragment: Fragment, mapView: View) {
        val transaction: FragmentTransaction = mFragmentManager.beginTransaction()
        // A view without a transition name is matched under an empty name.
        transaction.addSharedElement(mapView, ViewCompat.getTransitionName(mapView) ?: "")
            .addToBackStack(getName(newFragment))
            .replace(R.id.fragBookingcontainer, newFragment, getName(newFragment))
            .commit()
    }


    private fun getName(fragment: Fragment): String {
        return fragment.javaClass.simpleName
    }

    fun goOneBack() {
        mFragmentManager.popBackStack()
    }
}
