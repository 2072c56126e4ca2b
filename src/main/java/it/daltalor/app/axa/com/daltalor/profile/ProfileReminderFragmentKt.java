package it.daltalor.app.axa.com.daltalor.profile;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.Nullable;

public final class ProfileReminderFragmentKt {
    /**
     * Static and nullable: outlives any fragment and is null until set.
     */
    @Nullable
    static OnFragmentInteractionListener listener;
}
