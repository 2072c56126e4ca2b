/*
 * Two-valued OK/KO status. Each constant stores a string equal to its own name, which getStatus
 * returns.
 */
package it.daltalor.app.axa.com.daltalor.networking.models;

import org.jetbrains.annotations.NotNull;

public enum Status {
    OK("OK"), KO("KO");

    @NotNull
    private final String status;

    private Status(String status) {
        this.status = status;
    }

    @NotNull
    public final String getStatus() {
        return status;
    }
}
