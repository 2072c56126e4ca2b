/*
 * Fills the home-inventory summary cell once the item list arrives: it hides the progress bar,
 * then shows either an add-objects prompt or the item count and the total estimated value. The
 * total is checked against the lower of the fire and theft limits from homeInventoryConfig. Above
 * that limit it shows "total / limit" with the total in red and puts a warning cell into the
 * fragment's inventoryListWarning container; in every other case that container is emptied.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.inventory.InventoryItem
import it.daltalor.app.axa.com.daltalor.viewmodels.HomeInventoryConfig
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

import kotlin.math.min

class InventorySectionDisposableConsumer(
        private val inventoryCell: ViewGroup,
        private val items: TextView,
        private val amount: TextView,
        private val fragment: PoliciesDetailsFragment,
        private val homeInventoryConfig: HomeInventoryConfig,
        private val policy: Policy
): (List<InventoryItem>) -> Unit {

    override fun invoke(list: List<InventoryItem>) {
        inventoryCell.findViewById<ContentLoadingProgressBar>(R.id.progressBar).visibility = View.GONE
        items.visibility = View.VISIBLE
        if (list.isEmpty()) {
            amount.visibility = View.GONE
            items.text = getRemoteString(fragment.resources, R.string.label_policy_inventory_add_objects)
            // An empty list clears any warning left from an earlier call.
            fragment.accordionInventoryHolder.findViewById<LinearLayout>(R.id.inventoryListWarning).removeAllViews()
        }
        else {
            items.text = String.format("%d %s",
                    list.size,
                    if (list.size == 1) {
                        getRemoteString(fragment.resources, R.string.label_policy_inventory_one_object)
                    }
                    else {
                        getRemoteString(fragment.resources, R.string.label_policy_inventory_many_objects)
                    })
            // Items with no estimated value count as zero; for example, values 300.0, null and
            // 200.0 add up to 500.0.
            val totalAmount = list.fold(0.0) { acc, inventoryItem -> acc.plus(inventoryItem.estimatedValue ?: 0.0) }
            // A missing limit becomes Double.MAX_VALUE so that it never wins the min below; when
            // both limits are missing, no total can exceed max and no warning appears.
            val fireMassimale = homeInventoryConfig.fireMassimale ?: Double.MAX_VALUE
            val theftMassimale = homeInventoryConfig.theftMassimale ?: Double.MAX_VALUE
            val max = min(fireMassimale, theftMassimale)
            // If formatting returns null, a fixed zero-amount string is used instead.
            val amountNumber = formatCurrency(totalAmount) ?: "0,00 €"
            val maxNumber = formatCurrency(max)
            if (totalAmount > max) {
                val s = String.format("%s / %s",
                        amountNumber,
                        maxNumber)
                val spannableString = SpannableString(s)
                // The red span covers the formatted total and the space after it, so the "/ limit"
                // part keeps the default colour.
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.alert_red)), 0, amountNumber.length+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                amount.text = spannableString
                // The container is cleared first so that repeated calls never stack warning cells.
                fragment.accordionInventoryHolder.findViewById<LinearLayout>(R.id.inventoryListWarning).removeAllViews()
                // The flag is true when the theft limit is below the fire limit. For example, with
                // fire 50000, theft 10000 and a total of 12000, max is 10000, so a warning is
                // shown and the flag is true.
                fragment.accordionInventoryHolder.findViewById<LinearLayout>(R.id.inventoryListWarning).addView(fragment.getInventoryWarningCell((homeInventoryConfig.theftMassimale?: Double.MAX_VALUE) < (homeInventoryConfig.fireMassimale?: Double.MAX_VALUE), policy = policy))
            } else {
                amount.text = amountNumber
                fragment.accordionInventoryHolder.findViewById<LinearLayout>(R.id.inventoryListWarning).removeAllViews()
            }
            amount.visibility = View.VISIBLE
        }
    }
}
