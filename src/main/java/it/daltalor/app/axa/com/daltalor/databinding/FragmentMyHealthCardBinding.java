/*
 * Holds typed references to the twenty views of the health card fragment layout, so callers read
 * fields instead of repeating id lookups. Either inflate method builds the view tree from
 * R.layout.fragment_my_health_card and passes it to bind. bind finds every required view under the
 * root and calls the private constructor only when all of them exist, so no binding is ever partly
 * filled. A caller keeps the binding, reads its fields and hands getRoot() to whatever needs the
 * top view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentMyHealthCardBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the root to RelativeLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView assistiti;

  @NonNull
  public final LinearLayout assistitiContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView contraente;

  @NonNull
  public final TextView destinationTitle;

  @NonNull
  public final TextView downloadRulesBtn;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView footerCta;

  @NonNull
  public final TextView informativaPrivacy;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView rules;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView searchStructuresBtn;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentMyHealthCardBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView assistiti, @NonNull LinearLayout assistitiContainer,
      @NonNull ImageView backButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView contraente, @NonNull TextView destinationTitle,
      @NonNull TextView downloadRulesBtn, @NonNull TextView expiration,
      @NonNull TextView footerCta, @NonNull TextView informativaPrivacy, @NonNull ImageView logo,
      @NonNull ImageView rules, @NonNull NestedScrollView scroll,
      @NonNull TextView searchStructuresBtn, @NonNull View separator, @NonNull View separator2,
      @NonNull ImageView star, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.assistiti = assistiti;
    this.assistitiContainer = assistitiContainer;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.contraente = contraente;
    this.destinationTitle = destinationTitle;
    this.downloadRulesBtn = downloadRulesBtn;
    this.expiration = expiration;
    this.footerCta = footerCta;
    this.informativaPrivacy = informativaPrivacy;
    this.logo = logo;
    this.rules = rules;
    this.scroll = scroll;
    this.searchStructuresBtn = searchStructuresBtn;
    this.separator = separator;
    this.separator2 = separator2;
    this.star = star;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Returns the RelativeLayout passed to bind with its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against a container, and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyHealthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentMyHealthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and
    // LayoutInflater then returns the inflated root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_my_health_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthCardBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found. For example, if appbar is found but assistiti is not, the exception names the
    // assistiti resource.
    int id;
    // Labeled block: a break skips the constructor and falls through to the error path below, and
    // the only normal exit is the return inside. Lookups run in alphabetical field order, so when
    // several views are missing the first in that order is reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches rootView's descendants but not rootView itself, and returns
      // null when no view has the id. The result type is inferred from the variable, so a view of
      // another class with this id throws ClassCastException instead of taking the missing-view
      // path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.assistiti;
      TextView assistiti = ViewBindings.findChildViewById(rootView, id);
      if (assistiti == null) {
        break missingId;
      }

      id = R.id.assistitiContainer;
      LinearLayout assistitiContainer = ViewBindings.findChildViewById(rootView, id);
      if (assistitiContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contraente;
      TextView contraente = ViewBindings.findChildViewById(rootView, id);
      if (contraente == null) {
        break missingId;
      }

      id = R.id.destinationTitle;
      TextView destinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      id = R.id.downloadRulesBtn;
      TextView downloadRulesBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadRulesBtn == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.footer_cta;
      TextView footerCta = ViewBindings.findChildViewById(rootView, id);
      if (footerCta == null) {
        break missingId;
      }

      id = R.id.informativaPrivacy;
      TextView informativaPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (informativaPrivacy == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rules;
      ImageView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.searchStructuresBtn;
      TextView searchStructuresBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchStructuresBtn == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentMyHealthCardBinding((RelativeLayout) rootView, appbar, assistiti,
          assistitiContainer, backButton, collapsingToolbar, contraente, destinationTitle,
          downloadRulesBtn, expiration, footerCta, informativaPrivacy, logo, rules, scroll,
          searchStructuresBtn, separator, separator2, star, subtitle, title);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
