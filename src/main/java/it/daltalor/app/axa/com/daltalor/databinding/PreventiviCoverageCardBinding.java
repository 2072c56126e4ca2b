/*
 * Gives typed access to six required child views of the preventivi_coverage_card layout, whose
 * root is a LinearLayout. inflate creates the layout detached, optionally adds it to a parent, and
 * calls bind. bind finds amound, divider, image, info_btn, table and title in that order. It
 * returns the binding when all six exist; otherwise it throws NullPointerException naming the
 * first absent id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class PreventiviCoverageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id R.id.amound.
   */
  @NonNull
  public final TextView amound;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  /**
   * Bound from R.id.info_btn. That view must be an ImageButton, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so bind is the only way to create a binding, and every argument it
   * receives has passed a null check.
   */
  private PreventiviCoverageCardBinding(@NonNull LinearLayout rootView, @NonNull TextView amound,
      @NonNull View divider, @NonNull ImageView image, @NonNull ImageButton infoBtn,
      @NonNull LinearLayout table, @NonNull TextView title) {
    this.rootView = rootView;
    this.amound = amound;
    this.divider = divider;
    this.image = image;
    this.infoBtn = infoBtn;
    this.table = table;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the card is returned unattached and without parent-derived
   * LayoutParams.
   */
  @NonNull
  public static PreventiviCoverageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventiviCoverageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the card's LinearLayout rather than parent,
    // which is what bind needs. Attaching then happens explicitly, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.preventivi_coverage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreventiviCoverageCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amound;
      TextView amound = ViewBindings.findChildViewById(rootView, id);
      if (amound == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ImageButton infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the other card bindings, this one casts the root to LinearLayout; a layout with a
      // different root type throws ClassCastException here.
      return new PreventiviCoverageCardBinding((LinearLayout) rootView, amound, divider, image,
          infoBtn, table, title);
    }
    // For example, if only the image view is missing, the third check breaks out with id equal to
    // R.id.image, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
