/*
 * Row view for one day's opening hours. Construction inflates the row layout into this
 * LinearLayout, then setUp writes the day and hour strings into the row's two TextViews.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import it.daltalor.app.axa.com.daltalor.R

@StabilityInferred(parameters = 0)
class OpeningHourLayout(context: Context?, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_openig_hour_row, this, true)
    }

    /**
     * Returns this so a new row can be built, filled and added in one expression.
     */
    fun setUp(
        day: String,
        hour: String,
    ): OpeningHourLayout {
        val dayName: TextView = findViewById(R.id.weekDay)
        val dayHour: TextView = findViewById(R.id.hourOpening)

        dayName.text = day
        dayHour.text = hour

        return this
    }
}
