/*
 * Binds the inventory layout to a typed holder. inflate builds the view tree from
 * R.layout.fragment_policies_details_inventario and hands its root to bind. bind looks up the two
 * required LinearLayout children and only then calls the private constructor. Each instance
 * therefore holds non-null references to the root, inventoryList and inventoryListWarning, fixed
 * for its lifetime.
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

public final class FragmentPoliciesDetailsInventarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout inventoryList;

  @NonNull
  public final LinearLayout inventoryListWarning;

  private FragmentPoliciesDetailsInventarioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inventoryList, @NonNull LinearLayout inventoryListWarning) {
    this.rootView = rootView;
    this.inventoryList = inventoryList;
    this.inventoryListWarning = inventoryListWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsInventarioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsInventarioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root parent's layout
    // params without adding it. Adding happens below, so attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_policies_details_inventario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsInventarioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null test, so a break leaves id naming the first view
    // not found. If inventoryList is present but inventoryListWarning is absent, the message names
    // inventoryListWarning.
    missingId: {
      id = R.id.inventoryList;
      LinearLayout inventoryList = ViewBindings.findChildViewById(rootView, id);
      if (inventoryList == null) {
        break missingId;
      }

      id = R.id.inventoryListWarning;
      LinearLayout inventoryListWarning = ViewBindings.findChildViewById(rootView, id);
      if (inventoryListWarning == null) {
        break missingId;
      }

      return new FragmentPoliciesDetailsInventarioBinding((LinearLayout) rootView, inventoryList,
          inventoryListWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
