/*
 * Names three game results. Each constant stores a string equal to its own name, so getStatus()
 * returns the same text as name() for all three.
 */
package it.daltalor.app.axa.com.daltalor.networking.models;

import org.jetbrains.annotations.Nullable;

public enum GameStatus {
    WIN("WIN"),
    NOT_WIN("NOT_WIN"),
    ALREADY_PRESENT("ALREADY_PRESENT");

    @Nullable
    private final String status;

    GameStatus(String status) {
        this.status = status;
    }

    @Nullable
    public final String getStatus() {
        return status;
    }
}
