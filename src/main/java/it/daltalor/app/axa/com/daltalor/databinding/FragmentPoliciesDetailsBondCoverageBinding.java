/*
 * Holds the single required TextView of the bond coverage layout under a LinearLayout root.
 * inflate builds R.layout.fragment_policies_details_bond_coverage and passes its root to bind, or
 * bind is called on an existing tree.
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

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentPoliciesDetailsBondCoverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView policyDetailBondCoverage;

  private FragmentPoliciesDetailsBondCoverageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView policyDetailBondCoverage) {
    this.rootView = rootView;
    this.policyDetailBondCoverage = policyDetailBondCoverage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsBondCoverageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsBondCoverageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself; parent, if given, only lends layout
    // params, and the addView below does the attach when asked.
    View root = inflater.inflate(R.layout.fragment_policies_details_bond_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsBondCoverageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // With one lookup, the throw below can only name R.id.policy_detail_bond_coverage; a root that
    // is not a LinearLayout fails instead with ClassCastException at the cast in the return, but
    // only after the lookup succeeds.
    missingId: {
      id = R.id.policy_detail_bond_coverage;
      TextView policyDetailBondCoverage = ViewBindings.findChildViewById(rootView, id);
      if (policyDetailBondCoverage == null) {
        break missingId;
      }

      return new FragmentPoliciesDetailsBondCoverageBinding((LinearLayout) rootView,
          policyDetailBondCoverage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
