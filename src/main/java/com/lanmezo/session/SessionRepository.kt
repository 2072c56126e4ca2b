/*
 * Declares the session repository contract and its injected implementation, which forwards each
 * call unchanged to a ReferenceDataSource. Callers fetch a reference from a link, may switch role
 * with an authorization token, and may interrupt a pending fetch. Results and errors come straight
 * from the data source.
 */
package com.lanmezo.session

import android.net.Uri
import com.lanmezo.httpclient.AuthorizationToken
import com.lanmezo.pratik.Result
import com.lanmezo.session.datasource.reference.ReferenceDataSource
import javax.inject.Inject

interface SessionRepository {
    suspend fun getReference(uri: Uri): Result<Reference, Unit>

    suspend fun switchToAttendee(token: AuthorizationToken): Result<ReferenceUpdate, Unit>

    suspend fun switchToGuest(token: AuthorizationToken): Result<ReferenceUpdate, Unit>

    fun interruptGetReference()
}

class SessionRepositoryImpl @Inject constructor(
    private val referenceDataSource: ReferenceDataSource
) : SessionRepository {
    override suspend fun getReference(uri: Uri) = referenceDataSource.getReference(uri)

    override suspend fun switchToAttendee(token: AuthorizationToken) = referenceDataSource.switchToAttendee(token)

    override suspend fun switchToGuest(token: AuthorizationToken) = referenceDataSource.switchToGuest(token)

    override fun interruptGetReference() = referenceDataSource.interruptGetReference()
}
