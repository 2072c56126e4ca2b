/*
 * Binds the request detail layout, whose root is a RelativeLayout with fourteen required
 * descendants. These are an app bar, a collapsing toolbar, a toolbar, a CoordinatorLayout, a
 * divider, two PolicyDetailValuesView containers, a HealthPolicyEventBox, a subtitle with its
 * container, a title, and a buttons container with two AXAButton actions. inflate builds
 * R.layout.fragment_my_health_request_detail and passes it to bind. bind looks up each child in
 * alphabetical field order and builds the binding only when none is missing; otherwise it throws
 * with the first missing view's name.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.health.HealthPolicyEventBox;
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyDetailValuesView;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentMyHealthRequestDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Found by id among the root's descendants, so this is a different view from the RelativeLayout
   * root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AXAButton documentiCta;

  @NonNull
  public final TextView documentiTitle;

  /**
   * policyContactContainer and policyDetailsContainer share a type, so only their ids and the
   * constructor argument order tell them apart.
   */
  @NonNull
  public final PolicyDetailValuesView policyContactContainer;

  @NonNull
  public final PolicyDetailValuesView policyDetailsContainer;

  /**
   * Typed as HealthPolicyEventBox; a view of another class under policyEventBox makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final HealthPolicyEventBox policyEventBox;

  @NonNull
  public final TextView requestCurrentStateSubtitle;

  @NonNull
  public final LinearLayout requestCurrentStateSubtitleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same type as documentiCta; the two buttons differ only by id.
   */
  @NonNull
  public final AXAButton uploadDocumentCta;

  /**
   * Private so instances exist only after bind has found all fourteen views. Several parameters
   * share a type (three LinearLayout-or-TextView pairs, two PolicyDetailValuesView, two
   * AXAButton), so the call in bind must keep this exact order.
   */
  private FragmentMyHealthRequestDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout buttonsContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
      @NonNull AXAButton documentiCta, @NonNull TextView documentiTitle,
      @NonNull PolicyDetailValuesView policyContactContainer,
      @NonNull PolicyDetailValuesView policyDetailsContainer,
      @NonNull HealthPolicyEventBox policyEventBox,
      @NonNull TextView requestCurrentStateSubtitle,
      @NonNull LinearLayout requestCurrentStateSubtitleContainer, @NonNull Toolbar toolbar,
      @NonNull AXAButton uploadDocumentCta) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonsContainer = buttonsContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.documentiCta = documentiCta;
    this.documentiTitle = documentiTitle;
    this.policyContactContainer = policyContactContainer;
    this.policyDetailsContainer = policyDetailsContainer;
    this.policyEventBox = policyEventBox;
    this.requestCurrentStateSubtitle = requestCurrentStateSubtitle;
    this.requestCurrentStateSubtitleContainer = requestCurrentStateSubtitleContainer;
    this.toolbar = toolbar;
    this.uploadDocumentCta = uploadDocumentCta;
  }

  /**
   * Returns the RelativeLayout root typed as such, which holds the coordinatorLayout field among
   * its descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHealthRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * parent only supplies layout params.
   */
  @NonNull
  public static FragmentMyHealthRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root and not the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_my_health_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthRequestDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block's only normal exit is the return; each break leaves id set to the lookup
    // that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // Searched like the other children; because the root is cast to RelativeLayout later, the
      // CoordinatorLayout must sit below the root, not be the root.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.documentiCta;
      AXAButton documentiCta = ViewBindings.findChildViewById(rootView, id);
      if (documentiCta == null) {
        break missingId;
      }

      id = R.id.documentiTitle;
      TextView documentiTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentiTitle == null) {
        break missingId;
      }

      id = R.id.policyContactContainer;
      // This lookup and the next both return PolicyDetailValuesView; swapping their ids would bind
      // the two containers the wrong way round with no error.
      PolicyDetailValuesView policyContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyContactContainer == null) {
        break missingId;
      }

      id = R.id.policyDetailsContainer;
      PolicyDetailValuesView policyDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyDetailsContainer == null) {
        break missingId;
      }

      id = R.id.policyEventBox;
      HealthPolicyEventBox policyEventBox = ViewBindings.findChildViewById(rootView, id);
      if (policyEventBox == null) {
        break missingId;
      }

      id = R.id.requestCurrentStateSubtitle;
      TextView requestCurrentStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (requestCurrentStateSubtitle == null) {
        break missingId;
      }

      id = R.id.requestCurrentStateSubtitleContainer;
      LinearLayout requestCurrentStateSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestCurrentStateSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadDocumentCta;
      AXAButton uploadDocumentCta = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocumentCta == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentMyHealthRequestDetailBinding((RelativeLayout) rootView, appbar,
          buttonsContainer, collapsingToolbar, coordinatorLayout, divider, documentiCta,
          documentiTitle, policyContactContainer, policyDetailsContainer, policyEventBox,
          requestCurrentStateSubtitle, requestCurrentStateSubtitleContainer, toolbar,
          uploadDocumentCta);
    }
    // Maps the int id to its package:type/entry name for the message; an id these resources do not
    // know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
