/*
 * Holds the views of the location input layout: a TextInputEditText, its ExtendedTextInputLayout
 * wrapper and a title TextView, with the LinearLayout root. The inflate overloads inflate
 * layout_locationinput and pass the result to bind. bind is the only caller of the private
 * constructor, so every instance comes from a tree in which all three ids were found.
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

import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;

public final class LayoutLocationinputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ExtendedTextInputLayout inputLayout;

  @NonNull
  public final TextView locationFinderTitle;

  private LayoutLocationinputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText input, @NonNull ExtendedTextInputLayout inputLayout,
      @NonNull TextView locationFinderTitle) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.locationFinderTitle = locationFinderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the root's own layout attributes get no parent
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_locationinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationinputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error below can name the missing one.
    int id;
    // The labeled block lets any null lookup skip straight to the shared error path. Reaching the
    // return means input, inputLayout and locationFinderTitle were all found.
    missingId: {
      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ExtendedTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.locationFinderTitle;
      TextView locationFinderTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationFinderTitle == null) {
        break missingId;
      }

      return new LayoutLocationinputBinding((LinearLayout) rootView, input, inputLayout,
          locationFinderTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, for
    // example one ending in id/inputLayout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
