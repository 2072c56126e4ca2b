/*
 * Receiver that opens the broadcast's data URI with any ACTION_VIEW handler, then cancels every
 * notification this app posted.
 */
package it.daltalor.app.axa.com.daltalor

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OpenWeb : BroadcastReceiver() {
    override fun onReceive(context: Context, dataIntent: Intent) {
        var browserIntent = Intent(Intent.ACTION_VIEW, dataIntent.data)
        // A receiver's context is not an activity, so starting one requires a new task.
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(browserIntent)

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()
    }
}
