/*
 * Binds the clippy_modal_form_field layout, whose ModalFormField root is exposed both through
 * getRoot and as inputContainer. The input, inputLayout and inputTitle children are located once
 * in bind. Both inflate overloads end in bind, which either returns a fully populated binding or
 * throws, naming the first absent id.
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
import it.daltalor.app.axa.com.daltalor.clippy.ModalFormField;

public final class ClippyModalFormFieldBinding implements ViewBinding {
  @NonNull
  private final ModalFormField rootView;

  @NonNull
  public final TextInputEditText input;

  /**
   * Not a separate child: bind assigns the root itself here, so inputContainer is the same object
   * getRoot returns.
   */
  @NonNull
  public final ModalFormField inputContainer;

  @NonNull
  public final ExtendedTextInputLayout inputLayout;

  @NonNull
  public final TextView inputTitle;

  private ClippyModalFormFieldBinding(@NonNull ModalFormField rootView,
      @NonNull TextInputEditText input, @NonNull ModalFormField inputContainer,
      @NonNull ExtendedTextInputLayout inputLayout, @NonNull TextView inputTitle) {
    this.rootView = rootView;
    this.input = input;
    this.inputContainer = inputContainer;
    this.inputLayout = inputLayout;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public ModalFormField getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked; parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static ClippyModalFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clippy_modal_form_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalFormFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order input, input_layout, input_title, and id is set before each, so the
    // exception names the first of them that is missing.
    missingId: {
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // No lookup for the container: the root is cast, so a root that is not a ModalFormField
      // throws ClassCastException here.
      ModalFormField inputContainer = (ModalFormField) rootView;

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

      return new ClippyModalFormFieldBinding((ModalFormField) rootView, input, inputContainer,
          inputLayout, inputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
