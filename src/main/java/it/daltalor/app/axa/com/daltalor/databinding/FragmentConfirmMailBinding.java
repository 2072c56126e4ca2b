/*
 * Binds the confirm-mail layout. inflate builds the hierarchy from R.layout.fragment_confirm_mail
 * and passes its root to bind. bind looks up five required ids and, with the root cast to
 * ConstraintLayout, wraps them in a new instance whose fields never change. A missing id stops the
 * lookups at once and surfaces as a NullPointerException that names the id.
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

public final class FragmentConfirmMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailDescriptio;

  @NonNull
  public final ImageView imageMail;

  @NonNull
  public final AXAButton openLink;

  @NonNull
  public final AXAButton openMail;

  /**
   * The top view itself, the same object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout padre;

  @NonNull
  public final TextView titleConfermaMail;

  private FragmentConfirmMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailDescriptio, @NonNull ImageView imageMail, @NonNull AXAButton openLink,
      @NonNull AXAButton openMail, @NonNull ConstraintLayout padre,
      @NonNull TextView titleConfermaMail) {
    this.rootView = rootView;
    this.emailDescriptio = emailDescriptio;
    this.imageMail = imageMail;
    this.openLink = openLink;
    this.openMail = openMail;
    this.padre = padre;
    this.titleConfermaMail = titleConfermaMail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; with false the inflater returns the layout root that
    // bind needs, and attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmMailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if imageMail is absent, id is R.id.imageMail at the break, and openLink,
    // openMail and the title are never looked up.
    missingId: {
      id = R.id.emailDescriptio;
      TextView emailDescriptio = ViewBindings.findChildViewById(rootView, id);
      if (emailDescriptio == null) {
        break missingId;
      }

      id = R.id.imageMail;
      ImageView imageMail = ViewBindings.findChildViewById(rootView, id);
      if (imageMail == null) {
        break missingId;
      }

      id = R.id.openLink;
      AXAButton openLink = ViewBindings.findChildViewById(rootView, id);
      if (openLink == null) {
        break missingId;
      }

      id = R.id.openMail;
      AXAButton openMail = ViewBindings.findChildViewById(rootView, id);
      if (openMail == null) {
        break missingId;
      }

      // Not an id lookup; a root that is not a ConstraintLayout throws ClassCastException here
      // rather than the missing-view exception.
      ConstraintLayout padre = (ConstraintLayout) rootView;

      // The resource id is title_confermaMail, and that is the name that appears in the exception
      // text if this view is missing.
      id = R.id.title_confermaMail;
      TextView titleConfermaMail = ViewBindings.findChildViewById(rootView, id);
      if (titleConfermaMail == null) {
        break missingId;
      }

      return new FragmentConfirmMailBinding((ConstraintLayout) rootView, emailDescriptio, imageMail,
          openLink, openMail, padre, titleConfermaMail);
    }
    // The id left by the break is turned into its "package:id/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
