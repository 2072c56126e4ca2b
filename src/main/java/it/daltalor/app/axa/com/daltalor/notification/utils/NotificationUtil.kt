/*
 * Turns a UTC timestamp string into a relative Italian label such as "5 minuti fa". Dates a day or
 * more old fall back to the date's own format() output. Null, unparseable or not-yet-past input
 * gives an empty string.
 */
package it.daltalor.app.axa.com.daltalor.notification.utils

import it.daltalor.app.axa.com.daltalor.common.format
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class NotificationUtil {
    companion object {
        fun getTimeAgoString(dateCreated: String?): String {
            if (dateCreated == null) return ""
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // The trailing Z is matched only as a literal, so the zone must be fixed to GMT here
            // for the parse to be read as UTC.
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            val pasTime: Date?
            var timeAgo = ""
            try {
                pasTime = dateFormat.parse(dateCreated)
            } catch (e: ParseException) {
                return timeAgo
            }
            val nowTime = System.currentTimeMillis()
            // If the timestamp is not before the current moment, no branch runs and the empty
            // label is returned.
            if (nowTime > pasTime!!.time) {
                val secondsAgo = (nowTime - pasTime.time) / 1000
                val minutesAgo = secondsAgo / 60L
                val hoursAgo = minutesAgo / 60L
                when {
                    secondsAgo < 0 -> {
                    }
                    secondsAgo < 60L -> {
                        timeAgo = if (secondsAgo == 1L) "1 secondo fa" else "$secondsAgo secondi fa"
                    }
                    secondsAgo < 2L * 60 -> timeAgo = "1 minuto fa"
                    secondsAgo < 45L * 60 -> timeAgo = "$minutesAgo minuti fa"
                    // The boundaries are uneven: 44 minutes prints "44 minuti fa", but anything
                    // from 45 to 89 minutes prints "1 ora fa".
                    secondsAgo < 90L * 60 -> timeAgo = "1 ora fa"
                    // Hours are truncated, so 150 minutes gives hoursAgo 2 and "2 ore fa".
                    secondsAgo < 24L * 60 * 60 -> timeAgo = "$hoursAgo ore fa"
                    else -> timeAgo = pasTime.format()
                }
            }
            return timeAgo
        }
    }
}
