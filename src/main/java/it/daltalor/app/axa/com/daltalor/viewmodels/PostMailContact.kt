/*
 * Wraps an optional list of preformatted address lines and passes it through a Parcel as a string
 * list.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class PostMailContact(
    val formattedAddressLines: List<String>?

) : Parcelable {
    /**
     * createStringArrayList returns null when writeStringList was given a null list, so a missing
     * address survives the round trip as null rather than empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    )

    companion object CREATOR : Parcelable.Creator<PostMailContact> {
        override fun createFromParcel(parcel: Parcel): PostMailContact {
            return PostMailContact(parcel)
        }

        override fun newArray(size: Int): Array<PostMailContact?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(formattedAddressLines)
    }

    override fun describeContents(): Int {
        return 0
    }
}
