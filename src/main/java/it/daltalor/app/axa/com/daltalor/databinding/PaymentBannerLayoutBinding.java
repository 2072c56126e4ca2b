/*
 * Binds the payment banner layout to typed fields. The inflate overloads build
 * R.layout.payment_banner_layout and pass its root to bind. bind looks up six required children by
 * ID and stores them, with the root, in a new holder whose fields are all final. bind also works
 * on a tree inflated elsewhere, as long as its root is a RelativeLayout that holds all six IDs.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class PaymentBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AXAButton button;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView chevronButton;

  @NonNull
  public final ImageView icBannerBg;

  @NonNull
  public final TextView paymentBannerText;

  @NonNull
  public final TextView paymentBannerTitle;

  /**
   * Private, so an instance can only come from bind, which passes each view only after its lookup
   * returned non-null.
   */
  private PaymentBannerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AXAButton button,
      @NonNull LinearLayout card, @NonNull ImageView chevronButton, @NonNull ImageView icBannerBg,
      @NonNull TextView paymentBannerText, @NonNull TextView paymentBannerTitle) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.chevronButton = chevronButton;
    this.icBannerBg = icBannerBg;
    this.paymentBannerText = paymentBannerText;
    this.paymentBannerTitle = paymentBannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.payment_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw, with id still naming the view
    // just tried, so only the first missing view is reported. For example, if card is absent, id
    // stays R.id.card and the four later lookups never run.
    missingId: {
      id = R.id.button;
      AXAButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.chevron_button;
      ImageView chevronButton = ViewBindings.findChildViewById(rootView, R.id.chevron_button);
      if (chevronButton == null) {
        break missingId;
      }

      id = R.id.ic_banner_bg;
      ImageView icBannerBg = ViewBindings.findChildViewById(rootView, R.id.ic_banner_bg);
      if (icBannerBg == null) {
        break missingId;
      }

      id = R.id.paymentBannerText;
      TextView paymentBannerText = ViewBindings.findChildViewById(rootView, R.id.paymentBannerText);
      if (paymentBannerText == null) {
        break missingId;
      }

      id = R.id.paymentBannerTitle;
      TextView paymentBannerTitle = ViewBindings.findChildViewById(rootView, R.id.paymentBannerTitle);
      if (paymentBannerTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new PaymentBannerLayoutBinding((RelativeLayout) rootView, button, card, chevronButton,
          icBannerBg, paymentBannerText, paymentBannerTitle);
    }
    // Resources.getResourceName turns the numeric ID into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
