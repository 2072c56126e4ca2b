/*
 * Renders a vertical list of call-to-action buttons, one per option in a JSON array. Each button
 * dials a number or opens a dial selection, and may log an analytics event. build creates the
 * container with three rows already inflated. setup, called on each bind, adds rows until there
 * are enough, hides every row, then shows and wires one row per option. Rows are never removed, so
 * when the holder is reused for fewer options the extra rows stay hidden.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.widget.AXAButton
import org.json.JSONArray

class EmergencySelect(val view : ViewGroup) : RecyclerView.ViewHolder(view) {
    companion object {
        fun build(parent: ViewGroup) : EmergencySelect {

            val vg = LinearLayout(parent.context)
            vg.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val pad = parent.resources.getDimensionPixelSize(R.dimen.tb_margin)
            vg.setPadding(0,pad,0,pad)
            vg.orientation = LinearLayout.VERTICAL

            val inflater = LayoutInflater.from(parent.context)

            // Three rows are inflated up front, so binds with up to three options need no further
            // inflation.
            inflater.inflate(R.layout.clippy_emergency_select,vg, true)
            inflater.inflate(R.layout.clippy_emergency_select,vg, true)
            inflater.inflate(R.layout.clippy_emergency_select,vg, true)

            return EmergencySelect(vg)
        }
    }

    fun setup(attributes: JSONArray, channel: Channel) {
        val inflater = LayoutInflater.from(view.context)

        // Inflates only the shortfall: with 5 options and 3 rows the range is 0..1, adding two
        // rows; with 2 options the range is empty.
        for( i in 0..(attributes.length() - view.childCount - 1)) {
            inflater.inflate(R.layout.clippy_emergency_select,view, true)
        }

        // Hiding every row first keeps rows left over from an earlier, longer bind out of view.
        for (i in 0..view.childCount - 1) {
            view.getChildAt(i).visibility = View.GONE
        }

        for (i in 0..attributes.length() - 1) {
            val curr = attributes.getJSONObject(i)
            val cta = curr.getString("cta_label")
            val ctaTarget =curr.getString("cta_target")
            val ctaEvent = curr.optString("cta_analytics_event", null)
            val ctaEventName = curr.optString("cta_analytics_event_name", null)

            var cta1: String? = null

            // A missing cta_target1 makes getString throw; the catch leaves cta1 null, so the
            // click takes the plain dialer path.
            try {
                cta1 = curr.getString("cta_target1")
            } catch (e: Exception) {

            }

            val item = view.getChildAt(i)
            item.visibility = View.VISIBLE

            val ctaButton = item.findViewById<AXAButton>(R.id.cta)
            ctaButton.setText(cta, R.drawable.ic_phone_white)
            ctaButton.setOnClickListener {

                if( cta1.isNullOrEmpty() ) {
                    channel.openDialer(ctaTarget)
                } else {
                    // The video consult flag is checked before the AAI flag; when neither is true
                    // no dialer opens, but the analytics event below is still logged.
                    if (ProfileStore.getInstance().hasVideoConsult == true) {
                        channel.openDialerSelection(ProfileStore.getInstance().hasAaiVideoConsult == true)
                    } else if (ProfileStore.getInstance().isAai == true) {
                        channel.openDialerSelection(ProfileStore.getInstance().isAai == true)
                    }
                }

                if( ctaEvent != null) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(ctaButton.context)
                    firebaseAnalytics.logEvent(ctaEvent, ctaEventName)

                }

            }
        }


    }
}
