package it.daltalor.app.axa.com.daltalor.policiesdetails

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.max
import kotlin.math.min

/**
 * Bar renderer of the policy performance chart. The bar at the path position (the invested
 * amount, which shares its x with the paid amount) is drawn as an outline, so the bar under it
 * stays visible.
 */
class CustomBarChartRenderer(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {

    private var pathPosition = -1

    fun setPathPosition(position: Int) {
        pathPosition = position
    }

    override fun drawDataSet(c: Canvas, dataSet: BarDataSet, index: Int) {
        val half = mChart.data.barWidth / 2
        dataSet.entries.forEachIndexed { j, e ->
            val r = floatArrayOf(e.x - half, e.y * mAnimator.phaseY, e.x + half, 0f)
            mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(r)
            mRenderPaint.color = dataSet.getColor(j)
            mRenderPaint.style = if (j == pathPosition) Paint.Style.STROKE else Paint.Style.FILL
            c.drawRect(r[0], min(r[1], r[3]), r[2], max(r[1], r[3]), mRenderPaint)
        }
        mRenderPaint.style = Paint.Style.FILL
    }
}
