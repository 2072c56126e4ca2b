/*
 * Rethrows any Throwable as an ApolloNetworkException built from its localized message, so invoke
 * never returns normally.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.apollographql.apollo.exception.ApolloNetworkException

internal object GetCategoryErrorMapper : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throw ApolloNetworkException(throwable.localizedMessage)
    }
}
