/*
 * Binds the body shop detail layout by keeping one final reference to each required view,
 * including the toolbar, the scrolling content, the hour and service lists and the action buttons.
 * inflate builds the tree from the detail layout resource and forwards its root to bind. bind
 * resolves twenty required children in a fixed order, reuses the root as the layout field, and
 * only then calls the private constructor. After that, getRoot returns the CoordinatorLayout root,
 * and no view is ever looked up again through this object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentBookingBodyShopDetailBinding implements ViewBinding {
  /**
   * Private: getRoot is the only way to reach the root, and it returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bodyShopAddres;

  @NonNull
  public final TextView bodyshopName;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AXAButton callBodyShopButton;

  @NonNull
  public final LinearLayout carTypeAndBrandContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView closeButtonDestination;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout hourList;

  @NonNull
  public final TextView hourTitle;

  /**
   * Points to the same object as rootView; bind assigns it by casting the root, not through a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final AXAButton requestBodyShopButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout serviceList;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final LinearLayout subContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond the base View
   * methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind. The parameter order follows the field order. Six
   * parameters are LinearLayout and seven are TextView, so swapping two arguments of the same type
   * would still compile and silently bind the wrong views.
   */
  private FragmentBookingBodyShopDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bodyShopAddres, @NonNull TextView bodyshopName, @NonNull LinearLayout bottom,
      @NonNull AXAButton callBodyShopButton, @NonNull LinearLayout carTypeAndBrandContainer,
      @NonNull ImageView closeButton, @NonNull ImageView closeButtonDestination,
      @NonNull LinearLayout container, @NonNull TextView distance, @NonNull LinearLayout hourList,
      @NonNull TextView hourTitle, @NonNull CoordinatorLayout layout,
      @NonNull AXAButton requestBodyShopButton, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout serviceList, @NonNull TextView serviceTitle,
      @NonNull LinearLayout subContainer, @NonNull TextView title, @NonNull TextView titleToolbar,
      @NonNull ConstraintLayout toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.bodyShopAddres = bodyShopAddres;
    this.bodyshopName = bodyshopName;
    this.bottom = bottom;
    this.callBodyShopButton = callBodyShopButton;
    this.carTypeAndBrandContainer = carTypeAndBrandContainer;
    this.closeButton = closeButton;
    this.closeButtonDestination = closeButtonDestination;
    this.container = container;
    this.distance = distance;
    this.hourList = hourList;
    this.hourTitle = hourTitle;
    this.layout = layout;
    this.requestBodyShopButton = requestBodyShopButton;
    this.scrollView = scrollView;
    this.serviceList = serviceList;
    this.serviceTitle = serviceTitle;
    this.subContainer = subContainer;
    this.title = title;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBodyShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root takes no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBodyShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the layout's own root even when attaching is
    // wanted. With true, inflate would return the parent, and bind would then look for the
    // children under the wrong view. The parent is still used here so the root gets matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_booking_body_shop_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBodyShopDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing
    // identifier. The only normal exit is the return at its end. Because the checks run in a fixed
    // order, an absent bodyShopAddres is reported ahead of any later view, even if several are
    // missing.
    missingId: {
      id = R.id.bodyShopAddres;
      // findChildViewById searches below the root, not the root itself, so null means no
      // descendant has this id. A view with this id but a different class fails with
      // ClassCastException when assigned here, not with a null.
      TextView bodyShopAddres = ViewBindings.findChildViewById(rootView, id);
      if (bodyShopAddres == null) {
        break missingId;
      }

      id = R.id.bodyshopName;
      TextView bodyshopName = ViewBindings.findChildViewById(rootView, id);
      if (bodyshopName == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.callBodyShopButton;
      AXAButton callBodyShopButton = ViewBindings.findChildViewById(rootView, id);
      if (callBodyShopButton == null) {
        break missingId;
      }

      id = R.id.carTypeAndBrandContainer;
      LinearLayout carTypeAndBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (carTypeAndBrandContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtonDestination;
      ImageView closeButtonDestination = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonDestination == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.hourList;
      LinearLayout hourList = ViewBindings.findChildViewById(rootView, id);
      if (hourList == null) {
        break missingId;
      }

      id = R.id.hourTitle;
      TextView hourTitle = ViewBindings.findChildViewById(rootView, id);
      if (hourTitle == null) {
        break missingId;
      }

      // The root fills the layout field; the cast throws ClassCastException if the root is not a
      // CoordinatorLayout. Leaving id untouched is harmless, since no break can occur before id is
      // set for the next lookup.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.requestBodyShopButton;
      AXAButton requestBodyShopButton = ViewBindings.findChildViewById(rootView, id);
      if (requestBodyShopButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceList;
      LinearLayout serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.subContainer;
      LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleToolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      // Even this plain View is required: a null here stops binding like any other missing child.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again here for the
      // rootView argument, so rootView and layout are the same object.
      return new FragmentBookingBodyShopDetailBinding((CoordinatorLayout) rootView,
          bodyShopAddres, bodyshopName, bottom, callBodyShopButton, carTypeAndBrandContainer,
          closeButton, closeButtonDestination, container, distance, hourList, hourTitle, layout,
          requestBodyShopButton, scrollView, serviceList, serviceTitle, subContainer, title,
          titleToolbar, toolbar, view);
    }
    // id is the first identifier that failed. getResourceName turns it into package:type/entry
    // form, for example a name ending in id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
