/*
 * Describes a selectable car persona by product image type, selection flag and name, with equality
 * and hashing tied to type alone.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

import daltalor.graphql.api.type.ProductImage

data class CarPersona(val type: ProductImage = ProductImage.AUTO_PRODUCT_SUV, var selected: Boolean = false, var name: String = "") {

    // Two personas are equal when they share the same type
    override fun equals(other: Any?): Boolean {
        val carPersona = other as CarPersona
        return carPersona.type === this.type
    }

    /**
     * The hash uses only type, so it agrees with equals.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarPersona(type=$type, selected=$selected, name=$name)"
    }

}
