/*
 * Wrapper around a mutable list of Structure entries, which holders can change in place.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

data class TpaStructures(val structuresList: MutableList<Structure>)
