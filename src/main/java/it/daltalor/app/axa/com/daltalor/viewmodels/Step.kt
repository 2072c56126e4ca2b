/*
 * Wraps a step's description text as a single string.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

data class Step(
	val descriptionLines: String
)
