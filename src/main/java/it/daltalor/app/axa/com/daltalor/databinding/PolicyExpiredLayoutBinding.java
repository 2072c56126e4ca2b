/*
 * Binds the policy_expired_layout, a ConstraintLayout root holding a divider, an icon, message and
 * title texts, a PolicyActionData container and the renew button. Both inflate methods end in
 * bind. bind looks up the six children in a fixed order and throws on the first one absent. Only
 * when all six are found does it call the private constructor, so a returned binding never has a
 * null field.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.PolicyActionData;

public final class PolicyExpiredLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final PolicyActionData policyActionDataContainer;

  @NonNull
  public final AXAButton renewButton;

  @NonNull
  public final TextView title;

  private PolicyExpiredLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView message,
      @NonNull PolicyActionData policyActionDataContainer, @NonNull AXAButton renewButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.message = message;
    this.policyActionDataContainer = policyActionDataContainer;
    this.renewButton = renewButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its own layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyExpiredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below does that only when asked, and in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.policy_expired_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyExpiredLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.policyActionDataContainer;
      // The result is cast to PolicyActionData, so a view of another class under this id throws
      // ClassCastException rather than reporting a missing id.
      PolicyActionData policyActionDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyActionDataContainer == null) {
        break missingId;
      }

      id = R.id.renewButton;
      AXAButton renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PolicyExpiredLayoutBinding((ConstraintLayout) rootView, divider, icon, message,
          policyActionDataContainer, renewButton, title);
    }
    // Names the id whose lookup failed. For example, if divider, icon and message are found but
    // policyActionDataContainer is not, the message names policyActionDataContainer and
    // renewButton and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
