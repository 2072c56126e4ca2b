/*
 * Gives typed access to the sign_confirm screen: a homepage button, an image, three text views and
 * the root layout itself. The inflate methods inflate the layout and pass it to bind. bind checks
 * each required child in a fixed order, reports the first missing one by resource name, and builds
 * the immutable instance only when all are found. getRoot and signConfirm refer to the same
 * ConstraintLayout.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class SignConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AXAButton buttonHomepage;

  @NonNull
  public final ImageView imageSign;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout signConfirm;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView titleSign;

  private SignConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AXAButton buttonHomepage, @NonNull ImageView imageSign,
      @NonNull ConstraintLayout signConfirm, @NonNull TextView subtitle,
      @NonNull TextView subtitle2, @NonNull TextView titleSign) {
    this.rootView = rootView;
    this.buttonHomepage = buttonHomepage;
    this.imageSign = imageSign;
    this.signConfirm = signConfirm;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.titleSign = titleSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the view joins it only through the
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.sign_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_homepage;
      AXAButton buttonHomepage = ViewBindings.findChildViewById(rootView, id);
      if (buttonHomepage == null) {
        break missingId;
      }

      id = R.id.image_sign;
      ImageView imageSign = ViewBindings.findChildViewById(rootView, id);
      if (imageSign == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup, since findChildViewById searches only the root's
      // children; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout signConfirm = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.title_sign;
      TextView titleSign = ViewBindings.findChildViewById(rootView, id);
      if (titleSign == null) {
        break missingId;
      }

      return new SignConfirmBinding((ConstraintLayout) rootView, buttonHomepage, imageSign,
          signConfirm, subtitle, subtitle2, titleSign);
    }
    // id is left at the last lookup tried; for example, a missing subtitle2 gives a message ending
    // with a name of the form package:id/subtitle2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
