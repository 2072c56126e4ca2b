/*
 * Runs when payment is done: clears the BFFService caches for the controller's context, then pops
 * the back stack.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import androidx.fragment.app.Fragment
import it.daltalor.app.axa.com.daltalor.networking.BFFService

internal class PaymentDoneHandler(
    private val controller: QuetesDetailController
) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        BFFService.getInstance(controller.requireContext()).clearCaches()
        controller.fragmentInteractionListener?.nav?.popBack()
    }
}
