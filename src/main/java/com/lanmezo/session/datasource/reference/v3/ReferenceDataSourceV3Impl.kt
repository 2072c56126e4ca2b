/*
 * Fetches the startup `Reference` and performs role switches against the v3 API, turning
 * Retrofit's callback-based `enqueue` into suspend functions through `suspendCoroutine`. Each
 * request resumes its coroutine from `onFailure` or `onResponse`. A response is handed to
 * `onGetReferenceResponse` or `onSwitchResponse`, which map a successful body to a domain object.
 * Network failures, non-2xx codes, null bodies and mapping exceptions are all logged and collapse
 * into `Result.Error(Unit)`, so callers learn only that the request failed. Only the startup call
 * is remembered, in `ongoingGetReferenceCall`, so that `interruptGetReference` can cancel it.
 */
package com.lanmezo.session.datasource.reference.v3

import android.net.Uri

import com.lanmezo.httpclient.AuthorizationToken
import com.lanmezo.httpclient.LanmeZoHeaders
import com.lanmezo.pratik.Result
import com.lanmezo.pratik.logs.Logger
import com.lanmezo.session.Reference
import com.lanmezo.session.ReferenceUpdate
import com.lanmezo.session.datasource.reference.ReferenceDataSource
import com.lanmezo.session.datasource.reference.v3.startup.ReferenceStartupRequestEntity
import com.lanmezo.session.datasource.reference.v3.startup.ReferenceStartupResponseEntity
import com.lanmezo.session.datasource.reference.v3.startup.toReference
import com.lanmezo.session.datasource.reference.v3.switchRole.ReferenceSwitchRequestEntity
import com.lanmezo.session.datasource.reference.v3.switchRole.ReferenceSwitchResponseEntity
import com.lanmezo.session.datasource.reference.v3.switchRole.toReferenceUpdate

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ReferenceDataSource implementation backed by the v3 reference API.
 */
internal class ReferenceDataSourceV3Impl @Inject constructor(
    private val referenceApi: ReferenceApiV3
) : ReferenceDataSource {

    /**
     * Overwritten each time `getReference` starts and never reset afterwards, so it holds the most
     * recently started startup call.
     */
    private var ongoingGetReferenceCall: Call<ReferenceStartupResponseEntity>? = null

    /**
     * Maps Reference Startup API (v3) call response to the domain Reference.
     */
    internal fun onGetReferenceResponse(response: Response<ReferenceStartupResponseEntity>): Result<Reference, Unit> {
        // `isSuccessful` is true for HTTP codes 200 to 299; anything else, such as 404 or 500,
        // takes the else branch.
        return if (response.isSuccessful) {
            try {
                // A null body (for example a 204) makes `!!` throw; that exception, like any
                // thrown by `toReference`, is caught below and becomes `Error`.
                Result.Success(value = response.body()!!.toReference())
            } catch (ex: Exception) {
                Logger.e(ex) { "Failed to parse Reference sent by server: ${response.body()}" }
                Result.Error(reason = Unit)
            }
        } else {
            // `Unit` as the reason means a server rejection is indistinguishable from a parse or
            // network failure for the caller; only this log tells them apart.
            Logger.e { "Failed to get Reference. Server response code=${response.code()}, body=${response.errorBody()}" }
            Result.Error(reason = Unit)
        }
    }

    /**
     * Maps Reference switching role API (v3) call response to the domain ReferenceUpdate.
     */
    private fun onSwitchResponse(response: Response<ReferenceSwitchResponseEntity>): Result<ReferenceUpdate, Unit> {
        // Follows the same rules as `onGetReferenceResponse`: only a 2xx with a body that maps
        // cleanly becomes `Success`.
        return if (response.isSuccessful) {
            try {
                Result.Success(value = response.body()!!.toReferenceUpdate())
            } catch (ex: Exception) {
                Logger.e(ex) { "Failed to parse reference update sent by server: ${response.body()}" }
                Result.Error(reason = Unit)
            }
        } else {
            Logger.e { "Failed to get reference update. Server response code=${response.code()}, body=${response.errorBody()}" }
            Result.Error(reason = Unit)
        }
    }

    /**
     * The coroutine stays suspended until a callback calls `resume`. Retrofit invokes exactly one
     * of `onFailure` or `onResponse` per enqueued call, so the continuation is resumed once.
     */
    override suspend fun getReference(uri: Uri): Result<Reference, Unit> =
        suspendCoroutine { continuation ->
            ongoingGetReferenceCall = referenceApi.getReference(
                request = ReferenceStartupRequestEntity.create(externalId = uri)
            ).also {
                // The call is stored before `enqueue`, so `interruptGetReference` can reach it
                // while it is still in flight.
                it.enqueue(object : Callback<ReferenceStartupResponseEntity> {
                    override fun onFailure(call: Call<ReferenceStartupResponseEntity>, t: Throwable) {
                        Logger.e(t) { "Failed to get Reference" }
                        // Covers transport failures such as no network, a timeout or a
                        // cancellation through `interruptGetReference`, so an interrupted fetch
                        // still returns `Error` rather than hanging.
                        continuation.resume(Result.Error(reason = Unit))
                    }

                    override fun onResponse(
                        call: Call<ReferenceStartupResponseEntity>,
                        response: Response<ReferenceStartupResponseEntity>
                    ) {
                        // All status and body checks are delegated to `onGetReferenceResponse`, so
                        // the success path and the error path end in the same `Result` type.
                        continuation.resume(onGetReferenceResponse(response))
                    }
                })
            }
        }

    /**
     * Both switch methods share `switchRole` and differ only in the requested `UserRole`.
     */
    override suspend fun switchToAttendee(token: AuthorizationToken) = switchRole(token, UserRole.Attendee)

    override suspend fun switchToGuest(token: AuthorizationToken) = switchRole(token, UserRole.Guest)

    /**
     * enqueue runs the request off the caller's thread. Transport failures, as well as HTTP and
     * parse failures, become Error.
     */
    private suspend fun switchRole(token: AuthorizationToken, role: UserRole): Result<ReferenceUpdate, Unit> =
        suspendCoroutine { continuation ->
            referenceApi.switchRole(
                authorization = LanmeZoHeaders.Authorization.External(token = token),
                request = ReferenceSwitchRequestEntity.create(role = role)
            ).enqueue(object : Callback<ReferenceSwitchResponseEntity> {
                // Unlike the startup call, this `Call` is never stored, so `interruptGetReference`
                // cannot cancel a role switch.
                override fun onFailure(call: Call<ReferenceSwitchResponseEntity>, t: Throwable) {
                    Logger.e(t) { "Failed to get reference update" }
                    continuation.resume(Result.Error(reason = Unit))
                }

                override fun onResponse(
                    call: Call<ReferenceSwitchResponseEntity>,
                    response: Response<ReferenceSwitchResponseEntity>
                ) {
                    // The role request is authorised with the caller's token as an `External`
                    // header; whatever the server returns is judged only by `onSwitchResponse`.
                    continuation.resume(onSwitchResponse(response = response))
                }
            })
        }

    /**
     * Cancels only the latest startup call; when `getReference` has never run, the safe call makes
     * this do nothing.
     */
    override fun interruptGetReference() {
        ongoingGetReferenceCall?.cancel()
    }
}
