/*
 * Builds the AnnotationCommand for each touch step in each drawing mode, one function per mode and
 * step, and marks every command as displayed. Pointer commands use the fixed annotation id 0: they
 * are created with resource 0 and the mode's colour, and later moves send only the position. Lines
 * send one point per command. Drops place the mode's resource at the finger, and in driven mode a
 * drag turns and scales the drop. The functions keep no state and read only their arguments and
 * the view's size.
 */
package com.lanmezo.advancedannotations.domain.event

import android.view.View
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.drawer.AnnotationCommand
import com.lanmezo.advancedannotations.domain.drawer.AnnotationId
import com.lanmezo.advancedannotations.domain.drawer.AnnotationParameters
import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.AnnotationRotation
import com.lanmezo.advancedannotations.domain.drawer.AnnotationScale
import com.lanmezo.advancedannotations.domain.drawer.AnnotationSenderId
import com.lanmezo.advancedannotations.domain.drawer.ResourceId
import com.lanmezo.advancedannotations.domain.drawer.distanceWith
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector.ModeConfiguration
import com.lanmezo.advancedannotations.domain.settings.Setting
import kotlin.math.atan2

// The commands the touches make, by drawing mode. The pointer is always annotation 0.

private val Pointer = AnnotationId.Specific(0)

/**
 * Every command in this file goes through here, so even a delete carries displayed = true.
 */
private fun command(parameters: AnnotationParameters) = AnnotationCommand(displayed = true, parameters = parameters)

@Suppress("UNUSED_PARAMETER")
fun delete(senderId: AnnotationSenderId, annotationId: AnnotationId, hideDeleteAll: Boolean) =
    command(AnnotationParameters(senderId, annotationId, delete = true))

fun createStandalonePointer(senderId: AnnotationSenderId, position: AnnotationPosition, mode: ModeConfiguration.StandalonePointer) =
    command(AnnotationParameters(senderId, Pointer, resourceId = ResourceId(0), position = position, color = mode.color))

/**
 * A move names only the pointer id and the new position. The resource and colour set at creation
 * are not repeated.
 */
fun moveStandalonePointer(senderId: AnnotationSenderId, position: AnnotationPosition) =
    command(AnnotationParameters(senderId, Pointer, position = position))

fun createDrivenPointer(senderId: AnnotationSenderId, position: AnnotationPosition, mode: ModeConfiguration.DrivenPointer) =
    command(AnnotationParameters(senderId, Pointer, resourceId = ResourceId(0), position = position, color = mode.color))

/**
 * Driven and standalone pointers move the same way. Only creation differs, in which mode supplies
 * the colour.
 */
fun moveDrivenPointer(senderId: AnnotationSenderId, position: AnnotationPosition) = moveStandalonePointer(senderId, position)

/**
 * Starting a line and adding a point build the same command, each with the one new position in
 * line. The command alone cannot tell the first point from later ones.
 */
fun createStandaloneLine(senderId: AnnotationSenderId, annotationId: AnnotationId.Specific, initialPosition: AnnotationPosition, mode: ModeConfiguration.StandaloneDrawDrop) =
    command(AnnotationParameters(senderId, annotationId, line = initialPosition, color = mode.color))

fun addStandaloneLinePosition(senderId: AnnotationSenderId, annotationId: AnnotationId.Specific, position: AnnotationPosition, mode: ModeConfiguration.StandaloneDrawDrop) =
    command(AnnotationParameters(senderId, annotationId, line = position, color = mode.color))

fun createDrivenLine(senderId: AnnotationSenderId, annotationId: AnnotationId.Specific, position: AnnotationPosition, mode: ModeConfiguration.DrivenDraw) =
    command(AnnotationParameters(senderId, annotationId, line = position, color = mode.color))

/**
 * Adding a driven point reuses createDrivenLine, so it gives the same command as the first point.
 */
fun addDrivenLinePosition(senderId: AnnotationSenderId, annotationId: AnnotationId.Specific, position: AnnotationPosition, mode: ModeConfiguration.DrivenDraw) =
    createDrivenLine(senderId, annotationId, position, mode)

/** A hold of the standalone mode drops its resource where the finger is. */
fun completeStandaloneDrop(senderId: AnnotationSenderId, annotationId: AnnotationId.Specific, position: AnnotationPosition, mode: ModeConfiguration.StandaloneDrawDrop) =
    command(AnnotationParameters(senderId, annotationId, resourceId = mode.resourceId, position = position, color = mode.color))

fun createDrivenDrop(senderId: AnnotationSenderId, annotationId: AnnotationId.Specific, position: AnnotationPosition, mode: ModeConfiguration.DrivenDrop) =
    command(AnnotationParameters(senderId, annotationId, resourceId = mode.resourceId, position = position, color = mode.color))

/** Dragging from where the drop was made turns it toward the finger and grows it with the distance. */
fun moveDrivenDrop(
    senderId: AnnotationSenderId,
    annotationId: AnnotationId.Specific,
    initialPosition: AnnotationPosition?,
    position: AnnotationPosition,
    mode: ModeConfiguration.DrivenDrop,
    setting: Setting,
    view: View
): AnnotationCommand {
    // Without a start position the drag has no length, and atan2(0, 0) makes the angle 0.
    val origin = initialPosition ?: position
    // Positions are fractions of the view, so each delta is multiplied by the view's height or
    // width to get the on-screen angle. From origin (0.5, 0.5) to (0.5, 0.75) in a 1000×2000 view,
    // this gives atan2(500, 0) = 90 degrees, pointing down because screen y grows downward.
    val angle = Math.toDegrees(atan2(((position.y - origin.y) * view.height).toDouble(), ((position.x - origin.x) * view.width).toDouble()))
    // Scale is a percentage of the setting's size. A distance of 192 with size 96 gives 200, and
    // the result is clamped to 25..400. The size is raised to at least 1 so it is never zero.
    val scale = (distanceWith(origin, position, view) / setting.size.coerceAtLeast(1) * 100).toInt().coerceIn(25, 400)
    // The drop stays at the origin, and only its scale and rotation follow the finger.
    return command(AnnotationParameters(senderId, annotationId, resourceId = mode.resourceId, position = origin, scale = AnnotationScale(scale), rotation = AnnotationRotation(angle.toFloat()), color = mode.color))
}

/**
 * Releasing sends the same command as a move, so the final drag position sets the drop's final
 * turn and size.
 */
fun completeDrivenDrop(
    senderId: AnnotationSenderId,
    annotationId: AnnotationId.Specific,
    initialPosition: AnnotationPosition?,
    position: AnnotationPosition,
    mode: ModeConfiguration.DrivenDrop,
    setting: Setting,
    view: View
) = moveDrivenDrop(senderId, annotationId, initialPosition, position, mode, setting, view)
