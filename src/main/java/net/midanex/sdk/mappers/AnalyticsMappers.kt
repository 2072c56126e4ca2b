/*
 * Maps an RtccAnalyticsChunk to an AnalyticsChunk. The Call param becomes kind "call" and any
 * other param becomes "startup". The remaining bytes are copied through a duplicate, so chunk's
 * own position is left unchanged.
 */
package net.midanex.sdk.mappers

import com.lanmezo.analytics.AnalyticsChunk
import java.util.UUID
import net.midanex.sdk.RtccAnalyticsChunk

fun RtccAnalyticsChunk.toAnalyticsChunk(uuid: UUID): AnalyticsChunk = AnalyticsChunk(
    uuid = uuid,
    kind = if (param == RtccAnalyticsChunk.Param.Call) "call" else "startup",
    emissionDate = emissionDate,
    content = ByteArray(chunk.remaining()).also { chunk.duplicate().get(it) }
)
