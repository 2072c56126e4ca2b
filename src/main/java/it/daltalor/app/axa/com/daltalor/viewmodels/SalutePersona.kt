/*
 * Selectable, named entry keyed by a product image type.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import daltalor.graphql.api.type.ProductImage

data class SalutePersona(val type: ProductImage = ProductImage.HEALTH_PRODUCT_FAMILY, var selected: Boolean = false, var name: String = "") {
    /**
     * Only type counts, so entries differing in selected or name are equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as SalutePersona).type == type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
