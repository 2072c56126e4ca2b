/*
 * Binds the policy_info_box layout, a ConstraintLayout root with a button, a divider, an icon,
 * message, title and tooltip texts, and the two LinearLayouts right_container and
 * tooltip_container. inflate builds the tree and passes it to bind. bind checks the eight ids in
 * order and builds the binding only when every one resolves, so callers can use all fields without
 * null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class PolicyInfoBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AXAButton button;

  /**
   * Declared as a plain View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  /**
   * Field names are camel-cased from the layout ids (right_container becomes rightContainer). The
   * exception in bind reports the resource name, not the field name.
   */
  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tooltip;

  @NonNull
  public final LinearLayout tooltipContainer;

  private PolicyInfoBoxBinding(@NonNull ConstraintLayout rootView, @NonNull AXAButton button,
      @NonNull View divider, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull LinearLayout rightContainer, @NonNull TextView title, @NonNull TextView tooltip,
      @NonNull LinearLayout tooltipContainer) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.icon = icon;
    this.message = message;
    this.rightContainer = rightContainer;
    this.title = title;
    this.tooltip = tooltip;
    this.tooltipContainer = tooltipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyInfoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyInfoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. It is done by addView below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.policy_info_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyInfoBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      // Searches below rootView only. The result is cast to the declared type, so a view of the
      // wrong class under this id throws ClassCastException.
      AXAButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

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

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.tooltip_container;
      LinearLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root throws ClassCastException here.
      return new PolicyInfoBoxBinding((ConstraintLayout) rootView, button, divider, icon, message,
          rightContainer, title, tooltip, tooltipContainer);
    }
    // Only the first failure is reported. For example, with both button and tooltip absent, the
    // message names button, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
