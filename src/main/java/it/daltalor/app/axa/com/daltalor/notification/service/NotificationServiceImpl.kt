/*
 * Builds one Retrofit NotificationService when the object is first used and exposes four of its
 * calls unchanged: unread count, marking read, marking visible and the user master contact key.
 * The calls return RxJava 2 types from the call adapter, so nothing is sent until subscription.
 * Callers such as NotificationRepository choose the threads.
 */
package it.daltalor.app.axa.com.daltalor.notification.service

import com.google.gson.GsonBuilder
import it.daltalor.app.axa.com.daltalor.networking.NetworkingUtils
import it.daltalor.app.axa.com.daltalor.networking.getSafeOkHttpClient
import it.daltalor.app.axa.com.daltalor.networking.models.ReadNotificationRequest
import it.daltalor.app.axa.com.daltalor.networking.models.UserMasterContactKeyRequest
import it.daltalor.app.axa.com.daltalor.networking.models.VisibleNotificationRequest
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NotificationServiceImpl {

    /**
     * Lenient Gson accepts some malformed JSON that strict parsing would reject.
     */
    val INSTANCE: NotificationService = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(getSafeOkHttpClient(false))
            .baseUrl(NetworkingUtils.BASEURL)
            .build()
            .create(NotificationService::class.java)

    fun getUnreadNotificationCount() = INSTANCE.unreadNotificationCount

    fun setReadNotification(request: ReadNotificationRequest) = INSTANCE.setReadNotification(request)

    fun setVisibleNotification(request: VisibleNotificationRequest) = INSTANCE.setVisibleNotification(request)

    fun getUserMasterContactKey(request: UserMasterContactKeyRequest) = INSTANCE.getUserMasterContactKey(request)
}
