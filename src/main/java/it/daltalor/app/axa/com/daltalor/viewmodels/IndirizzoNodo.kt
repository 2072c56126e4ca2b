/*
 * Holds an address as six nullable strings and passes it between Android components in a Parcel.
 * The CREATOR companion rebuilds it through the Parcel constructor.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class IndirizzoNodo(
	val sIndirizzo: String?,
	val sLocalita: String?,
	val sComune: String?,
	val sCap: String?,
	val sSiglaProvincia: String?,
	val sNazione: String?) : Parcelable {
	/**
	 * Reads the six strings back in the order writeToParcel writes them. Because every field is a
	 * string, swapping two lines would silently put values in the wrong fields.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString())

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(sIndirizzo)
		parcel.writeString(sLocalita)
		parcel.writeString(sComune)
		parcel.writeString(sCap)
		parcel.writeString(sSiglaProvincia)
		parcel.writeString(sNazione)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<IndirizzoNodo> {
		override fun createFromParcel(parcel: Parcel): IndirizzoNodo {
			return IndirizzoNodo(parcel)
		}

		override fun newArray(size: Int): Array<IndirizzoNodo?> {
			return arrayOfNulls(size)
		}
	}

}
