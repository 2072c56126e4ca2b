/*
 * Maps health actions to fixed endpoint strings. Four hold paths that start with a slash, and one
 * of those carries a '#' fragment; EMERGENCY_NUMBER holds a bare name with no slash.
 */
package it.daltalor.app.axa.com.daltalor.health.fragments;

import org.jetbrains.annotations.NotNull;

public enum HealthEndpoint {
    CLAIM_REFUND("/area-salute/richiesta-rimborso"),
    CLAIM_PIC("/area-salute/richiesta-comunica-prenotazione"),
    CLAIM_DIARIA("/area-salute/richiesta-diaria"),
    CLAIM_LIST("/sinistri-e-richieste#/claims/HEALTH"),
    EMERGENCY_NUMBER("sectionEmergencyNumbers");

    @NotNull
    private final String endpoint;

    HealthEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    @NotNull
    public final String getEndpoint() {
        return this.endpoint;
    }

}
