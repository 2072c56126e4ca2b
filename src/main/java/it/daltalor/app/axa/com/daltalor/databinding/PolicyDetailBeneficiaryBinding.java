/*
 * Holds typed references to the views of the policy_detail_beneficiary layout, whose root is a
 * CoordinatorLayout. Either inflate method builds the view tree and passes its root to bind. bind
 * looks up each required child by id and calls the private constructor only once all of them are
 * found, so every public field of a returned instance is non-null. The binding keeps no other
 * state: callers read the fields and place getRoot() wherever the layout should appear.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyDetailValuesView;

public final class PolicyDetailBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarBeneficiary;

  @NonNull
  public final PolicyDetailValuesView beneficiaryValuesContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarBeneficiary;

  /**
   * Same object as the root view: bind casts the root to fill this field rather than searching for
   * it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout nestedscroll;

  @NonNull
  public final Toolbar toolbarBeneficiary;

  /**
   * Private, so instances come only from bind, after all five child lookups have succeeded.
   */
  private PolicyDetailBeneficiaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarBeneficiary,
      @NonNull PolicyDetailValuesView beneficiaryValuesContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbarBeneficiary,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout nestedscroll,
      @NonNull Toolbar toolbarBeneficiary) {
    this.rootView = rootView;
    this.appbarBeneficiary = appbarBeneficiary;
    this.beneficiaryValuesContainer = beneficiaryValuesContainer;
    this.collapsingToolbarBeneficiary = collapsingToolbarBeneficiary;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedscroll = nestedscroll;
    this.toolbarBeneficiary = toolbarBeneficiary;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDetailBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDetailBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, and attaching
    // is left to the addView below. Setting attachToParent to true needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.policy_detail_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDetailBeneficiaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_beneficiary;
      // findChildViewById searches below rootView. Its result is cast to the declared type, so a
      // view with this id but another class throws ClassCastException.
      AppBarLayout appbarBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (appbarBeneficiary == null) {
        break missingId;
      }

      id = R.id.beneficiaryValuesContainer;
      PolicyDetailValuesView beneficiaryValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryValuesContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_beneficiary;
      CollapsingToolbarLayout collapsingToolbarBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarBeneficiary == null) {
        break missingId;
      }

      // The root is not found by findChildViewById, so it is cast directly; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.nestedscroll;
      LinearLayout nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.toolbar_beneficiary;
      Toolbar toolbarBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBeneficiary == null) {
        break missingId;
      }

      return new PolicyDetailBeneficiaryBinding((CoordinatorLayout) rootView, appbarBeneficiary,
          beneficiaryValuesContainer, collapsingToolbarBeneficiary, coordinatorLayout, nestedscroll,
          toolbarBeneficiary);
    }
    // id still holds the lookup that failed. For example, if the app bar is found but
    // beneficiaryValuesContainer is not, the message names beneficiaryValuesContainer and no later
    // ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
