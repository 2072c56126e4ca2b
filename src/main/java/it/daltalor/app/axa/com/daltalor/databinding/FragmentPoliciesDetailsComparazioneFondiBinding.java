/*
 * Holds the one required LinearLayout list of the fund comparison layout, under a LinearLayout
 * root. inflate builds R.layout.fragment_policies_details_comparazione_fondi and passes its root
 * to bind, which can also take an existing tree.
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

public final class FragmentPoliciesDetailsComparazioneFondiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout comparisonList;

  private FragmentPoliciesDetailsComparazioneFondiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout comparisonList) {
    this.rootView = rootView;
    this.comparisonList = comparisonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsComparazioneFondiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsComparazioneFondiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached and attached only through the addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_policies_details_comparazione_fondi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsComparazioneFondiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // The lookup searches below the root, so the root alone cannot satisfy it even if it carries
      // this id; a miss leads to an error naming R.id.comparisonList.
      id = R.id.comparisonList;
      LinearLayout comparisonList = ViewBindings.findChildViewById(rootView, id);
      if (comparisonList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new FragmentPoliciesDetailsComparazioneFondiBinding((LinearLayout) rootView,
          comparisonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
