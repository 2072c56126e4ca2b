/*
 * Exposes the views of fragment_voucher_thankyoupage: a back ImageButton, two AXAButton controls,
 * an ImageView and two TextViews, under a LinearLayout root. Each inflate path ends in bind, which
 * finds the six children in a set order. bind creates the instance only if all six are there;
 * otherwise it throws, naming the first one missing.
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
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Views of fragment_voucher_thankyoupage.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class FragmentVoucherThankyoupageBinding implements ViewBinding {
  /**
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Looked up as AXAButton, so a view with this id of another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final AXAButton btnGreenNumber;

  @NonNull
  public final AXAButton btnPrimary;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every view is found, which keeps all fields non-null.
   */
  private FragmentVoucherThankyoupageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull AXAButton btnGreenNumber, @NonNull AXAButton btnPrimary, @NonNull ImageView image, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGreenNumber = btnGreenNumber;
    this.btnPrimary = btnPrimary;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherThankyoupageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherThankyoupageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.fragment_voucher_thankyoupage, parent, false);
    // attachToParent true with a null parent fails here, since addView has no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherThankyoupageBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    // A break leaves id on the lookup that failed and jumps to the throw. The order is btn_back,
    // btn_green_number, btn_primary, image, subtitle, title, so with image and title both missing
    // only image is named.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_green_number;
      AXAButton btnGreenNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnGreenNumber == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      AXAButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast after all six checks pass; a non-LinearLayout root throws ClassCastException here
      // instead of reaching the message below.
      return new FragmentVoucherThankyoupageBinding((LinearLayout) rootView, btnBack, btnGreenNumber, btnPrimary, image, subtitle, title);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
