/*
 * Wraps the dynamic_contact_input_text_view_item layout. The static inflate methods create the
 * view tree and hand it to bind. bind looks up the text input and its enclosing layout by id,
 * fails fast if either is absent, and otherwise returns an instance holding direct references to
 * both. Callers then use the public fields instead of repeated view lookups, and use getRoot for
 * the coordinator layout at the top.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;

public final class DynamicContactInputTextViewItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ExtendedTextInputLayout layout;

  private DynamicContactInputTextViewItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText input, @NonNull ExtendedTextInputLayout layout) {
    this.rootView = rootView;
    this.input = input;
    this.layout = layout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicContactInputTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicContactInputTextViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // left to the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dynamic_contact_input_text_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicContactInputTextViewItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id".
    int id;
    // Lookups run in field order, so when both views are missing only the first one, input, is
    // reported.
    missingId: {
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

      return new DynamicContactInputTextViewItemBinding((CoordinatorLayout) rootView, input,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
