/*
 * Shows help for the telematics road data: it reuses the base dialog, titles it "Strade percorse",
 * relabels the primary button and builds one styled TextView. That view has a grey introduction
 * followed by three sections, each a bold black title over a grey description. All of this text
 * except the title comes from getRemoteString.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails.telematics

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.bold
import it.daltalor.app.axa.com.daltalor.common.color
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

@StabilityInferred(parameters = 0)
class StradPercorseInfoDialog : InfoDialog() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar("Strade percorse")
        // Replaces the label the base class set, so this must run after super.onViewCreated.
        binding.btnInfoAnalytics.text =
            resources.getRemoteString(R.string.label_help_inventory_primary_button)

        // Built in code rather than from a layout, using the fragment's context, which is
        // available while the view exists.
        val tv = TextView(context)

        val black = ContextCompat.getColor(tv.context, R.color.black)
        val grey = ContextCompat.getColor(tv.context, R.color.grey20)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        tv.typeface = ResourcesCompat.getFont(tv.context, R.font.source_sans_pro)
        // TextUtils.concat keeps any spans the color and bold helpers attach, giving one styled
        // CharSequence. The order is intro, BREAK, then for each section title, NEW_LINE,
        // description, BREAK, so the text ends with a trailing blank line.
        tv.text = TextUtils.concat(
            tv.resources.getRemoteString(R.string.help_telematics_services_description).color(grey),
            BREAK,
            tv.resources.getRemoteString(R.string.help_telematics_services_big_traveller_title).bold(tv.context, black),
            NEW_LINE,
            tv.resources.getRemoteString(R.string.help_telematics_services_big_traveller_description).color(grey),
            BREAK,
            tv.resources.getRemoteString(R.string.help_telematics_services_explorer_title).bold(tv.context, black),
            NEW_LINE,
            tv.resources.getRemoteString(R.string.help_telematics_services_explorer_description).color(grey),
            BREAK,
            tv.resources.getRemoteString(R.string.help_telematics_services_city_explorer_title).bold(tv.context, black),
            NEW_LINE,
            tv.resources.getRemoteString(R.string.help_telematics_services_city_explorer_description).color(grey),
            BREAK
        )
        // This single view is appended to the base layout's container.
        addBodyView(tv)
    }
}
