/*
 * Holds final references to the views of the body shop booking layout, so callers reach them
 * without searching the tree again. The inflate overloads build the tree from the layout resource
 * and pass its root to bind. bind resolves each required child, wraps the included empty-state
 * block in its own binding object, and only then calls the private constructor. bind can also be
 * used alone on a tree that was inflated elsewhere, as long as its root is a CoordinatorLayout.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.LayoutLocationInput;

public final class FragmentBookingBodyShopBinding implements ViewBinding {
  /**
   * Kept private: callers get the root only through getRoot, which narrows the return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appbarBooking;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout barplacholderPolicy;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ConstraintLayout carosel;

  @NonNull
  public final RecyclerView carrozzerieList;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView destinationTitle;

  /**
   * A nested binding object, not a view; bind creates it from the view found under the emptyState
   * id.
   */
  @NonNull
  public final EmptyStateBookingBinding emptyState;

  /**
   * The same object as rootView; bind never searches for it, it only casts the root.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final LayoutLocationInput locationInput;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only instances come from bind, after every argument has been found.
   */
  private FragmentBookingBodyShopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appbarBooking,
      @NonNull ImageView backButton, @NonNull ConstraintLayout barplacholderPolicy,
      @NonNull ImageView btnInfo, @NonNull ConstraintLayout carosel,
      @NonNull RecyclerView carrozzerieList, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView destinationTitle, @NonNull EmptyStateBookingBinding emptyState,
      @NonNull CoordinatorLayout layout, @NonNull LayoutLocationInput locationInput,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appbarBooking = appbarBooking;
    this.backButton = backButton;
    this.barplacholderPolicy = barplacholderPolicy;
    this.btnInfo = btnInfo;
    this.carosel = carosel;
    this.carrozzerieList = carrozzerieList;
    this.collapsingToolbar = collapsingToolbar;
    this.destinationTitle = destinationTitle;
    this.emptyState = emptyState;
    this.layout = layout;
    this.locationInput = locationInput;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBodyShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBodyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. Inflating against parent still gives the
    // root its layout params, but attaching inside inflate would make it return the parent. The
    // explicit addView below keeps the layout's own root as the value passed to bind.
    View root = inflater.inflate(R.layout.fragment_booking_body_shop, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBodyShopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, while id still holds
    // the identifier being searched. The block ends normally only through its return. Lookup order
    // decides which view is reported: if btnInfo and title were both absent, btnInfo is named
    // because it is checked first.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches the root's descendants, not the root itself, so null means no
      // view with this id exists below the root.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appbarBooking;
      AppBarLayout appbarBooking = ViewBindings.findChildViewById(rootView, id);
      if (appbarBooking == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barplacholderPolicy;
      ConstraintLayout barplacholderPolicy = ViewBindings.findChildViewById(rootView, id);
      if (barplacholderPolicy == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.carosel;
      ConstraintLayout carosel = ViewBindings.findChildViewById(rootView, id);
      if (carosel == null) {
        break missingId;
      }

      id = R.id.carrozzerieList;
      RecyclerView carrozzerieList = ViewBindings.findChildViewById(rootView, id);
      if (carrozzerieList == null) {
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

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested binding is created as soon as the included root is found, before the remaining
      // ids are checked.
      EmptyStateBookingBinding binding_emptyState = EmptyStateBookingBinding.bind(emptyState);

      // The root fills the layout field. The cast throws ClassCastException if the inflated root
      // is not a CoordinatorLayout. No null check is needed, because rootView is the non-null
      // argument.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.locationInput;
      LayoutLocationInput locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBookingBodyShopBinding((CoordinatorLayout) rootView, animationView,
          appbarBooking, backButton, barplacholderPolicy, btnInfo, carosel, carrozzerieList,
          collapsingToolbar, destinationTitle, binding_emptyState, layout, locationInput, title);
    }
    // This line is reached only through a break, so id is the first absent one. getResourceName
    // returns the name in package:type/entry form, for example one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here at bind time, instead of as a null in a field that is declared
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
