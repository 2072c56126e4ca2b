/*
 * Carries the user's contact form answers and the owner's details, and is built on SimpleRequest
 * with the fixed string kasko_contact_form_selected.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest

class KASKOContactFormRequest (
    val email: String,
    val phone: String,
    val isOwner: Boolean,
    val ownerName: String,
    val ownerSurname: String,
    val ownerEmail: String,
    val ownerPhone: String
): SimpleRequest("kasko_contact_form_selected")
