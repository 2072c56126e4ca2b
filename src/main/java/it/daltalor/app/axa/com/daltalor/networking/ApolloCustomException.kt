/*
 * An ApolloException whose cause, if omitted, is an Exception holding the same message.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.apollographql.apollo.exception.ApolloException

class ApolloCustomException(
    message: String,
    cause: Throwable = Exception(message)
) : ApolloException(message, cause)
