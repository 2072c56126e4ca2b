/*
 * Binds one clippy_modal_form_recap_row layout, a ModalFormRecapRow root holding a label and a
 * value text view. bind finds both children or throws with the name of the first one missing.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormRecapRow;

public final class ClippyModalFormRecapRowBinding implements ViewBinding {
  @NonNull
  private final ModalFormRecapRow rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * Private; bind calls it only once label and value are both non-null.
   */
  private ClippyModalFormRecapRowBinding(@NonNull ModalFormRecapRow rootView,
      @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ModalFormRecapRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalFormRecapRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. It is added to parent afterwards only if attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static ClippyModalFormRecapRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clippy_modal_form_recap_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalFormRecapRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // label is checked before value, so if both are absent the error names label.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ModalFormRecapRow, else ClassCastException.
      return new ClippyModalFormRecapRowBinding((ModalFormRecapRow) rootView, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
