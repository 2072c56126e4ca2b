/*
 * Wraps the clippy_fancybutton layout: a LinearLayout root holding an AXAButton, a TextView
 * description and a plain View divider. Inflating always goes through bind, which looks up the
 * three children in a fixed order and only then builds the binding. A missing child stops the work
 * with an exception, so a constructed binding never has a null field.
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
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class ClippyFancybuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton button;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  private ClippyFancybuttonBinding(@NonNull LinearLayout rootView, @NonNull AXAButton button,
      @NonNull TextView description, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyFancybuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyFancybuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives one path for both cases; calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.clippy_fancybutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyFancybuttonBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order button, description, divider, and the first one missing ends
    // the search. If both description and divider are absent, for example, the message names only
    // description.
    missingId: {
      id = R.id.button;
      AXAButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new ClippyFancybuttonBinding((LinearLayout) rootView, button, description, divider);
    }
    // The ID that reaches here is the last one assigned before the break, which is always the
    // first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
