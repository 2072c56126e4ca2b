/*
 * Gives typed, final references to the views of the warranty detail screen layout. Either inflate
 * builds the view tree and hands it straight to bind, or a caller passes an existing tree to bind.
 * bind resolves each child id in a fixed order and stops at the first one it cannot find.
 * Otherwise it casts the root and calls the private constructor, the only place instances are
 * made. The root view is stored twice, as rootView and as coordinatorLayout.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Views of fragment_warranty_detail.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class FragmentWarrantyDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not one found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AXAButton btnSinister;

  @NonNull
  public final ImageView collapsingImage;

  @NonNull
  public final TextView collapsingTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same object as rootView: bind casts the root once and passes it for both, with no id lookup
   * for this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerSinister;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView titleHide;

  @NonNull
  public final Toolbar toolbarPlaceholder;

  private FragmentWarrantyDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull ImageView backButton, @NonNull AXAButton btnSinister, @NonNull ImageView collapsingImage, @NonNull TextView collapsingTitle, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout detailContainer, @NonNull View divider, @NonNull View dividerSinister, @NonNull ImageView iconType, @NonNull TextView titleHide, @NonNull Toolbar toolbarPlaceholder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.btnSinister = btnSinister;
    this.collapsingImage = collapsingImage;
    this.collapsingTitle = collapsingTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.detailContainer = detailContainer;
    this.divider = divider;
    this.dividerSinister = dividerSinister;
    this.iconType = iconType;
    this.titleHide = titleHide;
    this.toolbarPlaceholder = toolbarPlaceholder;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a parent until a
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentWarrantyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.fragment_warranty_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyDetailBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still set to that
    // view's id, while success returns from inside, so the statements after the block run only on
    // failure.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_sinister;
      AXAButton btnSinister = ViewBindings.findChildViewById(rootView, id);
      if (btnSinister == null) {
        break missingId;
      }

      id = R.id.collapsing_image;
      ImageView collapsingImage = ViewBindings.findChildViewById(rootView, id);
      if (collapsingImage == null) {
        break missingId;
      }

      id = R.id.collapsing_title;
      TextView collapsingTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_sinister;
      View dividerSinister = ViewBindings.findChildViewById(rootView, id);
      if (dividerSinister == null) {
        break missingId;
      }

      id = R.id.icon_type;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.title_hide;
      TextView titleHide = ViewBindings.findChildViewById(rootView, id);
      if (titleHide == null) {
        break missingId;
      }

      id = R.id.toolbar_placeholder;
      Toolbar toolbarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaceholder == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the search above skips rootView; a root of
      // another type fails here with ClassCastException, after all twelve ids were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      return new FragmentWarrantyDetailBinding((CoordinatorLayout) rootView, appbar, backButton, btnSinister, collapsingImage, collapsingTitle, collapsingToolbar, coordinatorLayout, detailContainer, divider, dividerSinister, iconType, titleHide, toolbarPlaceholder);
    }
    // getResourceName returns the full package:type/entry form, so a layout lacking only
    // divider_sinister yields a message ending in "id/divider_sinister".
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
