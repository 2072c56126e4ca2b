/*
 * Binds the fragment_my_health_area layout to eighteen typed public fields: app bar, collapsing
 * toolbar, back button, titles, a card with content and call-to-action, several LinearLayout
 * sections, a nested scroll view, a footer and a progress area. inflate creates the layout without
 * attaching it, optionally adds it to a parent, then passes the result to bind. bind checks the
 * ids one after another and only calls the private constructor when all of them resolve. It throws
 * a NullPointerException naming the first absent id. getRoot returns the ConstraintLayout that
 * every field was found under, and a caller attaching the fragment's content should use it.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.FooterView;

public final class FragmentMyHealthAreaBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the incoming view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout cardDhpContainer;

  @NonNull
  public final TextView cardDhpContent;

  @NonNull
  public final AXAButton cardDhpCta;

  @NonNull
  public final TextView cardDhpTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView destinationTitle;

  @NonNull
  public final FooterView footerBar;

  @NonNull
  public final FrameLayout footerBarContainer;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final LinearLayout myHealthAreaMyRequestsContainer;

  @NonNull
  public final LinearLayout myHealthAreaNewRequestContainer;

  @NonNull
  public final LinearLayout myHealthAreaPolicies;

  @NonNull
  public final LinearLayout myHealthAreaStructuresContainer;

  @NonNull
  public final LinearLayout myHealthAreaWarranties;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Takes the already-resolved views in the same order bind finds them; the fields are final, so a
   * binding never points at a different view later.
   */
  private FragmentMyHealthAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backButton,
      @NonNull LinearLayout cardDhpContainer, @NonNull TextView cardDhpContent,
      @NonNull AXAButton cardDhpCta, @NonNull TextView cardDhpTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView destinationTitle,
      @NonNull FooterView footerBar, @NonNull FrameLayout footerBarContainer,
      @NonNull RelativeLayout fragmentProgressBarContent,
      @NonNull LinearLayout myHealthAreaMyRequestsContainer,
      @NonNull LinearLayout myHealthAreaNewRequestContainer,
      @NonNull LinearLayout myHealthAreaPolicies,
      @NonNull LinearLayout myHealthAreaStructuresContainer,
      @NonNull LinearLayout myHealthAreaWarranties, @NonNull NestedScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.cardDhpContainer = cardDhpContainer;
    this.cardDhpContent = cardDhpContent;
    this.cardDhpCta = cardDhpCta;
    this.cardDhpTitle = cardDhpTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.destinationTitle = destinationTitle;
    this.footerBar = footerBar;
    this.footerBarContainer = footerBarContainer;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.myHealthAreaMyRequestsContainer = myHealthAreaMyRequestsContainer;
    this.myHealthAreaNewRequestContainer = myHealthAreaNewRequestContainer;
    this.myHealthAreaPolicies = myHealthAreaPolicies;
    this.myHealthAreaStructuresContainer = myHealthAreaStructuresContainer;
    this.myHealthAreaWarranties = myHealthAreaWarranties;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance on every call, the one passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMyHealthAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHealthAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that inflate returns the layout's top view and not the
    // parent. The parent is still passed so the root receives layout parameters suited to it. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_health_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on null, so the statement after the block runs only for
    // a missing view, with id set to that lookup.
    missingId: {
      id = R.id.appbar;
      // The result is cast to the declared type through the generic findChildViewById, so a view
      // with the right id but the wrong class fails with ClassCastException rather than the
      // missing-view message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The layout ids for the card views are snake_case while the fields are camelCase. The
      // exception names the layout id, such as card_dhp_container, not the field.
      id = R.id.card_dhp_container;
      LinearLayout cardDhpContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDhpContainer == null) {
        break missingId;
      }

      id = R.id.card_dhp_content;
      TextView cardDhpContent = ViewBindings.findChildViewById(rootView, id);
      if (cardDhpContent == null) {
        break missingId;
      }

      id = R.id.card_dhp_cta;
      // The call-to-action is typed as the app's own button widget, so the layout must declare
      // that class for this id.
      AXAButton cardDhpCta = ViewBindings.findChildViewById(rootView, id);
      if (cardDhpCta == null) {
        break missingId;
      }

      id = R.id.card_dhp_title;
      TextView cardDhpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardDhpTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.destinationTitle;
      TextView destinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      id = R.id.footerBar;
      // footerBar and footerBarContainer are each looked up from the root, so nothing here checks
      // that the footer sits inside its container.
      FooterView footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.footerBarContainer;
      FrameLayout footerBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerBarContainer == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      // These five section containers are all required; a layout variant lacking any one of them
      // cannot be bound, even if the caller never uses it.
      id = R.id.my_health_area_my_requests_container;
      LinearLayout myHealthAreaMyRequestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myHealthAreaMyRequestsContainer == null) {
        break missingId;
      }

      id = R.id.my_health_area_new_request_container;
      LinearLayout myHealthAreaNewRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (myHealthAreaNewRequestContainer == null) {
        break missingId;
      }

      id = R.id.my_health_area_policies;
      LinearLayout myHealthAreaPolicies = ViewBindings.findChildViewById(rootView, id);
      if (myHealthAreaPolicies == null) {
        break missingId;
      }

      id = R.id.my_health_area_structures_container;
      LinearLayout myHealthAreaStructuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (myHealthAreaStructuresContainer == null) {
        break missingId;
      }

      id = R.id.my_health_area_warranties;
      LinearLayout myHealthAreaWarranties = ViewBindings.findChildViewById(rootView, id);
      if (myHealthAreaWarranties == null) {
        break missingId;
      }

      // This NestedScrollView with id scrollView is a descendant of the root, not the root itself,
      // which is the ConstraintLayout.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // title is checked last, so its absence is reported only when all seventeen earlier lookups
      // succeeded.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root throws
      // ClassCastException here after all the lookups have passed.
      return new FragmentMyHealthAreaBinding((ConstraintLayout) rootView, appbar, backButton,
          cardDhpContainer, cardDhpContent, cardDhpCta, cardDhpTitle, collapsingToolbar,
          destinationTitle, footerBar, footerBarContainer, fragmentProgressBarContent,
          myHealthAreaMyRequestsContainer, myHealthAreaNewRequestContainer, myHealthAreaPolicies,
          myHealthAreaStructuresContainer, myHealthAreaWarranties, scrollView, title);
    }
    // Resolves the numeric id to its package:type/entry name, for example ending in id/appbar when
    // the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
