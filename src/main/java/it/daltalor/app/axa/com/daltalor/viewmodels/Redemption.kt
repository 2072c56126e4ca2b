/*
 * Carries a redemption's type, eligibility, IBAN details, threshold and value strings, coming-soon
 * type and state history list, and turns them into an Android Parcel and back. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, because a Parcel is read back
 * in the order it was written. CREATOR is the entry point the platform uses to rebuild an instance
 * or allocate an array.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

 data class Redemption(
         val redeemable: ReedemType?,
         val eligibility: String?,
         val iban: String?,
         val ibanHolder: String?,
         val partialThresholdValue: String?,
         val redemptionValue: String?,
         val stateHistory: List<RedemptionStateHistory>?,
         val comingSoon: ComingSoonType?
 ) : Parcelable {
     /**
      * Both enums travel as their constant name. A null string gives a null field, while a name
      * that matches no constant makes valueOf throw.
      */
     constructor(parcel: Parcel) : this(
             parcel.readString()?.let { ReedemType.valueOf(it) },
             parcel.readString(),
             parcel.readString(),
             parcel.readString(),
             parcel.readString(),
             parcel.readString(),
             parcel.createTypedArrayList(RedemptionStateHistory.CREATOR),
             parcel.readString()?.let { ComingSoonType.valueOf(it) }) {
     }

     override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeString(redeemable?.name)
         parcel.writeString(eligibility)
         parcel.writeString(iban)
         parcel.writeString(ibanHolder)
         parcel.writeString(partialThresholdValue)
         parcel.writeString(redemptionValue)
         // Each entry goes through its own writeToParcel and is read back with
         // RedemptionStateHistory.CREATOR. A null list is written so that createTypedArrayList
         // returns null.
         parcel.writeTypedList(stateHistory)
         parcel.writeString(comingSoon?.name)

     }

     override fun describeContents(): Int {
         return 0
     }

     companion object CREATOR : Parcelable.Creator<Redemption> {
         override fun createFromParcel(parcel: Parcel): Redemption {
             return Redemption(parcel)
         }

         override fun newArray(size: Int): Array<Redemption?> {
             return arrayOfNulls(size)
         }
     }
 }
