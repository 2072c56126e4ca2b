/*
 * Bridges an Apollo store read of PolicyData into an RxJava Single. A non-null value succeeds the
 * emitter, while a null read or a store failure ends it with an error.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.apollographql.apollo.cache.normalized.ApolloStoreOperation
import io.reactivex.SingleEmitter
import daltalor.graphql.api.fragment.PolicyData

class PolicyFromCacheCallback(private val emitter: SingleEmitter<PolicyData>) :
    ApolloStoreOperation.Callback<PolicyData?> {
    override fun onSuccess(data: PolicyData?) {
        data?.let { emitter.onSuccess(it) } ?: let { emitter.onError(IllegalArgumentException("Not found!")) }
    }

    override fun onFailure(t: Throwable) {
        emitter.onError(t)
    }
}
