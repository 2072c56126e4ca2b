// Stands in for Google Places 3.x's model classes (the served 6.x lacks the API the app calls).
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

class AutocompletePrediction(val placeId: String, private val fullText: String) {
    /** The full text, with the style (when given) over all of it. */
    fun getFullText(matchStyle: CharacterStyle?) = SpannableString(fullText).apply {
        matchStyle?.let { setSpan(it, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}

/** A place with only the fields that the request asked for. */
class Place(val id: String?, val latLng: LatLng?) {
    enum class Field { ID, LAT_LNG }
}

class PlaceLikelihood(val place: Place, val likelihood: Double)
