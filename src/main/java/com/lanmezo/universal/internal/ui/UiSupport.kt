package com.lanmezo.universal.internal.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.lanmezo.libraries.network.NetworkConnector
import com.lanmezo.pratik.utils.isAtLeastSdk26
import retrofit2.Retrofit

class NetworkConnectorImpl(private val retrofit: Retrofit) : NetworkConnector {
    override fun <T> create(service: Class<T>): T = retrofit.create(service)
}

/** What feeds the call's screen share: a web page or the device's screen. */
enum class ScreenshareProducerMode { WEB, SCREEN }

object UniversalNotification {
    /** The host app's icon. */
    @JvmStatic
    fun getLargeIcon(context: Context): Bitmap = context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap()
}

enum class UniversalNotificationChannel(private val channelName: String, private val importance: Int) {
    MEDIA_UPLOADER("Uploads", NotificationManager.IMPORTANCE_LOW),
    GUEST_READY("Calls", NotificationManager.IMPORTANCE_HIGH);

    fun id(context: Context) = "${context.packageName}.universal.${name.lowercase()}"

    /** Creates the channel where channels exist (Android 8 and later); creating it again does nothing. */
    fun create(context: Context) {
        if (isAtLeastSdk26()) {
            context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(NotificationChannel(id(context), channelName, importance))
        }
    }
}
