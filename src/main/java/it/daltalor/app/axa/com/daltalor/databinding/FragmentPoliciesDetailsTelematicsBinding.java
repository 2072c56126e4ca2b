/*
 * Exposes the telematics-values layout: a root LinearLayout plus a required PolicyDetailValuesView
 * under the id telematicsValuesContainer. inflate creates the tree and passes it to bind. bind
 * either returns a holder with both references set or throws a NullPointerException naming the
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

public final class FragmentPoliciesDetailsTelematicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PolicyDetailValuesView telematicsValuesContainer;

  /**
   * Only bind calls this, after the lookup succeeds, so both fields are always non-null.
   */
  private FragmentPoliciesDetailsTelematicsBinding(@NonNull LinearLayout rootView,
      @NonNull PolicyDetailValuesView telematicsValuesContainer) {
    this.rootView = rootView;
    this.telematicsValuesContainer = telematicsValuesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsTelematicsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsTelematicsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for its layout params but not attached to. The addView below attaches only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_policies_details_telematics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsTelematicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telematicsValuesContainer;
      PolicyDetailValuesView telematicsValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (telematicsValuesContainer == null) {
        break missingId;
      }

      return new FragmentPoliciesDetailsTelematicsBinding((LinearLayout) rootView,
          telematicsValuesContainer);
    }
    // This point is reached only through the break, so id here is the telematicsValuesContainer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
