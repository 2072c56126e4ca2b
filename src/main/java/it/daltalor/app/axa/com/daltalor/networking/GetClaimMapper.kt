/*
 * Maps a GetClaim query response to a Claim by passing its claimData fragment to the service's
 * transform. A response with errors, or one without claim data, throws ApolloCustomException.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.apollographql.apollo.api.Response
import it.daltalor.app.axa.com.daltalor.viewmodels.Claim
import daltalor.graphql.api.GetClaimQuery

internal class GetClaimMapper(private val claimId: String, private val service: BFFService) :
    (Response<GetClaimQuery.Data>) -> Claim {
    override fun invoke(response: Response<GetClaimQuery.Data>): Claim {
        // Errors are checked first, and the exception message is whatever checkErrors returns for
        // this call, which is labelled with the claim id.
        if (response.hasErrors()) throw ApolloCustomException(checkErrors("getClaim($claimId)", response))
        // A null claim throws.
        return response.data?.claim?.fragments?.claimData?.let {
            service.transform(it)
        } ?: throw ApolloCustomException("Claim Not Present")
    }
}
