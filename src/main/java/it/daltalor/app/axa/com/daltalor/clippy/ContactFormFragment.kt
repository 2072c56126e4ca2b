package it.daltalor.app.axa.com.daltalor.clippy

import java.util.Calendar
import java.util.Date

/**
 * Both sides use the default Calendar zone; comparing era, year and day-of-year means same
 * calendar day.
 */
fun Date.isToday() : Boolean {
    val today = Calendar.getInstance()
    return today.get(Calendar.ERA) == calendar.get(Calendar.ERA) &&
        today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
        today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
}

var Date.calendar : Calendar
    get() = Calendar.getInstance().apply { time = this@calendar }
    set(value) {
        // Only the instant is copied; the Calendar's zone is not kept.
        this.time = value.timeInMillis
    }
