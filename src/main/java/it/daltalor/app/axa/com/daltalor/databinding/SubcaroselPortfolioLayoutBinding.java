/*
 * Binds the views of the subcarosel_portfolio_layout resource to typed final fields: three
 * containers, an info image, and title and value texts for the left, center and right columns. The
 * inflate overloads produce the view and pass it to bind. Bind resolves ten children by id, reuses
 * the root as linearLayout2, and calls the private constructor only if nothing is missing.
 * Otherwise it throws a NullPointerException naming the first absent id in its check order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class SubcaroselPortfolioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCenter;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final ImageView info;

  /**
   * Not a child view: bind stores the root LinearLayout here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView valueCenter;

  @NonNull
  public final TextView valueLeft;

  @NonNull
  public final TextView valueRight;

  /**
   * Private, so a binding can only be built by bind once all ten children are found.
   */
  private SubcaroselPortfolioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCenter, @NonNull LinearLayout containerLeft,
      @NonNull LinearLayout containerRight, @NonNull ImageView info,
      @NonNull LinearLayout linearLayout2, @NonNull TextView titleCenter,
      @NonNull TextView titleLeft, @NonNull TextView titleRight, @NonNull TextView valueCenter,
      @NonNull TextView valueLeft, @NonNull TextView valueRight) {
    this.rootView = rootView;
    this.containerCenter = containerCenter;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.info = info;
    this.linearLayout2 = linearLayout2;
    this.titleCenter = titleCenter;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.valueCenter = valueCenter;
    this.valueLeft = valueLeft;
    this.valueRight = valueRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcaroselPortfolioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcaroselPortfolioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, because inflating with attach on would return
    // the parent and not the layout root that bind expects.
    View root = inflater.inflate(R.layout.subcarosel_portfolio_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcaroselPortfolioLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the root's descendants only. The first null breaks out with id
      // holding that view's resource id.
      id = R.id.containerCenter;
      LinearLayout containerCenter = ViewBindings.findChildViewById(rootView, id);
      if (containerCenter == null) {
        break missingId;
      }

      id = R.id.containerLeft;
      LinearLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.containerRight;
      LinearLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Placed between the info and titleCenter lookups. Id still holds the info id, but no break
      // can happen before it is reassigned. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      id = R.id.titleCenter;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleRight;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.valueCenter;
      TextView valueCenter = ViewBindings.findChildViewById(rootView, id);
      if (valueCenter == null) {
        break missingId;
      }

      id = R.id.valueLeft;
      TextView valueLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueLeft == null) {
        break missingId;
      }

      id = R.id.valueRight;
      TextView valueRight = ViewBindings.findChildViewById(rootView, id);
      if (valueRight == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is passed both as rootView and as
      // linearLayout2.
      return new SubcaroselPortfolioLayoutBinding((LinearLayout) rootView, containerCenter,
          containerLeft, containerRight, info, linearLayout2, titleCenter, titleLeft, titleRight,
          valueCenter, valueLeft, valueRight);
    }
    // For example, if both valueCenter and valueRight are missing, valueCenter is checked first,
    // so the message ends in id/valueCenter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
