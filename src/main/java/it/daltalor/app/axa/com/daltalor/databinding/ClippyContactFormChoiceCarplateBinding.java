/*
 * Wraps the clippy_contact_form_choice_carplate layout, whose root is itself an
 * AppCompatRadioButton with no child views to look up. The inflate methods inflate it, and bind
 * only null-checks and casts the root.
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

public final class ClippyContactFormChoiceCarplateBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private ClippyContactFormChoiceCarplateBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyContactFormChoiceCarplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyContactFormChoiceCarplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; with attachToParent true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.clippy_contact_form_choice_carplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyContactFormChoiceCarplateBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure checked is a null root, reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClippyContactFormChoiceCarplateBinding((AppCompatRadioButton) rootView);
  }
}
