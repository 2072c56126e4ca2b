/*
 * Binds an input field layout whose root is a ModalAttachDocumentInputItemField containing a title
 * text view, a text input and the input's ExtendedTextInputLayout wrapper. Inflation of
 * R.layout.clippy_modal_attach_document_item_field_fragment goes through bind. bind finds the
 * input, then takes the root itself as inputContainer, then finds the layout and the title.
 * rootView and inputContainer end up as the same object, so getRoot() and inputContainer can be
 * used interchangeably.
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

import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.clippy.ModalAttachDocumentInputItemField;

public final class ClippyModalAttachDocumentItemFieldFragmentBinding implements ViewBinding {
  @NonNull
  private final ModalAttachDocumentInputItemField rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ModalAttachDocumentInputItemField inputContainer;

  @NonNull
  public final ExtendedTextInputLayout inputLayout;

  @NonNull
  public final TextView inputTitle;

  private ClippyModalAttachDocumentItemFieldFragmentBinding(
      @NonNull ModalAttachDocumentInputItemField rootView, @NonNull TextInputEditText input,
      @NonNull ModalAttachDocumentInputItemField inputContainer,
      @NonNull ExtendedTextInputLayout inputLayout, @NonNull TextView inputTitle) {
    this.rootView = rootView;
    this.input = input;
    this.inputContainer = inputContainer;
    this.inputLayout = inputLayout;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public ModalAttachDocumentInputItemField getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalAttachDocumentItemFieldFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyModalAttachDocumentItemFieldFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the field's root rather than parent; attaching is a separate addView that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clippy_modal_attach_document_item_field_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalAttachDocumentItemFieldFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.input;
      // The input is looked up first, so if it is missing the error names input even when
      // input_layout or input_title are also absent.
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // inputContainer is the root, not a child: ViewBindings.findChildViewById only searches
      // descendants, so it is obtained by casting. The cast runs before the remaining lookups. A
      // root of another class therefore throws ClassCastException even when later views are
      // missing.
      ModalAttachDocumentInputItemField inputContainer = (ModalAttachDocumentInputItemField) rootView;

      id = R.id.input_layout;
      ExtendedTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      // The root is cast again here, and the result is the same object as inputContainer.
      return new ClippyModalAttachDocumentItemFieldFragmentBinding((ModalAttachDocumentInputItemField) rootView,
          input, inputContainer, inputLayout, inputTitle);
    }
    // id holds whichever of input, input_layout or input_title failed last; getResourceName turns
    // it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
