package com.lanmezo.universal.api

import com.lanmezo.universal.Universal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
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
 * (refreshRequest then fails) or does not answer in time. The 401s of the requests sent
 * with the same token share one refresh: the refresh token is good for one.
 */
class RefreshTokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val token = response.request.header(Headers.Authorization.Token)
        if (token == null || response.priorResponse != null) return null
        val refresh = synchronized(RefreshTokenAuthenticator) {
            shared?.takeIf { it.first == token && !it.second.isCancelled }?.second
                ?: CoroutineScope(Dispatchers.IO).async { refreshRequest(response) }.also { shared = token to it }
        }
        val request = runBlocking {
            withTimeoutOrNull(30_000) {
                while (refresh.isActive && Universal.agent().get() != null) delay(20)
                if (refresh.isCompleted && !refresh.isCancelled) refresh.await() else null
            }
        }
        if (request == null) refresh.cancel()
        return request?.let { response.request.newBuilder().header(Headers.Authorization.Token, it.header(Headers.Authorization.Token)!!).build() }
    }

    /** Told when the agent was signed out because its token could not be refreshed. */
    open class UnregisterCallback {
        open fun onUnregistered() {
            Universal.logger().w("Agent signed out: its token could not be refreshed")
        }
    }

    private companion object {
        /** The last refresh, with the header of the token it replaced. */
        var shared: Pair<String, Deferred<Request>>? = null
    }
}
