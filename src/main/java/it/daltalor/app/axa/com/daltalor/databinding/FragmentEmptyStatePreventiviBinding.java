/*
 * Holds typed references to the twelve child views of the fragment_empty_state_preventivi layout
 * and to its RelativeLayout root, so a caller looks each view up once instead of calling
 * findViewById repeatedly. Both inflate overloads end in bind, which searches the inflated tree
 * for every required id before it calls the private constructor, so a returned instance has every
 * field set. A missing view stops construction with a NullPointerException that names the first
 * absent id. The root must be a RelativeLayout, or the final cast fails.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentEmptyStatePreventiviBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AXAButton btnFirst;

  @NonNull
  public final AXAButton btnSecond;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView destinationTitle;

  @NonNull
  public final ImageView emptyAnimation;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView rvEmptyStateProposal;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  private FragmentEmptyStatePreventiviBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backButton, @NonNull AXAButton btnFirst,
      @NonNull AXAButton btnSecond, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout container, @NonNull TextView destinationTitle,
      @NonNull ImageView emptyAnimation, @NonNull LinearLayout footer,
      @NonNull RecyclerView rvEmptyStateProposal, @NonNull NestedScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.destinationTitle = destinationTitle;
    this.emptyAnimation = emptyAnimation;
    this.footer = footer;
    this.rvEmptyStateProposal = rvEmptyStateProposal;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyStatePreventiviBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height from the XML are not applied until something adds the view to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyStatePreventiviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the layout's own root rather
    // than the parent while still taking layout params from the parent. Attaching is then done by
    // hand. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_empty_state_preventivi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a lookup fails, the root is left attached to
    // the parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyStatePreventiviBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // The local id always holds the id of the lookup in progress, and any failed check jumps past
    // the return to the error path. The view reported is therefore the first missing one in this
    // order: if appbar is present but backButton is absent, the message names backButton even if
    // later views are also missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_first;
      AXAButton btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btn_second;
      AXAButton btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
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

      id = R.id.destinationTitle;
      TextView destinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      id = R.id.emptyAnimation;
      ImageView emptyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnimation == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rv_empty_state_proposal;
      RecyclerView rvEmptyStateProposal = ViewBindings.findChildViewById(rootView, id);
      if (rvEmptyStateProposal == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root that is not a
      // RelativeLayout gives a ClassCastException instead of the missing-view message.
      return new FragmentEmptyStatePreventiviBinding((RelativeLayout) rootView, appbar, backButton,
          btnFirst, btnSecond, collapsingToolbar, container, destinationTitle, emptyAnimation,
          footer, rvEmptyStateProposal, scrollView, title);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_second produces a
    // message ending in id/btn_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
