/*
 * Gives typed access to the ten child views of the policy_value_element resource under a
 * LinearLayout root. inflate builds the tree, and bind looks up every child by id in a fixed order
 * before the private constructor stores them in public final fields. No field here aliases the
 * root. Each of the ten is a distinct descendant found by id, so all must exist in the inflated
 * layout for bind to succeed.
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

public final class PolicyValueElementBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes a root that is not a LinearLayout fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomValue;

  @NonNull
  public final LinearLayout doubleElement;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView lblPolicy;

  @NonNull
  public final LinearLayout plateContainer;

  @NonNull
  public final TextView plateValue;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final TextView tvPolicyElement;

  @NonNull
  public final LinearLayout tvPolicyElementContainer;

  @NonNull
  public final ImageView valueIcon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PolicyValueElementBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomValue,
      @NonNull LinearLayout doubleElement, @NonNull ImageView infoIcon,
      @NonNull TextView lblPolicy, @NonNull LinearLayout plateContainer,
      @NonNull TextView plateValue, @NonNull TextView topLabel, @NonNull TextView tvPolicyElement,
      @NonNull LinearLayout tvPolicyElementContainer, @NonNull ImageView valueIcon) {
    this.rootView = rootView;
    this.bottomValue = bottomValue;
    this.doubleElement = doubleElement;
    this.infoIcon = infoIcon;
    this.lblPolicy = lblPolicy;
    this.plateContainer = plateContainer;
    this.plateValue = plateValue;
    this.topLabel = topLabel;
    this.tvPolicyElement = tvPolicyElement;
    this.tvPolicyElementContainer = tvPolicyElementContainer;
    this.valueIcon = valueIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyValueElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyValueElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. It receives the view through addView
    // only when attachToParent is true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.policy_value_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyValueElementBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup takes its type from its variable. findChildViewById is generic, so a view
      // found under this id but of another class fails with ClassCastException at the assignment,
      // not with the missing-view error.
      id = R.id.bottom_value;
      TextView bottomValue = ViewBindings.findChildViewById(rootView, id);
      if (bottomValue == null) {
        break missingId;
      }

      id = R.id.double_element;
      LinearLayout doubleElement = ViewBindings.findChildViewById(rootView, id);
      if (doubleElement == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.lbl_policy;
      TextView lblPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lblPolicy == null) {
        break missingId;
      }

      // With ten lookups, the reported id depends on order. If plateContainer and valueIcon were
      // both absent, the message would name plateContainer, the earlier one.
      id = R.id.plateContainer;
      LinearLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.plateValue;
      TextView plateValue = ViewBindings.findChildViewById(rootView, id);
      if (plateValue == null) {
        break missingId;
      }

      id = R.id.top_label;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      id = R.id.tv_policy_element;
      TextView tvPolicyElement = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyElement == null) {
        break missingId;
      }

      id = R.id.tv_policy_element_container;
      LinearLayout tvPolicyElementContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyElementContainer == null) {
        break missingId;
      }

      id = R.id.valueIcon;
      ImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      return new PolicyValueElementBinding((LinearLayout) rootView, bottomValue, doubleElement,
          infoIcon, lblPolicy, plateContainer, plateValue, topLabel, tvPolicyElement,
          tvPolicyElementContainer, valueIcon);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
