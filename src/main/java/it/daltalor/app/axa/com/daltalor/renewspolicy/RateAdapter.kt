/*
 * Binds renewal options into rows that show a date, an amount and a checkbox. A row counts as
 * checked unless its position is in uncheckedPositions. Each bind and each toggle passes the
 * option's titleId, amountValue and checked state to onSelectListener. The checkbox shows only
 * while visible is true and the mode is PARTIAL, and editable turns it on or off. Changing either
 * property rebinds every row.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.viewmodels.RenewOption
import daltalor.graphql.api.type.RenewOptionsModeType

class RateAdapter(
    val context: Context?,
    val renewOptions: List<RenewOption>?,
    val renewOptionMode: RenewOptionsModeType?,
    val onSelectListener: ((title: String, amount: Double?, isChecked: Boolean) -> Unit)?
) : RecyclerView.Adapter<RateAdapter.ViewHolder>() {

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Holds the positions the user has unchecked, so every row starts checked. The keys are
     * adapter positions: unchecking row 2 stores 2, and any later bind of position 2 restores it
     * as unchecked.
     */
    private val uncheckedPositions = mutableSetOf<Int>()

    /**
     * There is no equality check, so assigning the current value still rebinds the whole list.
     */
    var editable = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var visible = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.policy_rate_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called for it.
        return renewOptions?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        renewOptions?.get(position)?.apply option@{

            // Example: visible true with a null or non-PARTIAL mode still hides the checkbox.
            if (visible) {
                if (renewOptionMode == RenewOptionsModeType.PARTIAL) {
                    holder.view.findViewById<CheckBox>(R.id.checkbox).visibility = View.VISIBLE
                } else {
                    holder.view.findViewById<CheckBox>(R.id.checkbox).visibility = View.GONE
                }
            } else {
                holder.view.findViewById<CheckBox>(R.id.checkbox).visibility = View.GONE
            }

            holder.view.findViewById<CheckBox>(R.id.checkbox).isEnabled = editable
            // Every bind restores the row's checked state and reports it. Rebinds from the
            // setters report all options again. A null titleId throws.
            holder.view.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
            val checked = position !in uncheckedPositions
            holder.view.findViewById<CheckBox>(R.id.checkbox).isChecked = checked

            this@RateAdapter.onSelectListener?.apply {
                invoke(this@option.titleId!!, this@option.amountValue, checked)
            }

            holder.view.findViewById<CheckBox>(R.id.checkbox)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) uncheckedPositions.remove(position) else uncheckedPositions.add(position)
                    this@RateAdapter.onSelectListener?.apply {
                        invoke(this@option.titleId!!, this@option.amountValue, isChecked)
                    }
                }
            holder.view.findViewById<TextView>(R.id.date).text = effectiveDate
            // The displayed text uses amount, while the listener reports amountValue.
            holder.view.findViewById<TextView>(R.id.amount).text = "+ ${amount}"
        }
    }
}
