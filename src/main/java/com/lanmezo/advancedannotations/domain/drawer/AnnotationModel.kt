package com.lanmezo.advancedannotations.domain.drawer

import android.view.View
import com.lanmezo.advancedannotations.domain.event.EventInterpreterImpl
import kotlin.math.hypot

interface AnnotationDrawer {
    fun clear()
}

/** A change to one annotation; [displayed] ones are also drawn locally. */
data class AnnotationCommand(val displayed: Boolean, val parameters: AnnotationParameters)

/** What a command sets on an annotation; null fields stay as they are. */
data class AnnotationParameters(
    val senderId: AnnotationSenderId,
    val annotationId: AnnotationId,
    val delete: Boolean = false,
    val resourceId: ResourceId? = null,
    val position: AnnotationPosition? = null,
    val line: AnnotationPosition? = null,
    val scale: AnnotationScale? = null,
    val rotation: AnnotationRotation? = null,
    val color: AnnotationColor? = null,
    val text: TextParameters? = null
)

/** Index in the settings list; 0 is the pointer. */
data class ResourceId(val value: Int)

sealed class AnnotationId {
    object All : AnnotationId()

    data class Specific(val value: Int) : AnnotationId() {
        operator fun inc() = Specific(value + 1)
    }
}

sealed class AnnotationSenderId {
    object Local : AnnotationSenderId()

    data class Remote(val id: Int) : AnnotationSenderId()
}

/** A point as fractions of the annotated view's width and height, the same on both sides. */
data class AnnotationPosition(val x: Float, val y: Float) {
    companion object {
        fun from(event: EventInterpreterImpl.TouchEvent, view: View) =
            AnnotationPosition(event.x / view.width.coerceAtLeast(1).toFloat(), event.y / view.height.coerceAtLeast(1).toFloat())
    }
}

/** Distance in pixels of [view] between two positions. */
fun distanceWith(first: AnnotationPosition, second: AnnotationPosition, view: View): Double =
    hypot(((first.x - second.x) * view.width).toDouble(), ((first.y - second.y) * view.height).toDouble())

/** Size of a resource in percent of its natural size. */
data class AnnotationScale(val value: Int)

/** Degrees clockwise. */
data class AnnotationRotation(val value: Float)

/** ARGB. */
data class AnnotationColor(val value: Int)

data class TextParameters(val text: String)
