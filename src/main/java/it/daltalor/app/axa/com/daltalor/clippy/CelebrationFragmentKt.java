package it.daltalor.app.axa.com.daltalor.clippy;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.Nullable;

public final class CelebrationFragmentKt {
    /**
     * One shared slot for the package. It is null until set, and each assignment replaces the last
     * listener.
     */
    @Nullable
    static OnFragmentInteractionListener listener;
}
