/*
 * Conversion event for track_conversion. After a() fills the JSON object, it adds the order's
 * shipping, order number and discount, then the cart's JSON. The cart is added even when it has no
 * items.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiOrder
import org.json.JSONObject
import java.util.Date

class g(piOrder: PiOrder, timestamp: Date) : c_2 {
  private val a: PiOrder = piOrder
  private val b: Date = timestamp

  override fun a(): String = ""

  override fun b(): Int = 88888

  override fun d(): String = "track_conversion"

  override fun e(): Date = b

  override fun c(): JSONObject {
    return JSONObject().also {
      a(it)
      it.put("shipping", a.shipping())
      it.put("order_number", a.orderNumber())
      it.put("discount", a.discount())
      it.put("cart", a.cart()._toJson())
    }
  }

}
