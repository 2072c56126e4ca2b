// Stands in for the Marketing Cloud SDK's internal date formatter (marketingcloudsdk, not served): ISO 8601 in UTC.
package com.salesforce.marketingcloud.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object m {
    @JvmStatic
    fun a(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
}
