/*
 * Binds the fragment_ko_pre_payment layout to typed fields. inflate builds the tree and calls
 * bind, which looks up seven child views by ID, throws naming the first one absent, and otherwise
 * builds the binding. The root ConstraintLayout is exposed twice, through getRoot and through
 * prePayment.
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

public final class FragmentKoPrePaymentBinding implements ViewBinding {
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
   * Same object as rootView; bind takes it by casting the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout prePayment;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView titleSign;

  private FragmentKoPrePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull AXAButton buttonDown, @NonNull AXAButton buttonUp,
      @NonNull ImageView imageSign, @NonNull ConstraintLayout prePayment,
      @NonNull TextView subtitle, @NonNull TextView subtitle2, @NonNull TextView titleSign) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.buttonDown = buttonDown;
    this.buttonUp = buttonUp;
    this.imageSign = imageSign;
    this.prePayment = prePayment;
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
  public static FragmentKoPrePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKoPrePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_ko_pre_payment, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, after which no
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKoPrePaymentBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup so a missing view can be reported by name.
    int id;
    // Any break jumps past this block with id holding the ID that was not found; only full success
    // returns from inside.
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

      // Not looked up, since findChildViewById only searches descendants; the cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout prePayment = (ConstraintLayout) rootView;

      // Lookups resume after the cast in fixed order; for example, if subtitle and titleSign are
      // both absent, the message names subtitle because it is checked first.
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

      return new FragmentKoPrePaymentBinding((ConstraintLayout) rootView, btnClose, buttonDown,
          buttonUp, imageSign, prePayment, subtitle, subtitle2, titleSign);
    }
    // Turns the failing int ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
