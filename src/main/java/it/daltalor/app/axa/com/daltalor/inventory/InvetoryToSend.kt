/*
 * Immutable data class holding an inventory item's fields, where category, policy and public IDs
 * are strings.
 */
package it.daltalor.app.axa.com.daltalor.inventory

data class InvetoryToSend(
    val name: String,
    val description: String,
    val itemAmount: Int?,
    val estimatedValue: Double?,
    val warrantyEndDate: String?,
    val category: String?,
    val policyId: String?,
    val publicId: String?
)
