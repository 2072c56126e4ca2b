/*
 * Wraps the telematics layout, a root LinearLayout that holds one required TelematicsBox. An
 * instance comes either from inflate, which creates the views and forwards the root, or from a
 * direct call to bind. bind fails with a NullPointerException naming the telematicsBox id if that
 * view is not found.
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
import it.daltalor.app.axa.com.daltalor.policiesdetails.telematics.TelematicsBox;

public final class FragmentPoliciesDetailsTelematicaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelematicsBox telematicsBox;

  private FragmentPoliciesDetailsTelematicaBinding(@NonNull LinearLayout rootView,
      @NonNull TelematicsBox telematicsBox) {
    this.rootView = rootView;
    this.telematicsBox = telematicsBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsTelematicaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsTelematicaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_policies_details_telematica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsTelematicaBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so the code after it can turn the missing id into its
    // resource name for the message.
    missingId: {
      id = R.id.telematicsBox;
      TelematicsBox telematicsBox = ViewBindings.findChildViewById(rootView, id);
      if (telematicsBox == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a LinearLayout.
      return new FragmentPoliciesDetailsTelematicaBinding((LinearLayout) rootView, telematicsBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
