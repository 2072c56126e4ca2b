/*
 * Has the shape (Response<MyPoliciesQuery.Data>) -> Unit for MyPolicies query responses, and
 * returns nothing.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.apollographql.apollo.api.Response
import daltalor.graphql.api.MyPoliciesQuery

internal object FetchPoliciesResponseHandler : (Response<MyPoliciesQuery.Data>) -> Unit {
    override fun invoke(response: Response<MyPoliciesQuery.Data>) {

    }
}
