/*
 * Holds a contact's name, surname, email and phone, all nullable, as a Parcelable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class MyRequestDetailContactInfo(
    val name: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val phone: String? = null
) : Parcelable
