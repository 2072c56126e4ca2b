/*
 * Carries one date string, serialized by Gson under key checkDate.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class HolidayRequest(@SerializedName("checkDate") val date: String)
