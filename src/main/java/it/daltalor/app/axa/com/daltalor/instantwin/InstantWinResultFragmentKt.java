package it.daltalor.app.axa.com.daltalor.instantwin;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstantWinResultFragmentKt {
    @NotNull
    private static final String STATUS = "status";
    @Nullable
    static OnFragmentInteractionListener listener;

    /**
     * Exposes the private key so other classes write and read the same value.
     */
    @NotNull
    public static final String getSTATUS() {
        return STATUS;
    }
}
