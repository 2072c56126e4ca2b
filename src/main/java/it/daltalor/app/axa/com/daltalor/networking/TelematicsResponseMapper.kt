/*
 * Extracts the features-by-trips data fragment from a telematics() response; a response with
 * errors throws ApolloCustomException, otherwise the cache origin is logged and the fragment
 * returned.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import com.apollographql.apollo.api.Response
import it.daltalor.app.axa.com.daltalor.logtag
import daltalor.graphql.api.FeaturesByTripsQuery
import daltalor.graphql.api.fragment.FeaturesByTripsData

//
// function to map a response from telematics()
//
internal object TelematicsResponseMapper : Function1<Response<FeaturesByTripsQuery.Data>, FeaturesByTripsData?> {

    /**
     * The error check runs before the chain reads data, and a null at any link of it yields null.
     */
    override fun invoke(response: Response<FeaturesByTripsQuery.Data>) = response.apply {
        if (hasErrors()) {
            throw ApolloCustomException(checkErrors("telematics()", response))
        }
        Log.d(logtag, "telematics: cache=${isFromCache}")
    }.data?.featuresByTrips?.fragments?.featuresByTripsData
}
