/*
 * Keeps one private static interaction listener, which may be null and is shared by every user of
 * the class.
 */
package it.daltalor.app.axa.com.daltalor.quickcode;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.Nullable;

public final class FingerPrintDialogKt {
   @Nullable
   private static OnFragmentInteractionListener listener;
}
