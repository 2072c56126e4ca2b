/*
 * Moshi models of the agent's use cases and of the resources the use-case request includes.
 * Usecase reads its name and multiparty setting, and MultipleFormatsMultipartyAdapter lets
 * multiparty be read from either of its JSON shapes. The other included types keep only their id
 * and an untyped attribute map.
 */
package com.lanmezo.universal.agent

import com.lanmezo.universal.api.JsonApi
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** A use case the agent may handle, with what a call of it offers. */
class Usecase(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Attributes?) : JsonApi.Included() {
    class Attributes(@Json(name = "name") val name: String?, @Json(name = "multiparty") val multiparty: Multiparty?)

    class Multiparty(val enabled: Boolean)

    /** "multiparty" comes as a boolean or as {"enabled": boolean}. */
    class MultipleFormatsMultipartyAdapter {
        /**
         * Dispatches on the next token. A boolean becomes a Multiparty directly, an object is
         * scanned for enabled, and any other token, null included, is skipped and read as null.
         */
        @FromJson
        fun fromJson(reader: JsonReader): Multiparty? = when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> Multiparty(reader.nextBoolean())
            JsonReader.Token.BEGIN_OBJECT -> {
                // Stays false if the object has no enabled key, so {} reads as disabled.
                var enabled = false
                reader.beginObject()
                // Unknown keys are skipped so the reader stays aligned for endObject; if enabled
                // appears twice, the last value wins.
                while (reader.hasNext()) if (reader.nextName() == "enabled") enabled = reader.nextBoolean() else reader.skipValue()
                reader.endObject()
                Multiparty(enabled)
            }
            else -> reader.skipValue().let { null }
        }

        /**
         * Always writes the short boolean form, so an object that was read in is written back as a
         * bare boolean, and a null value writes a JSON null.
         */
        @ToJson
        fun toJson(writer: JsonWriter, value: Multiparty?) {
            writer.value(value?.enabled)
        }
    }
}

/** The other resources a use case includes; the SDK keeps their id and raw attributes. */
class OfflineMediaUsecase(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Map<String, Any?>?) : JsonApi.Included()

class Consent(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Map<String, Any?>?) : JsonApi.Included()

class ProviderCustomization(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Map<String, Any?>?) : JsonApi.Included()

class ArOverlayModel(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Map<String, Any?>?) : JsonApi.Included()

class IntegrationScope(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Map<String, Any?>?) : JsonApi.Included()

class Provider(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Map<String, Any?>?) : JsonApi.Included()

class Product(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Map<String, Any?>?) : JsonApi.Included()

class Language(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Map<String, Any?>?) : JsonApi.Included()

class Location(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Map<String, Any?>?) : JsonApi.Included()

class Pincode(@Json(name = "id") val id: String, @Json(name = "attributes") val attributes: Map<String, Any?>?) : JsonApi.Included()
