/*
 * Wraps a LinearLayout-rooted number entry view tree and exposes three descendants: a button, a
 * text input field and an input layout. Both inflate overloads end in bind, which resolves button,
 * input and input_layout in that order and builds the binding only if all three exist. Otherwise
 * bind throws, naming the first missing id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class ClippyNumberInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton button;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ExtendedTextInputLayout inputLayout;

  private ClippyNumberInputBinding(@NonNull LinearLayout rootView, @NonNull AXAButton button,
      @NonNull TextInputEditText input, @NonNull ExtendedTextInputLayout inputLayout) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is returned and bound; addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clippy_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyNumberInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.button;
      AXAButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // If button and input were found but this lookup fails, id still holds R.id.input_layout and
      // the message reports that name.
      id = R.id.input_layout;
      ExtendedTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ClippyNumberInputBinding((LinearLayout) rootView, button, input, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
