// Stands in for Google Places 3.x (the served 6.x lacks the API the app calls): a client answered from the places
// in stubs/places/places.json, found from the working directory up, as the back-end stand-in finds its data.
package com.google.android.libraries.places.api

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException

object Places {
    private var apiKey: String? = null

    private val places: List<JSONObject> by lazy {
        val file = generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/places/places.json") }
            .firstOrNull { it.isFile } ?: throw FileNotFoundException("stubs/places/places.json")
        JSONArray(file.readText()).let { a -> (0 until a.length()).map(a::getJSONObject) }
    }

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized() = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return Client(context.applicationContext ?: context)
    }

    private class Client(private val context: Context) : PlacesClient {
        /** Places whose full text holds every word of the query, in the requested country. */
        override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest) = Tasks.call {
            val words = request.query.orEmpty().lowercase().split(' ', ',').filter { it.isNotBlank() }
            FindAutocompletePredictionsResponse(places.filter { p ->
                (request.countries.isEmpty() || p.getString("country") in request.countries) &&
                    words.all { p.getString("fullText").lowercase().contains(it) }
            }.map { AutocompletePrediction(it.getString("placeId"), it.getString("fullText")) })
        }

        /** Every place, nearest first to the last known location when there is one. */
        override fun findCurrentPlace(request: FindCurrentPlaceRequest) = Tasks.call {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val here = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            val distance = { p: JSONObject -> here?.let { Math.hypot(p.getDouble("lat") - it.latitude, p.getDouble("lng") - it.longitude) } ?: 0.0 }
            FindCurrentPlaceResponse(places.sortedBy(distance).map { p ->
                val fields = request.placeFields
                val place = Place(p.getString("placeId").takeIf { Place.Field.ID in fields },
                    LatLng(p.getDouble("lat"), p.getDouble("lng")).takeIf { Place.Field.LAT_LNG in fields })
                PlaceLikelihood(place, 1.0 / places.size)
            })
        }
    }
}
