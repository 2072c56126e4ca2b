// Stand-in for the engine's logger (see Rtcc.kt).
package net.midanex.sdk.util

import android.util.Log

class OldLogger private constructor(private val tag: String) {
    enum class Internal { AUDIO }

    fun d(): Boolean = level <= Log.DEBUG

    fun d(format: String, vararg args: Any?) = log(Log.DEBUG, format, args)

    fun i(format: String, vararg args: Any?) = log(Log.INFO, format, args)

    fun w(format: String, vararg args: Any?) = log(Log.WARN, format, args)

    fun e(format: String, vararg args: Any?) = log(Log.ERROR, format, args)

    private fun log(priority: Int, format: String, args: Array<out Any?>) {
        if (priority >= level) Log.println(priority, tag, if (args.isEmpty()) format else String.format(format, *args))
    }

    companion object {
        @JvmStatic
        var level = Log.INFO

        @JvmStatic
        fun get(tag: String) = OldLogger(tag)

        @JvmStatic
        fun get(internal: Internal) = OldLogger("Rtcc" + internal.name)
    }
}
