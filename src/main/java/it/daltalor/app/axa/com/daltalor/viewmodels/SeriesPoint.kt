/*
 * Carries one point of a series, with its dates and value as strings and an optional percentage,
 * and passes it between Android components through hand-written Parcel code.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class SeriesPoint(
	val calculationStartDate: String? = null,
	val date: String?,
	val value: String?,
	val percentage: Double?
) : Parcelable {

	/**
	 * Reads fields in the same order that writeToParcel writes them; readValue with as? Double
	 * returns null when a null percentage was written.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Double::class.java.classLoader) as? Double
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(calculationStartDate)
		parcel.writeString(date)
		parcel.writeString(value)
		parcel.writeValue(percentage)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<SeriesPoint> {
		override fun createFromParcel(parcel: Parcel): SeriesPoint = SeriesPoint(parcel)

		override fun newArray(size: Int): Array<SeriesPoint?> = arrayOfNulls(size)
	}
}
