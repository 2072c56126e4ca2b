/*
 * Binds the redemption-history layout, exposing its root LinearLayout and one required
 * LinearLayout child, redemptionList, looked up by the id redemption_list. inflate builds the tree
 * and calls bind. bind throws a NullPointerException naming the id when that child is absent, and
 * otherwise constructs the holder.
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

public final class FragmentPoliciesDetailsStoricoRiscattiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout redemptionList;

  private FragmentPoliciesDetailsStoricoRiscattiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout redemptionList) {
    this.rootView = rootView;
    this.redemptionList = redemptionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsStoricoRiscattiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsStoricoRiscattiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and the view is added once below only when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_policies_details_storico_riscatti, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsStoricoRiscattiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.redemption_list;
      LinearLayout redemptionList = ViewBindings.findChildViewById(rootView, id);
      if (redemptionList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentPoliciesDetailsStoricoRiscattiBinding((LinearLayout) rootView,
          redemptionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
