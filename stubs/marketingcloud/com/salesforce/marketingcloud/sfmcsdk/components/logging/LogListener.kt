// Stands in for the Marketing Cloud core SDK's logging (sfmcsdk, not served).
package com.salesforce.marketingcloud.sfmcsdk.components.logging

import android.util.Log

enum class LogLevel { DEBUG, WARN, ERROR }

interface LogListener {
    fun out(level: LogLevel, tag: String, message: String, throwable: Throwable?)

    class AndroidLogger : LogListener {
        override fun out(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            Log.println(when (level) { LogLevel.DEBUG -> Log.DEBUG; LogLevel.WARN -> Log.WARN; LogLevel.ERROR -> Log.ERROR }, tag,
                message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }
}
