/*
 * A single three-column row of attend, maximal and residual cells, inflated from its own layout.
 * setup fills the cells, puts a dash in place of any null value, and chooses the header or body
 * text style.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.common.capitalizeAnyFirstLetter

class MaximalTableItem(context: Context?) : LinearLayout(context) {

    private val DASH = "-"
    lateinit var attend: TextView
    lateinit var maximal: TextView
    lateinit var residual: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.maximal_table_item, this, true).also {
            attend = it.findViewById(R.id.attendLabel)
            maximal = it.findViewById(R.id.maximalLabel)
            residual = it.findViewById(R.id.residualLabel)
        }
    }

    fun setup(attendValue: String?,
              maximalValue: String?,
              residualValue: String?,
              headerItem: Boolean = false) {

        // A row with no values at all is hidden, but the code below still fills its cells with
        // dashes.
        if (attendValue == null && maximalValue == null && residualValue == null){
            visibility = View.GONE
        }

        attend.text = attendValue?.capitalizeAnyFirstLetter() ?: DASH
        maximal.text = maximalValue ?: DASH
        residual.text = residualValue ?: DASH

        @StyleRes
        val textStyle =
            if (headerItem) R.style.Style16Grey50Regular
            else R.style.Style16BlackSemiBold

        // Cells that hold a dash are centred, so setup("x", null, "5") centres only the maximal
        // cell.
        arrayOf(maximal, residual).forEach {
            if (it.text == DASH) {
                it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            }
        }

        // All three cells get the same style, so the headerItem flag is the only thing that makes
        // header and body rows look different.
        attend.setTextAppearance(context, textStyle)
        maximal.setTextAppearance(context,textStyle)
        residual.setTextAppearance(context,textStyle)
    }
}
