package it.daltalor.app.axa.com.daltalor.instantwin;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.Nullable;

public final class InstantWinFragmentKt {
    /**
     * Package-visible static shared by all instances; it stays null until assigned.
     */
    @Nullable
    static OnFragmentInteractionListener listener;
}
