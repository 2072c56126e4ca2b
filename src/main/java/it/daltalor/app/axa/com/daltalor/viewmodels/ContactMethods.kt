/*
 * Moves a customer's email, postal, residence and phone contacts through a Parcel with handwritten
 * code. writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcel
import android.os.Parcelable

data class ContactMethods(
  val emailContact: EmailContact?,
  val postMailContact: PostMailContact?,
  val residence: String?,
  val phoneContacts: List<PhoneContacts>?
): Parcelable {
  /**
   * The reads must follow writeToParcel's order exactly, because any reordering shifts every later
   * field.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(EmailContact::class.java.classLoader),
    parcel.readParcelable(PostMailContact::class.java.classLoader),
    parcel.readString(),
    parcel.createTypedArrayList(PhoneContacts)) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(emailContact, flags)
    parcel.writeParcelable(postMailContact, flags)
    parcel.writeString(residence)
    parcel.writeTypedList(phoneContacts)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ContactMethods> {
    override fun createFromParcel(parcel: Parcel): ContactMethods {
      return ContactMethods(parcel)
    }

    override fun newArray(size: Int): Array<ContactMethods?> {
      return arrayOfNulls(size)
    }
  }
}
