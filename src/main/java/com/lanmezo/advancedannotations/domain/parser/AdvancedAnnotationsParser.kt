/*
 * Converts annotations to and from the JSON text of in-band messages. On the way out, every
 * command from the event interpreter is written as a JSON string and exposed as messageCommands.
 * On the way in, parseMessage reads a message into AnnotationParameters and pushes it to the
 * subject that getAnnotationParameters returns. Only fields that are set are written, and read
 * turns absent optional fields into null.
 */
package com.lanmezo.advancedannotations.domain.parser

import android.graphics.Color
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.drawer.AnnotationId
import com.lanmezo.advancedannotations.domain.drawer.AnnotationParameters
import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.AnnotationRotation
import com.lanmezo.advancedannotations.domain.drawer.AnnotationScale
import com.lanmezo.advancedannotations.domain.drawer.AnnotationSenderId
import com.lanmezo.advancedannotations.domain.drawer.ResourceId
import com.lanmezo.advancedannotations.domain.drawer.TextParameters
import com.lanmezo.advancedannotations.domain.event.EventInterpreter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

interface AdvancedAnnotationsParser {
    interface Out {
        /** The peer's annotations. */
        fun getAnnotationParameters(): Observable<AnnotationParameters>
    }
}

/**
 * The in-band wire format, both ways: {"sender": n, "id": n or "all", "delete": true, "resource": n,
 * "position": [x, y], "line": [x, y], "scale": n, "rotation": degrees, "color": "#AARRGGBB", "text": s}
 * with positions as fractions of the annotated view. Local commands go out as [messageCommands].
 */
class AdvancedAnnotationsParserImpl(
    private val senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter,
    eventInterpreter: EventInterpreter.Out
) : AdvancedAnnotationsParser.Out {
    /**
     * A PublishSubject keeps nothing, so a message parsed while no one subscribes is lost.
     */
    private val incoming = PublishSubject.create<AnnotationParameters>()

    /**
     * The mapping runs per subscription to the interpreter's commands, and nothing is written
     * until someone subscribes.
     */
    val messageCommands: Observable<AdvancedAnnotationsAPI.InbandMessageAnnotation> =
        eventInterpreter.annotationCommands.map { AdvancedAnnotationsAPI.InbandMessageAnnotation(write(it.parameters)) }

    override fun getAnnotationParameters(): Observable<AnnotationParameters> = incoming

    /** Malformed messages are dropped. */
    fun parseMessage(annotation: AdvancedAnnotationsAPI.InbandMessageAnnotation) {
        // Any exception while parsing or reading makes getOrNull return null, and nothing is
        // emitted. A missing sender or a non-numeric id are examples.
        runCatching { read(JsonParser.parseString(annotation.message).asJsonObject) }.getOrNull()?.let(incoming::onNext)
    }

    fun clear() = Unit

    private fun write(parameters: AnnotationParameters): String = JsonObject().apply {
        // The sender written is always the local id from senderIdGetter, not parameters.senderId.
        addProperty("sender", senderIdGetter.get())
        when (val id = parameters.annotationId) {
            AnnotationId.All -> addProperty("id", "all")
            is AnnotationId.Specific -> addProperty("id", id.value)
        }
        // Only a true delete is written, and read turns a missing flag back into false.
        if (parameters.delete) addProperty("delete", true)
        parameters.resourceId?.let { addProperty("resource", it.value) }
        parameters.position?.let { add("position", it.toJson()) }
        parameters.line?.let { add("line", it.toJson()) }
        parameters.scale?.let { addProperty("scale", it.value) }
        parameters.rotation?.let { addProperty("rotation", it.value) }
        // %08X writes all 32 bits with alpha first, so opaque red 0xFFFF0000 becomes "#FFFF0000",
        // a form Color.parseColor reads back.
        parameters.color?.let { addProperty("color", String.format("#%08X", it.value)) }
        parameters.text?.let { addProperty("text", it.text) }
    }.toString()

    /**
     * Every incoming annotation is marked Remote with the message's sender. Sender and id are
     * required, and the other fields are optional.
     */
    private fun read(json: JsonObject) = AnnotationParameters(
        senderId = AnnotationSenderId.Remote(json.get("sender").asInt),
        annotationId = json.get("id").let { if (it.asString == "all") AnnotationId.All else AnnotationId.Specific(it.asInt) },
        delete = json.get("delete")?.asBoolean == true,
        resourceId = json.get("resource")?.let { ResourceId(it.asInt) },
        position = json.getAsJsonArray("position")?.toPosition(),
        line = json.getAsJsonArray("line")?.toPosition(),
        scale = json.get("scale")?.let { AnnotationScale(it.asInt) },
        rotation = json.get("rotation")?.let { AnnotationRotation(it.asFloat) },
        color = json.get("color")?.let { AnnotationColor(Color.parseColor(it.asString)) },
        text = json.get("text")?.let { TextParameters(it.asString) }
    )

    /**
     * Positions travel as two-element arrays [x, y]. toPosition reads the first two entries and
     * throws on fewer, which drops the message.
     */
    private fun AnnotationPosition.toJson() = JsonArray().also { it.add(x); it.add(y) }

    private fun JsonArray.toPosition() = AnnotationPosition(get(0).asFloat, get(1).asFloat)
}
