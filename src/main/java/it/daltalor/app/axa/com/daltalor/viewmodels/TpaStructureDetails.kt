/*
 * Wrapper around one optional StructureDetails value, not Parcelable.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

data class TpaStructureDetails(val structureDetails: StructureDetails?)
