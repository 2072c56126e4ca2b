/*
 * Contract for where session references come from: fetch one from a link, switch role with a
 * token, or interrupt a pending fetch. Errors carry no detail (Unit).
 */
package com.lanmezo.session.datasource.reference

import android.net.Uri
import com.lanmezo.httpclient.AuthorizationToken
import com.lanmezo.pratik.Result
import com.lanmezo.session.Reference
import com.lanmezo.session.ReferenceUpdate

interface ReferenceDataSource {
    suspend fun getReference(uri: Uri): Result<Reference, Unit>

    suspend fun switchToAttendee(token: AuthorizationToken): Result<ReferenceUpdate, Unit>

    suspend fun switchToGuest(token: AuthorizationToken): Result<ReferenceUpdate, Unit>

    fun interruptGetReference()
}
