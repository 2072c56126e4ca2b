/*
 * Gives typed access to seven required views of R.layout.fragment_kasko under a CoordinatorLayout
 * root, including a ConducenteLayout and a button of the project's own widget type. The inflate
 * methods create the tree and pass its root to bind. bind finds each view by id in a fixed order
 * and only then builds the object, so no field is ever null. If a view is missing, bind throws and
 * names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.kasko.ConducenteLayout;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Instances are immutable: every field is final and set once by the private constructor.
 */
public final class FragmentKaskoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AXAButton btnKaskoConferma;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConducenteLayout conducenteform;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final Toolbar toolbar;

  private FragmentKaskoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AXAButton btnKaskoConferma, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConducenteLayout conducenteform, @NonNull LinearLayout container,
      @NonNull NestedScrollView nestedscroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnKaskoConferma = btnKaskoConferma;
    this.collapsingToolbar = collapsingToolbar;
    this.conducenteform = conducenteform;
    this.container = container;
    this.nestedscroll = nestedscroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKaskoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached to a container nor given layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKaskoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater returns the new root rather than parent. Attaching is
    // handled by addView below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_kasko, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, because the final cast throws ClassCastException for any
   * other root.
   */
  @NonNull
  public static FragmentKaskoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The resource id keeps underscores as btn_kasko_conferma, while the field is
      // btnKaskoConferma, so searching the layout for the field name will not find it.
      id = R.id.btn_kasko_conferma;
      AXAButton btnKaskoConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnKaskoConferma == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.conducenteform;
      ConducenteLayout conducenteform = ViewBindings.findChildViewById(rootView, id);
      if (conducenteform == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups above found their views.
      return new FragmentKaskoBinding((CoordinatorLayout) rootView, appbar, btnKaskoConferma,
          collapsingToolbar, conducenteform, container, nestedscroll, toolbar);
    }
    // Only a break reaches this line, and id is the first id whose lookup failed. For example, if
    // conducenteform and toolbar were both absent, the message names conducenteform only, as a
    // full resource name such as package:id/conducenteform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
