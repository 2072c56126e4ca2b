/*
 * Maps a quotes() response to its quote; a response carrying GraphQL errors throws instead of
 * returning data.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import com.apollographql.apollo.api.Response
import it.daltalor.app.axa.com.daltalor.logtag
import daltalor.graphql.api.QuotesRequestsQuery

internal object QuotesResponseMapper : Function1<Response<QuotesRequestsQuery.Data>, QuotesRequestsQuery.Quote?> {

    override fun invoke(response: Response<QuotesRequestsQuery.Data>) = response.apply {
        if (hasErrors()) {
            // The exception is built from checkErrors with the operation name, so nothing is
            // logged or returned for an errored response.
            throw ApolloCustomException(checkErrors("quotes()", response))
        }
        Log.d(logtag, "quotes: cache=$isFromCache")
    }.data?.quote

}
