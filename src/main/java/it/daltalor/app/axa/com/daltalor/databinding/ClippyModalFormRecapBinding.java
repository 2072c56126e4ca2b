/*
 * Binds the clippy_modal_form_recap layout, whose root is a plain LinearLayout, to its btnUndo
 * image, tableLayoutContainer table and title text. Every instance comes from bind, which checks
 * all three children before building the object.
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

public final class ClippyModalFormRecapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final TableLayout tableLayoutContainer;

  @NonNull
  public final TextView title;

  private ClippyModalFormRecapBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnUndo,
      @NonNull TableLayout tableLayoutContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.tableLayoutContainer = tableLayoutContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalFormRecapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout parameters; attaching uses addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ClippyModalFormRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clippy_modal_form_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalFormRecapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding that child's id. A layout lacking both
    // btn_undo and title therefore reports btn_undo, the first one checked.
    missingId: {
      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.tableLayoutContainer;
      TableLayout tableLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails at this cast.
      return new ClippyModalFormRecapBinding((LinearLayout) rootView, btnUndo, tableLayoutContainer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
