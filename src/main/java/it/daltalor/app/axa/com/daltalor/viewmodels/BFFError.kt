/*
 * Error record holding a uuid, a message, error locations and an optional path.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

data class BFFError(val uuid: String, val message: String, val locations: List<ErrorLocation>, val path: String?)
