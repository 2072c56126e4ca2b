/*
 * Binds the subcarosel_home layout: a LinearLayout root and fourteen required children, every one
 * of them found by id beneath the root. inflate optionally attaches the inflated root to a parent
 * and then delegates to bind. bind checks the children one after another and builds the binding
 * only once all are present. The first missing child stops bind with a NullPointerException whose
 * message carries that child's resource name.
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

public final class SubcaroselHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a child by id, so, unlike axampsAuto in SubcaroselAutoLayoutBinding, it is a
   * different view from rootView.
   */
  @NonNull
  public final LinearLayout axampsHome;

  @NonNull
  public final TextView carouselPerfectioningTitleHome;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerOnoff;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final TextView expdatehomeCarosel;

  @NonNull
  public final ProgressBar expdateprogresshomeCarosel;

  @NonNull
  public final TextView lblState;

  @NonNull
  public final TextView lblStateValue;

  @NonNull
  public final TextView policyInPerfectioningSubTextHome;

  @NonNull
  public final TextView propertynumberhomeCarosel;

  @NonNull
  public final TextView propertyorpersonhomeCarosel;

  @NonNull
  public final ProgressBar subProgessBarOnoff;

  @NonNull
  public final TextView titleLeft;

  /**
   * Private; bind is the only caller and passes each view only after its null check passed.
   */
  private SubcaroselHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout axampsHome,
      @NonNull TextView carouselPerfectioningTitleHome, @NonNull LinearLayout containerLeft,
      @NonNull LinearLayout containerOnoff, @NonNull LinearLayout containerRight,
      @NonNull TextView expdatehomeCarosel, @NonNull ProgressBar expdateprogresshomeCarosel,
      @NonNull TextView lblState, @NonNull TextView lblStateValue,
      @NonNull TextView policyInPerfectioningSubTextHome,
      @NonNull TextView propertynumberhomeCarosel, @NonNull TextView propertyorpersonhomeCarosel,
      @NonNull ProgressBar subProgessBarOnoff, @NonNull TextView titleLeft) {
    this.rootView = rootView;
    this.axampsHome = axampsHome;
    this.carouselPerfectioningTitleHome = carouselPerfectioningTitleHome;
    this.containerLeft = containerLeft;
    this.containerOnoff = containerOnoff;
    this.containerRight = containerRight;
    this.expdatehomeCarosel = expdatehomeCarosel;
    this.expdateprogresshomeCarosel = expdateprogresshomeCarosel;
    this.lblState = lblState;
    this.lblStateValue = lblStateValue;
    this.policyInPerfectioningSubTextHome = policyInPerfectioningSubTextHome;
    this.propertynumberhomeCarosel = propertynumberhomeCarosel;
    this.propertyorpersonhomeCarosel = propertyorpersonhomeCarosel;
    this.subProgessBarOnoff = subProgessBarOnoff;
    this.titleLeft = titleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcaroselHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcaroselHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added once by addView,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.subcarosel_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcaroselHomeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The id is set before each lookup so that after a break it names the missing view. Lookups
    // run in field order, so with expdatehome_carosel and titleLeft both missing,
    // expdatehome_carosel is the one reported.
    missingId: {
      id = R.id.axampsHome;
      // The generic lookup's result is cast on assignment, so a view with this id but of another
      // class throws ClassCastException instead of breaking out.
      LinearLayout axampsHome = ViewBindings.findChildViewById(rootView, id);
      if (axampsHome == null) {
        break missingId;
      }

      id = R.id.carouselPerfectioningTitleHome;
      TextView carouselPerfectioningTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (carouselPerfectioningTitleHome == null) {
        break missingId;
      }

      id = R.id.containerLeft;
      LinearLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.container_onoff;
      LinearLayout containerOnoff = ViewBindings.findChildViewById(rootView, id);
      if (containerOnoff == null) {
        break missingId;
      }

      id = R.id.containerRight;
      LinearLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      // Several ids here use underscores, such as expdatehome_carosel and lbl_state, while their
      // fields use camel case, so search the layout by the id spelling.
      id = R.id.expdatehome_carosel;
      TextView expdatehomeCarosel = ViewBindings.findChildViewById(rootView, id);
      if (expdatehomeCarosel == null) {
        break missingId;
      }

      id = R.id.expdateprogresshome_carosel;
      ProgressBar expdateprogresshomeCarosel = ViewBindings.findChildViewById(rootView, id);
      if (expdateprogresshomeCarosel == null) {
        break missingId;
      }

      id = R.id.lbl_state;
      TextView lblState = ViewBindings.findChildViewById(rootView, id);
      if (lblState == null) {
        break missingId;
      }

      id = R.id.lbl_state_value;
      TextView lblStateValue = ViewBindings.findChildViewById(rootView, id);
      if (lblStateValue == null) {
        break missingId;
      }

      id = R.id.policyInPerfectioningSubTextHome;
      TextView policyInPerfectioningSubTextHome = ViewBindings.findChildViewById(rootView, id);
      if (policyInPerfectioningSubTextHome == null) {
        break missingId;
      }

      id = R.id.propertynumberhome_carosel;
      TextView propertynumberhomeCarosel = ViewBindings.findChildViewById(rootView, id);
      if (propertynumberhomeCarosel == null) {
        break missingId;
      }

      id = R.id.propertyorpersonhome_carosel;
      TextView propertyorpersonhomeCarosel = ViewBindings.findChildViewById(rootView, id);
      if (propertyorpersonhomeCarosel == null) {
        break missingId;
      }

      id = R.id.sub_progess_bar_onoff;
      ProgressBar subProgessBarOnoff = ViewBindings.findChildViewById(rootView, id);
      if (subProgessBarOnoff == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded. rootView is cast to LinearLayout here,
      // so a root of another class fails only at this point, after the children were already
      // found.
      return new SubcaroselHomeBinding((LinearLayout) rootView, axampsHome,
          carouselPerfectioningTitleHome, containerLeft, containerOnoff, containerRight,
          expdatehomeCarosel, expdateprogresshomeCarosel, lblState, lblStateValue,
          policyInPerfectioningSubTextHome, propertynumberhomeCarosel, propertyorpersonhomeCarosel,
          subProgessBarOnoff, titleLeft);
    }
    // getResourceName expands the stored id into its package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout that lacks a required id fails at bind time
    // instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
