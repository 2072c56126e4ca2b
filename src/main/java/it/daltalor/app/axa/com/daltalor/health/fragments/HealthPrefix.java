/*
 * Holds the "tel:" and "mailto:" URI scheme prefixes. getPrefix returns them with the colon
 * included, so no separator needs adding before the number or address.
 */
package it.daltalor.app.axa.com.daltalor.health.fragments;

import org.jetbrains.annotations.NotNull;

public enum HealthPrefix {
    TEL("tel:"),
    MAIL("mailto:");

    @NotNull
    private final String prefix;

    HealthPrefix(String prefix) {
        this.prefix = prefix;
    }

    @NotNull
    public final String getPrefix() {
        return this.prefix;
    }
}
