/*
 * Groups limits under one restriction code and sends them through a hand-written Parcel round
 * trip. It resolves a readable description for the code from an app string resource or, failing
 * that, from remote config.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

data class RestrictionsByRestrictionCode(var restrictionCode: String?, var shortDescription: String?,
                                         var limits: List<Limit>?) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; changing either order corrupts the
     * restored object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(Limit))

    /**
     * Returns 0 for a null name, the same value getIdentifier gives when no resource matches.
     */
    private fun getStringResourceByName(aString: String?, context: Context): Int {
        aString?.let {
            val packageName = context.packageName
            return context.resources.getIdentifier(aString, "string", packageName)
        }
        return 0
    }

    // Looks up the local string resource first, then falls back to remote config
    fun getDescriptionByCode(context: Context): String? {
        // A null code yields the key COD_null, since string templates print null as text.
        val key = "COD_$restrictionCode"
        val id = getStringResourceByName(key, context)
        return if (id != 0) {
            context.resources.getRemoteString(id)
        } else {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.getString(key)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restrictionCode)
        parcel.writeString(shortDescription)
        parcel.writeTypedList(limits)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RestrictionsByRestrictionCode> {
        override fun createFromParcel(parcel: Parcel): RestrictionsByRestrictionCode {
            return RestrictionsByRestrictionCode(parcel)
        }

        override fun newArray(size: Int): Array<RestrictionsByRestrictionCode?> {
            return arrayOfNulls(size)
        }
    }

}
