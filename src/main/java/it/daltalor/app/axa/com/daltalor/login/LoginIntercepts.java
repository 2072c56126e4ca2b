/*
 * Holds two URI fragments that getUri returns. LOGIN ends in "code=" so a value follows it, while
 * RESET is a complete path that starts with a slash.
 */
package it.daltalor.app.axa.com.daltalor.login;

import org.jetbrains.annotations.NotNull;

public enum LoginIntercepts {
    LOGIN("login?code="),
    RESET("/reset-password/request/Username-Password-Authentication");

    @NotNull
    private final String uri;

    LoginIntercepts(String uri) {
        this.uri = uri;
    }

    @NotNull
    public final String getUri() {
        return this.uri;
    }
}
