/*
 * Wraps the policy layout, whose root LinearLayout holds a single required PolicyDetailValuesView.
 * inflate creates the view tree and passes it to bind. bind looks up policyValuesContainer and
 * either returns the holder or throws a NullPointerException carrying the resource name of the
 * missing id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyDetailValuesView;

public final class FragmentPoliciesDetailsPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null, since the private constructor is reached only after the lookup succeeds.
   */
  @NonNull
  public final PolicyDetailValuesView policyValuesContainer;

  private FragmentPoliciesDetailsPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull PolicyDetailValuesView policyValuesContainer) {
    this.rootView = rootView;
    this.policyValuesContainer = policyValuesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand below keeps parent's layout params on
    // the root, while the caller decides whether it is attached.
    View root = inflater.inflate(R.layout.fragment_policies_details_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.policyValuesContainer;
      PolicyDetailValuesView policyValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyValuesContainer == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree whose root is another view type fails
      // with ClassCastException.
      return new FragmentPoliciesDetailsPolicyBinding((LinearLayout) rootView,
          policyValuesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
