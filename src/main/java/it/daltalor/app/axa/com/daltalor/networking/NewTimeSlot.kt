/*
 * Defines four fixed daytime hour windows, each carrying its label in code, and decides for a
 * given moment whether a window's start hour on the current day still lies ahead. isSlotClosed
 * builds a fresh Calendar from the current clock on every call rather than from its argument, so
 * the day used is always today and only the comparison uses now.
 */
package it.daltalor.app.axa.com.daltalor.networking

import it.daltalor.app.axa.com.daltalor.clippy.calendar

import java.util.Calendar
import java.util.Date

enum class NewTimeSlot(val code: String) {
    H_9_11  ("9-11"),
    H_11_14 ("11-14"),
    H_14_16 ("14-16"),
    H_16_18 ("16-18");

    /**
     * Returns, for every constant, exactly the same text as its code, so either value can be shown
     * to the user.
     */
    fun friendlyName(): String {
        return when(this) {
            NewTimeSlot.H_9_11  -> "9-11"
            NewTimeSlot.H_11_14 -> "11-14"
            NewTimeSlot.H_14_16 -> "14-16"
            NewTimeSlot.H_16_18 -> "16-18"
        }
    }

    // returns true while the slot's starting hour of today is still after the given time.
    fun isSlotClosed(now: Date) : Boolean {
        // Each branch truncates today's time to the whole start hour (9, 11, 14 or 16) and
        // compares it with now; e.g. H_11_14 with now at 10:30 today gives 11:00 after 10:30, so
        // true, while now at 12:00 gives false.
        return when(this) {
            NewTimeSlot.H_9_11 -> {
                val cal = Date().calendar
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                cal.set(Calendar.HOUR_OF_DAY, 9)
                cal.time.after(now)
            }
            NewTimeSlot.H_11_14 -> {
                val cal = Date().calendar
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                cal.set(Calendar.HOUR_OF_DAY, 11)
                cal.time.after(now)
            }
            NewTimeSlot.H_14_16 -> {
                val cal = Date().calendar
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                cal.set(Calendar.HOUR_OF_DAY, 14)
                cal.time.after(now)
            }
            NewTimeSlot.H_16_18 -> {
                val cal = Date().calendar
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                cal.set(Calendar.MILLISECOND, 0)
                cal.set(Calendar.HOUR_OF_DAY, 16)
                cal.time.after(now)
            }
        }
    }
}
