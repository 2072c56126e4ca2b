/*
 * Cart event for track_cart with a timestamp. After a() fills the JSON object, it adds
 * clear_cart=true when the cart has no items. Otherwise it embeds the cart's own JSON.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiCart
import org.json.JSONObject
import java.util.Date

class f_2(piCart: PiCart, timestamp: Date) : c_2 {

    private val a: PiCart = piCart
    private val b: Date = timestamp

    override fun a(): String = ""

    override fun b(): Int = 888

    override fun d(): String = "track_cart"

    override fun e(): Date = b

  override fun c(): JSONObject {
    return JSONObject().also {
      a(it)
      if (a.cartItems().isEmpty()) {
        it.put("clear_cart", true)
      } else {
        it.put("cart", a._toJson())
      }
    }
  }
}
