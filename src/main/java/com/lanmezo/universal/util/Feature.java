/*
 * Feature flags, each backed by a boolean resource that is read at call time and carries a string
 * id used in messages. ensureCompatibility checks flag combinations: agent without FCM only logs a
 * warning, agent notifications without agent throws, and FCM with an empty sender id string
 * throws. require throws MissingFeatureFlagException when a flag is off, and message builds the
 * text shared by the warnings and exceptions.
 */
package com.lanmezo.universal.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.BoolRes;
import androidx.annotation.NonNull;

import com.lanmezo.universal.R;
import com.lanmezo.universal.Universal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public enum Feature {
    DEEPLINK(R.bool.universal_feature_deeplink, "universal_feature_deeplink"),
    DEEPLINK_SCHEME(R.bool.universal_feature_deeplink_scheme, "universal_feature_deeplink_scheme"),
    DEEPLINK_URI(R.bool.universal_feature_deeplink_uri, "universal_feature_deeplink_uri"),
    LOADING_ACTIVITY(R.bool.universal_feature_loading_activity, "universal_feature_loading_activity"),
    AGENT(R.bool.universal_feature_agent, "universal_feature_agent"),
    AGENT_NOTIFICATIONS(R.bool.universal_feature_agent_notifications, "universal_feature_agent_notifications"),
    AUTO_VERIFY_APP_LINKS(R.bool.universal_feature_auto_verify_app_links, "universal_feature_auto_verify_app_links"),
    FCM(R.bool.universal_feature_fcm, "universal_feature_fcm"),
    MEDIA_EXPORT(R.bool.universal_feature_media_export,"universal_feature_media_export"),
    CALL_OVERLAY(R.bool.universal_feature_call_overlay,"universal_feature_call_overlay"),
    ;

    /**
     * The message comes from message(context), e.g. "Feature [universal_feature_agent] is
     * disabled", and feature() lets handlers see which flag failed.
     */
    public static class MissingFeatureFlagException extends RuntimeException {
        @NonNull private final Feature feature;
        MissingFeatureFlagException(@NonNull Feature feature, @NonNull Context context) {
            super(feature.message(context));
            this.feature = feature;
        }
        @NonNull
        public Feature feature() {
            return feature;
        }
    }
    public static void ensureCompatibility(@NonNull Context context) {
        getRequestedPermissions(context);
        final boolean fcm = FCM.isEnabled(context);
        final boolean agent = AGENT.isEnabled(context);
        final boolean notif = AGENT_NOTIFICATIONS.isEnabled(context);
        // An agent without FCM is allowed and only produces a warning.
        if (agent && !fcm) {
            Universal.logger().w(AGENT.message(context) + " BUT " + FCM.message(context));
        }
        // Notifications without the agent is a hard configuration error, so it throws.
        if (!agent && notif) {
            throw new RuntimeException(AGENT.message(context) + " BUT " + AGENT_NOTIFICATIONS.message(context));
        }
        // An FCM flag needs a non-empty sender id string resource, otherwise startup throws.
        if (fcm && TextUtils.isEmpty(context.getString(R.string.universal_feature_fcm_sender_id))) {
            throw new RuntimeException(FCM.message(context) + " BUT universal_feature_fcm_sender_id and gcm_defaultSenderId are empty.\nDid you applied the google services plugin?");
        }
    }

    @NonNull
    private static Set<String> getRequestedPermissions(@NonNull Context context) {
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            final String[] requestedPermissions = info.requestedPermissions;
            if (requestedPermissions != null) {
                final Set<String> out = new HashSet<>(requestedPermissions.length);
                Collections.addAll(out, requestedPermissions);
                return out;
            }
        } catch (PackageManager.NameNotFoundException ignored) {}
        return Collections.emptySet();
    }

    @BoolRes
    private final int resId;
    private final String id;

    Feature(@BoolRes int resId, String id) {
        this.resId = resId;
        this.id = id;
    }

    public void require(@NonNull Context context) {
        if (!isEnabled(context)) {
            throw new MissingFeatureFlagException(this, context);
        }
    }

    public String id() {
        return id;
    }

    /**
     * Reads the resource on every call, so the result follows the current resource configuration
     * rather than a cached value.
     */
    public boolean isEnabled(@NonNull Context context) {
        return context.getResources().getBoolean(resId);
    }

    /**
     * Example: "Feature [universal_feature_fcm] is enabled".
     */
    public String message(@NonNull Context context) {
        return String.format("Feature [%s] is %s", id, isEnabled(context) ? "enabled" : "disabled");
    }
}
