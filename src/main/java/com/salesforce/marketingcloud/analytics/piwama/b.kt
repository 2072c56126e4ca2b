/*
 * Event named app_close whose d() returns track_event and which holds only its timestamp. Its JSON
 * is an empty object passed through a().
 */
package com.salesforce.marketingcloud.analytics.piwama

import org.json.JSONObject
import java.util.Date

class b(timestamp: Date) : c_2 {

  private val a: Date = timestamp

  override fun a(): String = "app_close"

  override fun b(): Int = 0

  override fun d(): String = "track_event"

  override fun e(): Date = a

  override fun c(): JSONObject = JSONObject().also { a(it) }
}
