/*
 * Wraps the "properties" JSON object as a map from each key to its ModalFormField.
 */
package it.daltalor.app.axa.com.daltalor.networking.models

import com.google.gson.annotations.SerializedName

data class ModalFormFields(
    @SerializedName("properties")
    val properties : Map<String, ModalFormField>
)
