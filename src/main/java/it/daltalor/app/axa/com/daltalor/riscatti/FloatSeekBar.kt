/*
 * Extends SeekBar so that its integer progress maps linearly onto a float range from min to max.
 * The range comes from the fsb_max and fsb_min XML attributes or from the setters. getValue and
 * setValue convert between the float range and the bar's integer scale.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import it.daltalor.app.axa.com.daltalor.R

open class FloatSeekBar : SeekBar {

    @JvmField protected var max: Float = 1f
    private var min: Float = 0f

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applyAttrs(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttrs(attrs)
    }

    private fun applyAttrs(attrs: AttributeSet?){
        attrs?.let{
            // Attributes that are not set are not returned by getIndex, so min and max keep their
            // defaults of 0 and 1.
            val styledAttrs = context.obtainStyledAttributes(it, R.styleable.FloatSeekBar)
            for (i in 0 until styledAttrs.indexCount) {
                val attr:Int = styledAttrs.getIndex(i)
                when (attr) {
                    // max
                    R.styleable.FloatSeekBar_fsb_max   ->
                        setMax   (styledAttrs.getFloat(attr, 1f))
                    // min
                    R.styleable.FloatSeekBar_fsb_min   ->
                        min    = styledAttrs.getFloat(attr, 0f)
                }
            }
            // The TypedArray must be recycled once all indexes are read.
            styledAttrs.recycle()
        }
    }

    fun getMinFloat() : Float = min

    fun setMax(max: Float) {
        // This calls SeekBar's integer setMax, truncated but kept at least 1; for example 2.5
        // gives a bar max of 2, while the full 2.5 stays in max.
        setMax(max.toInt().coerceAtLeast(1))
        this.max = max
    }


    fun getMaxFloat() : Float = max

    /**
     * With min 0, max 2.5 and a bar max of 2, progress 1 gives 0 + (1/2) * 2.5 = 1.25.
     */
    fun getValue(): Float = min + (progress.toFloat()/getMax()) * (max - min)

    fun setMin(min: Float) {
        this.min = min
    }

    fun setValue(value: Float) {
        // This is the inverse of getValue, truncated toward zero: 1.25 gives (1.25 / 2.5) * 2 = 1.
        this.progress = (((value - min) / (max - min))*getMax()).toInt()
    }

}
