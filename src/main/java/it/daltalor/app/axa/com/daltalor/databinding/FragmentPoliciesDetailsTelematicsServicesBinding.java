/*
 * Gives typed access to the telematics-services layout: a root LinearLayout and one required
 * TelematicsServicesBox. inflate builds the views from
 * R.layout.fragment_policies_details_telematics_services and hands the root to bind. bind looks up
 * the box and constructs the holder, or throws a NullPointerException with the id's resource name
 * if the box is absent.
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
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.TelematicsServicesBox;

public final class FragmentPoliciesDetailsTelematicsServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelematicsServicesBox telematicsServicesBox;

  private FragmentPoliciesDetailsTelematicsServicesBinding(@NonNull LinearLayout rootView,
      @NonNull TelematicsServicesBox telematicsServicesBox) {
    this.rootView = rootView;
    this.telematicsServicesBox = telematicsServicesBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsTelematicsServicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; use the three-argument form when parent layout
    // params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsTelematicsServicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_policies_details_telematics_services, parent,
        false);
    if (attachToParent) {
      // Only this call attaches the root, so it is added exactly once; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsTelematicsServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telematicsServicesBox;
      TelematicsServicesBox telematicsServicesBox = ViewBindings.findChildViewById(rootView, id);
      if (telematicsServicesBox == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentPoliciesDetailsTelematicsServicesBinding((LinearLayout) rootView,
          telematicsServicesBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
