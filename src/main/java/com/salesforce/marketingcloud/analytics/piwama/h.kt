/*
 * View event for track_view, built from a required URL and optional title, item and search text.
 * Each given value is passed through a(value, name, required) during construction, and the
 * constructor declares that it may throw IllegalArgumentException. c() always writes the endpoint,
 * the formatted timestamp and the URL.
 */
package com.salesforce.marketingcloud.analytics.piwama

import android.text.TextUtils
import org.json.JSONObject
import java.util.Date

class h @Throws(IllegalArgumentException::class) constructor(
  url: String,
  title: String?,
  item: String?,
  search: String?,
  timestamp: Date
) : c_2 {

  private val a: Date = timestamp
  /**
   * The !! throws if a() returns null for the URL.
   */
  private val b: String = a(url, "url", true)!!
  private val c: String? = title?.let { a(it, "title", false) }
  private val d: String? = item?.let { a(it, "item", false) }
  private val e: String? = search?.let { a(it, "search", false) }

  override fun b(): Int = 8888
  override fun a(): String = ""
  override fun d(): String = "track_view"
  override fun e(): Date = a

  /**
   * The accessors map crosswise: f returns item, g returns search, h returns title, and i returns
   * the URL.
   */
  fun f(): String? = d
  fun g(): String? = e
  fun h(): String? = c
  fun i(): String = b

  override fun c(): JSONObject {
    val result = JSONObject()
      .put("api_endpoint", d())
      .put("timestamp", com.salesforce.marketingcloud.internal.m.a(e()))
      .put("url", b)
    // TextUtils.isEmpty is true for both null and "", so absent or empty optional fields are left
    // out of the JSON.
    if (!TextUtils.isEmpty(c)) { result.put("title", c) }
    if (!TextUtils.isEmpty(d)) { result.put("item", d) }
    if (!TextUtils.isEmpty(e)) { result.put("search", e) }
    return result
  }
}
