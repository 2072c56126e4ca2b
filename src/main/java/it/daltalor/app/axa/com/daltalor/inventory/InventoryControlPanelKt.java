package it.daltalor.app.axa.com.daltalor.inventory;

public final class InventoryControlPanelKt {
    /**
     * Global flag that starts false and persists across instances until it is set back.
     */
    private static boolean selected = false;

    public static final boolean getSelected() {
        return selected;
    }

    public static final void setSelected(boolean selected) {
        InventoryControlPanelKt.selected = selected;
    }
}
