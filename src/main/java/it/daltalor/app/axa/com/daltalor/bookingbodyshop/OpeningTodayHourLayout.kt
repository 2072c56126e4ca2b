/*
 * Works like the plain opening-hour row but inflates the layout for today's row. That layout must
 * have TextViews with ids weekDay and hourOpening, or setUp throws when it assigns a missing view
 * to a non-null TextView.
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
class OpeningTodayHourLayout(context: Context?, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {
    /**
     * Attaching to this view makes the row its own content, so callers need no separate addView.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_openig_hour__today_row, this, true)
    }

    fun setUp(
        day: String,
        hour: String,
    ): OpeningTodayHourLayout {
        val dayName: TextView = findViewById(R.id.weekDay)
        val dayHour: TextView = findViewById(R.id.hourOpening)

        dayName.text = day
        dayHour.text = hour

        return this
    }
}
