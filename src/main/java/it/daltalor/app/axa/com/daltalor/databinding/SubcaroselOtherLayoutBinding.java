/*
 * Binds the views of the subcarosel_other_layout resource to typed final fields. Both inflate
 * overloads lead into bind. Bind takes the root itself as the axamps field, resolves eight child
 * views by id, and hands them all to the private constructor. A missing child stops bind with a
 * NullPointerException naming that view's resource, so a binding exists only when the layout is
 * complete.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class SubcaroselOtherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout axamps;

  @NonNull
  public final LinearLayout axampsContainer;

  @NonNull
  public final TextView carouselPerfectioningTitle;

  @NonNull
  public final TextView expDateOther;

  @NonNull
  public final TextView policyInPerfectioningSubText;

  @NonNull
  public final ProgressBar progressBarOther;

  @NonNull
  public final TextView propertyNumberOther;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleRight;

  private SubcaroselOtherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout axamps, @NonNull LinearLayout axampsContainer,
      @NonNull TextView carouselPerfectioningTitle, @NonNull TextView expDateOther,
      @NonNull TextView policyInPerfectioningSubText, @NonNull ProgressBar progressBarOther,
      @NonNull TextView propertyNumberOther, @NonNull TextView titleLeft,
      @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.axamps = axamps;
    this.axampsContainer = axampsContainer;
    this.carouselPerfectioningTitle = carouselPerfectioningTitle;
    this.expDateOther = expDateOther;
    this.policyInPerfectioningSubText = policyInPerfectioningSubText;
    this.progressBarOther = progressBarOther;
    this.propertyNumberOther = propertyNumberOther;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcaroselOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcaroselOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that inflate returns the layout root, which bind needs, and not the
    // parent. The parent is still passed so the root's layout params match it.
    View root = inflater.inflate(R.layout.subcarosel_other_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcaroselOtherLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This runs before id is ever assigned. No break can happen before the next assignment, so
      // the error path always has a real id to report. A root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout axamps = (LinearLayout) rootView;

      // The field name axampsContainer maps to the underscored resource id axamps_container. The
      // other ids here match their field names exactly.
      id = R.id.axamps_container;
      LinearLayout axampsContainer = ViewBindings.findChildViewById(rootView, id);
      if (axampsContainer == null) {
        break missingId;
      }

      id = R.id.carouselPerfectioningTitle;
      TextView carouselPerfectioningTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselPerfectioningTitle == null) {
        break missingId;
      }

      id = R.id.expDateOther;
      TextView expDateOther = ViewBindings.findChildViewById(rootView, id);
      if (expDateOther == null) {
        break missingId;
      }

      id = R.id.policyInPerfectioningSubText;
      TextView policyInPerfectioningSubText = ViewBindings.findChildViewById(rootView, id);
      if (policyInPerfectioningSubText == null) {
        break missingId;
      }

      id = R.id.progressBarOther;
      ProgressBar progressBarOther = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOther == null) {
        break missingId;
      }

      id = R.id.propertyNumberOther;
      TextView propertyNumberOther = ViewBindings.findChildViewById(rootView, id);
      if (propertyNumberOther == null) {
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

      // Runs only after all eight lookups succeed. The root appears twice, as rootView and as
      // axamps.
      return new SubcaroselOtherLayoutBinding((LinearLayout) rootView, axamps, axampsContainer,
          carouselPerfectioningTitle, expDateOther, policyInPerfectioningSubText, progressBarOther,
          propertyNumberOther, titleLeft, titleRight);
    }
    // For example, if progressBarOther is missing, the first four lookups pass and the message
    // ends in id/progressBarOther.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
