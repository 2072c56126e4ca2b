/*
 * Binds a row whose root is a ModalAttachDocumentFormRecapTypeRow and that holds three text views:
 * label, number and value. Inflation of R.layout.clippy_modal_attach_document_form_recap_type_row
 * feeds bind. bind resolves the three texts in that order and returns a binding only when all are
 * found.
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
import it.daltalor.app.axa.com.daltalor.clippy.ModalAttachDocumentFormRecapTypeRow;

public final class ClippyModalAttachDocumentFormRecapTypeRowBinding implements ViewBinding {
  @NonNull
  private final ModalAttachDocumentFormRecapTypeRow rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView value;

  private ClippyModalAttachDocumentFormRecapTypeRowBinding(
      @NonNull ModalAttachDocumentFormRecapTypeRow rootView, @NonNull TextView label,
      @NonNull TextView number, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.number = number;
    this.value = value;
  }

  @Override
  @NonNull
  public ModalAttachDocumentFormRecapTypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalAttachDocumentFormRecapTypeRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyModalAttachDocumentFormRecapTypeRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row, not the parent; attaching is a separate addView that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.clippy_modal_attach_document_form_recap_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalAttachDocumentFormRecapTypeRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.label;
      // Checked in the order label, number, value. If number and value are both missing, only
      // number is reported, because the block breaks at the first failure.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ModalAttachDocumentFormRecapTypeRow; any other class
      // throws ClassCastException after all three lookups succeed.
      return new ClippyModalAttachDocumentFormRecapTypeRowBinding((ModalAttachDocumentFormRecapTypeRow) rootView,
          label, number, value);
    }
    // id still holds the last id tried, so the message names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
