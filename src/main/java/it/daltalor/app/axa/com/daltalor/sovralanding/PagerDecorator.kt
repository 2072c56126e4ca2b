/*
 * Draws page-indicator dots under a RecyclerView, one per adapter item, and highlights the dot of
 * the first fully visible item. On the first draw with an adapter, setupIndicators fixes both
 * paints and every dot position once. Each later onDrawOver only picks the active index and paints
 * the stored dots. Positions are never recomputed, so later changes to size or item count neither
 * move nor add dots.
 */
package it.daltalor.app.axa.com.daltalor.sovralanding

import android.graphics.Canvas
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.daltalor.app.axa.com.daltalor.R

internal class PagerDecorator : RecyclerView.ItemDecoration() {
    private val indicators :  MutableList<Pair<Float,Float>> = mutableListOf()
    private var paintNormal : Paint? = null
    private var paintHighlight : Paint? = null
    private var isInitialized : Boolean = false
    private val indicatorRadius = 10f
    private val indicatorPadding = 10f
    private  var activeIndicator = 0


    private fun setupIndicators(parent: RecyclerView){
        isInitialized = true
        paintNormal =   Paint()
            .apply {
                style = Paint.Style.FILL
                color =  ContextCompat.getColor(parent.context, R.color.grey90)
            }
        paintHighlight = Paint()
            .apply {
                style = Paint.Style.FILL
                color =  ContextCompat.getColor(parent.context, R.color.main_blue)
            }
        val paintOffset = parent.resources.getDimension(R.dimen.padding20)
        val yPos = parent.height + (paintOffset / 2 )
        var xPos = parent.width / 2f

        parent.adapter?.itemCount?.let { itemsSize ->
            if(itemsSize > 1) {
                parent.setPadding(0, 0, 0, paintOffset.toInt())
                // Dots step right from the horizontal centre by one diameter plus the gap, 2*10+10
                // = 30 px; for example, a width of 1080 with 3 items gives x = 540, 570, 600.
                for (index in 0 until itemsSize) {
                    indicators.add(Pair(xPos, yPos))
                    xPos += (indicatorRadius * 2) + indicatorPadding
                }
            }
            indicators.toString()
        }
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.adapter != null){

            if(!isInitialized){
                //Called only once, on first draw
                setupIndicators(parent)
            }

            val layoutMngr = parent.layoutManager as? LinearLayoutManager
            layoutMngr?.apply {
                val indexActive = this.findFirstCompletelyVisibleItemPosition()
                // findFirstCompletelyVisibleItemPosition returns -1 while no item is fully shown,
                // such as mid-swipe, so the previous active dot is kept.
                if (indexActive >= 0) activeIndicator = indexActive
            }


            indicators.indices.forEach {
                drawCircle(c, indicators[it].first, indicators[it].second, it == activeIndicator)
            }
        }
    }

    private fun drawCircle(canvas : Canvas, xPos : Float, yPos: Float, isBold: Boolean = false){
        canvas.drawCircle(xPos, yPos, indicatorRadius, if(isBold) paintHighlight!! else paintNormal!!)
    }
}
