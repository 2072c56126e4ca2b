/*
 * Fills a limits box by finding its title and value TextViews by id inside this view.
 * setCoverTitle picks between two remote title strings depending on whether coverages or coverage
 * heads are shown. setup writes the first maximal limit and the first residual limit, each with a
 * label and a description, and turns a value red when its entry is flagged as an alert.
 */
package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.getRemoteString
import it.daltalor.app.axa.com.daltalor.viewmodels.MaxLimit
import it.daltalor.app.axa.com.daltalor.viewmodels.ResidualLimit

import kotlin.jvm.JvmOverloads

import kotlinx.android.extensions.LayoutContainer

class WarrantyDetailMaximalBoxView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LayoutContainer {

    /**
     * LayoutContainer lookups are resolved against this view itself.
     */
    override val containerView: View?
        get() = this

    fun setCoverTitle(coverage: Boolean) {
        val title = findViewById<TextView>(R.id.title)
        when (coverage) {
            true -> {
                title.setText(
                    resources.getRemoteString(R.string.label_title_box_detail_limits_coverages))
            }
            false -> {
                title.setText(
                    resources.getRemoteString(R.string.label_title_box_detail_limits_coverages_heads))
            }
        }
    }

    fun setup(maxLimit:List<MaxLimit>,residualLimit:List<ResidualLimit>) {

        // Both lists must be non-empty, because indexing an empty list throws
        // IndexOutOfBoundsException. Entries after the first are ignored.
        maxLimit[0].let { maximal ->
            residualLimit[0].let { residual ->
                val maximalValue = findViewById<TextView>(R.id.maximalValue)
                val maximalLabel = findViewById<TextView>(R.id.maximalLabel)
                val residualLabel = findViewById<TextView>(R.id.residualLabel)
                val residualValue = findViewById<TextView>(R.id.residualValue)
                maximalValue.setText(maximal.description)
                residualValue.setText(residual.description)
                maximalLabel.setText(maximal.label)
                residualLabel.setText(residual.label)
                // isAlert is compared with true, so null counts as no alert and the color is not
                // changed.
                if (maximal.isAlert == true) maximalValue.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
                if (residual.isAlert == true) residualValue.setTextColor(ContextCompat.getColor(context, R.color.alert_red))
            }
        }

    }
}
