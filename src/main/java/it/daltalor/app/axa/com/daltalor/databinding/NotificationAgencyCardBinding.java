/*
 * Wraps the views of the notification_agency_card layout so callers reach each child through a
 * typed final field instead of looking it up by id. Callers either inflate the layout through one
 * of the two inflate methods or hand an already inflated root to bind. Both routes end in bind,
 * which resolves every required child id in a fixed order and passes them to the private
 * constructor. The root must be a ConstraintLayout, since bind casts it. If any child id is
 * absent, bind throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class NotificationAgencyCardBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; its declared type matches the cast performed
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agencyDescriptionText;

  @NonNull
  public final TextView agencyDetails;

  @NonNull
  public final ImageView agencyImage;

  @NonNull
  public final ConstraintLayout agencyLayout;

  @NonNull
  public final TextView agencyLocation;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final AXAButton btnCall;

  @NonNull
  public final AXAButton btnEmail;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView goToMyAgency;

  @NonNull
  public final LinearLayout goToMyAgencyContainer;

  @NonNull
  public final ConstraintLayout locationAgent;

  @NonNull
  public final ImageView positionImage;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView tooltip;

  /**
   * Private, so the only caller is bind, which has already checked every view for null; each
   * public field is therefore set once to a non-null view.
   */
  private NotificationAgencyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agencyDescriptionText, @NonNull TextView agencyDetails,
      @NonNull ImageView agencyImage, @NonNull ConstraintLayout agencyLayout,
      @NonNull TextView agencyLocation, @NonNull TextView agencyName, @NonNull AXAButton btnCall,
      @NonNull AXAButton btnEmail, @NonNull LinearLayout buttonsContainer,
      @NonNull TextView goToMyAgency, @NonNull LinearLayout goToMyAgencyContainer,
      @NonNull ConstraintLayout locationAgent, @NonNull ImageView positionImage,
      @NonNull View separator, @NonNull ImageView tooltip) {
    this.rootView = rootView;
    this.agencyDescriptionText = agencyDescriptionText;
    this.agencyDetails = agencyDetails;
    this.agencyImage = agencyImage;
    this.agencyLayout = agencyLayout;
    this.agencyLocation = agencyLocation;
    this.agencyName = agencyName;
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.buttonsContainer = buttonsContainer;
    this.goToMyAgency = goToMyAgency;
    this.goToMyAgencyContainer = goToMyAgencyContainer;
    this.locationAgent = locationAgent;
    this.positionImage = positionImage;
    this.separator = separator;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root view is returned unattached and gets no layout params from
   * any container.
   */
  @NonNull
  public static NotificationAgencyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAgencyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than
    // parent, which is what bind must receive. Passing parent still lets the inflater build
    // matching layout params; the addView below gives the attached result when asked.
    View root = inflater.inflate(R.layout.notification_agency_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAgencyCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so at a break id still names the view that was not
    // found. For example, if agency_image is missing, id holds R.id.agency_image, the two earlier
    // lookups have already succeeded, and agency_layout onward is never searched.
    missingId: {
      id = R.id.agencyDescriptionText;
      TextView agencyDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (agencyDescriptionText == null) {
        break missingId;
      }

      id = R.id.agency_details;
      TextView agencyDetails = ViewBindings.findChildViewById(rootView, id);
      if (agencyDetails == null) {
        break missingId;
      }

      id = R.id.agency_image;
      ImageView agencyImage = ViewBindings.findChildViewById(rootView, id);
      if (agencyImage == null) {
        break missingId;
      }

      id = R.id.agency_layout;
      ConstraintLayout agencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (agencyLayout == null) {
        break missingId;
      }

      id = R.id.agency_location;
      TextView agencyLocation = ViewBindings.findChildViewById(rootView, id);
      if (agencyLocation == null) {
        break missingId;
      }

      id = R.id.agency_name;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.btn_call;
      AXAButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_email;
      AXAButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.go_to_my_agency;
      TextView goToMyAgency = ViewBindings.findChildViewById(rootView, id);
      if (goToMyAgency == null) {
        break missingId;
      }

      id = R.id.go_to_my_agency_container;
      LinearLayout goToMyAgencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (goToMyAgencyContainer == null) {
        break missingId;
      }

      id = R.id.locationAgent;
      ConstraintLayout locationAgent = ViewBindings.findChildViewById(rootView, id);
      if (locationAgent == null) {
        break missingId;
      }

      id = R.id.positionImage;
      ImageView positionImage = ViewBindings.findChildViewById(rootView, id);
      if (positionImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a ConstraintLayout; any other root
      // type throws ClassCastException here, after all children were found.
      return new NotificationAgencyCardBinding((ConstraintLayout) rootView, agencyDescriptionText,
          agencyDetails, agencyImage, agencyLayout, agencyLocation, agencyName, btnCall, btnEmail,
          buttonsContainer, goToMyAgency, goToMyAgencyContainer, locationAgent, positionImage,
          separator, tooltip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
