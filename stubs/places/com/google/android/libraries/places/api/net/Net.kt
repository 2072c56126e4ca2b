// Stands in for Google Places 3.x's client, requests and responses (the served 6.x lacks the API the app calls).
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>
    fun findCurrentPlace(request: FindCurrentPlaceRequest): Task<FindCurrentPlaceResponse>
}

class FindAutocompletePredictionsRequest private constructor(val query: String?, val countries: List<String>, val sessionToken: AutocompleteSessionToken?) {
    class Builder {
        private var query: String? = null
        private var countries = listOf<String>()
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountry(country: String?) = apply { countries = listOfNotNull(country) }
        fun setSessionToken(token: AutocompleteSessionToken?) = apply { sessionToken = token }
        fun build() = FindAutocompletePredictionsRequest(query, countries, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FindCurrentPlaceRequest private constructor(val placeFields: List<Place.Field>) {
    class Builder(private val placeFields: List<Place.Field>) {
        fun build() = FindCurrentPlaceRequest(placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeFields: List<Place.Field>) = Builder(placeFields)
    }
}

class FindCurrentPlaceResponse(val placeLikelihoods: List<PlaceLikelihood>)
