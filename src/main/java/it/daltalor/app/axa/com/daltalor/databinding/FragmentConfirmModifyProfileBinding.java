/*
 * Binds the layout that confirms a profile change. inflate builds the hierarchy from
 * R.layout.fragment_confirm_modify_profile and passes the root to bind. bind finds eight required
 * views by id in a fixed order and casts the root to ConstraintLayout. It then returns an instance
 * whose public final fields give direct access to each view. If a view is missing, bind stops at
 * the first one and throws a NullPointerException with that id's resource name, so no half-filled
 * binding is ever returned.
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

public final class FragmentConfirmModifyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton, not the button class used for contactAgencyPage and validatePage, so code
   * treating all three alike must keep that difference in mind.
   */
  @NonNull
  public final ImageButton closeModify;

  @NonNull
  public final AXAButton contactAgencyPage;

  @NonNull
  public final ImageView imageProfile;

  /**
   * Refers to the same object as rootView, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout padre;

  @NonNull
  public final TextView textConfermaModifica;

  @NonNull
  public final TextView textConfermaModifica2;

  @NonNull
  public final TextView titleConfermaModifica;

  @NonNull
  public final TextView titleConfermaModifica2;

  @NonNull
  public final AXAButton validatePage;

  /**
   * Private, so the only way to get an instance is through bind, after all eight lookups have
   * succeeded.
   */
  private FragmentConfirmModifyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeModify, @NonNull AXAButton contactAgencyPage,
      @NonNull ImageView imageProfile, @NonNull ConstraintLayout padre,
      @NonNull TextView textConfermaModifica, @NonNull TextView textConfermaModifica2,
      @NonNull TextView titleConfermaModifica, @NonNull TextView titleConfermaModifica2,
      @NonNull AXAButton validatePage) {
    this.rootView = rootView;
    this.closeModify = closeModify;
    this.contactAgencyPage = contactAgencyPage;
    this.imageProfile = imageProfile;
    this.padre = padre;
    this.textConfermaModifica = textConfermaModifica;
    this.textConfermaModifica2 = textConfermaModifica2;
    this.titleConfermaModifica = titleConfermaModifica;
    this.titleConfermaModifica2 = titleConfermaModifica2;
    this.validatePage = validatePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmModifyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmModifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not the parent. Passing parent still lets
    // it size the root's LayoutParams, and attaching is done manually just below.
    View root = inflater.inflate(R.layout.fragment_confirm_modify_profile, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmModifyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is close_modify, contact_agency_page, imageProfile, the two text ids, the two
    // title ids, validate_page. If only text_conferma_modifica2 is missing, the first four checks
    // pass, the fifth breaks, and the message names that id.
    missingId: {
      id = R.id.close_modify;
      ImageButton closeModify = ViewBindings.findChildViewById(rootView, id);
      if (closeModify == null) {
        break missingId;
      }

      id = R.id.contact_agency_page;
      AXAButton contactAgencyPage = ViewBindings.findChildViewById(rootView, id);
      if (contactAgencyPage == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      // The root itself stands in for padre with no id check; a root of another layout type throws
      // ClassCastException here.
      ConstraintLayout padre = (ConstraintLayout) rootView;

      // Resource ids use underscores, while fields are camel case; error messages show the
      // underscored resource name.
      id = R.id.text_conferma_modifica;
      TextView textConfermaModifica = ViewBindings.findChildViewById(rootView, id);
      if (textConfermaModifica == null) {
        break missingId;
      }

      id = R.id.text_conferma_modifica2;
      TextView textConfermaModifica2 = ViewBindings.findChildViewById(rootView, id);
      if (textConfermaModifica2 == null) {
        break missingId;
      }

      id = R.id.title_conferma_modifica;
      TextView titleConfermaModifica = ViewBindings.findChildViewById(rootView, id);
      if (titleConfermaModifica == null) {
        break missingId;
      }

      id = R.id.title_conferma_modifica2;
      TextView titleConfermaModifica2 = ViewBindings.findChildViewById(rootView, id);
      if (titleConfermaModifica2 == null) {
        break missingId;
      }

      id = R.id.validate_page;
      // A view with this id that is not of the declared button type fails with ClassCastException
      // on assignment, not with the missing-view exception.
      AXAButton validatePage = ViewBindings.findChildViewById(rootView, id);
      if (validatePage == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so none of the public fields can hold
      // null.
      return new FragmentConfirmModifyProfileBinding((ConstraintLayout) rootView, closeModify,
          contactAgencyPage, imageProfile, padre, textConfermaModifica, textConfermaModifica2,
          titleConfermaModifica, titleConfermaModifica2, validatePage);
    }
    // Runs only after a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
