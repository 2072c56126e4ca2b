package com.lanmezo.universal.api

import com.lanmezo.universal.Universal
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401 to an agent request, refreshes the agent's token and retries once with the new one. A
 * request without an agent token, a second 401, or a refresh that does not answer in time fails.
 */
class RefreshTokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.request.header(Headers.Authorization.Token) == null || response.priorResponse != null) return null
        return runBlocking { withTimeoutOrNull(30_000) { refreshRequest(response) } }
    }

    /** Told when the agent was signed out because its token could not be refreshed. */
    open class UnregisterCallback {
        open fun onUnregistered() {
            Universal.logger().w("Agent signed out: its token could not be refreshed")
        }
    }
}
