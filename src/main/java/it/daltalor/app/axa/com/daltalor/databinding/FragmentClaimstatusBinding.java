/*
 * Gives direct, typed references to the views of the claim-status layout, so callers need no
 * lookups of their own. Both inflate methods build the hierarchy from
 * R.layout.fragment_claimstatus and pass its root to bind. bind resolves each required id in a
 * fixed order. It either returns a fully filled instance or throws an exception naming the first
 * id it could not find. All references are final and set once by the private constructor, so an
 * instance matches exactly one inflated hierarchy.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.StepProgressBar;

public final class FragmentClaimstatusBinding implements ViewBinding {
  /**
   * The object getRoot returns; the public field root refers to the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AXAButton buttonBookingBodyShop;

  @NonNull
  public final AXAButton buttonattach;

  @NonNull
  public final AXAButton buttondetail;

  @NonNull
  public final TextView calltext;

  @NonNull
  public final AXAButton chatta;

  @NonNull
  public final AXAButton chiama;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView dateclaim;

  @NonNull
  public final TextView disclaimerothers;

  @NonNull
  public final FrameLayout disclaimerothersseparator;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final TextView numclaim;

  /**
   * Same object as rootView, taken by a cast in bind rather than by an id lookup, because it is
   * the layout's top view itself.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final StepProgressBar stepProgressBar;

  /**
   * The binding only stores this list, so the caller must still give it an adapter and layout
   * manager before any rows appear.
   */
  @NonNull
  public final RecyclerView steps;

  @NonNull
  public final ConstraintLayout subbar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view argument for null.
   */
  private FragmentClaimstatusBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AXAButton buttonBookingBodyShop, @NonNull AXAButton buttonattach,
      @NonNull AXAButton buttondetail, @NonNull TextView calltext, @NonNull AXAButton chatta,
      @NonNull AXAButton chiama, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView dateclaim, @NonNull TextView disclaimerothers,
      @NonNull FrameLayout disclaimerothersseparator, @NonNull FrameLayout frameLayout2,
      @NonNull NestedScrollView nestedscroll, @NonNull TextView numclaim,
      @NonNull RelativeLayout root, @NonNull StepProgressBar stepProgressBar,
      @NonNull RecyclerView steps, @NonNull ConstraintLayout subbar, @NonNull TextView subtitle,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonBookingBodyShop = buttonBookingBodyShop;
    this.buttonattach = buttonattach;
    this.buttondetail = buttondetail;
    this.calltext = calltext;
    this.chatta = chatta;
    this.chiama = chiama;
    this.collapsingToolbar = collapsingToolbar;
    this.dateclaim = dateclaim;
    this.disclaimerothers = disclaimerothers;
    this.disclaimerothersseparator = disclaimerothersseparator;
    this.frameLayout2 = frameLayout2;
    this.nestedscroll = nestedscroll;
    this.numclaim = numclaim;
    this.root = root;
    this.stepProgressBar = stepProgressBar;
    this.steps = steps;
    this.subbar = subbar;
    this.subtitle = subtitle;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top RelativeLayout; this is the view to attach or show, not any of the child
   * fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
   * must attach it before it is shown.
   */
  @NonNull
  public static FragmentClaimstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentClaimstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. The false flag
    // makes inflate return the layout's own root rather than the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_claimstatus, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing id throws only after the view has already been
      // added to parent.
      parent.addView(root);
    }
    // Also reachable directly for a hierarchy inflated elsewhere, as long as it has every id below
    // and a RelativeLayout at its top.
    return bind(root);
  }

  @NonNull
  public static FragmentClaimstatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and only the first failure is reported. For example, if appbar
    // through numclaim exist but dateclaim is absent, id holds R.id.dateclaim at the break, and
    // the later views are never searched.
    missingId: {
      id = R.id.appbar;
      // The result type comes from the assignment, so a view that has this id but is of another
      // class fails with ClassCastException instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buttonBookingBodyShop;
      AXAButton buttonBookingBodyShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookingBodyShop == null) {
        break missingId;
      }

      id = R.id.buttonattach;
      AXAButton buttonattach = ViewBindings.findChildViewById(rootView, id);
      if (buttonattach == null) {
        break missingId;
      }

      id = R.id.buttondetail;
      AXAButton buttondetail = ViewBindings.findChildViewById(rootView, id);
      if (buttondetail == null) {
        break missingId;
      }

      id = R.id.calltext;
      TextView calltext = ViewBindings.findChildViewById(rootView, id);
      if (calltext == null) {
        break missingId;
      }

      id = R.id.chatta;
      AXAButton chatta = ViewBindings.findChildViewById(rootView, id);
      if (chatta == null) {
        break missingId;
      }

      id = R.id.chiama;
      AXAButton chiama = ViewBindings.findChildViewById(rootView, id);
      if (chiama == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dateclaim;
      TextView dateclaim = ViewBindings.findChildViewById(rootView, id);
      if (dateclaim == null) {
        break missingId;
      }

      id = R.id.disclaimerothers;
      TextView disclaimerothers = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerothers == null) {
        break missingId;
      }

      id = R.id.disclaimerothersseparator;
      FrameLayout disclaimerothersseparator = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerothersseparator == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.numclaim;
      TextView numclaim = ViewBindings.findChildViewById(rootView, id);
      if (numclaim == null) {
        break missingId;
      }

      // No id check applies here, but a root of another layout type throws ClassCastException at
      // this cast.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.stepProgressBar;
      StepProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = R.id.steps;
      RecyclerView steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.subbar;
      ConstraintLayout subbar = ViewBindings.findChildViewById(rootView, id);
      if (subbar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; rootView is passed twice, as
      // the private root and as the public root field.
      return new FragmentClaimstatusBinding((RelativeLayout) rootView, appbar, buttonBookingBodyShop,
          buttonattach, buttondetail, calltext, chatta, chiama, collapsingToolbar, dateclaim,
          disclaimerothers, disclaimerothersseparator, frameLayout2, nestedscroll, numclaim, root,
          stepProgressBar, steps, subbar, subtitle, textView5, textView7, toolbar);
    }
    // getResourceName yields the "package:type/entry" form, so a missing dateclaim ends the
    // message with ":id/dateclaim".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so code that wants to recover from a layout without
    // these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
