/*
 * Holds the public "isCheckup" key constant and a private static, nullable listener. The listener
 * starts null and, being static, is shared across the process rather than held per instance.
 */
package it.daltalor.app.axa.com.daltalor.health.fragments;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyHealthWebViewAreaFragmentKt {
    @NotNull
    public static final String IS_CHECKUP = "isCheckup";
    @Nullable
    private static OnFragmentInteractionListener listener;
}
