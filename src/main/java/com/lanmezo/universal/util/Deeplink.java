/*
 * Turns an incoming Uri into a Deeplink object whose execute(Context) carries out the action.
 * parse sends http and https URIs, and any other scheme whose host isn't "rtcc", to path-segment
 * parsing. A custom scheme with host "rtcc" takes its environment from the path and its mode from
 * the query. Both parsers build a Config and set the HTTP client's base URL before picking most
 * results, so parsing has side effects. Empty, Malformed, Unsupported and the two Debug values are
 * shared instances, while each Step is new; every subclass's execute calls super first so the call
 * is logged.
 */
package com.lanmezo.universal.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lanmezo.httpclient.di.HttpClientModule;
import com.lanmezo.pratik.extensions.UriExtensionsKt;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.steps.AgentRegistrationStep;
import com.lanmezo.universal.scenario.steps.FetchReferenceStep;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.midanex.sdk.util.OldLogger;

public abstract class Deeplink {
    /**
     * The private constructor means only the nested subclasses below can extend Deeplink.
     */
    private Deeplink() {}

    private static final OldLogger logger = OldLogger.get("DEEPLINK");

    /**
     * callNotStartedUrl is null when the query parameter is absent; reference and calleeId come
     * from the Uri extension helpers.
     */
    private static Config config(@NonNull Uri uri, @NonNull Environment environment) {
        return new Config()
                .environment(environment)
                .uri(uri)
                .reference(UriExtensionsKt.getDisplayName(uri))
                .calleeId(UriExtensionsKt.getCallId(uri))
                .callNotStartedUrl(uri.getQueryParameter("callNotStartedUrl"));
    }

    /**
     * Example: "/sso" has one segment, so this logs "Expected [2] segments but got [1]" and the
     * caller returns Malformed.
     */
    private static boolean expectedPathSegments(@NonNull List<String> pathSegments, int expected) {
        if (pathSegments.size() == expected) {
            return true;
        }
        logger.e("Expected [%d] segments but got [%d] instead. Segments=%s", expected, pathSegments.size(), Arrays.toString(pathSegments.toArray()));
        return false;
    }

    @NonNull
    public static Deeplink parse(@Nullable Uri uri) {
        logger.d("parse(%s)", uri);
        // A null Uri opens the app normally through Empty rather than being treated as an error.
        if (uri == null) {
            return Empty.getInstance();
        }
        final String scheme = uri.getScheme();
        // The scheme comparison ignores case, so "HTTPS" also takes the path-segment route.
        if (scheme != null && (scheme.equalsIgnoreCase("http") ||
                scheme.equalsIgnoreCase("https"))) {
            return parseWithHttpScheme(uri);
        }
        return parseWithCustomScheme(uri);
    }

    @NonNull
    private static Deeplink parseWithCustomScheme(@NonNull Uri uri) {
        if (!"rtcc".equals(uri.getHost())) {
            return parseWithHttpScheme(uri);
        }
        // Doing custom parsing for the rtcc host.
        final String ssp = uri.getSchemeSpecificPart();
        // An empty or "//" scheme-specific part returns Empty before any Config or base URL is
        // set.
        if (TextUtils.isEmpty(ssp) || "//".equalsIgnoreCase(ssp)) {
            return Empty.getInstance();
        }
        // Extract the environment from the path
        final String sspEnvironment = uri.getPath();
        final Environment environment = Environment.with(sspEnvironment);
        final Config config = config(uri, environment);
        HttpClientModule.Companion.initBaseUrl(config.environment().baseUrl());
        // Check for "mode" option and fallback to default which is "next"
        final String requestedMode = uri.getQueryParameter("mode");
        if (TextUtils.equals("register", requestedMode)) {
            final String token = uri.getQueryParameter("token");
            // Only an absent token is rejected; "token=" gives an empty string, which passes this
            // check.
            if (token == null) {
                logger.e("Expected [token] as query parameter!");
                return Malformed.getInstance();
            }
            return new Step(AgentRegistrationStep.with(token, config, true));
        } else {
            return new Step(FetchReferenceStep.next(config));
        }
    }

    @NonNull
    private static Deeplink parseWithHttpScheme(@NonNull Uri uri) {
        // The environment is derived from the whole Uri here, and the base URL is set even if the
        // path then turns out to be empty.
        final Config config = config(uri, Environment.with(uri));
        HttpClientModule.Companion.initBaseUrl(config.environment().baseUrl());
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.isEmpty()) {
            return Empty.getInstance();
        }
        final String action = pathSegments.get(0);
        // The match on the first segment is case-sensitive, and every action needs exactly two
        // segments, e.g. "/register/abc" gives a registration step with true, "/sso/abc" one with
        // false, and "/call/a/b" is Malformed.
        switch (action) {
            case "sso":
                if (!expectedPathSegments(pathSegments, 2)) {
                    return Malformed.getInstance();
                }
                String ssoToken = pathSegments.get(1);
                return new Step(AgentRegistrationStep.with(ssoToken, config, false));
            case "register":
                if (!expectedPathSegments(pathSegments, 2)) {
                    return Malformed.getInstance();
                }
                String registrationToken = pathSegments.get(1);
                return new Step(AgentRegistrationStep.with(registrationToken, config, true));
            case "call":
            case "b":
            case "mobile":
            case "noapp":
            case "noapp_webrtc":
            // The second segment is only counted, not read; FetchReferenceStep gets the Config
            // built above.
            case "app_webrtc": {
                if (!expectedPathSegments(pathSegments, 2)) {
                    return Malformed.getInstance();
                }
                return new Step(FetchReferenceStep.next(config));
            }
            case "debug": {
                if (!expectedPathSegments(pathSegments, 2)) {
                    return Malformed.getInstance();
                }
                final String rawValue = pathSegments.get(1);
                // Lowercasing with Locale.ROOT lets "TRUE" or "False" match, whatever the device
                // locale.
                final String value = rawValue.toLowerCase(Locale.ROOT);
                switch (value) {
                    case "true":
                        return Debug.enabled();
                    case "false":
                        return Debug.disabled();
                    default:
                        logger.e("Unsupported debug value [%s]", rawValue);
                        return Malformed.getInstance();
                }
            }
            default:
                // An unknown action gives Unsupported, which is distinct from Malformed, where the
                // action is known but the segments are wrong.
                logger.e("Unsupported action [%s]", action);
                return Unsupported.getInstance();
        }
    }

    @CallSuper
    public void execute(@NonNull Context context) {
        logger.d("execute(%s)", this);
    }

    /**
     * Toggles debug settings; parse only ever returns the two shared instances.
     */
    public static class Debug extends Deeplink {
        private static final Debug TRUE = new Debug(true);
        private static final Debug FALSE = new Debug(false);

        @VisibleForTesting
        final boolean enabled;

        private Debug(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void execute(@NonNull Context context) {
            super.execute(context);
            final UniversalSettings settings = Universal.settings();
            // Enabling sets verbose logging and turns on the API interceptor; disabling drops
            // logging to warnings and turns the interceptor off.
            settings.loggerVerbosity().set(enabled ? Log.VERBOSE : Log.WARN);
            settings.apiInterceptor().set(enabled);
            Toast.makeText(context, "Debug mode " + (enabled ? "enabled" : "disabled"), Toast.LENGTH_LONG).show();
        }

        @VisibleForTesting
        static Debug disabled() {
            return FALSE;
        }

        @VisibleForTesting
        static Debug enabled() {
            return TRUE;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Returned when a known action has the wrong segment count, a missing token or a bad debug
     * value; executing it only logs.
     */
    public static class Malformed extends Deeplink {
        private static final Malformed INSTANCE = new Malformed();

        @Override
        public void execute(@NonNull Context context) {
            super.execute(context);
            logger.e("Malformed deeplink...");
        }

        private Malformed() {}

        static Malformed getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returned for an unknown first path segment; executing it only logs.
     */
    public static class Unsupported extends Deeplink {
        private static final Unsupported INSTANCE = new Unsupported();

        @Override
        public void execute(@NonNull Context context) {
            super.execute(context);
            logger.e("Unsupported deeplink...");
        }

        private Unsupported() {}

        static Unsupported getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returned for null or empty links; executing it starts the app's launch intent.
     */
    public static class Empty extends Deeplink {

        private static final Empty INSTANCE = new Empty();

        @Override
        public void execute(@NonNull Context context) {
            super.execute(context);
            Utils.startLaunchIntent(context);
        }

        private Empty() {}

        static Empty getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Wraps a scenario step; the fully qualified type avoids clashing with this class's own name.
     */
    public static class Step extends Deeplink {

        @VisibleForTesting
        @Nullable
        final com.lanmezo.universal.scenario.Step step;

        private Step(@Nullable com.lanmezo.universal.scenario.Step step) {
            this.step = step;
        }

        @VisibleForTesting
        @Nullable
        public com.lanmezo.universal.scenario.Step step() {
            return step;
        }

        @Override
        public void execute(@NonNull Context context) {
            super.execute(context);
            // A null step is logged and ignored rather than starting an empty scenario.
            if (step == null) {
                logger.e("Step is null...");
                return;
            }
            Universal.start(Scenario.with(step));
        }
    }

    @VisibleForTesting
    static OldLogger getLogger() {
        return logger;
    }
}
