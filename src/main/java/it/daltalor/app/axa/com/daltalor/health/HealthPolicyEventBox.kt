/*
 * Displays one claim tracking event as a custom view with a title, a description and a status
 * icon. The init block inflates the event layout directly into this ConstraintLayout and caches
 * its three child views. setup copies the event's title and description into the text views and
 * then styles the icon from the event's status code. Each status group picks its own drawable,
 * image tint and background tint.
 */
package it.daltalor.app.axa.com.daltalor.health

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.setTint
import it.daltalor.app.axa.com.daltalor.viewmodels.TrackingEvent

import daltalor.graphql.api.type.ClaimStatusType

class HealthPolicyEventBox(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val icon: ImageView
    private val title: TextView
    private val message: TextView

    /**
     * With attachToRoot set to true, the inflated views become children of this layout, which is
     * what lets the findViewById calls below find them.
     */
    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.health_policy_eventbox, this, true)

        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        message = findViewById(R.id.message)
    }

    /**
     * OP, IP, AU and NA share one green style; IR and PP use yellow with different drawables; PT
     * and OK use green; KO uses red. A null status or any other value leaves the icon exactly as
     * it already is.
     */
    private fun setIconByStatusCode(statusCode: ClaimStatusType?)
    {
        when(statusCode)
        {
            ClaimStatusType.OP,
            ClaimStatusType.IP,
            ClaimStatusType.AU,
            ClaimStatusType.NA      -> {
                    icon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_button)
                    // If the drawable lookup returns null, the safe call passes null on and the
                    // image is cleared.
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_scadenza_black)?.setTint(context,R.color.green_button))
            }
            ClaimStatusType.IR      -> {
                icon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.attention_yellow)
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_alert_red)?.setTint(context,R.color.attention_yellow))
            }
            ClaimStatusType.PP      -> {
                icon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.attention_yellow)
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_thumb_up)?.setTint(context,R.color.attention_yellow))
            }
            ClaimStatusType.PT,
            ClaimStatusType.OK      -> {
                icon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_button)
                // Unlike the other branches, PT and OK set the thumb drawable without the setTint
                // call, so only the background is tinted.
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_thumb_up))}
            ClaimStatusType.KO      -> {
                icon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.alert_red)
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_thumb_up)?.setTint(context,R.color.alert_red))
                // mirrored thumb-up shows a thumb-down for rejected claims
                icon.scaleY = -1f
            }
            else -> {}
        }
    }

    /**
     * The texts are set before the icon, and this works for an event with a null status too,
     * because such an event simply keeps the current icon.
     */
    fun setup(event: TrackingEvent) {

        title.text = event.title
        message.text = event.description
        setIconByStatusCode(event.statuscode)
    }
}
