/*
 * Holds one private static listener slot that starts null and is shared across the whole process.
 */
package it.daltalor.app.axa.com.daltalor.kasko;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.Nullable;

public final class KaskoContactFormFragmentKt {
    @Nullable
    private static OnFragmentInteractionListener listener;
}
