/*
 * Turns a CheckIfClaimExists query response into a Boolean: it throws ApolloNetworkException when
 * the response carries errors, and otherwise logs the flag and returns it.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloNetworkException
import it.daltalor.app.axa.com.daltalor.logtag
import daltalor.graphql.api.CheckIfClaimExistsQuery

internal object CheckIfClaimExistsMapper : (Response<CheckIfClaimExistsQuery.Data>) -> Boolean {
    override fun invoke(dataResponse: Response<CheckIfClaimExistsQuery.Data>): Boolean {
        checkErrors("checkIfClaimExists", dataResponse)
        // Throwing here makes an error response fail instead of reading as false; the errors
        // list's toString becomes the message.
        if (dataResponse.hasErrors()) throw ApolloNetworkException(dataResponse.errors.toString())

        Log.d(logtag, "checkIfClaim ${dataResponse.data?.checkIfClaimExists}")
        // A null data or field gives false.
        return dataResponse.data?.checkIfClaimExists == true
    }
}
