/*
 * Gives typed access to the sign_error screen: a close image button, two buttons, an image, three
 * text views and the root. Both inflate paths end in bind, which looks up seven children in a
 * fixed order and stops at the first absent one, throwing with its resource name. Otherwise it
 * passes them, with the root cast as signError, to the private constructor. All fields are final
 * and non-null, so code using the binding needs no null checks.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class SignErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AXAButton buttonDown;

  @NonNull
  public final AXAButton buttonUp;

  @NonNull
  public final ImageView imageSign;

  /**
   * Refers to the same ConstraintLayout as getRoot.
   */
  @NonNull
  public final ConstraintLayout signError;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView titleSign;

  private SignErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull AXAButton buttonDown, @NonNull AXAButton buttonUp, @NonNull ImageView imageSign,
      @NonNull ConstraintLayout signError, @NonNull TextView subtitle,
      @NonNull TextView subtitle2, @NonNull TextView titleSign) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.buttonDown = buttonDown;
    this.buttonUp = buttonUp;
    this.imageSign = imageSign;
    this.signError = signError;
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
  public static SignErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps inflation and attaching as separate steps; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sign_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.buttonDown;
      AXAButton buttonDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonDown == null) {
        break missingId;
      }

      id = R.id.buttonUp;
      AXAButton buttonUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonUp == null) {
        break missingId;
      }

      id = R.id.image_sign;
      ImageView imageSign = ViewBindings.findChildViewById(rootView, id);
      if (imageSign == null) {
        break missingId;
      }

      // Cast rather than found, because the lookups search below the root; a root of another type
      // throws ClassCastException here, before the subtitle checks run.
      ConstraintLayout signError = (ConstraintLayout) rootView;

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

      return new SignErrorBinding((ConstraintLayout) rootView, btnClose, buttonDown, buttonUp,
          imageSign, signError, subtitle, subtitle2, titleSign);
    }
    // Example: with btn_close and buttonDown present but buttonUp absent, id still equals
    // R.id.buttonUp, and getResourceName turns it into a name such as package:id/buttonUp for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
