package com.lanmezo.universal.agent

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lanmezo.httpclient.di.HttpClientModule
import com.lanmezo.universal.Universal
import com.lanmezo.universal.agent.registration.NewRegistration
import com.lanmezo.universal.agent.registration.Registration
import com.lanmezo.universal.api.ApiCallback
import com.lanmezo.universal.api.Apis
import com.lanmezo.universal.api.EmptyCallback
import com.lanmezo.universal.api.Environment
import com.lanmezo.universal.api.Headers
import com.lanmezo.universal.api.JsonApi
import com.lanmezo.universal.api.RefreshTokenAuthenticator
import com.lanmezo.universal.fcm.messages.GuestReady
import com.lanmezo.universal.internal.receiver.UniversalNotificationBroadcastReceiver
import com.lanmezo.universal.internal.report.CaseReportClient
import com.lanmezo.universal.internal.ui.UniversalNotificationChannel
import com.lanmezo.universal.model.Config
import com.lanmezo.universal.model.Session
import com.lanmezo.universal.scenario.Scenario
import com.lanmezo.universal.scenario.steps.FetchReferenceStep
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The signed-in agent, kept across launches, with its token refresh, sign-out and the "guest ready"
 * notifications that let it take a guest's call.
 */
class AgentManager internal constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences("universal_agent", Context.MODE_PRIVATE)

    /** The use cases the agent may handle, as last fetched. */
    var usecases: List<Usecase> = emptyList()
        internal set

    fun get(): Agent? = prefs.getString(TOKEN, null)?.let {
        Agent(it, prefs.getString(REFRESH_TOKEN, null), Environment.with(prefs.getString(ENVIRONMENT, null)))
    }

    internal fun save(registration: Registration, environment: Environment) = prefs.edit()
        .putString(TOKEN, registration.value())
        .putString(REFRESH_TOKEN, registration.refreshToken())
        .putString(ENVIRONMENT, environment.toString())
        .apply()

    /**
     * Asks for a new token with [registration]; on success the agent keeps the new tokens. The call
     * runs on the caller's thread, not in the client's queue: the requests whose 401 asked for it
     * may hold all of the queue's places for the host.
     */
    fun refreshToken(registration: NewRegistration, callback: RefreshTokenCallback) {
        val agent = get() ?: return callback.onRefreshTokenError(RefreshTokenCallback.Error())
        val call = Apis.get(AgentApi::class.java, agent.environment()).session(JsonApi.wrap(registration))
        object : Callback<JsonApi.Wrapper<NewRegistration>> {
            override fun onResponse(call: Call<JsonApi.Wrapper<NewRegistration>>, response: Response<JsonApi.Wrapper<NewRegistration>>) {
                val refreshed = response.body()?.data?.takeIf { response.isSuccessful && it.value() != null }
                    ?: return callback.onRefreshTokenError(RefreshTokenCallback.Error())
                save(refreshed, agent.environment())
                callback.onRefreshTokenSuccess(RefreshTokenCallback.Success(ApiCallback.Holder.hold(call, response), refreshed))
            }

            override fun onFailure(call: Call<JsonApi.Wrapper<NewRegistration>>, t: Throwable) =
                callback.onRefreshTokenError(RefreshTokenCallback.Error())
        }.let { answer -> runCatching { call.execute() }.fold({ answer.onResponse(call, it) }, { answer.onFailure(call, it) }) }
    }

    /** Signs the agent out, here and (without waiting) on its server. */
    fun unregister(callback: RefreshTokenAuthenticator.UnregisterCallback) {
        get()?.let { Apis.get(AgentApi::class.java, it.environment()).unregister(Headers.Authorization.Bearer.with(it.token())).enqueue(EmptyCallback()) }
        prefs.edit().clear().apply()
        usecases = emptyList()
        callback.onUnregistered()
    }

    /** A guest waits in a call: the agent is notified and may accept or deny. */
    fun onGuestReady(guestReady: GuestReady) {
        val agent = get() ?: return
        CaseReportClient.onGuestReadyReceived(agent, guestReady)
        UniversalNotificationChannel.GUEST_READY.create(context)
        val notification = NotificationCompat.Builder(context, UniversalNotificationChannel.GUEST_READY.id(context))
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle(guestReady.displayName() ?: guestReady.caseReportId())
            .setCategory(Notification.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .addAction(0, "Deny", UniversalNotificationBroadcastReceiver.Action.GUEST_READY_DENY.pendingIntent(context, guestReady))
            .addAction(0, "Accept", UniversalNotificationBroadcastReceiver.Action.GUEST_READY_ACCEPT.pendingIntent(context, guestReady))
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    /** The agent takes the call: the guest's session is fetched as host and the call placed. */
    fun onGuestReadyAccepted(guestReady: GuestReady) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        val agent = get() ?: return
        CaseReportClient.onGuestReadyAccepted(agent, guestReady)
        val uri = guestReady.uri() ?: return
        HttpClientModule.initBaseUrl(agent.environment().baseUrl())
        Universal.start(Scenario.with(FetchReferenceStep.next(Config().environment(agent.environment()).uri(uri).role(Session.Role.HOST))))
    }

    fun onGuestReadyDenied(guestReady: GuestReady) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
        CaseReportClient.onGuestReadyDenied(get() ?: return, guestReady)
    }

    private companion object {
        const val TOKEN = "token"
        const val REFRESH_TOKEN = "refresh_token"
        const val ENVIRONMENT = "environment"
        const val NOTIFICATION_ID = 0x6a7e
    }
}
