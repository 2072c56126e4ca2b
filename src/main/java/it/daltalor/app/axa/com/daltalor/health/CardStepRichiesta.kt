/*
 * Renders one step of a request-tracking timeline as a LinearLayout. setup writes a
 * TrackingEvent's title, description and day/month into the inflated views, then colours the dot
 * indicator and icon by the event's ClaimStatusType. It also shows or hides the dot, the
 * connecting lines and the top spacer from its flags. When espanso is true, a grey palette is
 * applied last, so it overrides the status colours chosen earlier in the same call.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.format
import it.daltalor.app.axa.com.daltalor.common.setTint
import it.daltalor.app.axa.com.daltalor.databinding.CardStepRichiestaBinding
import it.daltalor.app.axa.com.daltalor.viewmodels.TrackingEvent
import daltalor.graphql.api.type.ClaimStatusType

class CardStepRichiesta constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout itself.
     */
    private var binding = CardStepRichiestaBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Loads the drawable and passes it through the setTint extension with the given colour
     * resource; a missing drawable yields null, which clears the image.
     */
    private fun setIcon(@DrawableRes icon: Int, @ColorRes tint: Int) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, icon)
            ?.let { it.setTint(context, tint) })
    }

    /**
     * Null or any unlisted status matches else and leaves the indicator and icon as they already
     * are. For example, IR gives a yellow indicator and ic_alert_red tinted yellow.
     */
    private fun setIconByStatusCode(statusCode: ClaimStatusType?) {
        when (statusCode) {
            ClaimStatusType.OP, ClaimStatusType.IP, ClaimStatusType.AU, ClaimStatusType.NA -> {
                setIndicator(R.color.green_button)
                setIcon(R.drawable.ic_scadenza_black, R.color.green_button)
            }
            ClaimStatusType.IR -> {
                setIndicator(R.color.attention_yellow)
                setIcon(R.drawable.ic_alert_red, R.color.attention_yellow)
            }
            ClaimStatusType.PP -> {
                setIndicator(R.color.attention_yellow)
                setIcon(R.drawable.ic_thumb_up, R.color.attention_yellow)
            }
            ClaimStatusType.PT, ClaimStatusType.OK -> {
                setIndicator(R.color.green_button)
                setIcon(R.drawable.ic_thumb_up, R.color.green_button)
            }
            ClaimStatusType.KO -> {
                setIndicator(R.color.alert_red)
                setIcon(R.drawable.ic_thumb_up, R.color.alert_red)
            }
            else -> {}
        }
    }

    /**
     * Replaces the indicator image with a fresh ic_request_indicator drawable tinted with the
     * given colour.
     */
    private fun setIndicator(@ColorRes color: Int = R.color.green_button) {
        binding.dotColorIndicator.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_request_indicator
            )?.let { it.setTint(context, color) }
        )
    }

    fun setup(
        item: TrackingEvent?,
        dotVisible: Boolean = true,
        espanso: Boolean = false,
        first: Boolean = false,
        greyLine: Boolean = false
    ) {
        // The theme is passed so themed colour resources resolve for this view's context.
        val dayMonthColor = ResourcesCompat.getColor(resources, R.color.grey50, context.theme)
        val textColor = ResourcesCompat.getColor(resources, R.color.grey60, context.theme)
        val lineColor = ResourcesCompat.getColor(resources, R.color.grey80, context.theme)

        // Runs before the espanso block so that block's grey tints win over the status colours.
        setIconByStatusCode(item?.statuscode)
        binding.title.text = item?.title?.uppercase() ?: ""
        binding.description.text = item?.description ?: ""
        // A null item or date shows "--" for both day and month.
        binding.day.text = item?.date?.let { it.format("dd") } ?: "--"
        binding.month.text = item?.date?.let { it.format("MMM")?.uppercase() } ?: "--"

        if (dotVisible) {
            binding.containerDot.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
        } else {
            binding.containerDot.visibility = View.GONE
            binding.line.visibility = View.GONE
        }

        binding.spaceUp.visibility = if (first) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The first step has a spacer above it and no upward line; every later step has the line
        // and no spacer.
        binding.lineUp.visibility = if (first) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The grey colour is only set when true; false leaves the line's current background
        // unchanged.
        if (greyLine) {
            binding.lineUp.setBackgroundColor(lineColor)
        }

        if (espanso) {
            binding.day.setTextColor(dayMonthColor)
            binding.month.setTextColor(dayMonthColor)
            binding.icon.setColorFilter(textColor)
            binding.title.setTextColor(textColor)
            binding.description.setTextColor(textColor)
            binding.line.setBackgroundColor(lineColor)
            // Both dot layers are re-tinted grey80, replacing the status colour set by
            // setIconByStatusCode.
            binding.dotRequestBackground.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_request_background
                )?.let { it.setTint(context, R.color.grey80) }
            )
            binding.dotColorIndicator.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_request_indicator
                )?.let { it.setTint(context, R.color.grey80) })
        }
    }
}
