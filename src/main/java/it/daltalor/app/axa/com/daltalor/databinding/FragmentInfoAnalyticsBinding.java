/*
 * Binds the analytics info layout to typed references for thirteen of its child views; the
 * layout's root is a CoordinatorLayout. Either inflate overload reads the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when every child is found. After construction nothing
 * changes, so callers can read the fields and getRoot directly with no further setup.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class FragmentInfoAnalyticsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is assigned once, from a lookup that bind has already checked for null,
   * so none can hold null in a constructed binding.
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
  public final CollapsingToolbarLayout collapsingToolbarAnalytics;

  @NonNull
  public final ImageView imageAnalytics;

  @NonNull
  public final TextView subTextAnalytics;

  @NonNull
  public final TextView subTextAnalytics1;

  @NonNull
  public final TextView textAnalytics;

  @NonNull
  public final TextView textAnalytics1;

  @NonNull
  public final RelativeLayout toobarImage;

  @NonNull
  public final Toolbar toolbarAnalytics;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every argument
   * has passed its null check first.
   */
  private FragmentInfoAnalyticsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarAnalytics, @NonNull ImageView bgIllustration,
      @NonNull AXAButton btn2, @NonNull ImageButton btnBackAnalytics,
      @NonNull AXAButton btnInfoAnalytics,
      @NonNull CollapsingToolbarLayout collapsingToolbarAnalytics,
      @NonNull ImageView imageAnalytics, @NonNull TextView subTextAnalytics,
      @NonNull TextView subTextAnalytics1, @NonNull TextView textAnalytics,
      @NonNull TextView textAnalytics1, @NonNull RelativeLayout toobarImage,
      @NonNull Toolbar toolbarAnalytics) {
    this.rootView = rootView;
    this.appbarAnalytics = appbarAnalytics;
    this.bgIllustration = bgIllustration;
    this.btn2 = btn2;
    this.btnBackAnalytics = btnBackAnalytics;
    this.btnInfoAnalytics = btnInfoAnalytics;
    this.collapsingToolbarAnalytics = collapsingToolbarAnalytics;
    this.imageAnalytics = imageAnalytics;
    this.subTextAnalytics = subTextAnalytics;
    this.subTextAnalytics1 = subTextAnalytics1;
    this.textAnalytics = textAnalytics;
    this.textAnalytics1 = textAnalytics1;
    this.toobarImage = toobarImage;
    this.toolbarAnalytics = toolbarAnalytics;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view given to bind, or the freshly inflated layout when an inflate overload was
    // used.
    return rootView;
  }

  @NonNull
  public static FragmentInfoAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere,
    // so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root itself is returned rather than the parent,
    // while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_info_analytics, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws even though the root may already
    // sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInfoAnalyticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_analytics;
      // findChildViewById searches under rootView and yields null when no view has the id; the
      // result is cast to the declared type, so a view of another class under this id fails with
      // ClassCastException.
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

      id = R.id.collapsing_toolbar_analytics;
      CollapsingToolbarLayout collapsingToolbarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarAnalytics == null) {
        break missingId;
      }

      id = R.id.image_analytics;
      ImageView imageAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (imageAnalytics == null) {
        break missingId;
      }

      id = R.id.sub_text_analytics;
      TextView subTextAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (subTextAnalytics == null) {
        break missingId;
      }

      id = R.id.sub_text_analytics1;
      TextView subTextAnalytics1 = ViewBindings.findChildViewById(rootView, id);
      if (subTextAnalytics1 == null) {
        break missingId;
      }

      id = R.id.text_analytics;
      TextView textAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (textAnalytics == null) {
        break missingId;
      }

      id = R.id.text_analytics1;
      TextView textAnalytics1 = ViewBindings.findChildViewById(rootView, id);
      if (textAnalytics1 == null) {
        break missingId;
      }

      id = R.id.toobar_image;
      RelativeLayout toobarImage = ViewBindings.findChildViewById(rootView, id);
      if (toobarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_analytics;
      Toolbar toolbarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAnalytics == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even after
      // every child lookup has succeeded.
      return new FragmentInfoAnalyticsBinding((CoordinatorLayout) rootView, appbarAnalytics,
          bgIllustration, btn2, btnBackAnalytics, btnInfoAnalytics, collapsingToolbarAnalytics,
          imageAnalytics, subTextAnalytics, subTextAnalytics1, textAnalytics, textAnalytics1,
          toobarImage, toolbarAnalytics);
    }
    // Reached only through a break, when id still holds the first id in lookup order that had no
    // view. For example, if the app bar is found but the background illustration is not, id is
    // R.id.bg_illustration, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a missing view reaches callers of bind or inflate without any
    // declared throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
