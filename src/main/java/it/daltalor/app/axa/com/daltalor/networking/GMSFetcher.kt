/*
 * Turns text typed into an EditText into lists of Italian address suggestions. createObservable
 * turns the field's edits into a debounced stream of queries of at least three characters. Each
 * fetcher subscribes to that stream and asks the Places client for autocomplete predictions
 * limited to Italy. For the first few predictions that have a place ID, retrieveDetailsAndEmit
 * fetches the place details over HTTP and parses them into an AddressInput, and the collected
 * results are emitted as one list once every lookup finishes. The top-level watcher holds the most
 * recently installed TextWatcher, which removeFetcher later detaches.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.profile.getPermissionRepository
import it.daltalor.app.axa.com.daltalor.viewmodels.Structure
import java.io.IOException
import java.util.concurrent.TimeUnit
import daltalor.graphql.api.type.AddressInput
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Tag shared by every log call in this file.
 */
private val TAG: String = "Fetcher"
/**
 * Overwritten each time a stream from createObservable is subscribed, so it always points at the
 * latest watcher; reading it before any subscription throws UninitializedPropertyAccessException.
 */
lateinit var watcher: TextWatcher

/**
 * Emits, besides the typed-query results, a one-item list with the address of the device's most
 * likely current place when fine location permission is granted; each subscription runs the
 * permission check and attaches a new text watcher.
 */
fun createFetcher(edit: EditText): Observable<List<AddressInput>> {
    val keyObservable: Observable<String> = createObservable(edit)
    val appContext = edit.context.applicationContext
    // Initializes Places with the key read from the manifest meta-data, on every call to this
    // function.
    Places.initialize(appContext, placeApiKey(appContext))
    val placesClient: PlacesClient = Places.createClient(appContext)
    // One session token is reused for every autocomplete request this fetcher makes, so all
    // queries typed into the field share a single session.
    val pSession: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    var center: LatLngBounds? = null

    val centerBounds = Observable.create<List<AddressInput>> { resultObservable ->
        getPermissionRepository().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, {

            // Only the ID and coordinates are requested; the ID is what the details lookup below
            // needs.
            val placeFields = listOf(Place.Field.ID, Place.Field.LAT_LNG)
            val request: FindCurrentPlaceRequest = FindCurrentPlaceRequest.builder(placeFields).build()
            val placeResponse = placesClient.findCurrentPlace(request)
            placeResponse.addOnSuccessListener { response ->
                val place = response.placeLikelihoods.firstOrNull()?.place
                // Only the first likelihood is used; with no likelihoods, or no coordinates,
                // nothing is emitted for the current place.
                place?.let { thePlace ->
                    thePlace.latLng?.let {
                        // The bounds collapse to a single point, using the same coordinates for
                        // both corners.
                        center = LatLngBounds(it, it)
                        thePlace.id?.let { placeId ->
                            val addressObservable = retrieveDetailsAndEmit(appContext, placeId)
                            // The current-place address arrives as its own one-item list,
                            // independent of the typed-query lists, so it may come before or after
                            // them.
                            addressObservable.subscribe {
                                resultObservable.onNext(listOf(it))
                            }

                        }
                    }

                }
            }
        }, {
        }, {

        }, {

        })

        // Every query that passes the length filter and the debounce starts a fresh prediction
        // request.
        keyObservable
                .subscribe { key ->
                    val builder = FindAutocompletePredictionsRequest.builder()
                            .setCountry("IT")
                            .setSessionToken(pSession)
                            .setQuery(key.toString())

                    val request: FindAutocompletePredictionsRequest = builder.build()

                    val predictionsEmit: (List<AutocompletePrediction>) -> Unit = { predictions ->
                        val filtered = predictions.filter {
                            Log.i(TAG, "Filter ${it.getFullText(null)}")
                            // Predictions without a place ID are dropped, because the details
                            // lookup is keyed by that ID.
                            it.placeId != null
                        }
                        val toget: Iterable<Observable<AddressInput>>? = filtered.take(3)?.map {
                            Log.i(TAG, "Results ${it.getFullText(null)}")
                            // The filter above keeps only non-null IDs, so the !! holds here;
                            // take(3) caps lookups per query, e.g. five usable predictions give
                            // three detail requests.
                            retrieveDetailsAndEmit(appContext, it.placeId!!)
                        }
                        val observable = toget?.toList()
                        val list = mutableListOf<AddressInput>()
                        Observable.concat(observable).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                {
                                    // concat subscribes to the lookups one after another, so the
                                    // list keeps prediction order; a lookup that finds no town
                                    // adds nothing.
                                    list.add(it)

                                },
                                { error -> Log.w(TAG, "Errore $error") },
                                {
                                    // The list is emitted only on completion; with zero usable
                                    // predictions, concat of an empty list completes at once and
                                    // an empty list is emitted.
                                    resultObservable.onNext(list)
                                }
                        )
                    }
                    // If the prediction request fails, nothing is emitted for that query; only
                    // ApiException failures are logged, with their status code.
                    placesClient.findAutocompletePredictions(request)
                            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                                predictionsEmit(response.autocompletePredictions)
                            }
                            .addOnFailureListener { exception: Exception ->
                                when (exception) {
                                    is ApiException -> {
                                        Log.i(TAG, "Place not found: ${exception.statusCode}")
                                    }

                                }
                            }

                }

    }.observeOn(AndroidSchedulers.mainThread())
    // Downstream observers receive the lists on the Android main thread.
    return centerBounds
}

/**
 * Same query pipeline as createFetcher but without the current-location step, so nothing is
 * emitted until the user types a valid query.
 */
fun createFetcherEmptyAtStart(edit: EditText): Observable<List<AddressInput>> {
    val keyObservable: Observable<String> = createObservable(edit)
    // the application context is used for the Places client
    val appContext = edit.context.applicationContext
    Places.initialize(appContext, placeApiKey(appContext))
    val placesClient: PlacesClient = Places.createClient(appContext)
    val pSession: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    // Work starts only on subscription, and each subscription attaches a new watcher that replaces
    // the previous one on the field.
    return Observable.create<List<AddressInput>> { resultObservable ->
        keyObservable
                .subscribe { key ->

                    val builder = FindAutocompletePredictionsRequest.builder()
                            .setCountry("IT")
                            .setSessionToken(pSession)
                            .setQuery(key.toString())

                    val request: FindAutocompletePredictionsRequest = builder.build()

                    val predictionsEmit: (List<AutocompletePrediction>) -> Unit = { predictions ->
                        val filtered = predictions.filter {
                            Log.i(TAG, "Filter ${it.getFullText(null)}")
                            it.placeId != null
                        }
                        val toget: Iterable<Observable<AddressInput>>? = filtered.take(3)?.map {
                            Log.i(TAG, "Results ${it.getFullText(null)}")
                            // At most three detail lookups per query, in prediction order.
                            retrieveDetailsAndEmit(appContext, it.placeId!!)
                        }
                        val observable = toget?.toList()
                        val list = mutableListOf<AddressInput>()
                        Observable.concat(observable).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                {
                                    list.add(it)

                                },
                                { error -> Log.w(TAG, "Errore $error") },
                                {
                                    // Emitted once every lookup has completed, even when the list
                                    // is empty.
                                    resultObservable.onNext(list)
                                }
                        )
                    }
                    placesClient.findAutocompletePredictions(request)
                            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                                predictionsEmit(response.autocompletePredictions)
                            }
                            .addOnFailureListener { exception: Exception ->
                                when (exception) {
                                    is ApiException -> {
                                        Log.i(TAG, "Place not found: ${exception.statusCode}")
                                    }

                                }
                            }

                }

    }.observeOn(AndroidSchedulers.mainThread())
}

/**
 * Wraps edits in a stream; on subscription it first removes the watcher stored in the view tag, so
 * only the newest watcher from this code stays attached to the field.
 */
private fun createObservable(text: EditText): Observable<String> {
    return Observable.create<String> {
        val lastWatcher: TextWatcher? = text.getTag(R.id.placesClearButtonTag) as TextWatcher?
        lastWatcher?.let {
            text.removeTextChangedListener(it)
        }
        val textTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Emits the whole current text after every edit, not just the changed part.
                it.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        watcher = textTextWatcher
        // The tag is how the next subscription finds and removes this watcher.
        text.setTag(R.id.placesClearButtonTag, watcher)
        text.addTextChangedListener(watcher)
    }.filter {
        // Texts shorter than three characters are dropped, e.g. "Ro" is ignored and "Rom" passes;
        // the following one-second debounce then forwards only the last text after a pause, so
        // typing "Roma" quickly yields one query.
        it.length >= 3
    }.debounce(1, TimeUnit.SECONDS)



}


/**
 * Emits mixed lists whose items are either Structure entries whose ragioneSociale matches the
 * query or AddressInput values from Places, with the structures first.
 */
fun createStructureFetcherEmptyAtStart(edit: EditText, structureList: List<Structure>): Observable<List<Any>> {
    val keyObservable: Observable<String> = createObservable(edit)
    // the application context is used for the Places client
    val appContext = edit.context.applicationContext
    Places.initialize(appContext, placeApiKey(appContext))
    val placesClient: PlacesClient = Places.createClient(appContext)
    val pSession: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()
    return Observable.create<List<Any>> { resultObservable ->
        keyObservable
                .subscribe { query ->
                    val builder = FindAutocompletePredictionsRequest.builder()
                            .setCountry("IT")
                            .setSessionToken(pSession)
                            .setQuery(query.toString())

                    val request: FindAutocompletePredictionsRequest = builder.build()

                    val predictionsEmit: (List<AutocompletePrediction>) -> Unit = { predictions ->
                        val filtered = predictions.filter {
                            Log.i(TAG, "Filter ${it.getFullText(null)}")
                            it.placeId != null
                        }
                        val toget: Iterable<Observable<AddressInput>>? = filtered.take(2)?.map {
                            Log.i(TAG, "Results ${it.getFullText(null)}")
                            retrieveDetailsAndEmit(appContext, it.placeId!!)
                        }
                        val googleObservable = toget?.toList()
                        val filteredStructureList = arrayListOf<Any>().apply {
                            // Case-insensitive substring match on ragioneSociale, skipping null or
                            // empty names and keeping the first three, e.g. query "bar" matches
                            // "Bar Roma".
                            addAll(structureList.filter {
                                !it.ragioneSociale.isNullOrEmpty() && it.ragioneSociale.contains(query, true)
                            }.take(3))
                        }
                        val list = mutableListOf<AddressInput>()
                        Observable.concat(googleObservable).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                {
                                    list.add(it)

                                },
                                { error -> Log.w(TAG, "Errore $error") }
                        ) {
                            // Up to three structures followed by up to two addresses, so at most
                            // five items per list.
                            val allResults = mutableListOf<Any>().apply {
                                addAll(filteredStructureList)
                                addAll(list)
                            }
                            // Structure matches are emitted only through this completion, so a
                            // failed prediction request also withholds them.
                            resultObservable.onNext(allResults)
                        }
                    }
                    placesClient.findAutocompletePredictions(request)
                            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                                predictionsEmit(response.autocompletePredictions)
                            }
                            .addOnFailureListener { exception: Exception ->
                                when (exception) {
                                    is ApiException -> {
                                        Log.i(TAG, "Place not found: ${exception.statusCode}")
                                    }

                                }
                            }

                }

    }.observeOn(AndroidSchedulers.mainThread())
}

/**
 * Reads the Maps API key from the application's manifest meta-data; a missing entry gives an empty
 * string rather than null.
 */
private fun placeApiKey(context: Context): String {
    val info: ApplicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    val key = info.metaData.getString("com.google.android.geo.API_KEY")
    return key ?: ""
}

/**
 * Requests only address_components, which is all the parser in retrieveDetailsAndEmit reads.
 */
private fun placeDetailsUrl(context: Context, placeId: String): String {
    val BASE_URL = "${NetworkingUtils.PLACESURL}/maps/api/place/details/json?"
    val key: String = placeApiKey(context)
    return "${BASE_URL}placeid=$placeId&key=$key&fields=address_components"
}

/**
 * The HTTP request is built right away, but the call is enqueued only on subscription, and each
 * subscription sends a new call; it emits at most one AddressInput, then completes.
 */
internal fun retrieveDetailsAndEmit(context: Context, placeId: String): Observable<AddressInput> {
    val client = getSafeOkHttpClient()
    val request: Request = Request.Builder()
            .url(placeDetailsUrl(context, placeId))
            .header("Accept-Language", "it")
            .header("Accept", "application/json")
            .build()
    return Observable.create<AddressInput> { addressObservable ->

        client.newCall(request).enqueue(object : okhttp3.Callback {
            // Runs on an OkHttp background thread, which is why the fetchers move results to the
            // main thread.
            override fun onResponse(call: okhttp3.Call, response: Response) {
                try {
                    val string = response.body?.string()
                    string?.let {
                        val data = JSONObject(it)
                        // A missing "result" or "address_components" throws JSONException, handled
                        // by the catch below.
                        val addressComponents = data.getJSONObject("result").getJSONArray("address_components")
                        Log.i(TAG, "autocompletato( $addressComponents )")
                        val addressInputBuilder = AddressInput.builder()

                        // Defaults so the built input has an address line and postal code even
                        // when those components are absent.
                        addressInputBuilder.addressLine1("")
                        addressInputBuilder.postalCode("")

                        var street: String? = null
                        var streetNumber: String? = null
                        var locality: String? = null
                        var admin3m: String? = null

                        for (i: Int in 0 until addressComponents.length()) {
                            val componentJson = addressComponents.getJSONObject(i)
                            val shortName = componentJson.getString("short_name")
                            val localeFieldName = "types"
                            // Only the first type of each component counts, e.g. types
                            // ["locality","political"] is treated as locality.
                            val fieldName = componentJson.getJSONArray(localeFieldName).getString(0)
                            if (fieldName == "street_number") streetNumber = shortName
                            if (fieldName == "locality") locality = shortName
                            if (fieldName == "route") street = shortName
                            if (fieldName == "country") addressInputBuilder.country(shortName)
                            if (fieldName == "postal_code") addressInputBuilder.postalCode(shortName)
                            if (fieldName == "administrative_area_level_2") addressInputBuilder.province(shortName)
                            if (fieldName == "administrative_area_level_1") addressInputBuilder.region(shortName)
                            if (fieldName == "administrative_area_level_3") admin3m = shortName
                        }
                        // Joins route and number with the default ", ", e.g. "Via Roma" and "10"
                        // give "Via Roma, 10"; if only the number is found, it becomes "10".
                        addressInputBuilder.addressLine1(listOf(street, streetNumber).filterNot { it == null }.joinToString())

                        // the town falls back to administrative_area_level_3 when locality is missing or too short
                        if ((locality?.let { it.length > 1 } == true) || admin3m != null) {
                            // Locality "Milano" gives "Milano"; a one-letter or missing locality
                            // with level 3 "Segrate" gives "Segrate"; a missing locality and level
                            // 3 emit nothing.
                            val comune = if ((locality?.length ?: 0) > 1) locality!! else admin3m!!
                            addressInputBuilder.town(comune)
                            // Overrides any country set from a country component in the loop
                            // above.
                            addressInputBuilder.country("I")
                            addressObservable.onNext(addressInputBuilder.build())
                        } else Log.i(TAG, "C122ouldnt find valid comune for ( $placeId )")

                        // Completes after either emitting or logging, so concat moves on to the
                        // next lookup.
                        addressObservable.onComplete()
                    }
                } catch (e: Exception) {
                    // Any parse or read error ends the stream with no item, and that prediction is
                    // left out of the list.
                    addressObservable.onComplete()
                }

            }

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.toString()
            }
        })
    }
}

/**
 * Detaches whichever watcher was installed last by any field, not necessarily one on this edit;
 * the view tag keeps its reference.
 */
fun removeFetcher(edit: EditText) {
    edit.removeTextChangedListener(watcher)
}
