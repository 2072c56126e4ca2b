package com.lanmezo.universal.api

import com.lanmezo.httpclient.LanmeZoHeaders
import com.lanmezo.universal.Universal
import com.lanmezo.universal.agent.RefreshTokenCallback
import com.lanmezo.universal.agent.registration.NewRegistration
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Request
import okhttp3.Response

/**
 * Stop the request execution and fetch a new token before patching the header of the current
 * request. The request is resumed and executed by OkHttp after we resume this coroutine.
 *
 * Registration depends on [NewRegistration.Builder] and a valid refresh_token from [Universal.agent]
 *
 * Get the new tokens, add them to the current request and resume.
 * If an error occurs, unregister the agent and resume this coroutine with an [IOException].
 *
 * @param response the current response 401 received by OkHttp if the current request.
 * @return the patched request with the new Bearer token applied.
 */
internal suspend fun refreshRequest(response: Response): Request = suspendCoroutine {
    // agent may be null. The refresh token passed on is then null too.
    val agent = Universal.agent().get()
    val registration = NewRegistration.Builder(Universal.context())
            .authMethod(NewRegistration.AuthMethod.RefreshToken)
            .pushNotificationToken(Universal.fcm().token())
            .refreshToken(agent?.refreshToken())
            .build()
    Universal.agent().refreshToken(registration, object : RefreshTokenCallback {
        override fun onRefreshTokenSuccess(success: RefreshTokenCallback.Success) {
            // Removing the old header first leaves exactly one X-Authorization-Token on the
            // retried request. The name matches Headers.Authorization.Token.
            it.resume(response.request
                    .newBuilder()
                    .removeHeader("X-Authorization-Token")
                    .addHeader("X-Authorization-Token",
                            LanmeZoHeaders.Authorization.Bearer(success.registration.value()).toString())
                    .build())
        }

        override fun onRefreshTokenError(error: RefreshTokenCallback.Error) {
            // The agent is unregistered and the suspended request ends with an IOException.
            Universal.agent().unregister(RefreshTokenAuthenticator.UnregisterCallback())
            it.resumeWithException(IOException("Token refresh failed"))
        }
    })
}
