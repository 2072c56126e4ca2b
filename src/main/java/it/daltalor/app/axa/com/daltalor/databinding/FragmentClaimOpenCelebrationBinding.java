/*
 * Gives typed references to fifteen child views of fragment_claim_open_celebration, plus its root.
 * inflate creates the view tree and calls bind, which resolves each id in a fixed order. Only when
 * all fifteen are present does bind pass them, with the root, to the private constructor. No other
 * path builds an instance, so every field of a returned binding is non-null and points into the
 * tree whose root getRoot returns. The binding keeps no other state and only stores references to
 * the views.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Views of fragment_claim_open_celebration.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class FragmentClaimOpenCelebrationBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AXAButton btnClaimStatus;

  @NonNull
  public final AXAButton btnLink;

  @NonNull
  public final AXAButton btnReserveBodywork;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView fadingimage;

  @NonNull
  public final TextView labelCelebration;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView numpolizza;

  @NonNull
  public final LinearLayout policyNumber;

  @NonNull
  public final TextView polizzatitle;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so it just stores references and does
   * no checks of its own.
   */
  private FragmentClaimOpenCelebrationBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull ImageView btnBack, @NonNull AXAButton btnClaimStatus, @NonNull AXAButton btnLink, @NonNull AXAButton btnReserveBodywork, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView description, @NonNull ImageView fadingimage, @NonNull TextView labelCelebration, @NonNull NestedScrollView nestedScrollView, @NonNull TextView numpolizza, @NonNull LinearLayout policyNumber, @NonNull TextView polizzatitle, @NonNull TextView subtext, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.btnClaimStatus = btnClaimStatus;
    this.btnLink = btnLink;
    this.btnReserveBodywork = btnReserveBodywork;
    this.collapsingToolbar = collapsingToolbar;
    this.description = description;
    this.fadingimage = fadingimage;
    this.labelCelebration = labelCelebration;
    this.nestedScrollView = nestedScrollView;
    this.numpolizza = numpolizza;
    this.policyNumber = policyNumber;
    this.polizzatitle = polizzatitle;
    this.subtext = subtext;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static FragmentClaimOpenCelebrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. With
   * false, a non-null parent only supplies layout params for the inflated root.
   */
  @NonNull
  public static FragmentClaimOpenCelebrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.fragment_claim_open_celebration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException rather than returning null, and names the first absent id in
   * lookup order. If both btn_link and subtext are missing, the message names btn_link, because
   * its check breaks out of the block before subtext is searched.
   */
  @NonNull
  public static FragmentClaimOpenCelebrationBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    // A labelled block serves as the single error exit: every failed lookup breaks to the code
    // after it. The block itself ends in a return, so that code runs only after a break.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and yields null when no view carries the id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // btn_back is typed ImageView here, so the layout must declare that id as an ImageView or a
      // subclass. Any other class makes this assignment throw ClassCastException.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_claim_status;
      AXAButton btnClaimStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimStatus == null) {
        break missingId;
      }

      id = R.id.btn_link;
      AXAButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btn_reserve_bodywork;
      AXAButton btnReserveBodywork = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveBodywork == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fadingimage;
      ImageView fadingimage = ViewBindings.findChildViewById(rootView, id);
      if (fadingimage == null) {
        break missingId;
      }

      id = R.id.label_celebration;
      TextView labelCelebration = ViewBindings.findChildViewById(rootView, id);
      if (labelCelebration == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.numpolizza;
      TextView numpolizza = ViewBindings.findChildViewById(rootView, id);
      if (numpolizza == null) {
        break missingId;
      }

      id = R.id.policy_number;
      LinearLayout policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.polizzatitle;
      TextView polizzatitle = ViewBindings.findChildViewById(rootView, id);
      if (polizzatitle == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost view is a CoordinatorLayout. Any other root type
      // throws ClassCastException here, after all the lookups have passed.
      return new FragmentClaimOpenCelebrationBinding((CoordinatorLayout) rootView, appbar, btnBack, btnClaimStatus, btnLink, btnReserveBodywork, collapsingToolbar, description, fadingimage, labelCelebration, nestedScrollView, numpolizza, policyNumber, polizzatitle, subtext, toolbar);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/btn_back.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
