package com.lanmezo.universal.api

import com.lanmezo.universal.Universal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401 to an agent request, refreshes the agent's token and retries once with the new one. A
 * request without an agent token or a second 401 fails; so does a refresh that signs the agent out
 * (refreshRequest then never resumes) or does not answer in time.
 */
class RefreshTokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.request.header(Headers.Authorization.Token) == null || response.priorResponse != null) return null
        val refresh = CoroutineScope(Dispatchers.IO).async { refreshRequest(response) }
        val request = runBlocking {
            withTimeoutOrNull(30_000) {
                while (refresh.isActive && Universal.agent().get() != null) delay(20)
                if (refresh.isCompleted) refresh.await() else null
            }
        }
        if (request == null) refresh.cancel()
        return request
    }

    /** Told when the agent was signed out because its token could not be refreshed. */
    open class UnregisterCallback {
        open fun onUnregistered() {
            Universal.logger().w("Agent signed out: its token could not be refreshed")
        }
    }
}
