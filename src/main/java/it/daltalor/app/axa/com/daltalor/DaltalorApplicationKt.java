/*
 * Process-wide static holders for the app context, the package name, a cached forgot-password
 * email and two pause flags. Any code can read or change them through the getters and setters.
 * isBackground reports true only when both pause flags are true. Both flags start as true, so the
 * app counts as in the background until one of the setters is passed false.
 */
package it.daltalor.app.axa.com.daltalor;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DaltalorApplicationKt {
    @Nullable
    private static Context appContext;
    @Nullable
    private static String appPackageName;

    @Nullable
    private static String forgetPasswordCacheEmail;
    @NotNull
    private static final String logtag = "MyApp";
    /**
     * Starts as true, together with quickCodeOnPause, so isBackground() is true until a setter
     * clears either flag.
     */
    private static boolean mainActivityOnPause = true;
    private static boolean quickCodeOnPause = true;

    @Nullable
    public static final Context getAppContext() {
        return appContext;
    }

    public static final void setAppContext(@Nullable Context context) {
        appContext = context;
    }

    @Nullable
    public static final String getAppPackageName() {
        return appPackageName;
    }

    public static final void setAppPackageName(@Nullable String packageName) {
        appPackageName = packageName;
    }

    @Nullable
    public static final String getForgetPasswordCacheEmail() {
        return forgetPasswordCacheEmail;
    }

    public static final void setForgetPasswordCacheEmail(@Nullable String email) {
        forgetPasswordCacheEmail = email;
    }

    @NotNull
    public static final String getLogtag() {
        return logtag;
    }

    public static final boolean getMainActivityOnPause() {
        return mainActivityOnPause;
    }

    public static final void setMainActivityOnPause(boolean onPause) {
        mainActivityOnPause = onPause;
    }

    public static final boolean getQuickCodeOnPause() {
        return quickCodeOnPause;
    }

    public static final void setQuickCodeOnPause(boolean onPause) {
        quickCodeOnPause = onPause;
    }

    public static final boolean isBackground() {
        return quickCodeOnPause && mainActivityOnPause;
    }
}
