// Stand-in for the engine's connection event (see Rtcc.kt).
package net.midanex.sdk.event.connection

import net.midanex.sdk.User

class ConnectionEvent(private val status: Status, private val user: User?) {
    enum class Status { CONNECTED, FAILED, DISCONNECTED }

    fun status() = status

    fun user() = user
}
