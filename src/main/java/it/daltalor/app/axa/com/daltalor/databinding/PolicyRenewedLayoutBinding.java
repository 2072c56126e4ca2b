/*
 * Holds typed references to the views of the policy_renewed_layout resource so callers can reach
 * them without their own lookups. Both inflate overloads build the view tree and hand it to bind,
 * and bind can also take a tree inflated elsewhere. bind checks that each required child is
 * present, then passes them all to the private constructor. The root must be a ConstraintLayout,
 * and the container field refers to that same root object.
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

public final class PolicyRenewedLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object here and in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout policyRenewBox;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  private PolicyRenewedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull ImageView icon,
      @NonNull TextView message, @NonNull LinearLayout policyRenewBox,
      @NonNull LinearLayout textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.message = message;
    this.policyRenewBox = policyRenewBox;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyRenewedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyRenewedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. Attaching is then done by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.policy_renewed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyRenewedLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The container is the root itself, so it is taken by a cast, not a lookup. A root of
      // another type fails here with ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Children are looked up in this order, and only the first missing one is reported. If both
      // icon and title are absent, the message names icon.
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

      id = R.id.policy_renew_box;
      LinearLayout policyRenewBox = ViewBindings.findChildViewById(rootView, id);
      if (policyRenewBox == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PolicyRenewedLayoutBinding((ConstraintLayout) rootView, container, divider, icon,
          message, policyRenewBox, textContainer, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // exception replaces a binding that would hold a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
