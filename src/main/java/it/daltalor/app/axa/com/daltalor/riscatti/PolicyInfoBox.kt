/*
 * A compound card that inflates policy_info_box into itself and binds its icon, divider, title,
 * message, tooltip and button children. Styled attributes set the icon and its tint, the title and
 * its color, and the message. The tooltip and button become visible only when their text
 * attributes are given. Clicks on the tooltip row and the button call the onTooltipTap and
 * onClickButton lambdas. Both lambdas are read at click time, so callers can assign them any time
 * after construction. While a lambda is null, its clicks do nothing.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.widget.AXAButton

open class PolicyInfoBox constructor(
        context: Context,
        attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var onClickButton: (() -> Unit)? = null
    var onTooltipTap: (() -> Unit)? = null

    /**
     * These are all assigned in init from the inflated layout, so they are ready once the
     * constructor returns.
     */
    lateinit var button: AXAButton
    lateinit var icon: ImageView
    lateinit var message: AppCompatTextView
    lateinit var title: AppCompatTextView
    lateinit var divider: View
    lateinit var tooltipContainer: LinearLayout
    lateinit var tooltip : AppCompatTextView

    init {
        // attachToRoot is true, so the returned view is this box, and findViewById searches the
        // inflated children.
        val currentView = LayoutInflater.from(context).inflate(R.layout.policy_info_box, this, true)
        icon = currentView.findViewById(R.id.icon)
        divider = currentView.findViewById(R.id.divider)
        title = currentView.findViewById(R.id.title)
        message = currentView.findViewById(R.id.message)
        button = currentView.findViewById(R.id.button)
        tooltip = currentView.findViewById(R.id.tooltip)
        tooltipContainer = currentView.findViewById(R.id.tooltip_container)

        context.theme?.let {

            // Passing zero for the default style attribute and style resource means only the XML
            // attributes and the theme supply values.
            it.obtainStyledAttributes(attrs, R.styleable.PolicyInfoBox, 0, 0)?.apply {

                try {
                    // colorPrimary is the fallback for both the icon tint and the title color.
                    val defaultTitleColor = ContextCompat.getColor(context, R.color.colorPrimary)
                    val tintColor = getColor(R.styleable.PolicyInfoBox_pib_icon_tint, defaultTitleColor)
                    val iconDrawable = getDrawable(R.styleable.PolicyInfoBox_pib_icon)
                    if (iconDrawable != null) {
                        // Change icon tint
                        val wrapDrawable = DrawableCompat.wrap(iconDrawable.mutate())
                        DrawableCompat.setTint(wrapDrawable, tintColor)

                        icon.setImageDrawable(wrapDrawable)
                    } else {
                        // With no icon, the divider next to it is hidden too.
                        icon.visibility = View.GONE
                        divider.visibility = View.GONE
                    }

                    // getString returns null for an absent attribute, which leaves the title
                    // empty; the same applies to the message.
                    title.text = getString(R.styleable.PolicyInfoBox_pib_title)
                    title.setTextColor(getColor(R.styleable.PolicyInfoBox_pib_title_color, defaultTitleColor))

                    message.text = getString(R.styleable.PolicyInfoBox_pib_message)

                    val tooltipMessage = getString(R.styleable.PolicyInfoBox_pib_tooltip)
                    // The click listener is attached only when a tooltip text exists, so a box
                    // without one never calls onTooltipTap.
                    if(tooltipMessage != null){
                        tooltipContainer.visibility = View.VISIBLE
                        tooltipContainer.setOnClickListener {
                           onTooltipTap?.invoke()
                        }
                        tooltip.text = tooltipMessage
                    }

                    val buttonText = getString(R.styleable.PolicyInfoBox_pib_button_text)
                    if(buttonText != null){
                        button.visibility = View.VISIBLE
                        button.text = buttonText
                    }

                } finally {
                    // Recycling happens in finally, so the TypedArray is released even if reading
                    // an attribute throws.
                    recycle()
                }
            }

        }

        // This listener is set outside the theme block, so it is attached even when no button text
        // was given.
        button.setOnClickListener {
            onClickButton?.invoke()
        }

    }

}
