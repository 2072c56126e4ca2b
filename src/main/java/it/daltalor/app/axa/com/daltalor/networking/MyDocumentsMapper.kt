/*
 * Turns a MyDocuments query response into the user's document list. It throws
 * ApolloNetworkException when the response has errors and returns null when user or documents is
 * absent.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloNetworkException
import it.daltalor.app.axa.com.daltalor.logtag
import daltalor.graphql.api.MyDocumentsQuery

internal object MyDocumentsMapper :
    (Response<MyDocumentsQuery.Data>) -> List<MyDocumentsQuery.Document>? {
    override fun invoke(dataResponse: Response<MyDocumentsQuery.Data>): List<MyDocumentsQuery.Document>? {
        checkErrors("myDocuments", dataResponse)
        if (dataResponse.hasErrors()) throw ApolloNetworkException(dataResponse.errors.toString())

        // Records whether this response came from the Apollo cache rather than the network.
        Log.d(logtag, "myDocuments docobservable: ${dataResponse.isFromCache}")
        // Mapping with the identity lambda copies the documents into a new list.
        return dataResponse.data?.user?.documents?.map { it }
    }
}
