/*
 * Feeds a list of policies to a spinner. Each row's text comes from the fragment's
 * policyMatchedList by position, not from the list given to the constructor, so the two lists must
 * stay index-aligned.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

class HomeInventoryDetailsFragmentPolicyAdapter(private val fragment: HomeInventoryDetailsFragment, context: Context, list: List<Policy>) : ArrayAdapter<Policy>(
    context, R.layout.spinner_dropdown_item_inventory, list) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getDropDownView(position, convertView, parent) as TextView).apply {
            // The superclass inflates or reuses the TextView from the layout and only its text is
            // replaced; a position past the end of policyMatchedList throws.
            text = fragment.policyMatchedList[position].formattedName
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The closed spinner shows the same text as the dropdown row.
        return (super.getView(position, convertView, parent) as TextView).apply {
            text = fragment.policyMatchedList[position].formattedName
        }
    }
}
