package it.daltalor.app.axa.com.daltalor.privacy;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.Nullable;

public final class PrivacyFragmentKt {
    /**
     * Static, so it stays set beyond any fragment's lifetime; null until assigned.
     */
    @Nullable
    static OnFragmentInteractionListener listener;
}
