/*
 * Groups an account id with its Party and ContactMethods so they can pass through a Parcel. The id
 * is written first, then each nested Parcelable, and the Parcel constructor reads them back in
 * that order.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class CustomerAccount(
  val id: String?,
  val party: Party?,
  val contactMethods: ContactMethods?
): Parcelable {
  /**
   * Each nested object is rebuilt using its own class's loader.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readParcelable(Party::class.java.classLoader),
    parcel.readParcelable(ContactMethods::class.java.classLoader)) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeParcelable(party, flags)
    parcel.writeParcelable(contactMethods, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CustomerAccount> {
    override fun createFromParcel(parcel: Parcel): CustomerAccount {
      return CustomerAccount(parcel)
    }

    override fun newArray(size: Int): Array<CustomerAccount?> {
      return arrayOfNulls(size)
    }
  }
}
