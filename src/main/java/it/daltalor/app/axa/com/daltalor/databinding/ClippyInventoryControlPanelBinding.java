/*
 * Wraps the clippy_inventory_control_panel layout: a LinearLayout root with two TextView children,
 * itemsCounter and selectAllBtn. Both inflate overloads finish in bind. bind checks the two
 * children in order and returns the binding only when both exist, otherwise it throws with the
 * name of the missing one.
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

public final class ClippyInventoryControlPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemsCounter;

  @NonNull
  public final TextView selectAllBtn;

  private ClippyInventoryControlPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemsCounter, @NonNull TextView selectAllBtn) {
    this.rootView = rootView;
    this.itemsCounter = itemsCounter;
    this.selectAllBtn = selectAllBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyInventoryControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyInventoryControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. The addView step below does the attaching
    // and calls parent directly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.clippy_inventory_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyInventoryControlPanelBinding bind(@NonNull View rootView) {
    int id;
    // itemsCounter is checked before selectAllBtn. A null result breaks out of the labeled block,
    // skipping construction and leaving id at the failing child's ID.
    missingId: {
      id = R.id.itemsCounter;
      TextView itemsCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemsCounter == null) {
        break missingId;
      }

      id = R.id.selectAllBtn;
      TextView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      // selectAllBtn is held as a plain TextView, so any click handling has to be set on it by the
      // caller. The cast expects a LinearLayout root.
      return new ClippyInventoryControlPanelBinding((LinearLayout) rootView, itemsCounter,
          selectAllBtn);
    }
    // The resource name is added to a fixed prefix to build the message, for example the prefix
    // followed by package:id/selectAllBtn when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
