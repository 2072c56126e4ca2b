/*
 * Parcelable person name: full name plus given name and surname, each nullable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Party(val fullName: String?, val givenName: String?, val surName: String?) : Parcelable
