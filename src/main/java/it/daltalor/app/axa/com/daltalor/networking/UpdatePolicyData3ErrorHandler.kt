package it.daltalor.app.axa.com.daltalor.networking

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.ObservableSource
import daltalor.graphql.api.fragment.PolicyData

//
// error handling function, which restores the previous normalized cache value
// and then passes the original error on
//
internal class UpdatePolicyData3ErrorHandler(
    val service: BFFService,
    val previousPolicy: PolicyData
) : Function1<Throwable, ObservableSource<out Set<String>>> {

    /**
     * Key policy_<policyId> must match how the policy is normalized, or the restore lands in a
     * separate record; t is re-emitted after the write.
     */
    override fun invoke(t: Throwable): ObservableSource<out Set<String>> =
        Rx2Apollo.from(service.client.apolloStore().writeAndPublish(previousPolicy, CacheKey.from("policy_${previousPolicy.policyId}"), Operation.EMPTY_VARIABLES))
            .toObservable()
            .flatMap(UpdatePolicyData3ErrorObservable(t))

}
