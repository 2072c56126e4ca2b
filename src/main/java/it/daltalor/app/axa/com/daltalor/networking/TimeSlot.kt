/*
 * Lists the fixed two-hour booking slots. Each slot has a wire code, a label for display, and a
 * check of the slot's start hour against a given instant.
 */
package it.daltalor.app.axa.com.daltalor.networking

import it.daltalor.app.axa.com.daltalor.clippy.calendar
import java.util.Calendar
import java.util.Date

enum class TimeSlot(val code:String) {
    H_9_11("9-11"),
    H_11_13("11-13"),
    H_13_15("13-15"),
    H_15_17("15-17"),
    H_17_19("17-19");

    /**
     * Labels are written by hand for each slot, so a new slot needs its own branch here and in
     * isSlotClosed.
     */
    fun friendlyName():String {
        return when (this) {
            TimeSlot.H_9_11 -> "9:00 - 11:00"
            TimeSlot.H_11_13 -> "11:00 - 13:00"
            TimeSlot.H_13_15 -> "13:00 - 15:00"
            TimeSlot.H_15_17 -> "15:00 - 17:00"
            TimeSlot.H_17_19 -> "17:00 - 19:00"
        }
    }

    // Compares today's slot start hour against the given instant
    fun isSlotClosed(now: Date): Boolean {
        // The calendar is built from the current clock, not from now, so the start hour is always
        // on today's date with minutes, seconds and milliseconds cleared.
        val c = Date().calendar
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return when (this) {
            // The result is true only when the start is strictly after now: at 10:30 the 11-13
            // slot gives true and the 9-11 slot gives false, and at exactly 9:00 the 9-11 slot
            // gives false.
            TimeSlot.H_9_11 -> c.set(Calendar.HOUR_OF_DAY, 9).run { c.time.after(now) }
            TimeSlot.H_11_13 -> c.set(Calendar.HOUR_OF_DAY, 11).run { c.time.after(now) }
            TimeSlot.H_13_15 -> c.set(Calendar.HOUR_OF_DAY, 13).run { c.time.after(now) }
            TimeSlot.H_15_17 -> c.set(Calendar.HOUR_OF_DAY, 15).run { c.time.after(now) }
            TimeSlot.H_17_19 -> c.set(Calendar.HOUR_OF_DAY, 17).run { c.time.after(now) }
        }
    }
}
