/*
 * Routes each incoming push message by its data map. A message whose data holds "lastEventPayload"
 * is parsed by Gson into a MessageResponse and re-sent in-process as a "towtracking" intent,
 * together with its "lastEventDate" value. Any other message goes to the Marketing Cloud push
 * manager, with analytics events logged before it, after it, or when it throws. The broadcaster
 * field is set in onCreate and is read by onMessageReceived.
 */
package it.daltalor.app.axa.com.daltalor.towtracking

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.salesforce.marketingcloud.MarketingCloudSdk
import it.daltalor.app.axa.com.daltalor.analytics.logEvent
import it.daltalor.app.axa.com.daltalor.appContext
import it.daltalor.app.axa.com.daltalor.common.logException
import org.json.JSONObject

public class FirebaseMessagingServiceReceiver : FirebaseMessagingService() {

    private val TAG = "FirebaseMessaging"
    private val MESSAGE_ID = "MessageID"
    private val DEEPLINK_URL = "URL"

    /**
     * In-process broadcaster, null until onCreate runs; while it is null, the safe call below
     * sends no tow-tracking intent.
     */
    private var broadcaster: LocalBroadcastManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        "From: ${remoteMessage.data}"

        val data = remoteMessage.data
        data?.let {
            // Wraps the string map in a JSONObject so that key checks and lookups can use has/get.
            val jsonObject = JSONObject(it)

            if (jsonObject.has("lastEventPayload")) {
                // The payload value is a JSON string; Gson maps its keys onto MessageResponse
                // fields through their SerializedName names.
                val messageResponse =  Gson().fromJson(jsonObject.get("lastEventPayload").toString(), MessageResponse::class.java)
                // Requires a "lastEventDate" key next to the payload, since JSONObject.get throws
                // JSONException when the key is absent.
                val sentTyme = jsonObject.get("lastEventDate").toString()

                val intent = Intent("towtracking")
                intent.putExtra("sentTyme", sentTyme)
                // MessageResponse is Parcelable, so it can ride in the intent; receivers read it
                // back under the "message" key.
                intent.putExtra("message", messageResponse)
                broadcaster?.sendBroadcast(intent)

            } else {
                // Marketing Cloud messages carry their id under "_m"
                val messageId = if (remoteMessage.data.containsKey("_m")) {
                    // The map holds strings, so the cast only narrows the nullable lookup after
                    // containsKey has confirmed the key.
                    remoteMessage.data["_m"] as String
                } else {
                    "Unknown Message"
                }
                "onMessageReceived() for MessageID: '$messageId'"

                // Exceptions from analytics or Marketing Cloud handling are logged and reported as
                // an event instead of leaving the handler.
                try {
                    appContext?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(
                            "fcm_mc_message_received",
                            "Firebase message received pre marketing cloud handle message"
                        )
                    }
                    // If getInstance() or its pushMessageManager is null, no handling happens, and
                    // the success event below is still logged.
                    MarketingCloudSdk.getInstance()?.pushMessageManager?.handleMessage(remoteMessage)
                    appContext?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(
                            "fcm_mc_message_success",
                            "Success Firebase message received post marketing cloud handle message"
                        )
                    }

                } catch (e: Exception) {
                    e.logException()
                    appContext?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(
                            "fcm_mc_message_exception",
                            "Error Firebase message received post marketing cloud handle message"
                        )
                    }
                }
            }

        }

    }

    override fun onCreate() {
        // Runs before the service receives messages, so onMessageReceived finds the broadcaster
        // already set.
        broadcaster = LocalBroadcastManager.getInstance(this)
    }
}
