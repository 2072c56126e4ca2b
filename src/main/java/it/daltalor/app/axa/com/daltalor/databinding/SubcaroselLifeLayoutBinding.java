/*
 * Binds the views of the subcarosel_life_layout resource to typed final fields, so callers don't
 * have to repeat findViewById calls. Both inflate overloads end in bind, which looks up each
 * required child by id, and the private constructor only stores what bind found. The root must be
 * a LinearLayout and every listed child must exist, or bind throws before any binding object is
 * made. Because every field is final, a binding keeps pointing at the same views for its whole
 * life.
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

public final class SubcaroselLifeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountrprot;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout axampsProtection;

  @NonNull
  public final TextView carouselPerfectioningTitleProtection;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerMiddle;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final ProgressBar expdateprogressprot;

  @NonNull
  public final TextView expdateprot;

  @NonNull
  public final TextView policyInPerfectioningSubTextProtection;

  @NonNull
  public final TextView propertyorpersonprot;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleMiddle;

  @NonNull
  public final TextView valueMiddle;

  /**
   * Private, so instances come only from bind, after every view has been checked as present.
   */
  private SubcaroselLifeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amountrprot,
      @NonNull LinearLayout axampsProtection, @NonNull TextView carouselPerfectioningTitleProtection,
      @NonNull LinearLayout containerLeft, @NonNull LinearLayout containerMiddle,
      @NonNull LinearLayout containerRight, @NonNull ProgressBar expdateprogressprot,
      @NonNull TextView expdateprot, @NonNull TextView policyInPerfectioningSubTextProtection,
      @NonNull TextView propertyorpersonprot, @NonNull TextView titleLeft,
      @NonNull TextView titleMiddle, @NonNull TextView valueMiddle) {
    this.rootView = rootView;
    this.amountrprot = amountrprot;
    this.axampsProtection = axampsProtection;
    this.carouselPerfectioningTitleProtection = carouselPerfectioningTitleProtection;
    this.containerLeft = containerLeft;
    this.containerMiddle = containerMiddle;
    this.containerRight = containerRight;
    this.expdateprogressprot = expdateprogressprot;
    this.expdateprot = expdateprot;
    this.policyInPerfectioningSubTextProtection = policyInPerfectioningSubTextProtection;
    this.propertyorpersonprot = propertyorpersonprot;
    this.titleLeft = titleLeft;
    this.titleMiddle = titleMiddle;
    this.valueMiddle = valueMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcaroselLifeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is left detached and the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcaroselLifeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. Inflating
    // with attach on would return the parent instead of the layout root, and bind needs the root.
    // Passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.subcarosel_life_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcaroselLifeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amountrprot;
      // The lookup searches the root's descendants, not the root itself. A null result breaks out
      // of the block with id still naming this view.
      TextView amountrprot = ViewBindings.findChildViewById(rootView, id);
      if (amountrprot == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is left unchanged. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout axampsProtection = (LinearLayout) rootView;

      id = R.id.carouselPerfectioningTitleProtection;
      TextView carouselPerfectioningTitleProtection = ViewBindings.findChildViewById(rootView, id);
      if (carouselPerfectioningTitleProtection == null) {
        break missingId;
      }

      id = R.id.containerLeft;
      LinearLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.containerMiddle;
      LinearLayout containerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (containerMiddle == null) {
        break missingId;
      }

      id = R.id.containerRight;
      LinearLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.expdateprogressprot;
      ProgressBar expdateprogressprot = ViewBindings.findChildViewById(rootView, id);
      if (expdateprogressprot == null) {
        break missingId;
      }

      id = R.id.expdateprot;
      TextView expdateprot = ViewBindings.findChildViewById(rootView, id);
      if (expdateprot == null) {
        break missingId;
      }

      id = R.id.policyInPerfectioningSubTextProtection;
      TextView policyInPerfectioningSubTextProtection = ViewBindings.findChildViewById(rootView, id);
      if (policyInPerfectioningSubTextProtection == null) {
        break missingId;
      }

      id = R.id.propertyorpersonprot;
      TextView propertyorpersonprot = ViewBindings.findChildViewById(rootView, id);
      if (propertyorpersonprot == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleMiddle;
      TextView titleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (titleMiddle == null) {
        break missingId;
      }

      id = R.id.valueMiddle;
      TextView valueMiddle = ViewBindings.findChildViewById(rootView, id);
      if (valueMiddle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The root is passed twice, once as
      // rootView and once as axampsProtection.
      return new SubcaroselLifeLayoutBinding((LinearLayout) rootView, amountrprot, axampsProtection,
          carouselPerfectioningTitleProtection, containerLeft, containerMiddle, containerRight,
          expdateprogressprot, expdateprot, policyInPerfectioningSubTextProtection,
          propertyorpersonprot, titleLeft, titleMiddle, valueMiddle);
    }
    // Turns the numeric id into its resource name. For example, if titleLeft and titleMiddle are
    // both absent, checking stops at titleLeft, so the message ends in id/titleLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
