package net.midanex.sdk

import java.nio.ByteBuffer
import java.util.Date

/**
 * Analytics chunk dumped from the native layer before being uploaded
 *
 * @see [RtccHelper.onAnalyticsReady]
 */
data class RtccAnalyticsChunk(
    val chunk: ByteBuffer,
    val param: Param,
    val emissionDate: Date
) {
    /**
     * Only native params 0 and 1 map to a Param; RtccHelper rejects any other value.
     */
    sealed class Param {

        /**
         * Mapped from analytics param 0
         */
        object Call : Param()

        /**
         * Mapped from analytics param 1
         */
        object Startup : Param()

    }
}
