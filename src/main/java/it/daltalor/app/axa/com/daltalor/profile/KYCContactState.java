/*
 * Contact states, each with a numeric code kept as a string. Declaration order differs from code
 * order (VALIDATED is "3"), so use getStatusCode rather than ordinal().
 */
package it.daltalor.app.axa.com.daltalor.profile;

import org.jetbrains.annotations.NotNull;

public enum KYCContactState {
    VALIDATED("3"),
    SENT("2"),
    ERROR("4"),
    WAIT_FOR_SPID("5"),
    BLOCKED("6");

    @NotNull
    private final String statusCode;

    KYCContactState(String statusCode) {
        this.statusCode = statusCode;
    }

    @NotNull
    public final String getStatusCode() {
        return this.statusCode;
    }
}
