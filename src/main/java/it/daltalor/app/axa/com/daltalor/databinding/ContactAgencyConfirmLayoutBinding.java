/*
 * Wraps the contact_agency_confirm_layout view tree in typed, non-null fields. inflate creates the
 * tree and passes it to bind, which looks up each required child by id. bind stops at the first
 * missing child with a NullPointerException that names it. The root ConstraintLayout doubles as
 * the contactAgencyConfirmation field and is what getRoot returns.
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

/**
 * Instances come only from bind, so every field is non-null once construction succeeds.
 */
public final class ContactAgencyConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AXAButton buttonHomepage;

  @NonNull
  public final ConstraintLayout contactAgencyConfirmation;

  @NonNull
  public final ImageView imageSign;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleSign;

  private ContactAgencyConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AXAButton buttonHomepage, @NonNull ConstraintLayout contactAgencyConfirmation,
      @NonNull ImageView imageSign, @NonNull TextView subtitle, @NonNull TextView titleSign) {
    this.rootView = rootView;
    this.buttonHomepage = buttonHomepage;
    this.contactAgencyConfirmation = contactAgencyConfirmation;
    this.imageSign = imageSign;
    this.subtitle = subtitle;
    this.titleSign = titleSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAgencyConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactAgencyConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the root handed to bind is
    // the layout's own root, not the parent. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.contact_agency_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAgencyConfirmLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.button_homepage;
      AXAButton buttonHomepage = ViewBindings.findChildViewById(rootView, id);
      if (buttonHomepage == null) {
        break missingId;
      }

      // The field is the root itself; the cast throws ClassCastException if the tree is not rooted
      // in a ConstraintLayout.
      ConstraintLayout contactAgencyConfirmation = (ConstraintLayout) rootView;

      id = R.id.image_sign;
      ImageView imageSign = ViewBindings.findChildViewById(rootView, id);
      if (imageSign == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_sign;
      TextView titleSign = ViewBindings.findChildViewById(rootView, id);
      if (titleSign == null) {
        break missingId;
      }

      return new ContactAgencyConfirmLayoutBinding((ConstraintLayout) rootView, buttonHomepage,
          contactAgencyConfirmation, imageSign, subtitle, titleSign);
    }
    // Reached only through a break. id still holds the lookup that failed first; for example, it
    // is R.id.image_sign when the button exists but the image does not, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
