/*
 * Holds the notification list filters: an optional only-important flag and sender types.
 */
package it.daltalor.app.axa.com.daltalor.notification

data class NotificationFilters(
    var showOnlyImportants: Boolean? = null,
    var senderTypes: ArrayList<String> = ArrayList()
)
