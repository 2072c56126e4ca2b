/*
 * Draws a seek bar whose track, bands and labels are painted by hand, with a threshold above which
 * the chosen value is flagged in red and pushed to the maximum. The view registers itself as its
 * own change listener: moves are reported through onProgressChange, and releasing the thumb runs
 * progressValidate. Each onDraw pass paints a grey background, then an optional yellow band from
 * threshold to the end, then either a blue fill up to the thumb or a fully red track once progress
 * passes threshold. Labels with connector lines and circles follow, and super.onDraw paints the
 * thumb last, over everything else.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import it.daltalor.app.axa.com.daltalor.R
import kotlin.math.ceil

class RiscattiSeekBar(context: Context?, attrs: AttributeSet?) : FloatSeekBar(context, attrs), SeekBar.OnSeekBarChangeListener {

    /**
     * When false, the band past threshold is drawn transparent and any user drag snaps progress
     * back to max.
     */
    var editable = true

    private var amountTextPaint = TextPaint()

    private var subtitleTextPaint = TextPaint()

    /**
     * Recomputed on every onDraw (32dp converted to pixels) before drawProgressItem reads it, so
     * it is zero until the first draw.
     */
    private var progressBarHeight = 0

    private var progressBarWidth: Int = 0

    private var thumboffset: Int = 0

    var startLabel: String? = null
    /**
     * first is the bold amount line and second the smaller grey line drawn beneath it; a null pair
     * draws nothing. thresholdLabel works the same way.
     */
    var endLabel: Pair<String, String>? = null
    var thresholdLabel: Pair<String, String>? = null

    private var lastProgressValue = 0

    var onProgressChange: ((Float) -> Unit)? = null

    /**
     * Setting it only triggers a redraw; the drawing code in this class does not read it.
     */
    var riscattoTotale = 100f
        set(value) {
            field = value
            this.invalidate()
        }

    /**
     * Position in progress units where the band starts. Null removes the band, its label and the
     * red state, and makes progressValidate do nothing.
     */
    var threshold: Int? = null

    init {
        // An empty GradientDrawable replaces the stock track, since the track is painted by hand
        // in onDraw.
        this.progressDrawable = GradientDrawable()
        this.thumb =
            resources.getDrawable(R.drawable.riscatti_thumb, context?.theme)

        // Setup title paint
        amountTextPaint.isAntiAlias = true
        // Text sizes are given in dp and multiplied by density to get pixels, e.g. 16dp at density
        // 2 gives 32px.
        amountTextPaint.textSize = (16 * resources.displayMetrics.density)
        amountTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        amountTextPaint.color = Color.BLACK

        subtitleTextPaint.isAntiAlias = true
        subtitleTextPaint.textSize = (10 * resources.displayMetrics.density)
        subtitleTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        subtitleTextPaint.color = Color.GRAY

        // The view is its own listener, so replacing it with setOnSeekBarChangeListener would stop
        // the snapping, the callback and the release validation.
        setOnSeekBarChangeListener(this)
    }

    /**
     * One horizontal segment of the track. A null start counts as 0, an end of -1 means up to the
     * thumb's center, and cta is only a tag that drawProgressItem never reads.
     */
    class ProgressItem {
        var progressStartItemPercentage: Int? = null
        var progressEndItemPercentage: Int = 0
        var color: Int? = null
        var cta: String? = null
    }

    private fun drawProgressItem(progressItem: ProgressItem, canvas: Canvas?) {

        val progressStartItemPercentage = progressItem.progressStartItemPercentage ?: 0

        val rectf = RectF()

        // Start is scaled from progress units to pixels, e.g. start 60 with max 100 on a 1000px
        // track gives 600px.
        val startLeft = progressStartItemPercentage * progressBarWidth / max

        // The end value is added to startLeft as a length, not used as a position. With the
        // numbers above, a band from 60 to max 100 gives 600 + 1000 = 1600, which the clamp below
        // cuts to 1000.
        val endRight = when {
            progressItem.progressEndItemPercentage > -1 -> startLeft + (progressItem.progressEndItemPercentage * progressBarWidth / max)
            else -> thumb.bounds.exactCenterX()
        }

        // The segment spans progressBarHeight, centered on the view's vertical middle.
        val top = (height / 2).toFloat() + progressBarHeight / 2
        val bottom = (height / 2).toFloat() - progressBarHeight / 2

        rectf.set(startLeft.toFloat(), top, if (endRight > progressBarWidth) progressBarWidth.toFloat() else endRight, bottom)

        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // indices 0, 1, 6 and 7 are the left corners and 2 to 5 the right.
        val radii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        val radius = (progressBarHeight / 2).toFloat()

        // Round the left corners when the item starts at the beginning of the track
        if ((progressItem.progressStartItemPercentage == null || progressItem.progressStartItemPercentage == 0)) {
            radii[0] = radius
            radii[1] = radius
            radii[7] = radius
            radii[6] = radius
        }

        // Round the right corners when the item reaches the end of the track
        if (progressItem.progressEndItemPercentage == max.toInt() || endRight >= progressBarWidth) {
            radii[2] = radius
            radii[3] = radius
            radii[4] = radius
            radii[5] = radius
        }

        val path = Path()
        path.addRoundRect(rectf, radii, Path.Direction.CCW)

        if (canvas != null) {
            val drawable = Paint()
            drawable.flags = Paint.ANTI_ALIAS_FLAG
            drawable.style = Paint.Style.FILL
            // A null color leaves the Paint at its default black.
            progressItem.color?.let {
                drawable.color = it
            }
            // filled track
            canvas.drawPath(path, drawable)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        // Refreshed on each draw because drawProgressItem reads these fields and the view's size
        // is known only after layout.
        progressBarWidth = width
        progressBarHeight = (32 * resources.displayMetrics.density).toInt()

        thumboffset = thumbOffset

        //Draw background track
        val progressItem = ProgressItem()
        progressItem.color = ContextCompat.getColor(context, R.color.grey90)
        progressItem.progressStartItemPercentage = 0
        progressItem.progressEndItemPercentage = max.toInt()
        progressItem.cta = "TRACK_BACKGROUD"
        drawProgressItem(progressItem, canvas = canvas)

        threshold?.let {
            val progressItemNext = ProgressItem()
            // When not editable, the band is still drawn but transparent, so only the grey track
            // shows there.
            progressItemNext.color = if (editable) ContextCompat.getColor(context, R.color.color_light_yellow) else Color.TRANSPARENT
            progressItemNext.progressStartItemPercentage = threshold
            progressItemNext.progressEndItemPercentage = max.toInt()
            progressItemNext.cta = "YELLOW PROGRESS"
            drawProgressItem(progressItemNext, canvas = canvas)
        }

        val myProgressItem = ProgressItem()

        // Without a threshold the comparison is against max, which progress cannot exceed, so the
        // blue branch is taken. With threshold 60, progress 61 paints the whole track red, while
        // progress 60 paints blue up to the thumb.
        if (progress > (threshold ?: max.toInt())) {
            myProgressItem.color = Color.RED
            myProgressItem.progressStartItemPercentage = 0
            myProgressItem.progressEndItemPercentage = max.toInt()
            myProgressItem.cta = "RED PROGRESS"
            drawProgressItem(myProgressItem, canvas = canvas)
        } else {
            myProgressItem.color = ContextCompat.getColor(context, R.color.main_blue)
            myProgressItem.progressStartItemPercentage = 0
            // An end of -1 makes drawProgressItem stop the fill at the thumb's center x instead of
            // at a scaled value.
            myProgressItem.progressEndItemPercentage = -1
            myProgressItem.cta = "BLUE PROGRESS"
            drawProgressItem(myProgressItem, canvas = canvas)
        }

        // Draw start label
        val centerY = height / 2f
        val defaultAlignment = Layout.Alignment.ALIGN_NORMAL

        startLabel?.let {
            // The start label sits 7dp in from the left edge with its top 50dp below the track
            // center; its connector runs from the center down to that top.
            val padding = 7 * resources.displayMetrics.density

            val x = padding

            val dy = 50 * resources.displayMetrics.density
            val y = dy + centerY

            // The layout width is the measured text width rounded up, so the text fits on one line
            // without wrapping.
            val staticLayout = StaticLayout(
                it,
                amountTextPaint,
                calcTextBounds(it, amountTextPaint),
                defaultAlignment,
                1f,
                1f,
                false
            )

            if (canvas != null) {
                // StaticLayout draws at the canvas origin, so the canvas is moved to the label
                // position and restored afterwards, leaving later drawing unaffected.
                canvas.save()
            }
            if (canvas != null) {
                canvas.translate(x, y)
            }
            staticLayout.draw(canvas)
            if (canvas != null) {
                canvas.restore()
            }

            // Draw a line down to the center-y
            if (canvas != null) {
                val personalPaint = Paint()
                personalPaint.style = Paint.Style.STROKE
                personalPaint.strokeWidth = 3f
                personalPaint.color = ContextCompat.getColor(context, R.color.secondary_button_disabled)
                canvas.drawLine(
                    x, centerY,
                    x, y, personalPaint
                )
            }

            // Draw a circle where the line meets the track
            if (canvas != null) {
                val circlePaint = Paint().also {
                    it.style = Paint.Style.FILL
                    it.color = Color.WHITE
                }

                // The white circle, 12px in radius, marks where the connector meets the track.
                canvas.drawCircle(x, centerY, 12f, circlePaint)
            }
        }

        //Draw end label
        endLabel?.let {
            // The right anchor is 7dp in from the right edge. Title and subtitle are each shifted
            // left by their own width, so their right edges line up on it.
            val canvasWidth = width - 7 * resources.displayMetrics.density
            val dy = 50 * resources.displayMetrics.density
            val y = dy + centerY

            val title = StaticLayout(
                it.first,
                amountTextPaint,
                calcTextBounds(it.first, amountTextPaint),
                defaultAlignment,
                1f,
                1f,
                false
            )

            if (canvas != null) {
                canvas.save()
            }
            if (canvas != null) {
                canvas.translate(canvasWidth - title.width, y)
            }
            title.draw(canvas)
            if (canvas != null) {
                canvas.restore()
            }

            val subtitle = StaticLayout(
                it.second,
                subtitleTextPaint,
                calcTextBounds(it.second, subtitleTextPaint),
                defaultAlignment,
                1f,
                1f,
                false
            )

            if (canvas != null) {
                canvas.save()
            }
            if (canvas != null) {
                // The subtitle starts where the title's layout height ends.
                canvas.translate(canvasWidth - subtitle.width, y + title.height)
            }
            subtitle.draw(canvas)
            if (canvas != null) {
                canvas.restore()
            }

            // Draw a line down to the center-y
            if (canvas != null) {
                val personalPaint = Paint()
                personalPaint.style = Paint.Style.STROKE
                personalPaint.strokeWidth = 3f
                personalPaint.color = ContextCompat.getColor(context, R.color.secondary_button_disabled)
                canvas.drawLine(
                    canvasWidth, centerY,
                    canvasWidth, y, personalPaint
                )
            }

            // Draw a circle where the line meets the track
            if (canvas != null) {
                val circlePaint = Paint().also {
                    it.style = Paint.Style.FILL
                    it.color = Color.WHITE
                }

                canvas.drawCircle(canvasWidth, centerY, 12f, circlePaint)
            }
        }

        threshold?.let { thresholdValue ->
            // Draw threshold label
            thresholdLabel?.let {
                // The threshold is scaled to pixels across the full view width, e.g. 60 of 100 on
                // 1000px gives x = 600, where the label's left edge and connector sit.
                val dx = thresholdValue * width / max
                val x = dx
                val dy = 50 * resources.displayMetrics.density
                // This label sits above the track. Its top is 70dp above center, while the
                // connector reaches only 50dp up, so the line ends 20dp below the label's top.
                val y = centerY - dy - 20 * resources.displayMetrics.density

                val title = StaticLayout(
                    it.first,
                    amountTextPaint,
                    calcTextBounds(it.first, amountTextPaint),
                    defaultAlignment,
                    1f,
                    1f,
                    false
                )

                if (canvas != null) {
                    canvas.save()
                }
                if (canvas != null) {
                    canvas.translate(x, y)
                }
                title.draw(canvas)
                if (canvas != null) {
                    canvas.restore()
                }

                val subtitle = StaticLayout(
                    it.second,
                    subtitleTextPaint,
                    300,
                    defaultAlignment,
                    1f,
                    1f,
                    false
                )

                if (canvas != null) {
                    canvas.save()
                }
                if (canvas != null) {
                    canvas.translate(x, y + title.height)
                }
                subtitle.draw(canvas)
                if (canvas != null) {
                    canvas.restore()
                }

                // Draw a line down to the center-y
                if (canvas != null) {
                    val personalPaint = Paint()
                    personalPaint.style = Paint.Style.STROKE
                    personalPaint.strokeWidth = 3f
                    personalPaint.color = ContextCompat.getColor(context, R.color.secondary_button_disabled)
                    canvas.drawLine(
                        x, centerY,
                        x, centerY - dy, personalPaint
                    )
                }

                // Draw a circle where the line meets the track
                if (canvas != null) {
                    val circlePaint = Paint().also {
                        it.style = Paint.Style.FILL
                        it.color = Color.WHITE

                    }

                    canvas.drawCircle(x, centerY, 12f, circlePaint)
                }
            }
        }

        // Called last so the thumb is painted over the custom track and labels.
        super.onDraw(canvas)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // A user drag on a non-editable bar snaps progress to max. When the value changes, that
        // assignment re-enters this method with fromUser false, so the callback still reports the
        // snapped value.
        if (fromUser && !editable) {
            seekBar?.let { it.progress = it.max }
        } else {
            onProgressChange?.invoke(getValue())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let { lastProgressValue = it.progress }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The threshold rule is applied once, when the drag ends, not on every move.
        progressValidate()
    }

    private fun calcTextBounds(text: String, textPaint: Paint): Int {
        return ceil(textPaint.measureText(text, 0, text.length)).toInt()
    }

    /**
     * Can also be called after setting progress in code. With threshold 60 and max 100, releasing
     * at 75 sets 100, while releasing at 60 keeps 60. The new value reaches onProgressChange
     * through onProgressChanged.
     */
    fun progressValidate() {
        threshold?.let {
            if (progress > it) {
                progress = max.toInt()
            }
        }
    }
}
