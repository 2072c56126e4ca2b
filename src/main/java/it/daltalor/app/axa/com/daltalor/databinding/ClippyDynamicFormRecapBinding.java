/*
 * Wraps the clippy_dynamic_form_recap layout. The inflate methods inflate it and pass the root to
 * bind, which finds an undo ImageView, a TableLayout named container and a title TextView by id.
 * No row inside the table is bound here; only the container itself is held.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippyDynamicFormRecapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnUndo;

  /**
   * Held as a TableLayout; none of its child rows has a field in this binding.
   */
  @NonNull
  public final TableLayout container;

  @NonNull
  public final TextView title;

  private ClippyDynamicFormRecapBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnUndo,
      @NonNull TableLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyDynamicFormRecapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyDynamicFormRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The view is attached by the addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.clippy_dynamic_form_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyDynamicFormRecapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Checks run btn_undo, container, title; a layout missing both container and title reports
    // container.
    missingId: {
      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.container;
      TableLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching here means all three views were found. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ClippyDynamicFormRecapBinding((LinearLayout) rootView, btnUndo, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
