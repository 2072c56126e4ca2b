/*
 * Binds the views of the subcarosel_saving_layout resource to typed fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id, casts the root to LinearLayout and creates the
 * instance through the private constructor. The first child found missing stops binding with a
 * NullPointerException naming its id, so an instance exists only with every field set. getRoot
 * returns the same LinearLayout that linearLayout2 holds.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class SubcaroselSavingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCenter;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView premiultimosaving;

  @NonNull
  public final TextView premiversatisaving;

  @NonNull
  public final TextView savingDate;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleRight;

  private SubcaroselSavingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCenter, @NonNull LinearLayout containerLeft,
      @NonNull LinearLayout containerRight, @NonNull LinearLayout linearLayout2,
      @NonNull TextView premiultimosaving, @NonNull TextView premiversatisaving,
      @NonNull TextView savingDate, @NonNull TextView titleCenter, @NonNull TextView titleLeft,
      @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.containerCenter = containerCenter;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.linearLayout2 = linearLayout2;
    this.premiultimosaving = premiultimosaving;
    this.premiversatisaving = premiversatisaving;
    this.savingDate = savingDate;
    this.titleCenter = titleCenter;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcaroselSavingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcaroselSavingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives that root. A given parent only supplies layout params. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subcarosel_saving_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcaroselSavingLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. For example,
      // with containerLeft absent, id still holds R.id.containerLeft when the block is left, so
      // the message names that resource even if later views are also missing.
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

      // The root itself is exposed as linearLayout2 and is taken by cast rather than by lookup,
      // because findChildViewById searches only the views below the root. A root of any other type
      // fails here with a ClassCastException.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      id = R.id.premiultimosaving;
      TextView premiultimosaving = ViewBindings.findChildViewById(rootView, id);
      if (premiultimosaving == null) {
        break missingId;
      }

      id = R.id.premiversatisaving;
      TextView premiversatisaving = ViewBindings.findChildViewById(rootView, id);
      if (premiversatisaving == null) {
        break missingId;
      }

      id = R.id.savingDate;
      TextView savingDate = ViewBindings.findChildViewById(rootView, id);
      if (savingDate == null) {
        break missingId;
      }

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

      return new SubcaroselSavingLayoutBinding((LinearLayout) rootView, containerCenter,
          containerLeft, containerRight, linearLayout2, premiultimosaving, premiversatisaving,
          savingDate, titleCenter, titleLeft, titleRight);
    }
    // Reached only through a break, so id names the view that was not found. getResourceName gives
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
