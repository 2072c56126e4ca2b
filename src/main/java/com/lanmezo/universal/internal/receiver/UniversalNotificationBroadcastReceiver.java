/*
 * Turns taps on guest-ready notification actions into agent callbacks. Action.pendingIntent builds
 * a broadcast PendingIntent aimed back at this receiver, carrying the action's name and an
 * optional Parcelable payload. onReceive maps the name back to an Action and, when the payload is
 * a GuestReady, forwards it to Universal.agent() as an accept or a deny.
 */
package com.lanmezo.universal.internal.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmezo.pratik.extensions.PendingIntents;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.fcm.messages.GuestReady;
import com.lanmezo.universal.scenario.steps.ConnectionStep;

public class UniversalNotificationBroadcastReceiver extends BroadcastReceiver {

    private static final String EXTRA_ACTION = "extra_action";
    private static final String EXTRA_DATA = "extra_data";

    public enum Action {
        GUEST_READY_ACCEPT, GUEST_READY_DENY;

        /**
         * The request code is the action name's hash, so each action keeps one PendingIntent slot.
         * FLAG_UPDATE_CURRENT overwrites the extras of an earlier intent for the same action, and
         * FLAG_ONE_SHOT lets that intent fire only once.
         */
        public PendingIntent pendingIntent(@NonNull final Context context, @Nullable final Parcelable data) {
            final Intent intent = new Intent(context, UniversalNotificationBroadcastReceiver.class);
            intent.putExtra(EXTRA_ACTION, name());
            intent.putExtra(EXTRA_DATA, data);

            return PendingIntents.getCompatPendingIntentBroadcast(context, name().hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String extraAction = intent.getStringExtra(EXTRA_ACTION);
        // Broadcasts without the action extra are ignored, and names that match no Action are
        // logged and dropped.
        if (extraAction == null) return;

        final Action action;
        try {
            action = Action.valueOf(extraAction);
        } catch (final IllegalArgumentException e) {
            Universal.logger().e("Unknown action: " + extraAction);
            return;
        }

        final Parcelable data = intent.getParcelableExtra(EXTRA_DATA);
        // A payload that is null or not a GuestReady makes either case a no-op, so no agent
        // callback runs.
        switch (action) {
            case GUEST_READY_DENY:
                if (data instanceof GuestReady) {
                    ConnectionStep.declined = true; // let ConnectionStep know the guest was declined
                    Universal.agent().onGuestReadyDenied((GuestReady) data);
                }
                break;
            case GUEST_READY_ACCEPT:
                if (data instanceof GuestReady) {
                    Universal.agent().onGuestReadyAccepted((GuestReady) data);
                }
                break;
        }
    }
}
