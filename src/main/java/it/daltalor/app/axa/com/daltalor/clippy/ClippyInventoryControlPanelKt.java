package it.daltalor.app.axa.com.daltalor.clippy;

public final class ClippyInventoryControlPanelKt {
   /**
    * Process-wide flag shared by all callers; false until setSelected runs.
    */
   private static boolean selected;

   public static final boolean getSelected() {
      return selected;
   }

   public static final void setSelected(boolean value) {
      selected = value;
   }
}
