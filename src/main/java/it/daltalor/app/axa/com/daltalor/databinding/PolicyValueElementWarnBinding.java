/*
 * Binds the policy_value_element_warn layout, a LinearLayout root holding an icon and a text, to
 * typed fields. bind checks the two children by id and passes them, with the root, to the private
 * constructor. telematicsWarnSection and getRoot return the same root object.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class PolicyValueElementWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView telematicsWarnIcon;

  @NonNull
  public final LinearLayout telematicsWarnSection;

  @NonNull
  public final TextView telematicsWarnText;

  private PolicyValueElementWarnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView telematicsWarnIcon, @NonNull LinearLayout telematicsWarnSection,
      @NonNull TextView telematicsWarnText) {
    this.rootView = rootView;
    this.telematicsWarnIcon = telematicsWarnIcon;
    this.telematicsWarnSection = telematicsWarnSection;
    this.telematicsWarnText = telematicsWarnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyValueElementWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyValueElementWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params come from the parent. The view is added by
    // hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.policy_value_element_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyValueElementWarnBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.telematics_warn_icon;
      ImageView telematicsWarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (telematicsWarnIcon == null) {
        break missingId;
      }

      // The section is the root itself, taken by cast without a null check. Only the icon and text
      // ids can appear in the missing-view message.
      LinearLayout telematicsWarnSection = (LinearLayout) rootView;

      id = R.id.telematics_warn_text;
      TextView telematicsWarnText = ViewBindings.findChildViewById(rootView, id);
      if (telematicsWarnText == null) {
        break missingId;
      }

      return new PolicyValueElementWarnBinding((LinearLayout) rootView, telematicsWarnIcon,
          telematicsWarnSection, telematicsWarnText);
    }
    // Reached only after a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
