/*
 * A days chart that shows current and total day counts and positions a guideline at the current
 * fraction of the total. The bar and the two indicator markers are then recoloured. The layout is
 * inflated once in init, so every findViewById here depends on ids in that layout. Nothing is
 * shown until setup is called, and each call rebuilds the colours.
 */
package it.daltalor.app.axa.com.daltalor.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R

class SuspendingDaysChart(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_suspending_days_chart, this, true)
    }

    private fun setProgressColor(@ColorRes colorRes: Int) {
        val progressIndicatorCurrent = findViewById<View>(R.id.indicator_current)
        val progressIndicatorEnd = findViewById<View>(R.id.indicator_end)
        val progressBar = findViewById<View>(R.id.progress)
        progressBar.backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
        val colorIndicator = ContextCompat.getColor(context, colorRes)
        val progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.axa_progress_bar_indicator)
                as LayerDrawable?
        progressDrawable?.let {
            // Fetches the stroke layer of the indicator drawable; its outline gets the progress
            // colour and its fill is white.
            val strokeShape: GradientDrawable? =
                it.findDrawableByLayerId(R.id.stroke) as GradientDrawable
            strokeShape?.let { s ->
                s.setStroke(7, colorIndicator)
                s.setColor(ContextCompat.getColor(context, R.color.white))
                // The same drawable instance is given to both indicators, so they share its state.
                progressIndicatorCurrent.background = s
                progressIndicatorEnd.background = s
            }
        }
    }

    fun setup(currentDays: Int = 0, totalDays: Int = 100) {
        val guideline = findViewById<Guideline>(R.id.guideline)
        val currentDaysText = findViewById<TextView>(R.id.current_value)
        val totalDaysText = findViewById<TextView>(R.id.end_value)

        currentDaysText.text = currentDays.toString()
        totalDaysText.text = totalDays.toString()

        // Integer division truncates: 30 of 90 days gives 3000 / 90 = 33, so guidePercent becomes
        // 0.33. A totalDays of 0 throws ArithmeticException. A currentDays above totalDays gives a
        // fraction over 1.
        val percentage = currentDays * 100 / totalDays
        val params = guideline.layoutParams as LayoutParams
        params.guidePercent = percentage.toPercentage()

        // The params are assigned back so the changed guidePercent takes effect.
        guideline.layoutParams = params

        setProgressColor(R.color.colorPrimary)

        requestLayout()
    }

    private fun Int.toPercentage(): Float = this.toFloat() * 0.01f
}
