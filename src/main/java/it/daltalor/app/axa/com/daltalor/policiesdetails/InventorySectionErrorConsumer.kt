/*
 * Handles a failed inventory load by hiding the progress bar and the amount and showing a
 * no-objects label; the throwable itself is ignored.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

class InventorySectionErrorConsumer(
        private val inventoryCell: ViewGroup,
        private val items: TextView,
        private val amount: TextView,
        private val fragment: PoliciesDetailsFragment
): (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        inventoryCell.findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.GONE
        items.visibility = View.VISIBLE
        // The amount is hidden because there is no total to show, whereas the success path shows
        // it for any non-empty list.
        amount.visibility = View.GONE
        items.text = getRemoteString(fragment.resources, R.string.label_policy_inventory_no_objects)
    }

}
