// Stand-in for the real-time audio/video engine (net.midanex.sdk), a native SDK that no registry
// serves. It connects and runs calls locally: the remote party is a loopback Peer that receives what
// the data channel sends and can send, share and hang up in return. No media is captured or shown.
package net.midanex.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID
import net.midanex.sdk.event.call.StatusEvent
import net.midanex.sdk.event.connection.ConnectionEvent

class Rtcc private constructor(private val context: Context) {
    private val bus = Bus()
    private var user: User? = null
    private var call: Call? = null
    internal val handler = Handler(Looper.getMainLooper())
    var analyticsUploadUrl: String? = null
        private set
    var analyticsUploadToken: String? = null
        private set

    fun context() = context

    fun bus() = bus

    fun user() = user

    fun currentCall() = call

    /** A blank token fails; otherwise the connection succeeds on the next main-loop turn. */
    fun connect(token: String?, displayName: String?) {
        handler.post {
            user = if (token.isNullOrBlank()) null else User("sid-" + UUID.randomUUID(), displayName)
            bus.post(ConnectionEvent(if (user != null) ConnectionEvent.Status.CONNECTED else ConnectionEvent.Status.FAILED, user))
        }
    }

    fun disconnect() {
        call?.hangup()
        user ?: return
        user = null
        bus.post(ConnectionEvent(ConnectionEvent.Status.DISCONNECTED, null))
    }

    /** Calls [callee]: CREATING at once, ACTIVE when the loopback peer answers on the next turn. */
    fun createCall(callee: String, parameters: CallParameters = CallParameters()): Call {
        check(user != null) { "Not connected" }
        return Call(this, "sip-" + UUID.randomUUID(), User(callee, callee), parameters).also {
            call = it
            bus.post(StatusEvent(it, Call.Status.CREATING))
            handler.post { it.answer() }
        }
    }

    internal fun ended(call: Call) {
        if (this.call === call) this.call = null
    }

    fun setupAnalytics(url: String?, token: String?) {
        analyticsUploadUrl = url
        analyticsUploadToken = token
    }

    companion object {
        /** One engine per application context. */
        @Volatile
        private var instance: Rtcc? = null

        @JvmStatic
        fun initialize(context: Context): Rtcc =
            instance?.takeIf { it.context === context.applicationContext } ?: Rtcc(context.applicationContext).also { instance = it }

        @JvmStatic
        fun instance(): Rtcc = checkNotNull(instance) { "Rtcc.initialize must be called first" }
    }
}

class User(private val sid: String, private val displayName: String?) {
    fun sid() = sid

    fun displayName() = displayName
}

class CallParameters(private val audio: Boolean = true, private val video: Boolean = true) {
    fun audio() = audio

    fun video() = video
}
