/*
 * Binds the emergency_box_layout view tree, whose root must be a RelativeLayout. inflate builds
 * the tree and passes it to bind, which finds nine child views by id: two buttons, two containers,
 * a card, three text views and an image. It stores them as public final fields. A missing view
 * stops bind with a NullPointerException naming that id, so a returned instance always holds all
 * nine references. Each call to bind or inflate produces a separate instance with no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class EmergencyBoxLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AXAButton button;

  @NonNull
  public final AXAButton buttonRight;

  @NonNull
  public final LinearLayout buttonRightContainer;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView emergencyBoxMessage;

  @NonNull
  public final TextView emergencyBoxMessageInfo;

  @NonNull
  public final TextView emergencyBoxSubTitle;

  @NonNull
  public final ImageView icBannerBg;

  private EmergencyBoxLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AXAButton button,
      @NonNull AXAButton buttonRight, @NonNull LinearLayout buttonRightContainer,
      @NonNull ConstraintLayout buttonsContainer, @NonNull LinearLayout card,
      @NonNull TextView emergencyBoxMessage, @NonNull TextView emergencyBoxMessageInfo,
      @NonNull TextView emergencyBoxSubTitle, @NonNull ImageView icBannerBg) {
    this.rootView = rootView;
    this.button = button;
    this.buttonRight = buttonRight;
    this.buttonRightContainer = buttonRightContainer;
    this.buttonsContainer = buttonsContainer;
    this.card = card;
    this.emergencyBoxMessage = emergencyBoxMessage;
    this.emergencyBoxMessageInfo = emergencyBoxMessageInfo;
    this.emergencyBoxSubTitle = emergencyBoxSubTitle;
    this.icBannerBg = icBannerBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the returned view is the layout's own
    // root rather than parent. parent, when given, only shapes the layout parameters, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.emergency_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyBoxLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id".
    int id;
    // Each step stores the id before the search, so breaking out of this block leaves the failing
    // id in id for the error message. For example, if button is found but button_right is not, the
    // message names button_right and the later ids are never checked.
    missingId: {
      id = R.id.button;
      AXAButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_right;
      AXAButton buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.button_right_container;
      LinearLayout buttonRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonRightContainer == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.emergencyBoxMessage;
      TextView emergencyBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBoxMessage == null) {
        break missingId;
      }

      id = R.id.emergencyBoxMessageInfo;
      TextView emergencyBoxMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBoxMessageInfo == null) {
        break missingId;
      }

      id = R.id.emergencyBoxSubTitle;
      TextView emergencyBoxSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBoxSubTitle == null) {
        break missingId;
      }

      id = R.id.ic_banner_bg;
      ImageView icBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (icBannerBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when all nine children were found.
      return new EmergencyBoxLayoutBinding((RelativeLayout) rootView, button, buttonRight,
          buttonRightContainer, buttonsContainer, card, emergencyBoxMessage,
          emergencyBoxMessageInfo, emergencyBoxSubTitle, icBannerBg);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
