// Stands in for the Marketing Cloud SDK's analytics cart and order (marketingcloudsdk, not served).
package com.salesforce.marketingcloud.analytics

import org.json.JSONArray
import org.json.JSONObject

class PiCartItem(val item: String, val quantity: Int, val price: Double, val uniqueId: String?) {
    fun toJson(): JSONObject = JSONObject().put("item", item).put("quantity", quantity).put("price", price).putOpt("unique_id", uniqueId)
}

class PiCart(private val cartItems: List<PiCartItem>) {
    fun cartItems() = cartItems

    fun _toJson(): JSONObject = JSONObject().put("cart_item", JSONArray(cartItems.map { it.toJson() }))
}

class PiOrder(private val cart: PiCart, private val orderNumber: String, private val shipping: Double, private val discount: Double) {
    fun cart() = cart
    fun orderNumber() = orderNumber
    fun shipping() = shipping
    fun discount() = discount
}
