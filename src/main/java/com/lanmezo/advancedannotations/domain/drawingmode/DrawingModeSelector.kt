/*
 * Holds the current drawing mode and who may change it in a BehaviorSubject, so each subscriber to
 * state gets the latest Settings first and then each change. It starts in standalone draw-and-drop
 * with the initial colour. Local picks come through selectStandaloneMode, peer picks through
 * selectDrivenMode, and selectUpdateCapability keeps the mode and changes only the capability.
 */
package com.lanmezo.advancedannotations.domain.drawingmode

import android.graphics.Color
import com.google.gson.JsonParser
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.drawer.ResourceId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * What touches draw. Standalone: the user picks pointer or draw-and-drop. Driven: the peer picks
 * through an annotation request.
 */
interface DrawingModeSelector {
    /**
     * Each mode carries its stroke colour. Driven variants come from peer requests and Standalone
     * variants from local picks.
     */
    sealed class ModeConfiguration(val color: AnnotationColor) {
        class DrivenPointer(color: AnnotationColor) : ModeConfiguration(color)
        class DrivenDraw(color: AnnotationColor) : ModeConfiguration(color)
        class DrivenDrop(val resourceId: ResourceId, color: AnnotationColor) : ModeConfiguration(color)
        class StandalonePointer(color: AnnotationColor) : ModeConfiguration(color)
        class StandaloneDrawDrop(color: AnnotationColor, val resourceId: ResourceId = ResourceId(1)) : ModeConfiguration(color)
    }

    enum class StandaloneMode { Pointer, DrawDrop }

    enum class UpdateCapability { Driven, Standalone }

    data class Settings(val mode: ModeConfiguration, val writeMode: UpdateCapability)

    val state: Observable<Settings>

    fun selectStandaloneMode(mode: StandaloneMode)

    fun selectUpdateCapability(capability: UpdateCapability)

    /** {"mode": "pointer" | "draw" | "drop", "resourceId": n, "color": "#RRGGBB"}. */
    fun selectDrivenMode(request: AdvancedAnnotationsAPI.AnnotationRequest)
}

class DrawingModeSelectorImpl(initialColor: AdvancedAnnotationsAPI.InitialSenderColor) : DrawingModeSelector {
    /**
     * Color.parseColor throws on text it cannot read, so a bad initial colour fails construction.
     */
    private val color = AnnotationColor(Color.parseColor(initialColor.value))
    private val subject = BehaviorSubject.createDefault(
        DrawingModeSelector.Settings(DrawingModeSelector.ModeConfiguration.StandaloneDrawDrop(color), DrawingModeSelector.UpdateCapability.Standalone)
    )

    override val state: Observable<DrawingModeSelector.Settings> = subject

    /**
     * Either standalone pick also resets the capability to Standalone, even after a driven
     * request.
     */
    override fun selectStandaloneMode(mode: DrawingModeSelector.StandaloneMode) = subject.onNext(
        DrawingModeSelector.Settings(
            when (mode) {
                DrawingModeSelector.StandaloneMode.Pointer -> DrawingModeSelector.ModeConfiguration.StandalonePointer(color)
                DrawingModeSelector.StandaloneMode.DrawDrop -> DrawingModeSelector.ModeConfiguration.StandaloneDrawDrop(color)
            },
            DrawingModeSelector.UpdateCapability.Standalone
        )
    )

    override fun selectUpdateCapability(capability: DrawingModeSelector.UpdateCapability) =
        subject.onNext(subject.value!!.copy(writeMode = capability))

    override fun selectDrivenMode(request: AdvancedAnnotationsAPI.AnnotationRequest) {
        // Text that is not a JSON object ends the call with no emission, and the previous mode
        // stays.
        val json = try { JsonParser.parseString(request.jsonValue).asJsonObject } catch (e: RuntimeException) { return }
        // A missing colour falls back to the initial one, but an unreadable colour drops the whole
        // request.
        val requested = try { json.get("color")?.asString?.let { AnnotationColor(Color.parseColor(it)) } ?: color } catch (e: RuntimeException) { return }
        // Only "pointer" and "drop" are matched, and any other or missing mode becomes DrivenDraw.
        // {"mode":"drop","color":"#00FF00"} yields DrivenDrop(ResourceId(1), that colour).
        val mode = when (json.get("mode")?.asString) {
            "pointer" -> DrawingModeSelector.ModeConfiguration.DrivenPointer(requested)
            "drop" -> DrawingModeSelector.ModeConfiguration.DrivenDrop(ResourceId(json.get("resourceId")?.asInt ?: 1), requested)
            else -> DrawingModeSelector.ModeConfiguration.DrivenDraw(requested)
        }
        // Every accepted request switches the capability to Driven.
        subject.onNext(DrawingModeSelector.Settings(mode, DrawingModeSelector.UpdateCapability.Driven))
    }
}
