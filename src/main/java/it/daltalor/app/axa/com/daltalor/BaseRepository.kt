/*
 * Base for repositories, giving each one an Apollo client built from the app context and a set of
 * shared date formatters.
 */
package it.daltalor.app.axa.com.daltalor

import com.apollographql.apollo.ApolloClient
import it.daltalor.app.axa.com.daltalor.networking.BFFService
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

open class BaseRepository {

    val formatdateout           = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val formatdatein            = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val iso8601 : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    val isoDateAttempt : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    var client: ApolloClient

    init {
        client = BFFService.create(getAppContext()!!)
        // Only iso8601 and formatdatein are pinned to GMT; the other formatters use the device
        // zone, and the quoted Z in iso8601 is matched as literal text.
        iso8601.timeZone        = TimeZone.getTimeZone("GMT")
        formatdatein.timeZone   = TimeZone.getTimeZone("GMT")
    }
}
