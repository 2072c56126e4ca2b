/*
 * Binds the views of the subcarosel_previdenza_layout resource to typed final fields: three
 * containers, three unit texts, and the left, center and right titles. The inflate overloads
 * create the view and pass it to bind, which finds all nine children by id before calling the
 * private constructor. Unlike the sibling bindings, no field points at the root, so the root is
 * reachable only through getRoot. A missing child makes bind throw a NullPointerException naming
 * that id.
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

public final class SubcaroselPrevidenzaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCenter;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final TextView subcaroselPremiamounteunit;

  @NonNull
  public final TextView subcaroselPremitotaleunit;

  @NonNull
  public final TextView subcaroselPremiultimounit;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleRight;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private SubcaroselPrevidenzaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCenter, @NonNull LinearLayout containerLeft,
      @NonNull LinearLayout containerRight, @NonNull TextView subcaroselPremiamounteunit,
      @NonNull TextView subcaroselPremitotaleunit, @NonNull TextView subcaroselPremiultimounit,
      @NonNull TextView titleCenter, @NonNull TextView titleLeft, @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.containerCenter = containerCenter;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.subcaroselPremiamounteunit = subcaroselPremiamounteunit;
    this.subcaroselPremitotaleunit = subcaroselPremitotaleunit;
    this.subcaroselPremiultimounit = subcaroselPremiultimounit;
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
  public static SubcaroselPrevidenzaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcaroselPrevidenzaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind rather than the parent.
    // The parent is passed only so the root's layout params are created for it.
    View root = inflater.inflate(R.layout.subcarosel_previdenza_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcaroselPrevidenzaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup searches descendants of the root, not the root itself. A null result breaks out
      // with id naming this view.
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

      // Resource ids here use underscores, such as subcarosel_premiamounteunit, while the fields
      // use camel case.
      id = R.id.subcarosel_premiamounteunit;
      TextView subcaroselPremiamounteunit = ViewBindings.findChildViewById(rootView, id);
      if (subcaroselPremiamounteunit == null) {
        break missingId;
      }

      id = R.id.subcarosel_premitotaleunit;
      TextView subcaroselPremitotaleunit = ViewBindings.findChildViewById(rootView, id);
      if (subcaroselPremitotaleunit == null) {
        break missingId;
      }

      id = R.id.subcarosel_premiultimounit;
      TextView subcaroselPremiultimounit = ViewBindings.findChildViewById(rootView, id);
      if (subcaroselPremiultimounit == null) {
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

      // The root is cast only here, after all nine lookups. So a layout with every child present
      // but a root that is not a LinearLayout fails with ClassCastException at this point.
      return new SubcaroselPrevidenzaLayoutBinding((LinearLayout) rootView, containerCenter,
          containerLeft, containerRight, subcaroselPremiamounteunit, subcaroselPremitotaleunit,
          subcaroselPremiultimounit, titleCenter, titleLeft, titleRight);
    }
    // For example, if subcarosel_premitotaleunit is missing, the first four lookups pass and the
    // message ends in id/subcarosel_premitotaleunit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
