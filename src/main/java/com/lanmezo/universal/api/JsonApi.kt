package com.lanmezo.universal.api

import com.squareup.moshi.Json

/** JSON:API documents: {"data": ..., "included": [...]}. */
object JsonApi {
    class Wrapper<T>(@Json(name = "data") val data: T, @Json(name = "included") val included: List<Included>? = null)

    class Linkage(@Json(name = "id") val id: String, @Json(name = "type") val type: String) {
        companion object {
            @JvmStatic
            fun of(id: String, type: String) = Linkage(id, type)
        }
    }

    /** A resource of the "included" list, by its "type". */
    abstract class Included {
        companion object {
            /** Stands for a type the SDK does not know. */
            @JvmField
            val UNKNOWN: Included = object : Included() {}
        }
    }

    @JvmStatic
    fun <T> wrap(data: T) = Wrapper(data)
}
