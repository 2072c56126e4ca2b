/*
 * Holds typed references to the views of the policy details layout, all found once and then kept
 * fixed. inflate builds R.layout.fragment_policies_details and hands its root to bind; bind can
 * also be called on a tree built elsewhere. bind looks up each required view by resource id
 * beneath the root, in a fixed order. It builds a binding only when every lookup succeeds, and
 * otherwise throws naming the first id not found. The root must be a ConstraintLayout, and it
 * backs both getRoot and the drawerLayout field.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.riscatti.RedemptionRequestStatus;
import it.daltalor.app.axa.com.daltalor.sovralanding.PolicyExpiredView;
import it.daltalor.app.axa.com.daltalor.sovralanding.PolicyRenewedView;
import it.daltalor.app.axa.com.daltalor.widget.Accordion;
import it.daltalor.app.axa.com.daltalor.widget.PolicyActionData;
import it.daltalor.app.axa.com.daltalor.widget.PolicyPager;
import it.daltalor.app.axa.com.daltalor.widget.WithDrawalBoxView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final, so a new view tree needs a new binding.
 */
public final class FragmentPoliciesDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is typed as
   * ConstraintLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Accordion accordionTelematicsHolder;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout barplacholderPolicy;

  @NonNull
  public final LinearLayout bondCoverageHolder;

  @NonNull
  public final FloatingActionButton botbutton;

  @NonNull
  public final ImageView btnClosePolicy;

  @NonNull
  public final ConstraintLayout carosel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout comparisonHolder;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView destinationtitlePolicy;

  /**
   * Refers to the same object as rootView: bind fills it from the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final LinearLayout inventoryHolder;

  @NonNull
  public final LinearLayout investmentsHolder;

  @NonNull
  public final LinearLayout movementsHolder;

  @NonNull
  public final ImageView next;

  @NonNull
  public final LinearLayout performanceHolder;

  @NonNull
  public final PolicyActionData policyActionData;

  @NonNull
  public final PolicyExpiredView policyExpiredView;

  @NonNull
  public final LinearLayout policyHolder;

  @NonNull
  public final RedemptionRequestStatus policyRedemptionRequestStatus;

  @NonNull
  public final PolicyRenewedView policyRenewedView;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final RelativeLayout progressBarDetail;

  @NonNull
  public final LinearLayout redemptionHistoryHolder;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ContentLoadingProgressBar spinnerClippy;

  @NonNull
  public final LinearLayout subCarousel;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout telematicsHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final PolicyPager viewPager;

  @NonNull
  public final LinearLayout warrantyHolder;

  @NonNull
  public final WithDrawalBoxView withDrawalBox;

  /**
   * Only stores references and does no lookups or checks; bind has already found every argument
   * non-null before calling it.
   */
  private FragmentPoliciesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Accordion accordionTelematicsHolder, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout barplacholderPolicy, @NonNull LinearLayout bondCoverageHolder,
      @NonNull FloatingActionButton botbutton, @NonNull ImageView btnClosePolicy,
      @NonNull ConstraintLayout carosel, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout comparisonHolder, @NonNull LinearLayout container,
      @NonNull TextView destinationtitlePolicy, @NonNull ConstraintLayout drawerLayout,
      @NonNull LinearLayout inventoryHolder, @NonNull LinearLayout investmentsHolder,
      @NonNull LinearLayout movementsHolder, @NonNull ImageView next,
      @NonNull LinearLayout performanceHolder, @NonNull PolicyActionData policyActionData,
      @NonNull PolicyExpiredView policyExpiredView, @NonNull LinearLayout policyHolder,
      @NonNull RedemptionRequestStatus policyRedemptionRequestStatus,
      @NonNull PolicyRenewedView policyRenewedView, @NonNull ImageView prev,
      @NonNull RelativeLayout progressBarDetail, @NonNull LinearLayout redemptionHistoryHolder,
      @NonNull NestedScrollView scrollview, @NonNull ContentLoadingProgressBar spinnerClippy,
      @NonNull LinearLayout subCarousel, @NonNull TextView subTitle,
      @NonNull LinearLayout telematicsHolder, @NonNull TextView title,
      @NonNull PolicyPager viewPager, @NonNull LinearLayout warrantyHolder,
      @NonNull WithDrawalBoxView withDrawalBox) {
    this.rootView = rootView;
    this.accordionTelematicsHolder = accordionTelematicsHolder;
    this.appbar = appbar;
    this.barplacholderPolicy = barplacholderPolicy;
    this.bondCoverageHolder = bondCoverageHolder;
    this.botbutton = botbutton;
    this.btnClosePolicy = btnClosePolicy;
    this.carosel = carosel;
    this.collapsingToolbar = collapsingToolbar;
    this.comparisonHolder = comparisonHolder;
    this.container = container;
    this.destinationtitlePolicy = destinationtitlePolicy;
    this.drawerLayout = drawerLayout;
    this.inventoryHolder = inventoryHolder;
    this.investmentsHolder = investmentsHolder;
    this.movementsHolder = movementsHolder;
    this.next = next;
    this.performanceHolder = performanceHolder;
    this.policyActionData = policyActionData;
    this.policyExpiredView = policyExpiredView;
    this.policyHolder = policyHolder;
    this.policyRedemptionRequestStatus = policyRedemptionRequestStatus;
    this.policyRenewedView = policyRenewedView;
    this.prev = prev;
    this.progressBarDetail = progressBarDetail;
    this.redemptionHistoryHolder = redemptionHistoryHolder;
    this.scrollview = scrollview;
    this.spinnerClippy = spinnerClippy;
    this.subCarousel = subCarousel;
    this.subTitle = subTitle;
    this.telematicsHolder = telematicsHolder;
    this.title = title;
    this.viewPager = viewPager;
    this.warrantyHolder = warrantyHolder;
    this.withDrawalBox = withDrawalBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very root that bind received; when inflate attached it, this is the child added
    // to parent, not parent.
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: a non-null parent still lends the root its layout
    // params, and inflate then returns the root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_policies_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it; the root is
    // appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so both inflate overloads apply the same lookups and checks to
    // the root.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and which has every required id below it,
   * not only one built by inflate.
   */
  @NonNull
  public static FragmentPoliciesDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw;
    // the block's only normal exit is that return, so the code after it runs only when a view is
    // missing.
    missingId: {
      // Lookups run in this order and the first null stops the rest: if this view is found but
      // appbar is not, id is left as R.id.appbar, no later id is tried, and the message names only
      // appbar even if later views are missing as well.
      id = R.id.accordionTelematicsHolder;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id; its result takes the type of the variable it is assigned to, so
      // a view of another class under this id fails with ClassCastException instead of the
      // missing-view error.
      Accordion accordionTelematicsHolder = ViewBindings.findChildViewById(rootView, id);
      if (accordionTelematicsHolder == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.barplacholderPolicy;
      ConstraintLayout barplacholderPolicy = ViewBindings.findChildViewById(rootView, id);
      if (barplacholderPolicy == null) {
        break missingId;
      }

      id = R.id.bond_coverage_holder;
      LinearLayout bondCoverageHolder = ViewBindings.findChildViewById(rootView, id);
      if (bondCoverageHolder == null) {
        break missingId;
      }

      id = R.id.botbutton;
      FloatingActionButton botbutton = ViewBindings.findChildViewById(rootView, id);
      if (botbutton == null) {
        break missingId;
      }

      id = R.id.btn_closePolicy;
      ImageView btnClosePolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePolicy == null) {
        break missingId;
      }

      id = R.id.carosel;
      ConstraintLayout carosel = ViewBindings.findChildViewById(rootView, id);
      if (carosel == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.comparisonHolder;
      LinearLayout comparisonHolder = ViewBindings.findChildViewById(rootView, id);
      if (comparisonHolder == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.destinationtitlePolicy;
      TextView destinationtitlePolicy = ViewBindings.findChildViewById(rootView, id);
      if (destinationtitlePolicy == null) {
        break missingId;
      }

      // Needs no lookup and so cannot break out; id keeps R.id.destinationtitlePolicy until the
      // next assignment, and a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.inventory_holder;
      LinearLayout inventoryHolder = ViewBindings.findChildViewById(rootView, id);
      if (inventoryHolder == null) {
        break missingId;
      }

      id = R.id.investmentsHolder;
      LinearLayout investmentsHolder = ViewBindings.findChildViewById(rootView, id);
      if (investmentsHolder == null) {
        break missingId;
      }

      id = R.id.movementsHolder;
      LinearLayout movementsHolder = ViewBindings.findChildViewById(rootView, id);
      if (movementsHolder == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.performanceHolder;
      LinearLayout performanceHolder = ViewBindings.findChildViewById(rootView, id);
      if (performanceHolder == null) {
        break missingId;
      }

      // Custom view classes are matched the same way as platform ones: the found view must be an
      // instance of this class or the assignment throws.
      id = R.id.policyActionData;
      PolicyActionData policyActionData = ViewBindings.findChildViewById(rootView, id);
      if (policyActionData == null) {
        break missingId;
      }

      id = R.id.policyExpiredView;
      PolicyExpiredView policyExpiredView = ViewBindings.findChildViewById(rootView, id);
      if (policyExpiredView == null) {
        break missingId;
      }

      id = R.id.policy_holder;
      LinearLayout policyHolder = ViewBindings.findChildViewById(rootView, id);
      if (policyHolder == null) {
        break missingId;
      }

      id = R.id.policyRedemptionRequestStatus;
      RedemptionRequestStatus policyRedemptionRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (policyRedemptionRequestStatus == null) {
        break missingId;
      }

      id = R.id.policyRenewedView;
      PolicyRenewedView policyRenewedView = ViewBindings.findChildViewById(rootView, id);
      if (policyRenewedView == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.progressBarDetail;
      RelativeLayout progressBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDetail == null) {
        break missingId;
      }

      id = R.id.redemption_history_holder;
      LinearLayout redemptionHistoryHolder = ViewBindings.findChildViewById(rootView, id);
      if (redemptionHistoryHolder == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.spinner_clippy;
      ContentLoadingProgressBar spinnerClippy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClippy == null) {
        break missingId;
      }

      id = R.id.subCarousel;
      LinearLayout subCarousel = ViewBindings.findChildViewById(rootView, id);
      if (subCarousel == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.telematics_holder;
      LinearLayout telematicsHolder = ViewBindings.findChildViewById(rootView, id);
      if (telematicsHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PolicyPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.warranty_holder;
      LinearLayout warrantyHolder = ViewBindings.findChildViewById(rootView, id);
      if (warrantyHolder == null) {
        break missingId;
      }

      // Last required lookup; passing it means no earlier check broke out, so every local below is
      // non-null.
      id = R.id.with_drawal_box;
      WithDrawalBoxView withDrawalBox = ViewBindings.findChildViewById(rootView, id);
      if (withDrawalBox == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast again for the root field,
      // so rootView and drawerLayout end up as one object.
      return new FragmentPoliciesDetailsBinding((ConstraintLayout) rootView,
          accordionTelematicsHolder, appbar, barplacholderPolicy, bondCoverageHolder, botbutton,
          btnClosePolicy, carosel, collapsingToolbar, comparisonHolder, container,
          destinationtitlePolicy, drawerLayout, inventoryHolder, investmentsHolder,
          movementsHolder, next, performanceHolder, policyActionData, policyExpiredView,
          policyHolder, policyRedemptionRequestStatus, policyRenewedView, prev, progressBarDetail,
          redemptionHistoryHolder, scrollview, spinnerClippy, subCarousel, subTitle,
          telematicsHolder, title, viewPager, warrantyHolder, withDrawalBox);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry name,
    // so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding, partial or otherwise, is returned; the caller gets a NullPointerException whose
    // message carries the missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
