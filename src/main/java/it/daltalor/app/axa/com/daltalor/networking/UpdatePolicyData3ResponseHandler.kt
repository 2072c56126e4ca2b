/*
 * Handles the update mutation's response by either throwing a RuntimeException when
 * syntheticException is set or continuing with the supplied obs2 observable.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import io.reactivex.ObservableSource
import daltalor.graphql.api.UpdatePolicyDataInfoMutation

internal class UpdatePolicyData3ResponseHandler(
    val syntheticException: Boolean,
    val obs2: Observable<Set<String>>
) : Function1<Response<UpdatePolicyDataInfoMutation.Data>, ObservableSource<out Set<String>>> {

    /**
     * The response itself is never read; only the flag decides between failing and passing obs2
     * on.
     */
    override fun invoke(response: Response<UpdatePolicyDataInfoMutation.Data>): ObservableSource<out Set<String>> = if (syntheticException) {
        throw RuntimeException("synthetic")
    } else obs2

}
