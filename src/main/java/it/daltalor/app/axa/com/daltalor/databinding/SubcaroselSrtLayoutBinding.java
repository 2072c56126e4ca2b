/*
 * Binds the views of the subcarosel_srt_layout resource to typed fields. The inflate overloads
 * create the tree and pass it to bind. bind resolves three containers, an ImageView and six
 * TextViews by id, and uses the LinearLayout root as linearLayout2. Lookups stop at the first
 * missing id and throw a NullPointerException naming it, so a returned binding always has every
 * field set.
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

public final class SubcaroselSrtLayoutBinding implements ViewBinding {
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

  private SubcaroselSrtLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SubcaroselSrtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent-derived layout params; adding it
    // to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcaroselSrtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. A non-null parent only shapes the layout params. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.subcarosel_srt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcaroselSrtLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent.
      // Only the first missing one reaches the message, because each break leaves id at its
      // current value.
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
      // findChildViewById returns a generic type, so a view with this id that is not an ImageView
      // fails with a ClassCastException at this assignment rather than producing null.
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // linearLayout2 and rootView are the same object. The root cannot be found by
      // findChildViewById, which searches only below it, so a cast is used, and a non-LinearLayout
      // root throws ClassCastException here.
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

      // Arguments must follow the constructor's parameter order. Because several parameters share
      // a type, swapping two of them would compile and silently bind the wrong view.
      return new SubcaroselSrtLayoutBinding((LinearLayout) rootView, containerCenter, containerLeft,
          containerRight, info, linearLayout2, titleCenter, titleLeft, titleRight, valueCenter,
          valueLeft, valueRight);
    }
    // Only reachable by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
