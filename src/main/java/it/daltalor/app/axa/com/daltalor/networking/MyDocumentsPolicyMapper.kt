/*
 * Maps a myDocuments() policies response to its list of policies and logs whether it came from the
 * cache; GraphQL errors are not examined, so only the data decides the result.
 */
package it.daltalor.app.axa.com.daltalor.networking

import android.util.Log
import com.apollographql.apollo.api.Response
import it.daltalor.app.axa.com.daltalor.logtag
import daltalor.graphql.api.MyPoliciesQuery

//
// function to map a response from myDocuments() query
//
internal object MyDocumentsPolicyMapper : Function1<Response<MyPoliciesQuery.Data>, List<MyPoliciesQuery.Policy>?> {

    /**
     * apply returns the response itself, so the log runs first; the result is null if data or
     * policy is null, otherwise each element is cast to Policy.
     */
    override fun invoke(response: Response<MyPoliciesQuery.Data>): List<MyPoliciesQuery.Policy>? = response.apply {
        Log.d(logtag, "myDocuments policies cache: $isFromCache")
    }.data?.policy?.map { it as MyPoliciesQuery.Policy }

}
