/*
 * Turns annotation commands from a parser and an event interpreter into annotation objects drawn
 * inside a view group. It keeps one map of annotations for the local sender and one map for each
 * remote sender. Each command is routed to its sender's map and, when it has a resource id, paired
 * with a setting. On the main scheduler it then deletes, creates or updates the annotation with
 * that id. After a resource, line or text annotation is created, the pointer (id 0) in every map
 * is raised to the front, and layout size changes reload all annotations.
 */
package com.lanmezo.advancedannotations.domain.drawer

import android.view.ViewGroup
import com.lanmezo.advancedannotations.domain.drawer.annotation.AddPosition
import com.lanmezo.advancedannotations.domain.drawer.annotation.Annotation
import com.lanmezo.advancedannotations.domain.drawer.annotation.LineAnnotation
import com.lanmezo.advancedannotations.domain.drawer.annotation.PointerAnnotation
import com.lanmezo.advancedannotations.domain.drawer.annotation.ResourceAnnotation
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetColor
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetPosition
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetRotation
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetScale
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetSetting
import com.lanmezo.advancedannotations.domain.drawer.annotation.SetText
import com.lanmezo.advancedannotations.domain.drawer.annotation.TextAnnotation
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector
import com.lanmezo.advancedannotations.domain.event.EventInterpreter
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParser
import com.lanmezo.advancedannotations.domain.settings.Setting
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor
import com.lanmezo.advancedannotations.domain.settings.pointerSetting
import com.lanmezo.libraries.ui.layoutSizeChangedEvents
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.withLatestFrom

class AnnotationDrawerImpl(private val view: ViewGroup,
                           settingsInteractor: SettingsInteractor,
                           parser: AdvancedAnnotationsParser.Out,
                           eventInterpreter: EventInterpreter.Out,
                           drawingModeSelector: DrawingModeSelector,
                           private val mainScheduler: Scheduler) : AnnotationDrawer {

    /**
     * Holds the live map of one sender, not a copy, so the subscriber's changes go straight into
     * the drawer's state.
     */
    private data class Instruction(val map: MutableMap<AnnotationId.Specific, Annotation>, val command: AnnotationParameters)

    /**
     * The command's fields plus the resolved setting. The setting is null without a resource id,
     * pointerSetting for id 0, and an entry of the settings list otherwise.
     */
    data class AnnotationConfiguration(val senderId: AnnotationSenderId,
                                 val annotationId: AnnotationId,
                                 val delete: Boolean,
                                 val setting: Setting?,
                                 val position: AnnotationPosition?,
                                 val line: AnnotationPosition?,
                                 val scale: AnnotationScale?,
                                 val rotation: AnnotationRotation?,
                                 val color: AnnotationColor?,
                                 val text: TextParameters?)

    /**
     * LinkedHashMap keeps insertion order, so deletes and layout reloads run in creation order.
     */
    private val localAnnotationList: MutableMap<AnnotationId.Specific, Annotation> = LinkedHashMap()
    /**
     * A remote sender's inner map is created on its first command and is dropped only when all
     * annotations are deleted.
     */
    private val remoteAnnotationList: MutableMap<AnnotationSenderId, MutableMap<AnnotationId.Specific, Annotation>> = LinkedHashMap()
    private val disposables = CompositeDisposable()

    init {
        /**
         * Commands from the interpreter that are not displayed are dropped before both sources are
         * merged.
         */
        val instructions = Observable
                .merge(parser.getAnnotationParameters(), eventInterpreter.annotationCommands
                        .filter { it.displayed }
                        .map { it.parameters }
                ).map {
                    // getOrPut runs here, before any filtering, so a remote sender gets a map even
                    // if its command is later discarded.
                    val map = when (it.senderId) {
                        AnnotationSenderId.Local -> localAnnotationList
                        is AnnotationSenderId.Remote -> remoteAnnotationList.getOrPut(it.senderId) { LinkedHashMap() }
                    }
                    Instruction(map, it)
                }

        /**
         * Keeps only nonzero resource ids. Negative ids pass this check but are removed by the
         * bounds filter below.
         */
        val resourceInstructions = instructions.filter { it.command.resourceId?.value != null && it.command.resourceId.value != 0 }

        /**
         * withLatestFrom discards resource commands that arrive before settings are Ready or
         * before a drawing mode is emitted. The bounds check keeps an id only if it indexes the
         * list: with 3 settings, ids 1 and 2 pass and id 3 is dropped.
         */
        disposables += Observable.merge(
                resourceInstructions.withLatestFrom(settingsInteractor.state.filter { it is SettingsInteractor.State.Ready }
                        .cast(SettingsInteractor.State.Ready::class.java).map { it.settings })
                        .filter { (instruction, settings) -> instruction.command.resourceId != null && instruction.command.resourceId.value >= 0 && settings.size > instruction.command.resourceId.value }
                        .withLatestFrom(drawingModeSelector.state)
                        .map {
                            // The pair from the last withLatestFrom nests the instruction and
                            // settings pair as first and the drawing mode as second.
                            val (instruction, settings) = it.first
                            val (_, drawingMode) = it
                            // Standalone writers draw resources at a fixed scale
                            val enhancedInstruction = when (drawingMode.writeMode) {
                                // copy builds a new command, so only this emission gets scale 45.
                                DrawingModeSelector.UpdateCapability.Standalone -> instruction.copy(command = instruction.command.copy(scale = AnnotationScale(45)))
                                else -> instruction
                            }
                            val map = enhancedInstruction.map
                            // The resource id is used as a list index, so id 2 selects the third
                            // setting.
                            val configuration = createConfiguration(enhancedInstruction.command, if (enhancedInstruction.command.resourceId!= null) settings[enhancedInstruction.command.resourceId.value] else null)
                            map to configuration
                        }
                ,
                // Resource id 0 is the pointer
                instructions.filter { it.command.resourceId?.value == null || it.command.resourceId.value == 0 }
                        .map { it.map to createConfiguration(it.command, if (it.command.resourceId?.value == 0) pointerSetting else null) }

        ).observeOn(mainScheduler)
        .subscribe { (map, configuration) ->
            when {
                // A delete flag takes priority, so no other fields of that command are applied.
                configuration.delete -> handleDeleteAnnotationCommand(map, configuration.annotationId)
                // A non-delete command with AnnotationId.All matches no branch and is ignored.
                configuration.annotationId is AnnotationId.Specific ->
                    when (val annotation = map[configuration.annotationId]) {
                        // An unknown id creates a new annotation and a known one is updated in
                        // place.
                        null -> createAnnotation(map, configuration.annotationId, configuration)
                        else -> update(annotation, configuration)
                    }
            }
        }

        /**
         * Every size change of the host view reloads the layout of every annotation.
         */
        disposables += view.layoutSizeChangedEvents()
                .observeOn(mainScheduler)
                .subscribe { updateAnnotationsLayout() }
    }

    /**
     * Chooses the annotation type from which fields are present, checked in this order. A command
     * with setting, position, color and text becomes a resource, not text. A command lacking color
     * creates nothing, so the first command for an id must carry enough fields.
     */
    private fun createAnnotation(list: MutableMap<AnnotationId.Specific, Annotation>,
                                 id: AnnotationId.Specific,
                                 command: AnnotationConfiguration) {
        when {
            command.setting != null && command.position != null && command.color != null -> {
                when {
                    // A pointer is recognised by equality with pointerSetting. Creating one does
                    // not reorder other annotations.
                    command.setting == pointerSetting -> {
                        list[id] = PointerAnnotation(this.view,
                                position = command.position,
                                color = command.color)
                    }
                    else -> {
                        list[id] = ResourceAnnotation(this.view,
                            position = command.position,
                            color = command.color,
                            scale = command.scale,
                            rotation = command.rotation,
                            setting = command.setting,
                            mainScheduler = mainScheduler)

                        // Keeps the pointer above the newly added view.
                        movePointerToFront()
                    }
                }
            }
            command.line != null && command.color != null -> {
                list[id] = LineAnnotation(this.view,
                        line = command.line,
                        color = command.color)

                movePointerToFront()
            }
            command.position != null && command.color != null && command.text != null -> {
                list[id] = TextAnnotation(this.view,
                        position = command.position,
                        color = command.color,
                        scale = command.scale,
                        textParameters = command.text)

                movePointerToFront()
            }
            else -> { /* Do nothing */ }
        }
    }

    /**
     * Copies the parameters field by field and attaches the resolved setting.
     */
    private fun createConfiguration(parameters: AnnotationParameters, setting: Setting?): AnnotationConfiguration {
        return AnnotationConfiguration(
                senderId = parameters.senderId,
                annotationId = parameters.annotationId,
                delete = parameters.delete,
                setting = setting,
                position = parameters.position,
                line = parameters.line,
                scale = parameters.scale,
                rotation = parameters.rotation,
                color = parameters.color,
                text = parameters.text
        )
    }

    /**
     * Each annotation's delete is called before the maps are emptied. Remote sender maps are
     * removed entirely, not just emptied.
     */
    private fun deleteAllAnnotations() {
        localAnnotationList.forEach { it.value.delete() }
        localAnnotationList.clear()

        remoteAnnotationList.forEach { it.value.forEach { it.value.delete() } }
        remoteAnnotationList.clear()
    }

    /**
     * An All delete clears every sender's annotations, not only those of the sender that issued
     * it.
     */
    private fun handleDeleteAnnotationCommand(list: MutableMap<AnnotationId.Specific, Annotation>, annotationId: AnnotationId) {
        when (annotationId) {
            AnnotationId.All -> deleteAllAnnotations()
            is AnnotationId.Specific -> {
                // Deleting an unknown id does nothing.
                list[annotationId]?.delete()
                list.remove(annotationId)
            }
        }
    }

    /**
     * Each map may hold its own pointer under id 0, so every map is visited.
     */
    private fun movePointerToFront() {
        movePointerToFront(localAnnotationList)
        remoteAnnotationList.forEach { movePointerToFront(it.value) }
    }

    /**
     * Each non-null field is applied only if the annotation implements the matching interface, and
     * other fields are skipped without error. For example, a line sent to a text annotation is
     * ignored. invalidate runs even when nothing was applied.
     */
    private fun update(annotation: Annotation, command: AnnotationConfiguration) {
        command.line?.let { (annotation as? AddPosition)?.add(it) }
        command.color?.let { (annotation as? SetColor)?.set(it) }
        command.scale?.let { (annotation as? SetScale)?.set(it) }
        command.position?.let { (annotation as? SetPosition)?.set(it) }
        command.rotation?.let { (annotation as? SetRotation)?.set(it) }
        command.setting?.let { (annotation as? SetSetting)?.set(it) }
        command.text?.let { (annotation as? SetText)?.set(it) }
        annotation.invalidate()
    }

    /**
     * Goes through local annotations first, then remote senders in the order they first appeared.
     */
    private fun updateAnnotationsLayout() {
        localAnnotationList.forEach { it.value.reloadLayout() }
        remoteAnnotationList.forEach { it.value.forEach { it.value.reloadLayout() } }
    }

    /**
     * Deletes everything first, then disposes the subscriptions made in init. After this, no more
     * commands or layout events are handled, because init never subscribes again.
     */
    override fun clear() {
        deleteAllAnnotations()

        disposables.clear()
    }

    /**
     * The pointer is always stored under id 0.
     */
    private fun movePointerToFront(map: MutableMap<AnnotationId.Specific, Annotation>) =
            moveAnnotationToFront(map, AnnotationId.Specific(0))

    /**
     * Does nothing if the map has no annotation with that id.
     */
    private fun moveAnnotationToFront(map: MutableMap<AnnotationId.Specific, Annotation>, annotationId: AnnotationId.Specific) =
            map[annotationId]?.moveToFront()
}
