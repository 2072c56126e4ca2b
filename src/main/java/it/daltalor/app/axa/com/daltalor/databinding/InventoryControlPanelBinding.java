/*
 * Gives typed references to the six text views of the inventory control panel layout, rooted in a
 * LinearLayout. inflate creates the tree and passes it to bind. bind looks up the ids in a fixed
 * order and calls the private constructor only when every one is found. The root itself is cast,
 * not looked up.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Views of inventory_control_panel.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class InventoryControlPanelBinding implements ViewBinding {
  /**
   * The tree's root as passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView exportBtn;

  @NonNull
  public final TextView itemsCounter;

  @NonNull
  public final TextView modifyBtn;

  @NonNull
  public final TextView selectAllBtn;

  /**
   * Only bind calls this, after all six lookups succeeded.
   */
  private InventoryControlPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull TextView deleteBtn, @NonNull TextView exportBtn, @NonNull TextView itemsCounter, @NonNull TextView modifyBtn, @NonNull TextView selectAllBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.exportBtn = exportBtn;
    this.itemsCounter = itemsCounter;
    this.modifyBtn = modifyBtn;
    this.selectAllBtn = selectAllBtn;
  }

  /**
   * Returns the LinearLayout root so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching; the caller places the returned root.
   */
  @NonNull
  public static InventoryControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.inventory_control_panel, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryControlPanelBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    missingId: {
      // Lookups stop at the first miss: a layout lacking both export_btn and items_counter reports
      // export_btn, since it is checked first.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.export_btn;
      TextView exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.items_counter;
      TextView itemsCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemsCounter == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      TextView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.select_all_btn;
      TextView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; anything else throws ClassCastException here even though
      // all ids were found.
      return new InventoryControlPanelBinding((LinearLayout) rootView, cancelBtn, deleteBtn, exportBtn, itemsCounter, modifyBtn, selectAllBtn);
    }
    // Resolves the int id to its full resource name, for example one ending in
    // "id/select_all_btn", for the exception text.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
