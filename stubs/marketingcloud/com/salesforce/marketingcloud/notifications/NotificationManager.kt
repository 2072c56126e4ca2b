// Stands in for the Marketing Cloud SDK's notifications (marketingcloudsdk, not served): default notifications
// that open the app with the message in the launch intent's extras, and the message read back from an intent.
package com.salesforce.marketingcloud.notifications

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class NotificationManager internal constructor(private val context: Context, private val options: NotificationCustomizationOptions?) {
    var notificationsEnabled = true
        private set

    fun disableNotifications() {
        notificationsEnabled = false
    }

    fun enableNotifications() {
        notificationsEnabled = true
    }

    internal fun show(message: NotificationMessage): Boolean {
        if (!notificationsEnabled) return false
        val icon = options?.smallIconResId ?: context.applicationInfo.icon
        val builder = getDefaultNotificationBuilder(context, message, createDefaultNotificationChannel(context), icon)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.putExtra(EXTRA_MESSAGE, Bundle().apply { message.payload().forEach { (k, v) -> putString(k, v) } })
            builder.setContentIntent(PendingIntent.getActivity(context, message.id.hashCode(), it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        NotificationManagerCompat.from(context).notify(message.id.hashCode(), builder.build())
        return true
    }

    interface NotificationLaunchIntentProvider {
        fun getNotificationPendingIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent?
    }

    interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder
    }

    companion object {
        private const val EXTRA_MESSAGE = "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE"
        private const val DEFAULT_CHANNEL = "com.marketingcloud.default"

        @JvmStatic
        fun extractMessage(intent: Intent): NotificationMessage? = intent.getBundleExtra(EXTRA_MESSAGE)?.let { b ->
            NotificationMessage(b.keySet().associateWith { b.getString(it).orEmpty() })
        }

        @JvmStatic
        fun getDefaultNotificationBuilder(context: Context, message: NotificationMessage, channelId: String, smallIcon: Int): NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId).setSmallIcon(smallIcon)
                .setContentTitle(message.title ?: context.applicationInfo.loadLabel(context.packageManager))
                .setContentText(message.alert).setStyle(NotificationCompat.BigTextStyle().bigText(message.alert)).setAutoCancel(true)

        @JvmStatic
        fun createDefaultNotificationChannel(context: Context): String {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.getSystemService(android.app.NotificationManager::class.java)!!
                .createNotificationChannel(NotificationChannel(DEFAULT_CHANNEL, "Marketing", android.app.NotificationManager.IMPORTANCE_DEFAULT))
            return DEFAULT_CHANNEL
        }
    }
}

/** A push's data: "_"-prefixed keys are the SDK's own, alert/title/subtitle/sound the display fields. */
class NotificationMessage(private val payload: Map<String, String>) {
    internal val id get() = payload["_m"].orEmpty()
    internal val alert get() = payload["alert"].orEmpty()
    internal val title get() = payload["title"]

    fun payload(): Map<String, String> = payload

    fun customKeys() = payload.filterKeys { !it.startsWith("_") && it !in setOf("alert", "title", "subtitle", "sound") }
}

class NotificationCustomizationOptions private constructor(val smallIconResId: Int) {
    companion object {
        @JvmStatic
        fun create(smallIconResId: Int) = NotificationCustomizationOptions(smallIconResId)
    }
}
