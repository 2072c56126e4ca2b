/*
 * Takes an error flag and always hides loading. The quote error view is shown only for true; false
 * leaves it as it was.
 */
package it.daltalor.app.axa.com.daltalor.preventivi

import android.view.View

internal class QuoteErrorFlagHandler(
    private val controller: QuetesDetailController
) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        controller.fragmentInteractionListener?.hideLoading()
        if(error) {
            controller.binding.preventiviIvass.errorePreventivi.visibility = View.VISIBLE
        }
    }
}
