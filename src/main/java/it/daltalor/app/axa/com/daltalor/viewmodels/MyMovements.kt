/*
 * Carries one transaction's amount, issue date, type description and type id across an Android
 * Parcel; the constructor reads the fields in exactly the order writeToParcel writes them.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class MyMovements(
    val amount : Double?,
    val issueDate : String?,
    val transactionTypeDescription : String?,
    val transactionTypeId : String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The amount is written as a tagged value, so a null Double is read back as null by the
        // constructor's readValue.
        parcel.writeValue(amount)
        parcel.writeString(issueDate)
        parcel.writeString(transactionTypeDescription)
        parcel.writeString(transactionTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyMovements> {
        override fun createFromParcel(parcel: Parcel): MyMovements {
            return MyMovements(parcel)
        }

        override fun newArray(size: Int): Array<MyMovements?> {
            return arrayOfNulls(size)
        }
    }
}
