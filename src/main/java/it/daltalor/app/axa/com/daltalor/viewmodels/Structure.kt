/*
 * Holds one structure's record as nullable strings plus a nullable list of strings, so any field
 * may be absent.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class Structure(
    val cap: String?,
    val codClicnica: String?,
    val comune: String?,
    val gruppo: String?,
    val iban: String?,
    val idClinica: String?,
    val indirizzo: String?,
    val noteTariffario: String?,
    val partitaIva: String?,
    val provincia: String?,
    val ragioneSociale: String?,
    val referenteConvenzione: String?,
    val regione: String?,
    val sitoWeb: String?,
    val telefono1: String?,
    val telefono2: String?,
    val tipiStruttura: List<String>?
): Parcelable
