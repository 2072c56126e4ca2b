/*
 * Gives typed access to the views of the policy_detail_insured layout: an app bar with a
 * collapsing toolbar and a toolbar, the RecyclerView insuredlist and the LinearLayout
 * nestedscroll, all under a CoordinatorLayout root. inflate builds the tree and hands its root to
 * bind. bind resolves the children in a fixed order and stops at the first one absent, so only a
 * complete set reaches the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;

public final class PolicyDetailInsuredBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarInsured;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarInsured;

  /**
   * Holds the root view itself, which bind casts rather than looks up; it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView insuredlist;

  @NonNull
  public final LinearLayout nestedscroll;

  @NonNull
  public final Toolbar toolbarInsured;

  private PolicyDetailInsuredBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarInsured,
      @NonNull CollapsingToolbarLayout collapsingToolbarInsured,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView insuredlist,
      @NonNull LinearLayout nestedscroll, @NonNull Toolbar toolbarInsured) {
    this.rootView = rootView;
    this.appbarInsured = appbarInsured;
    this.collapsingToolbarInsured = collapsingToolbarInsured;
    this.coordinatorLayout = coordinatorLayout;
    this.insuredlist = insuredlist;
    this.nestedscroll = nestedscroll;
    this.toolbarInsured = toolbarInsured;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDetailInsuredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDetailInsuredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. When attachToParent is true the view is added by hand
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.policy_detail_insured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDetailInsuredBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_insured;
      AppBarLayout appbarInsured = ViewBindings.findChildViewById(rootView, id);
      if (appbarInsured == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_insured;
      CollapsingToolbarLayout collapsingToolbarInsured = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarInsured == null) {
        break missingId;
      }

      // Cast instead of searched, since findChildViewById looks only below the root. A root of any
      // other class throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.insuredlist;
      // The lookup result is cast to RecyclerView, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      RecyclerView insuredlist = ViewBindings.findChildViewById(rootView, id);
      if (insuredlist == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      LinearLayout nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.toolbar_insured;
      Toolbar toolbarInsured = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInsured == null) {
        break missingId;
      }

      return new PolicyDetailInsuredBinding((CoordinatorLayout) rootView, appbarInsured,
          collapsingToolbarInsured, coordinatorLayout, insuredlist, nestedscroll, toolbarInsured);
    }
    // Resolves the id of the failed lookup to its full resource name. For example, if
    // appbar_insured is found but collapsing_toolbar_insured is not, the message names
    // collapsing_toolbar_insured.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
