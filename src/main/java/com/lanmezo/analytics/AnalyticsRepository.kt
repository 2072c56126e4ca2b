package com.lanmezo.analytics

import java.util.Date
import java.util.UUID

/** Engine statistics of one call or start-up, as uploaded. */
class AnalyticsChunk(val uuid: UUID, val kind: String, val emissionDate: Date, val content: ByteArray)

interface AnalyticsRepository {
    suspend fun uploadChunk(url: String, token: String, chunk: AnalyticsChunk)
}
