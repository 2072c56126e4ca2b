/*
 * Reads a single boolean from JSON key isHoliday through Gson.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class HolidayResponse(@SerializedName("isHoliday") val isHoliday: Boolean)
