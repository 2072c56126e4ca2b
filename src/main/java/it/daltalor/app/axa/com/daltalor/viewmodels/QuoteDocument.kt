/*
 * Describes one quote document with nullable identifiers, name, proposal number, release date text
 * and group.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * releaseDate stays a String here, unlike the Date fields in PromoCodes.
 */
@Parcelize
data class QuoteDocument(val documentId: String?, val documentType: String?, val documentName: String?, val proposalNumber: String?, val releaseDate: String?, val isUnique: Boolean?, val groupId: Int?): Parcelable
