/*
 * Views that each draw one annotation into a shared container. Creating an annotation adds it to
 * the container at full size, and every position it keeps is a fraction of its size that becomes
 * pixels only when it is drawn. The small Set and Add interfaces let a caller update any
 * annotation that supports a property without knowing its class. Setters only store values, so a
 * caller triggers a redraw through reloadLayout; ResourceAnnotation also redraws itself once its
 * image arrives.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.AnnotationRotation
import com.lanmezo.advancedannotations.domain.drawer.AnnotationScale
import com.lanmezo.advancedannotations.domain.drawer.TextParameters
import com.lanmezo.advancedannotations.domain.settings.Setting
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URL

/**
 * Each interface names one property, so a caller can test an annotation for it with an is-check.
 */
interface AddPosition { fun add(position: AnnotationPosition) }

interface SetColor { fun set(color: AnnotationColor) }

interface SetPosition { fun set(position: AnnotationPosition) }

interface SetRotation { fun set(rotation: AnnotationRotation) }

interface SetScale { fun set(scale: AnnotationScale) }

interface SetSetting { fun set(setting: Setting) }

interface SetText { fun set(text: TextParameters) }

/**
 * One annotation: a view over the whole container that draws itself at positions relative to it.
 */
@SuppressLint("ViewConstructor")
abstract class Annotation(private val container: ViewGroup, color: AnnotationColor) : View(container.context), SetColor {
    /**
     * One paint per annotation, with a stroke of 8 px and text of 48 px, both fixed in pixels
     * rather than scaled by density.
     */
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color.value
        strokeWidth = 8f
        textSize = 48f
    }

    /**
     * The view is added at construction, so building an annotation is what puts it in the
     * container, and delete() is what takes it out.
     */
    init {
        container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Fractions become pixels at draw time, e.g. x 0.5 on a 1080 px wide view gives 540, so the
     * annotation follows the container's size.
     */
    protected val AnnotationPosition.px get() = x * width
    protected val AnnotationPosition.py get() = y * height

    override fun set(color: AnnotationColor) {
        paint.color = color.value
    }

    /**
     * Subclasses that hold pending work override this and call super last.
     */
    open fun delete() = container.removeView(this)

    /**
     * Needed after any setter, as setters only store the new value.
     */
    fun reloadLayout() = invalidate()

    fun moveToFront() = bringToFront()
}

class PointerAnnotation(view: ViewGroup, private var position: AnnotationPosition, color: AnnotationColor) : Annotation(view, color), SetPosition {
    override fun set(position: AnnotationPosition) {
        this.position = position
    }

    /**
     * The pointer is a filled dot with a fixed 24 px radius.
     */
    override fun onDraw(canvas: Canvas) = canvas.drawCircle(position.px, position.py, 24f, paint)
}

class LineAnnotation(view: ViewGroup, line: AnnotationPosition, color: AnnotationColor) : Annotation(view, color), AddPosition {
    /**
     * Never empty, as it starts with the first point, so points[0] in onDraw always exists.
     */
    private val points = mutableListOf(line)

    init {
        // Stroke style makes the path draw as a line instead of a filled shape.
        paint.style = Paint.Style.STROKE
    }

    override fun add(position: AnnotationPosition) {
        points += position
    }

    /**
     * The whole path is rebuilt from all points on every draw.
     */
    override fun onDraw(canvas: Canvas) = canvas.drawPath(Path().apply {
        moveTo(points[0].px, points[0].py)
        points.drop(1).forEach { lineTo(it.px, it.py) }
    }, paint)
}

/** A dropped resource: its image, loaded from the setting's URL, tinted by nothing, turned and scaled. */
class ResourceAnnotation(
    view: ViewGroup,
    private var position: AnnotationPosition,
    color: AnnotationColor,
    private var scale: AnnotationScale?,
    private var rotation: AnnotationRotation?,
    private var setting: Setting,
    private val mainScheduler: Scheduler
) : Annotation(view, color), SetPosition, SetScale, SetRotation, SetSetting {
    private var image: Bitmap? = null
    private var loading: Disposable? = null

    init {
        load()
    }

    private fun load() {
        // Any earlier load is cancelled first, so a slow old image cannot replace the one for the
        // current setting.
        loading?.dispose()
        // A setting with no URL starts no request.
        val url = setting.url ?: return
        // The image is fetched on the io scheduler and delivered on mainScheduler; on failure the
        // image is cleared, so the placeholder square is drawn.
        loading = Single.fromCallable { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(mainScheduler)
            .subscribe({ image = it; invalidate() }, { image = null })
    }

    override fun set(position: AnnotationPosition) {
        this.position = position
    }

    override fun set(scale: AnnotationScale) {
        this.scale = scale
    }

    override fun set(rotation: AnnotationRotation) {
        this.rotation = rotation
    }

    override fun set(setting: Setting) {
        this.setting = setting
        // A new setting can carry a new URL, so its image is fetched again.
        load()
    }

    override fun delete() {
        // Cancels a pending load before the view leaves the container.
        loading?.dispose()
        super.delete()
    }

    override fun onDraw(canvas: Canvas) {
        // Half the side of the drawn square: e.g. size 200 at scale 150 gives 150, so a 300 px
        // square centred on the position; no scale counts as 100.
        val half = setting.size * (scale?.value ?: 100) / 200f
        canvas.save()
        // Rotation turns around the position, and save and restore keep it from affecting later
        // drawing.
        canvas.rotate(rotation?.value ?: 0f, position.px, position.py)
        // Without a loaded image, a filled square in the paint color is drawn instead.
        image?.let { canvas.drawBitmap(it, null, android.graphics.RectF(position.px - half, position.py - half, position.px + half, position.py + half), null) }
            ?: canvas.drawRect(position.px - half, position.py - half, position.px + half, position.py + half, paint)
        canvas.restore()
    }
}

class TextAnnotation(
    view: ViewGroup,
    private var position: AnnotationPosition,
    color: AnnotationColor,
    private var scale: AnnotationScale?,
    private var textParameters: TextParameters
) : Annotation(view, color), SetPosition, SetScale, SetText {
    override fun set(position: AnnotationPosition) {
        this.position = position
    }

    override fun set(scale: AnnotationScale) {
        this.scale = scale
    }

    override fun set(text: TextParameters) {
        textParameters = text
    }

    override fun onDraw(canvas: Canvas) {
        // Text size follows scale from 48 px, e.g. scale 50 gives 24 px; the position is where the
        // baseline of the text starts.
        paint.textSize = 48f * (scale?.value ?: 100) / 100
        canvas.drawText(textParameters.text, position.px, position.py, paint)
    }
}
