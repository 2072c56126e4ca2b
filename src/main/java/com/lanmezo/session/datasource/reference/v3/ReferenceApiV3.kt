/*
 * Retrofit endpoints of the v3 reference API: a startup POST that resolves a link into a
 * reference, and a switch POST that changes the user's role. Both return Calls, so the caller
 * chooses whether to execute or enqueue them.
 */
package com.lanmezo.session.datasource.reference.v3

import com.lanmezo.httpclient.LanmeZoHeaders
import com.lanmezo.session.datasource.reference.v3.startup.ReferenceStartupRequestEntity
import com.lanmezo.session.datasource.reference.v3.startup.ReferenceStartupResponseEntity
import com.lanmezo.session.datasource.reference.v3.switchRole.ReferenceSwitchRequestEntity
import com.lanmezo.session.datasource.reference.v3.switchRole.ReferenceSwitchResponseEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ReferenceApiV3 {
    @POST("v3/references/startup")
    fun getReference(@Body request: ReferenceStartupRequestEntity): Call<ReferenceStartupResponseEntity>

    /**
     * Unlike startup, the switch needs an Authorization header.
     */
    @POST("v3/references/switch")
    fun switchRole(
        @Header(LanmeZoHeaders.Authorization.Key) authorization: LanmeZoHeaders.Authorization.External,
        @Body request: ReferenceSwitchRequestEntity
    ): Call<ReferenceSwitchResponseEntity>
}
