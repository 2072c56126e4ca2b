/*
 * Binds the views of the fragment_rci_policies_details layout to typed final fields, so callers
 * reach each view without repeated id lookups. inflate builds the view tree from that layout and
 * hands its root to bind. bind finds every required child by id in a fixed sequence and passes
 * them all to the private constructor. An instance only holds these references and keeps no other
 * state; getRoot gives back the root ConstraintLayout for the caller to place on screen. If any
 * required view is absent, bind throws instead of returning a partial object, so every field of a
 * returned instance is set.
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
 * The class is final and its constructor private, so instances come only from bind, called
 * directly or through either inflate overload.
 */
public final class FragmentRciPoliciesDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind passes the same
   * object in as drawerLayoutRci.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is assigned once in the constructor and is non-null for any
   * instance bind returns, because bind aborts on the first lookup that yields null.
   */
  @NonNull
  public final Accordion accordionTelematicsHolder;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout barplacholderPolicy;

  @NonNull
  public final FloatingActionButton botbuttonRci;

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
   * Not looked up by id: bind fills it by casting the root view itself, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout drawerLayoutRci;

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
  public final TextView subTitle;

  /**
   * telematicaHolder, telematicsHolder and telematicsServicesHolder are three separate views bound
   * from three different ids; changing the binding of one does not affect the others.
   */
  @NonNull
  public final LinearLayout telematicaHolder;

  @NonNull
  public final LinearLayout telematicsHolder;

  @NonNull
  public final LinearLayout telematicsServicesHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final PolicyPager viewPager;

  @NonNull
  public final LinearLayout warrantyHolder;

  @NonNull
  public final WithDrawalBoxView withDrawalBox;

  /**
   * Parameters are matched by position with the call in bind. Many share a type such as
   * LinearLayout or ImageView, so swapping two of them still compiles but wires a field to the
   * wrong view.
   */
  private FragmentRciPoliciesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Accordion accordionTelematicsHolder, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout barplacholderPolicy, @NonNull FloatingActionButton botbuttonRci,
      @NonNull ImageView btnClosePolicy, @NonNull ConstraintLayout carosel,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout comparisonHolder,
      @NonNull LinearLayout container, @NonNull TextView destinationtitlePolicy,
      @NonNull ConstraintLayout drawerLayoutRci, @NonNull LinearLayout inventoryHolder,
      @NonNull LinearLayout investmentsHolder, @NonNull LinearLayout movementsHolder,
      @NonNull ImageView next, @NonNull LinearLayout performanceHolder,
      @NonNull PolicyActionData policyActionData, @NonNull PolicyExpiredView policyExpiredView,
      @NonNull LinearLayout policyHolder, @NonNull RedemptionRequestStatus policyRedemptionRequestStatus,
      @NonNull PolicyRenewedView policyRenewedView, @NonNull ImageView prev,
      @NonNull RelativeLayout progressBarDetail, @NonNull LinearLayout redemptionHistoryHolder,
      @NonNull NestedScrollView scrollview, @NonNull ContentLoadingProgressBar spinnerClippy,
      @NonNull TextView subTitle, @NonNull LinearLayout telematicaHolder,
      @NonNull LinearLayout telematicsHolder, @NonNull LinearLayout telematicsServicesHolder,
      @NonNull TextView title, @NonNull PolicyPager viewPager,
      @NonNull LinearLayout warrantyHolder, @NonNull WithDrawalBoxView withDrawalBox) {
    // rootView and drawerLayoutRci receive the same object from bind under two names.
    this.rootView = rootView;
    this.accordionTelematicsHolder = accordionTelematicsHolder;
    this.appbar = appbar;
    this.barplacholderPolicy = barplacholderPolicy;
    this.botbuttonRci = botbuttonRci;
    this.btnClosePolicy = btnClosePolicy;
    this.carosel = carosel;
    this.collapsingToolbar = collapsingToolbar;
    this.comparisonHolder = comparisonHolder;
    this.container = container;
    this.destinationtitlePolicy = destinationtitlePolicy;
    this.drawerLayoutRci = drawerLayoutRci;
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
    this.subTitle = subTitle;
    this.telematicaHolder = telematicaHolder;
    this.telematicsHolder = telematicsHolder;
    this.telematicsServicesHolder = telematicsServicesHolder;
    this.title = title;
    this.viewPager = viewPager;
    this.warrantyHolder = warrantyHolder;
    this.withDrawalBox = withDrawalBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored ConstraintLayout; through the ViewBinding interface, generic code can
    // obtain the top view without knowing this class.
    return rootView;
  }

  @NonNull
  public static FragmentRciPoliciesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching: the caller adds the returned root to a hierarchy
    // itself, and the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end in bind, so they share its failure behaviour when a required view
   * is missing.
   */
  @NonNull
  public static FragmentRciPoliciesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it. attachToRoot
    // is always false here, so the inflater returns the layout's own root rather than the parent,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_rci_policies_details, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException,
    // so callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before binding. bind searches only within root, so this
    // order does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentRciPoliciesDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed and can go into the error message.
    int id;
    // Each lookup below stores its id first and breaks out of this block on null. The statements
    // after the block run only on failure, and a normal pass leaves through the return inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only that one is
      // reported. For instance, if the accordion and app bar are found but barplacholderPolicy is
      // not, id ends as R.id.barplacholderPolicy and the search never reaches botbutton_rci.
      id = R.id.accordionTelematicsHolder;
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

      id = R.id.botbutton_rci;
      FloatingActionButton botbuttonRci = ViewBindings.findChildViewById(rootView, id);
      if (botbuttonRci == null) {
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

      // Taken from rootView by cast rather than by id lookup. If the root is not a
      // ConstraintLayout, this throws ClassCastException before any later view is checked.
      ConstraintLayout drawerLayoutRci = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. Field names are camelCase forms of the ids whether the
      // id uses underscores or not, as inventory_holder becomes inventoryHolder.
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

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.telematica_holder;
      LinearLayout telematicaHolder = ViewBindings.findChildViewById(rootView, id);
      if (telematicaHolder == null) {
        break missingId;
      }

      id = R.id.telematics_holder;
      LinearLayout telematicsHolder = ViewBindings.findChildViewById(rootView, id);
      if (telematicsHolder == null) {
        break missingId;
      }

      id = R.id.telematics_services_holder;
      LinearLayout telematicsServicesHolder = ViewBindings.findChildViewById(rootView, id);
      if (telematicsServicesHolder == null) {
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

      // Last required view: reaching the return below means all 33 id lookups succeeded.
      id = R.id.with_drawal_box;
      WithDrawalBoxView withDrawalBox = ViewBindings.findChildViewById(rootView, id);
      if (withDrawalBox == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first parameter, and the remaining arguments
      // must follow the constructor's parameter order exactly.
      return new FragmentRciPoliciesDetailsBinding((ConstraintLayout) rootView,
          accordionTelematicsHolder, appbar, barplacholderPolicy, botbuttonRci, btnClosePolicy,
          carosel, collapsingToolbar, comparisonHolder, container, destinationtitlePolicy,
          drawerLayoutRci, inventoryHolder, investmentsHolder, movementsHolder, next,
          performanceHolder, policyActionData, policyExpiredView, policyHolder,
          policyRedemptionRequestStatus, policyRenewedView, prev, progressBarDetail,
          redemptionHistoryHolder, scrollview, spinnerClippy, subTitle, telematicaHolder,
          telematicsHolder, telematicsServicesHolder, title, viewPager, warrantyHolder,
          withDrawalBox);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, with package, type and entry, so the message names the view instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException rather than by returning a
    // binding with null fields, so any layout bound through this class must keep every one of
    // these ids present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
