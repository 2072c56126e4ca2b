/*
 * Describes one form field of a conversation block as read from JSON by Gson, every property
 * nullable and defaulting to null. Only style takes a custom path: a private TypeAdapter turns its
 * JSON into an org.json JSONObject and back.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.json.JSONObject

private class JSONObjectAdapter : TypeAdapter<JSONObject>() {
    override fun write(out: JsonWriter, value: JSONObject?) {
        // Null writes JSON null; otherwise the object's text is inserted raw through jsonValue.
        if (value == null) out.nullValue() else out.jsonValue(value.toString())
    }

    override fun read(reader: JsonReader): JSONObject? {
        // Parsing the full element consumes the value even when it is not an object, so the reader
        // stays aligned for the next property.
        val element = JsonParser().parse(reader)
        // Only objects convert; for example "style": "red" or an array yields null.
        return if (element.isJsonObject) JSONObject(element.toString()) else null
    }
}

data class ConversationBlockStateField(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("regex")
    val regex: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("mandatory")
    val mandatory: Boolean? = null,
    @SerializedName("isMultiValue")
    val isMultiValue: Boolean? = null,
    @SerializedName("show")
    val show: Boolean? = null,
    @SerializedName("required")
    val required: Boolean? = null,
    @SerializedName("fieldId")
    val fieldId: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("defaultValue")
    val defaultValue: String? = null,
    @SerializedName("style")
    @JsonAdapter(JSONObjectAdapter::class)
    val style: JSONObject? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("keyboardType")
    val keyboardType: String? = null,
    @SerializedName("valueFormatted")
    val valueFormatted: String? = null,
    @SerializedName("minDate")
    val minDate: String? = null,
    @SerializedName("maxDate")
    val maxDate: String? = null,


)
