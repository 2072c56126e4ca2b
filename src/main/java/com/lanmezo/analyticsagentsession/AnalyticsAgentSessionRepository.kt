/*
 * Fetches where, and with which token, call statistics are uploaded for a case report, using the
 * agent's token. The repository wraps the Retrofit call and reduces every outcome to a Result.
 */
package com.lanmezo.analyticsagentsession

import com.google.gson.annotations.SerializedName
import com.lanmezo.pratik.Result
import retrofit2.Call
import retrofit2.awaitResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** Where and with which token the engine uploads a host's call statistics. */
data class AnalyticsAgentSession(
    @SerializedName("uploadUrl") val uploadUrl: String,
    @SerializedName("token") val token: String
)

interface AnalyticsAgentSessionRepository {
    suspend fun getAgentSession(agentToken: String, caseReportId: String): Result<AnalyticsAgentSession, Unit>
}

interface AnalyticsAgentSessionApi {
    @GET("analytics-agent-sessions")
    fun get(@Header("X-Authorization-Token") token: String, @Query("caseReportId") caseReportId: String): Call<Response>

    data class Response(@SerializedName("data") val data: Data) {
        data class Data(@SerializedName("attributes") val attributes: AnalyticsAgentSession)
    }
}

internal class AnalyticsAgentSessionRepositoryImpl(private val api: AnalyticsAgentSessionApi) : AnalyticsAgentSessionRepository {
    override suspend fun getAgentSession(agentToken: String, caseReportId: String): Result<AnalyticsAgentSession, Unit> = try {
        // The agent token is sent as a Bearer header. A response without a body, such as a non-2xx
        // reply, gives Result.Error.
        api.get("Bearer $agentToken", caseReportId).awaitResponse().body()?.data?.attributes
            ?.let { Result.Success(it) } ?: Result.Error(Unit)
    } catch (e: Exception) {
        // Exceptions also end as Result.Error(Unit), so callers cannot tell the causes apart.
        Result.Error(Unit)
    }
}
