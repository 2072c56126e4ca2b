/*
 * Holds three fixed absolute HTTPS addresses, one per constant, read through getEndpoint. Unlike
 * HealthEndpoint's values, these include scheme and host, so they need no base address joined in
 * front.
 */
package it.daltalor.app.axa.com.daltalor.health.fragments;

import org.jetbrains.annotations.NotNull;

public enum BottomSheetEndpoint {
    HEALTH_POLICIES("https://customer-area.example/o/pcc/main-services/customer-advisors"),
    ACTIVITIES("https://customer-area.example/o/pcc/tpa/claims"),
    TRACKING("https://customer-area.example/o/pcc/teleconsultation/appointments/tracking");

    @NotNull
    private final String endpoint;

    BottomSheetEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    @NotNull
    public final String getEndpoint() {
        return this.endpoint;
    }
}
