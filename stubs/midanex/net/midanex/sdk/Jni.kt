// Stand-in for the engine's native entry points (see Rtcc.kt): it keeps a log of the audio calls,
// which the analytics dump hands out.
package net.midanex.sdk

import java.nio.ByteBuffer

object Jni {
    private val log = StringBuilder()

    private fun record(entry: String) = synchronized(log) { log.append(System.currentTimeMillis()).append(' ').append(entry).append('\n') }

    @JvmStatic
    fun nStartAudio(frequency: Int, frameLength: Int, isInstantApp: Boolean) = record("start-audio $frequency $frameLength $isInstantApp")

    @JvmStatic
    fun nStopAudio() = record("stop-audio")

    @JvmStatic
    fun nMutePlaying(mute: Boolean) = record("mute-playing $mute")

    @JvmStatic
    fun nMuteRecording(mute: Boolean) = record("mute-recording $mute")

    /** The entries since the last dump. */
    @JvmStatic
    fun nDumpAnalyticsChunk(): ByteBuffer = synchronized(log) { ByteBuffer.wrap(log.toString().toByteArray()).also { log.setLength(0) } }
}
