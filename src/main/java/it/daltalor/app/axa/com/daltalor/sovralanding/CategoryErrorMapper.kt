package it.daltalor.app.axa.com.daltalor.sovralanding

import com.apollographql.apollo.exception.ApolloNetworkException

/*******************************************************************************
 * File CategoryErrorMapper.kt
 * Class CategoryErrorMapper
 *
 * This Kotlin class rethrows an error as an ApolloNetworkException
 */
object CategoryErrorMapper : (Throwable) -> Unit {

    /**
     * Never returns normally: every error is rethrown as ApolloNetworkException carrying only its
     * localized message.
     */
    override fun invoke(ex: Throwable) {
        throw ApolloNetworkException(ex.localizedMessage)
    }
}
