/*
 * Binds the renew-policy screen layout, whose root is a RelativeLayout. It exposes accordions,
 * price and label text views, a rate list, telematics values, toolbar and app bar parts, a confirm
 * box and the pay button. Views come either from inflate, which hands the inflated root to bind,
 * or from bind directly. bind resolves 29 children by id in field order and wraps the
 * preventivi_ivass view in its own PreventiviIvassBinding; only then does it construct the object.
 * Any absent child stops the chain and raises a NullPointerException naming that child's resource,
 * so no partially filled binding is ever returned.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.policiesdetails.PolicyDetailValuesView;
import it.daltalor.app.axa.com.daltalor.riscatti.PolicyInfoBox;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.Accordion;
import it.daltalor.app.axa.com.daltalor.widget.ConfirmBox;
import it.daltalor.app.axa.com.daltalor.widget.FooterView;

public final class FragmentRenewsPolicyBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to RelativeLayout only at the very end, so a
   * root of another type is detected only after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Accordion accordionWarranty;

  @NonNull
  public final FooterView agentBar;

  @NonNull
  public final LinearLayout agentContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView availableRateBody;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConfirmBox confirmBox;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as plain View, so any view class carrying the divider id is accepted; telemPolicyDivider
   * works the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerReg51Cta;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final PolicyInfoBox infoBox;

  @NonNull
  public final TextView labelRenew;

  @NonNull
  public final ConstraintLayout labelsContainer;

  @NonNull
  public final Accordion myPolicy;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final AXAButton payBtn;

  @NonNull
  public final FrameLayout policyCardContainer;

  /**
   * Holds the result of PreventiviIvassBinding.bind applied to the view with id preventivi_ivass,
   * rather than that view itself.
   */
  @NonNull
  public final PreventiviIvassBinding preventiviIvass;

  @NonNull
  public final RecyclerView rateListView;

  @NonNull
  public final LinearLayout rateListViewHolder;

  @NonNull
  public final LinearLayout renewLifeSection;

  @NonNull
  public final View telemPolicyDivider;

  @NonNull
  public final LinearLayout telematicsHolder;

  @NonNull
  public final PolicyDetailValuesView telematicsValuesContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   * That is what backs the NonNull marks on the public fields.
   */
  private FragmentRenewsPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull Accordion accordionWarranty, @NonNull FooterView agentBar,
      @NonNull LinearLayout agentContainer, @NonNull AppBarLayout appbar,
      @NonNull TextView availableRateBody, @NonNull ConstraintLayout bottomContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConfirmBox confirmBox,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
      @NonNull TextView footerReg51Cta, @NonNull RelativeLayout fragmentProgressBarContent,
      @NonNull PolicyInfoBox infoBox, @NonNull TextView labelRenew,
      @NonNull ConstraintLayout labelsContainer, @NonNull Accordion myPolicy,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView newPrice,
      @NonNull TextView oldPrice, @NonNull AXAButton payBtn,
      @NonNull FrameLayout policyCardContainer, @NonNull PreventiviIvassBinding preventiviIvass,
      @NonNull RecyclerView rateListView, @NonNull LinearLayout rateListViewHolder,
      @NonNull LinearLayout renewLifeSection, @NonNull View telemPolicyDivider,
      @NonNull LinearLayout telematicsHolder,
      @NonNull PolicyDetailValuesView telematicsValuesContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accordionWarranty = accordionWarranty;
    this.agentBar = agentBar;
    this.agentContainer = agentContainer;
    this.appbar = appbar;
    this.availableRateBody = availableRateBody;
    this.bottomContainer = bottomContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.confirmBox = confirmBox;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.footerReg51Cta = footerReg51Cta;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.infoBox = infoBox;
    this.labelRenew = labelRenew;
    this.labelsContainer = labelsContainer;
    this.myPolicy = myPolicy;
    this.nestedScrollView = nestedScrollView;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
    this.payBtn = payBtn;
    this.policyCardContainer = policyCardContainer;
    this.preventiviIvass = preventiviIvass;
    this.rateListView = rateListView;
    this.rateListViewHolder = rateListViewHolder;
    this.renewLifeSection = renewLifeSection;
    this.telemPolicyDivider = telemPolicyDivider;
    this.telematicsHolder = telematicsHolder;
    this.telematicsValuesContainer = telematicsValuesContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewsPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no layout params from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; with true the inflater
    // would return parent, and bind would search and cast the wrong view. parent may be null only
    // when attachToParent is false, because addView is called on it otherwise.
    View root = inflater.inflate(R.layout.fragment_renews_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenewsPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each writes id first, so a break leaves id on the missing
    // view. For example, if accordionWarranty, agentBar and agentContainer are found but appbar is
    // not, id ends as R.id.appbar and views from available_rate_body onward are never searched.
    missingId: {
      id = R.id.accordionWarranty;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException here instead of reaching
      // the missing-id message; this holds for every typed lookup below.
      Accordion accordionWarranty = ViewBindings.findChildViewById(rootView, id);
      if (accordionWarranty == null) {
        break missingId;
      }

      id = R.id.agentBar;
      FooterView agentBar = ViewBindings.findChildViewById(rootView, id);
      if (agentBar == null) {
        break missingId;
      }

      id = R.id.agentContainer;
      LinearLayout agentContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.available_rate_body;
      TextView availableRateBody = ViewBindings.findChildViewById(rootView, id);
      if (availableRateBody == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.confirm_box;
      ConfirmBox confirmBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmBox == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // Found by id like every other child, so it does not matter whether it sits directly under
      // the root or deeper, as long as it is not the root itself.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footerReg51Cta;
      TextView footerReg51Cta = ViewBindings.findChildViewById(rootView, id);
      if (footerReg51Cta == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.info_box;
      PolicyInfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.labelRenew;
      TextView labelRenew = ViewBindings.findChildViewById(rootView, id);
      if (labelRenew == null) {
        break missingId;
      }

      id = R.id.labelsContainer;
      ConstraintLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.my_policy;
      Accordion myPolicy = ViewBindings.findChildViewById(rootView, id);
      if (myPolicy == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.payBtn;
      AXAButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.policyCardContainer;
      FrameLayout policyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyCardContainer == null) {
        break missingId;
      }

      id = R.id.preventivi_ivass;
      // Looked up as a plain View because it is only handed on to PreventiviIvassBinding.bind
      // below.
      View preventiviIvass = ViewBindings.findChildViewById(rootView, id);
      if (preventiviIvass == null) {
        break missingId;
      }
      // Runs in the middle of the chain, so anything PreventiviIvassBinding.bind throws propagates
      // before rate_list_view and later views are checked. The labelled block only handles breaks,
      // not exceptions.
      PreventiviIvassBinding binding_preventiviIvass = PreventiviIvassBinding.bind(preventiviIvass);

      id = R.id.rate_list_view;
      RecyclerView rateListView = ViewBindings.findChildViewById(rootView, id);
      if (rateListView == null) {
        break missingId;
      }

      id = R.id.rate_list_view_holder;
      LinearLayout rateListViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (rateListViewHolder == null) {
        break missingId;
      }

      id = R.id.renew_life_section;
      LinearLayout renewLifeSection = ViewBindings.findChildViewById(rootView, id);
      if (renewLifeSection == null) {
        break missingId;
      }

      id = R.id.telem_policy_divider;
      View telemPolicyDivider = ViewBindings.findChildViewById(rootView, id);
      if (telemPolicyDivider == null) {
        break missingId;
      }

      id = R.id.telematics_holder;
      LinearLayout telematicsHolder = ViewBindings.findChildViewById(rootView, id);
      if (telematicsHolder == null) {
        break missingId;
      }

      id = R.id.telematicsValuesContainer;
      PolicyDetailValuesView telematicsValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (telematicsValuesContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last lookup: reaching the return below means every required view was found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor receives the nested PreventiviIvassBinding, not the raw preventivi_ivass
      // view. The root cast happens only here.
      return new FragmentRenewsPolicyBinding((RelativeLayout) rootView, accordionWarranty, agentBar,
          agentContainer, appbar, availableRateBody, bottomContainer, collapsingToolbar, confirmBox,
          coordinatorLayout, divider, footerReg51Cta, fragmentProgressBarContent, infoBox,
          labelRenew, labelsContainer, myPolicy, nestedScrollView, newPrice, oldPrice, payBtn,
          policyCardContainer, binding_preventiviIvass, rateListView, rateListViewHolder,
          renewLifeSection, telemPolicyDivider, telematicsHolder, telematicsValuesContainer,
          toolbar);
    }
    // Reached only through a break. getResourceName converts the numeric id into its full name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
