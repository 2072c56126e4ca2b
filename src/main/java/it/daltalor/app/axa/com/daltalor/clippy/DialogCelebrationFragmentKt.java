package it.daltalor.app.axa.com.daltalor.clippy;

import it.daltalor.app.axa.com.daltalor.OnFragmentInteractionListener;

import org.jetbrains.annotations.Nullable;

public final class DialogCelebrationFragmentKt {
   /**
    * Single static listener slot, null until assigned; each assignment replaces the previous one.
    */
   @Nullable
   static OnFragmentInteractionListener listener;
}
