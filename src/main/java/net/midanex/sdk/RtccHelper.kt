/*
 * Uploads an analytics chunk from the native layer, but only when both an upload URL and a token
 * are given. onAnalyticsReady does the work on an IO coroutine. It stamps the time, dumps the
 * chunk, pairs it with the param that toParam maps, converts the result with the UUID and uploads
 * it, then calls onAnalyticsSentListener. An unknown param is logged and no upload happens.
 */
package net.midanex.sdk

import com.lanmezo.analytics.AnalyticsRepository
import com.lanmezo.pratik.logs.Logger
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.midanex.sdk.mappers.toAnalyticsChunk

object RtccHelper {

    fun onAnalyticsReady(analyticsRepository: AnalyticsRepository, analyticsUploadUrl: String?, analyticsUploadToken: String?, analyticsUuid: UUID, param: Int) {
        if (analyticsUploadUrl != null && analyticsUploadToken != null) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val emissionDate = Date()
                    // duplicate() gives a buffer that shares the dumped bytes but keeps its own
                    // position and limit.
                    val buffer = Jni.nDumpAnalyticsChunk().duplicate()
                    val rtccChunkParam = RtccAnalyticsChunk(buffer, param.toParam(), emissionDate)
                    val rtccChunk = rtccChunkParam.toAnalyticsChunk(analyticsUuid)
                    analyticsRepository.uploadChunk(analyticsUploadUrl, analyticsUploadToken, rtccChunk)
                    // Reached only after uploadChunk returns without throwing; a null listener
                    // means nothing is notified.
                    onAnalyticsSentListener?.invoke()
                } catch (e: UnknownAnalyticsParamException) {
                    Logger.w(e, "Unable to handle the chunk because the param in unknown")
                }
            }
        } else {
            Logger.i("No url or token provided for analytics, the chunk won't be sent")
        }
    }

    var onAnalyticsSentListener: (() -> Unit)? = null

    /**
     * Maps 0 to Call and 1 to Startup; any other value, e.g. 2, throws, and onAnalyticsReady
     * catches that before any upload.
     */
    internal fun Int.toParam(): RtccAnalyticsChunk.Param {
        return when (this) {
            0 -> RtccAnalyticsChunk.Param.Call
            1 -> RtccAnalyticsChunk.Param.Startup
            else -> throw UnknownAnalyticsParamException("param=$this")
        }
    }

}
