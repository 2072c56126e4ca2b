/*
 * Keeps one package-visible static interaction listener, which may be null, so classes in the same
 * package can set and read it.
 */
package it.daltalor.app.axa.com.daltalor.registration;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.Nullable;

public final class RegistrationFragmentKt {
   @Nullable
   static OnFragmentInteractionListener listener;
}
