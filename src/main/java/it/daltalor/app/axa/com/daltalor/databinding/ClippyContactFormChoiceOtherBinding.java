/*
 * Wraps the clippy_contact_form_choice_other layout, whose root is a single AppCompatRadioButton.
 * bind has no children to find, so it only null-checks and casts the root that the inflate methods
 * pass to it.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippyContactFormChoiceOtherBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private ClippyContactFormChoiceOtherBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyContactFormChoiceOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyContactFormChoiceOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent just supplies layout params; the view is
    // attached only by the addView below.
    View root = inflater.inflate(R.layout.clippy_contact_form_choice_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyContactFormChoiceOtherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatRadioButton gives a ClassCastException here.
    return new ClippyContactFormChoiceOtherBinding((AppCompatRadioButton) rootView);
  }
}
