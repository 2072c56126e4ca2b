/*
 * Help dialog for the telematics policy: once the base dialog's view exists, it sets a generic
 * image and a title. It then passes three body views to addBodyView in order: a styled text with
 * four titled sections, a WebView showing an HTML table, and a closing text section. Every string
 * comes through getRemoteString before any styling is applied.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.color
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import java.nio.charset.StandardCharsets

@StabilityInferred(parameters = 0)
class TelematicaInfoDialog : InfoDialog() {
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.image.setImageResource(R.drawable.generic)
    setToolbar(resources.getRemoteString(R.string.label_policy_telematics_title))

    // These views are built in code rather than from a layout, and both text views use the same
    // 16sp size and font.
    addBodyView(  //you can define the views programmatically
        TextView(context).apply {
            // Titles are black and bold and descriptions are grey, applied through the bold and
            // color helpers on each string.
            val titleColor = ContextCompat.getColor(context, R.color.black)
            val descrColor = ContextCompat.getColor(context, R.color.grey20)

            // SP units scale with the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro)
            // TextUtils.concat keeps each piece's styling spans. A single newline separates a
            // title from its description, and a blank line separates sections.
            this.text = TextUtils.concat(
                resources.getRemoteString(R.string.help_telematics_title).bold(context, titleColor), "\n",
                resources.getRemoteString(R.string.help_telematics_whats_about_description).color(descrColor),"\n\n",

                resources.getRemoteString(R.string.help_telematics_man_made_title).bold(context, titleColor),"\n",
                resources.getRemoteString(R.string.help_telematics_man_made_description).color(descrColor),"\n\n",

                resources.getRemoteString(R.string.help_telematics_natural_event_title).bold(context, titleColor),"\n",
                resources.getRemoteString(R.string.help_telematics_natural_event_description).color(descrColor),"\n\n",

                resources.getRemoteString(R.string.help_telematics_advantages_title).bold(context, titleColor),"\n",
                resources.getRemoteString(R.string.help_telematics_advantages_description).color(descrColor)
            )
        },
        WebView(requireContext()).apply {
        // The HTML is loaded as UTF-8 with no base URL and no history URL, so relative links in it
        // have nothing to resolve against.
        loadDataWithBaseURL(null,
            resources.getRemoteString(R.string.help_telematics_advantages_table),
            "text/html", StandardCharsets.UTF_8.name(), null)
    },
        TextView(context).apply {
            val titleColor = ContextCompat.getColor(context, R.color.black)
            val descrColor = ContextCompat.getColor(context, R.color.grey20)

            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro)
            // This uses the same styling as the first text view and ends with a blank line after
            // the description.
            this.text = TextUtils.concat(
                resources.getRemoteString(R.string.help_telematics_calculation_title).bold(context, titleColor), "\n",
                resources.getRemoteString(R.string.help_telematics_calculation_description).color(descrColor),"\n\n"
            )
        }
    )

}

}
