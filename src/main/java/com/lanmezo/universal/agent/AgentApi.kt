/*
 * Retrofit endpoints of the agent's server, used with a base URL chosen per Environment. Sign-in
 * and token calls send and receive JSON:API wrappers, while sign-out and the use-case listing
 * authenticate with a bearer header.
 */
package com.lanmezo.universal.agent

import com.lanmezo.universal.agent.registration.NewRegistration
import com.lanmezo.universal.agent.registration.OldRegistration
import com.lanmezo.universal.api.Headers
import com.lanmezo.universal.api.JsonApi
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The agent's server API (JSON:API). */
interface AgentApi {
    @retrofit2.http.Headers(Headers.Accept.JsonApi, Headers.ContentType.JsonApi)
    @POST("sessions")
    fun session(@Body registration: JsonApi.Wrapper<NewRegistration>): Call<JsonApi.Wrapper<NewRegistration>>

    /**
     * Same JSON:API headers as session, but for the older registration format.
     */
    @retrofit2.http.Headers(Headers.Accept.JsonApi, Headers.ContentType.JsonApi)
    @POST("authorization-tokens")
    fun authorizationToken(@Body registration: JsonApi.Wrapper<OldRegistration>): Call<JsonApi.Wrapper<OldRegistration>>

    /**
     * Sign-out sends no JSON:API headers and reads no body, hence Call<Void>.
     */
    @DELETE("sessions/current")
    fun unregister(@Header(Headers.Authorization.Token) bearer: Headers.Authorization.Bearer): Call<Void>

    /**
     * The include list asks for every related resource type in one response; each has a
     * JsonApi.Included class beside Usecase.
     */
    @retrofit2.http.Headers(Headers.Accept.JsonApi)
    @GET("usecases?include=offline-media-usecases,agent-consents,provider-customizations,ar-overlay-models,integrations,providers,products,languages,locations,pincodes")
    fun usecases(@Header(Headers.Authorization.Token) bearer: Headers.Authorization.Bearer): Call<JsonApi.Wrapper<List<Usecase>>>
}
