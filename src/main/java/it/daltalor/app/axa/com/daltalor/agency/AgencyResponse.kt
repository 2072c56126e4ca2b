/*
 * Carries the parsed agency response between Android components as a Parcel, storing its single
 * nested DTO as one parcelable entry that comes back null if it was null.
 */
package it.daltalor.app.axa.com.daltalor.agency

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AgencyResponse(@SerializedName("CreateCaseContactAgencyDto") var createCaseContactAgencyDto : CreateCaseContactAgencyDto?) : Parcelable {
    /**
     * Uses the DTO's class loader so the nested type can be instantiated when unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CreateCaseContactAgencyDto::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeParcelable(createCaseContactAgencyDto, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgencyResponse> {
        override fun createFromParcel(parcel: Parcel): AgencyResponse {
            return AgencyResponse(parcel)
        }

        override fun newArray(size: Int): Array<AgencyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
