/*
 * Holds the two required views of the warranty list layout, a TextView and a LinearLayout, under a
 * LinearLayout root. inflate builds R.layout.fragment_policies_details_garanzie and passes its
 * root to bind, or bind is called on an existing tree.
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

public final class FragmentPoliciesDetailsGaranzieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubtextWarrantyList;

  @NonNull
  public final LinearLayout warrantyList;

  private FragmentPoliciesDetailsGaranzieBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubtextWarrantyList, @NonNull LinearLayout warrantyList) {
    this.rootView = rootView;
    this.tvSubtextWarrantyList = tvSubtextWarrantyList;
    this.warrantyList = warrantyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsGaranzieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsGaranzieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the root rather than parent; the optional attach is done
    // explicitly just after.
    View root = inflater.inflate(R.layout.fragment_policies_details_garanzie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsGaranzieBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // Checked in this order, so if both views are missing, the message names
      // R.id.tv_subtext_warranty_list, since id never reaches R.id.warrantyList.
      id = R.id.tv_subtext_warranty_list;
      TextView tvSubtextWarrantyList = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtextWarrantyList == null) {
        break missingId;
      }

      id = R.id.warrantyList;
      LinearLayout warrantyList = ViewBindings.findChildViewById(rootView, id);
      if (warrantyList == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast can still throw ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentPoliciesDetailsGaranzieBinding((LinearLayout) rootView,
          tvSubtextWarrantyList, warrantyList);
    }
    // id holds whichever of the two ids failed; the resource name it yields goes into the
    // exception message, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
