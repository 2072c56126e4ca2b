/*
 * Gives typed references to a LinearLayout root that holds an autocomplete-row container, a text
 * input and that input's layout wrapper. Either inflate overload builds the tree from
 * R.layout.clippy_locationinput and passes it to bind. bind can also wrap a tree inflated
 * elsewhere: it resolves each child by id and builds the binding. All references are final and set
 * once, so a binding stays tied to the one tree it was built from.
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

public final class ClippyLocationinputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autocompleteRows;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ExtendedTextInputLayout layout;

  private ClippyLocationinputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autocompleteRows, @NonNull TextInputEditText input,
      @NonNull ExtendedTextInputLayout layout) {
    this.rootView = rootView;
    this.autocompleteRows = autocompleteRows;
    this.input = input;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyLocationinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyLocationinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent says, so inflate returns the new root and not the
    // parent; attaching happens separately below. With attachToParent true the caller must supply
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.clippy_locationinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyLocationinputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.autocompleteRows;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      LinearLayout autocompleteRows = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteRows == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.layout;
      ExtendedTextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ClippyLocationinputBinding((LinearLayout) rootView, autocompleteRows, input,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
