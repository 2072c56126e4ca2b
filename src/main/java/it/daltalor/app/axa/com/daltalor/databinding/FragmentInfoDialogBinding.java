/*
 * Binds the info dialog layout to typed references for eleven child views; the layout's root is a
 * ConstraintLayout. The inflate overloads produce the root view and hand it to bind. bind checks
 * each id in a fixed order and either returns a fully populated binding or throws for the first
 * view that is absent. The binding is never changed after it is built.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class FragmentInfoDialogBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor from a lookup already
   * checked for null, so it is never null.
   */
  @NonNull
  public final AppBarLayout appbarAnalytics;

  @NonNull
  public final ImageView bgIllustration;

  @NonNull
  public final AXAButton btn2;

  @NonNull
  public final ImageButton btnBackAnalytics;

  @NonNull
  public final AXAButton btnInfoAnalytics;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout toobarImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all eleven lookups have succeeded.
   */
  private FragmentInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarAnalytics, @NonNull ImageView bgIllustration,
      @NonNull AXAButton btn2, @NonNull ImageButton btnBackAnalytics,
      @NonNull AXAButton btnInfoAnalytics,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container,
      @NonNull LinearLayout footer, @NonNull ImageView image, @NonNull RelativeLayout toobarImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarAnalytics = appbarAnalytics;
    this.bgIllustration = bgIllustration;
    this.btn2 = btn2;
    this.btnBackAnalytics = btnBackAnalytics;
    this.btnInfoAnalytics = btnInfoAnalytics;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.footer = footer;
    this.image = image;
    this.toobarImage = toobarImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, or the inflated layout when an inflate overload created it.
    return rootView;
  }

  @NonNull
  public static FragmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent provide layout params while the
    // inflated root itself is returned.
    View root = inflater.inflate(R.layout.fragment_info_dialog, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, since addView is called on
      // it without a check.
      parent.addView(root);
    }
    // All inflation ends in bind, so the missing-view check covers inflated views and ones built
    // elsewhere alike.
    return bind(root);
  }

  @NonNull
  public static FragmentInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_analytics;
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is reported.
      AppBarLayout appbarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (appbarAnalytics == null) {
        break missingId;
      }

      id = R.id.bg_illustration;
      ImageView bgIllustration = ViewBindings.findChildViewById(rootView, id);
      if (bgIllustration == null) {
        break missingId;
      }

      id = R.id.btn2;
      AXAButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_back_analytics;
      ImageButton btnBackAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (btnBackAnalytics == null) {
        break missingId;
      }

      id = R.id.btn_info_analytics;
      AXAButton btnInfoAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoAnalytics == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toobar_image;
      RelativeLayout toobarImage = ViewBindings.findChildViewById(rootView, id);
      if (toobarImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even after every
      // child was found.
      return new FragmentInfoDialogBinding((ConstraintLayout) rootView, appbarAnalytics,
          bgIllustration, btn2, btnBackAnalytics, btnInfoAnalytics, collapsingToolbar, container,
          footer, image, toobarImage, toolbar);
    }
    // id still holds the value set just before the failing lookup. For instance, if container is
    // absent, all six earlier views were found and R.id.container becomes the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
