/*
 * Shows one inventory item as a row built from an inflated layout: a thumbnail, title, amount,
 * category label and checkbox. setUp fills every child view from an InventoryItem on each call, so
 * the same row can be bound again to another item. It hides fields whose data is missing and shows
 * or hides the checkbox with fade calls.
 */
package it.daltalor.app.axa.com.daltalor.inventory

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalnetix.app.daltalor.it.view.fadeIn
import com.dalnetix.app.daltalor.it.view.fadeOut
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.formatCurrency
import it.daltalor.app.axa.com.daltalor.common.toPx

class InventoryListElement @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is attached to this LinearLayout, so the findViewById calls in setUp search these
     * inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.inventory_item_row, this, true)
    }

    /**
     * Returns this so a caller can create and bind a row in one expression.
     */
    fun setUp(
        item: InventoryItem,
        showCheckbox: Boolean
    ): InventoryListElement {
    // Loads the first attachment's image. With no attachments the URL is null, and Picasso then
    // shows the placeholder.
    Picasso.get().load(item.attachments?.firstOrNull()?.imageURL)
            .placeholder(R.drawable.bg_inventory_no_image).into(findViewById<ImageView>(R.id.icon),object :
                Callback{
                override fun onSuccess() {

                    "Picasso download success: ${item.attachments?.firstOrNull()?.imageURL}"
                }

                override fun onError(e: Exception?) {

                    "Picasso download error: ${item.attachments?.firstOrNull()?.imageURL}"
                }
            })
        val curveRadius = 3.toPx.toFloat()

        // The rounded rectangle is wider than it is tall by curveRadius.
        findViewById<ImageView>(R.id.icon).outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                outline?.setRoundRect(
                    0, 0, (84.toPx + curveRadius).toInt(), 84.toPx, curveRadius
                )
            }
        }
        // Without this flag the outline would be drawn but would not clip the image to the rounded
        // shape.
        findViewById<ImageView>(R.id.icon).clipToOutline = true

        if (item.name.isNullOrEmpty()) {
            // GONE removes the title's space, so rows without a name collapse.
            findViewById<TextView>(R.id.title).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.title).text = item.name
        }

        // A value of 0.0 hides the amount just as null does.
        if (item.estimatedValue != null && item.estimatedValue != 0.0) {
            findViewById<TextView>(R.id.amount).visibility = View.VISIBLE
            findViewById<TextView>(R.id.amount).text =
                it.daltalor.app.axa.com.daltalor.common.formatCurrency(item.estimatedValue!!)
        } else {
            findViewById<TextView>(R.id.amount).visibility = View.GONE
        }

        if (item.category?.description.isNullOrEmpty()) {
            findViewById<TextView>(R.id.type).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.type).visibility = View.VISIBLE
            findViewById<TextView>(R.id.type).text = item.category?.description
        }

        if (showCheckbox) {
            // fadeIn runs only when the checkbox changes from hidden to shown. If it is already
            // showing, visibility is simply set.
            if (findViewById<CheckBox>(R.id.checkbox).visibility == View.INVISIBLE) findViewById<CheckBox>(R.id.checkbox).fadeIn()
            else findViewById<CheckBox>(R.id.checkbox).visibility = View.VISIBLE
        } else {
            if (findViewById<CheckBox>(R.id.checkbox).visibility == View.VISIBLE) findViewById<CheckBox>(
                R.id.checkbox
            ).fadeOut()
            else findViewById<CheckBox>(R.id.checkbox).visibility = View.INVISIBLE
        }

        // The checked state is set on every bind, so it never carries over from an earlier item.
        findViewById<CheckBox>(R.id.checkbox).isChecked = item.isChecked

        return this
    }
}
