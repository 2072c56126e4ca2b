/*
 * Holds one private string constant, "notification", visible only inside this class.
 */
package it.daltalor.app.axa.com.daltalor.notification;

import org.jetbrains.annotations.NotNull;

public final class NotificationDetailFragmentKt {
    @NotNull
    private static final String NOTIFICATION = "notification";
}
