/*
 * Holds the contact details a user picked in a contact form, with optional date, time slot and
 * benefit, as a request built with the fixed string "contact_form_selected".
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleRequest
import it.daltalor.app.axa.com.daltalor.networking.NewTimeSlot
import java.util.Date
import daltalor.graphql.api.InsuredBenefitQuery

class ContactFormRequest(
    val date: Date?,
    val timeSlot: NewTimeSlot?,
    val name: String,
    val surname: String,
    val phoneNumber: String,
    val emailAddress: String,
    val benefitChosen: InsuredBenefitQuery.InsuredBenefit?
) : SimpleRequest("contact_form_selected")
