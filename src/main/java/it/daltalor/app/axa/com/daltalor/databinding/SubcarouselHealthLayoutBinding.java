/*
 * Binds the views of the subcarousel_health_layout resource to typed fields. The inflate overloads
 * build the tree and call bind. bind takes the LinearLayout root as axampsHealth, then resolves
 * containers, texts, a ProgressBar and linearLayout2 by id. Unlike the root, linearLayout2 here is
 * a child view found by lookup. A missing child stops binding with a NullPointerException naming
 * that id, so every returned binding has all fields set.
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

public final class SubcarouselHealthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout axampsHealth;

  @NonNull
  public final TextView carouselPerfectioningTitleHealth;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final TextView expdatehealthCarosel;

  @NonNull
  public final ProgressBar expdateprogresshealthCarosel;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView policyInPerfectioningSubTextHealth;

  @NonNull
  public final TextView propertynumberhealthCarosel;

  @NonNull
  public final TextView propertyorpersonhealthCarosel;

  @NonNull
  public final TextView titleLeft;

  private SubcarouselHealthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout axampsHealth, @NonNull TextView carouselPerfectioningTitleHealth,
      @NonNull LinearLayout containerLeft, @NonNull LinearLayout containerRight,
      @NonNull TextView expdatehealthCarosel, @NonNull ProgressBar expdateprogresshealthCarosel,
      @NonNull LinearLayout linearLayout2, @NonNull TextView policyInPerfectioningSubTextHealth,
      @NonNull TextView propertynumberhealthCarosel,
      @NonNull TextView propertyorpersonhealthCarosel, @NonNull TextView titleLeft) {
    this.rootView = rootView;
    this.axampsHealth = axampsHealth;
    this.carouselPerfectioningTitleHealth = carouselPerfectioningTitleHealth;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.expdatehealthCarosel = expdatehealthCarosel;
    this.expdateprogresshealthCarosel = expdateprogresshealthCarosel;
    this.linearLayout2 = linearLayout2;
    this.policyInPerfectioningSubTextHealth = policyInPerfectioningSubTextHealth;
    this.propertynumberhealthCarosel = propertynumberhealthCarosel;
    this.propertyorpersonhealthCarosel = propertyorpersonhealthCarosel;
    this.titleLeft = titleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcarouselHealthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given parent layout params; the caller
    // must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcarouselHealthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound. A
    // non-null parent only supplies layout params. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.subcarousel_health_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcarouselHealthLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root is exposed as axampsHealth by cast, because findChildViewById searches only below
      // the root. A non-LinearLayout root fails here with ClassCastException before any lookup.
      LinearLayout axampsHealth = (LinearLayout) rootView;

      // Lookups run in a fixed order and the first miss ends the block. If both containerLeft and
      // titleLeft are absent, id still holds R.id.containerLeft, and only that id is reported.
      id = R.id.carouselPerfectioningTitleHealth;
      TextView carouselPerfectioningTitleHealth = ViewBindings.findChildViewById(rootView, id);
      if (carouselPerfectioningTitleHealth == null) {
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

      // Resource ids containing underscores map to camelCase fields, so expdatehealth_carosel
      // becomes expdatehealthCarosel. Renaming the id in the layout changes the field name as
      // well.
      id = R.id.expdatehealth_carosel;
      TextView expdatehealthCarosel = ViewBindings.findChildViewById(rootView, id);
      if (expdatehealthCarosel == null) {
        break missingId;
      }

      id = R.id.expdateprogresshealth_carosel;
      // A view with this id that is not a ProgressBar throws ClassCastException at this
      // assignment, since the lookup's result type comes from the variable.
      ProgressBar expdateprogresshealthCarosel = ViewBindings.findChildViewById(rootView, id);
      if (expdateprogresshealthCarosel == null) {
        break missingId;
      }

      // Here linearLayout2 is a separate child found by id, not the root, so it must exist in the
      // layout below the root.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.policyInPerfectioningSubTextHealth;
      TextView policyInPerfectioningSubTextHealth = ViewBindings.findChildViewById(rootView, id);
      if (policyInPerfectioningSubTextHealth == null) {
        break missingId;
      }

      id = R.id.propertynumberhealth_carosel;
      TextView propertynumberhealthCarosel = ViewBindings.findChildViewById(rootView, id);
      if (propertynumberhealthCarosel == null) {
        break missingId;
      }

      id = R.id.propertyorpersonhealth_carosel;
      TextView propertyorpersonhealthCarosel = ViewBindings.findChildViewById(rootView, id);
      if (propertyorpersonhealthCarosel == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      // rootView and axampsHealth refer to the same LinearLayout. The argument order must match
      // the constructor, where several parameters share a type.
      return new SubcarouselHealthLayoutBinding((LinearLayout) rootView, axampsHealth,
          carouselPerfectioningTitleHealth, containerLeft, containerRight, expdatehealthCarosel,
          expdateprogresshealthCarosel, linearLayout2, policyInPerfectioningSubTextHealth,
          propertynumberhealthCarosel, propertyorpersonhealthCarosel, titleLeft);
    }
    // Only reachable by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
