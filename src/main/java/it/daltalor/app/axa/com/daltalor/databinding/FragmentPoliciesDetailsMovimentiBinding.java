/*
 * Turns the movements layout into a holder with typed access to its root and three required
 * children: a PolicyInfoBox, an AXAButton and the movementsList container. inflate builds the tree
 * and passes it to bind. bind resolves the children in the order btn_agenzia, btnMovements,
 * movementsList and constructs the holder only when all are found. Otherwise it throws with the
 * missing id's resource name.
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
import it.daltalor.app.axa.com.daltalor.riscatti.PolicyInfoBox;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentPoliciesDetailsMovimentiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the resource id btn_agenzia, which is spelled differently from this field
   * name.
   */
  @NonNull
  public final PolicyInfoBox btnAgenzia;

  @NonNull
  public final AXAButton btnMovements;

  @NonNull
  public final LinearLayout movementsList;

  private FragmentPoliciesDetailsMovimentiBinding(@NonNull LinearLayout rootView,
      @NonNull PolicyInfoBox btnAgenzia, @NonNull AXAButton btnMovements,
      @NonNull LinearLayout movementsList) {
    this.rootView = rootView;
    this.btnAgenzia = btnAgenzia;
    this.btnMovements = btnMovements;
    this.movementsList = movementsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsMovimentiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsMovimentiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here even when attachToParent is set, so the explicit addView
    // below adds the view exactly once. parent is still passed so the root gets its layout params.
    View root = inflater.inflate(R.layout.fragment_policies_details_movimenti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsMovimentiBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at the break it holds the id of whichever view was
    // missing first. Views after that one are not searched.
    missingId: {
      id = R.id.btn_agenzia;
      PolicyInfoBox btnAgenzia = ViewBindings.findChildViewById(rootView, id);
      if (btnAgenzia == null) {
        break missingId;
      }

      id = R.id.btnMovements;
      AXAButton btnMovements = ViewBindings.findChildViewById(rootView, id);
      if (btnMovements == null) {
        break missingId;
      }

      id = R.id.movementsList;
      LinearLayout movementsList = ViewBindings.findChildViewById(rootView, id);
      if (movementsList == null) {
        break missingId;
      }

      return new FragmentPoliciesDetailsMovimentiBinding((LinearLayout) rootView, btnAgenzia,
          btnMovements, movementsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
