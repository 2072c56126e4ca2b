/*
 * Holds one nullable, package-private static listener, shared by all code in this package.
 */
package it.daltalor.app.axa.com.daltalor.common;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.Nullable;

public final class LegalDocumentFragmentKt {
   @Nullable
   static OnFragmentInteractionListener listener;
}
