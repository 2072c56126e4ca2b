package it.daltalor.app.axa.com.daltalor.clippy;

public final class SxClippyFragmentKt {
   /**
    * Static flag that starts true, so undo stays on until cleared.
    */
   static boolean undoEnabled = true;
}
