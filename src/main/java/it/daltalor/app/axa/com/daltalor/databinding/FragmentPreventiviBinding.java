/*
 * Holds typed references to the views of the fragment_preventivi layout, so callers avoid repeated
 * id lookups. Both inflate overloads build the view tree and pass its root to bind, and bind can
 * also be called on a tree that is already inflated. bind looks up each required child by resource
 * id in a fixed order and builds the holder only after all are found, so every public field is
 * non-null for the life of the object. The first absent view aborts binding with an exception that
 * names its id.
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

/**
 * Instances cannot change: every reference is final, assigned once in the private constructor, and
 * objects are created only through bind.
 */
public final class FragmentPreventiviBinding implements ViewBinding {
  /**
   * The root of the tree, exposed through getRoot. bind casts the root it receives to
   * RelativeLayout, so the layout's top-level view must have that type or binding fails with
   * ClassCastException.
   */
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
  public final TextView destinationTitle;

  /**
   * The binding attaches no adapter or layout manager to this list. It only exposes the view.
   */
  @NonNull
  public final RecyclerView documentItemContainer;

  @NonNull
  public final ImageView emptyAnimation;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final LinearLayout emptyStateContentcontainer;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final TextView emptyStateLbl1;

  @NonNull
  public final TextView emptyStateLbl2;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout normalStateContainer;

  @NonNull
  public final RecyclerView rvEmptyStateProposal;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor does no checking of its own.
   */
  private FragmentPreventiviBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView backButton, @NonNull AXAButton btnFirst, @NonNull AXAButton btnSecond,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView destinationTitle,
      @NonNull RecyclerView documentItemContainer, @NonNull ImageView emptyAnimation,
      @NonNull LinearLayout emptyStateContainer,
      @NonNull LinearLayout emptyStateContentcontainer, @NonNull TextView emptyStateDescription,
      @NonNull TextView emptyStateLbl1, @NonNull TextView emptyStateLbl2,
      @NonNull TextView emptyStateTitle, @NonNull LinearLayout footer,
      @NonNull LinearLayout normalStateContainer, @NonNull RecyclerView rvEmptyStateProposal,
      @NonNull NestedScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.collapsingToolbar = collapsingToolbar;
    this.destinationTitle = destinationTitle;
    this.documentItemContainer = documentItemContainer;
    this.emptyAnimation = emptyAnimation;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateContentcontainer = emptyStateContentcontainer;
    this.emptyStateDescription = emptyStateDescription;
    this.emptyStateLbl1 = emptyStateLbl1;
    this.emptyStateLbl2 = emptyStateLbl2;
    this.emptyStateTitle = emptyStateTitle;
    this.footer = footer;
    this.normalStateContainer = normalStateContainer;
    this.rvEmptyStateProposal = rvEmptyStateProposal;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreventiviBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreventiviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is requested. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind would then search the wrong tree.
    // Passing the parent still lets the root's layout params be built for that container type.
    View root = inflater.inflate(R.layout.fragment_preventivi, parent, false);
    // Attachment happens after inflation. The parent is dereferenced here, so a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreventiviBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in declaration order, and id is updated before each one, so when several views
    // are missing only the first in this order is reported. For example, if both footer and title
    // are absent, the message names footer.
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

      id = R.id.destinationTitle;
      TextView destinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      id = R.id.documentItemContainer;
      RecyclerView documentItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentItemContainer == null) {
        break missingId;
      }

      id = R.id.emptyAnimation;
      ImageView emptyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (emptyAnimation == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.emptyStateContentcontainer;
      LinearLayout emptyStateContentcontainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContentcontainer == null) {
        break missingId;
      }

      id = R.id.emptyStateDescription;
      TextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      id = R.id.emptyStateLbl1;
      TextView emptyStateLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLbl1 == null) {
        break missingId;
      }

      id = R.id.emptyStateLbl2;
      TextView emptyStateLbl2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLbl2 == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.normalStateContainer;
      LinearLayout normalStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalStateContainer == null) {
        break missingId;
      }

      id = R.id.rvEmptyStateProposal;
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

      // Reached only when all nineteen lookups found a view, so the constructor never receives
      // null.
      return new FragmentPreventiviBinding((RelativeLayout) rootView, appbar, backButton, btnFirst,
          btnSecond, collapsingToolbar, destinationTitle, documentItemContainer, emptyAnimation,
          emptyStateContainer, emptyStateContentcontainer, emptyStateDescription, emptyStateLbl1,
          emptyStateLbl2, emptyStateTitle, footer, normalStateContainer, rvEmptyStateProposal,
          scrollView, title);
    }
    // Turns the numeric id left by the failed lookup into its full package:type/entry resource
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
