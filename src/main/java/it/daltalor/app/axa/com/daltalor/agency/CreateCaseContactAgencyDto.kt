package it.daltalor.app.axa.com.daltalor.agency

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateCaseContactAgencyDto (@SerializedName("properties") var properties : Properties?, @SerializedName("type") var type : String?,@SerializedName("required") var required : MutableList<String?>?) :Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(properties, flags)
        parcel.writeString(type)
        // A null list is written as a null marker, which createStringArrayList below turns back
        // into null rather than an empty list.
        parcel.writeStringList(required)
    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Properties::class.java.classLoader),
        parcel.readString(),
        parcel.createStringArrayList()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateCaseContactAgencyDto> {
        override fun createFromParcel(parcel: Parcel): CreateCaseContactAgencyDto {
            return CreateCaseContactAgencyDto(parcel)
        }

        override fun newArray(size: Int): Array<CreateCaseContactAgencyDto?> {
            return arrayOfNulls(size)
        }
    }
}
