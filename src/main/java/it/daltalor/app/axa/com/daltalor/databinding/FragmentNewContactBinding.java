/*
 * Gives typed, final references to the views of the fragment_new_contact layout: a toolbar area,
 * several text fields each paired with its input layout, two buttons, some labels and a
 * progress-bar container. Both inflate methods build the view tree from that layout, optionally
 * add it to a parent, and pass it to bind. bind looks up every required child by id in a fixed
 * order and calls the private constructor only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that is absent. The root must be a FrameLayout because
 * bind casts it to one.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Once built, the binding never changes: every field is final and is set only by the constructor,
 * which bind calls after all lookups succeed, so no field is null.
 */
public final class FragmentNewContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AXAButton btnAnnulla;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView contactMode;

  @NonNull
  public final TextInputEditText dayRecontact;

  @NonNull
  public final ExtendedTextInputLayout dayRecontactLayout;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final TextInputEditText hourRecontact;

  @NonNull
  public final ExtendedTextInputLayout hourRecontactLayout;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final TextInputEditText owneremail;

  @NonNull
  public final ExtendedTextInputLayout owneremailLayout;

  @NonNull
  public final TextInputEditText ownername;

  @NonNull
  public final ExtendedTextInputLayout ownernameLayout;

  @NonNull
  public final TextInputEditText ownerphone;

  @NonNull
  public final ExtendedTextInputLayout ownerphoneLayout;

  @NonNull
  public final TextInputEditText ownersurname;

  @NonNull
  public final ExtendedTextInputLayout ownersurnameLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance; it stores its arguments without
   * checking them and relies on bind to pass only views that were found.
   */
  private FragmentNewContactBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AXAButton btnAnnulla, @NonNull AXAButton btnConferma,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView contactMode,
      @NonNull TextInputEditText dayRecontact, @NonNull ExtendedTextInputLayout dayRecontactLayout,
      @NonNull RelativeLayout fragmentProgressBarContent,
      @NonNull TextInputEditText hourRecontact, @NonNull ExtendedTextInputLayout hourRecontactLayout,
      @NonNull TextView mandatory, @NonNull TextInputEditText owneremail,
      @NonNull ExtendedTextInputLayout owneremailLayout, @NonNull TextInputEditText ownername,
      @NonNull ExtendedTextInputLayout ownernameLayout, @NonNull TextInputEditText ownerphone,
      @NonNull ExtendedTextInputLayout ownerphoneLayout, @NonNull TextInputEditText ownersurname,
      @NonNull ExtendedTextInputLayout ownersurnameLayout, @NonNull TextView subtitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAnnulla = btnAnnulla;
    this.btnConferma = btnConferma;
    this.collapsingToolbar = collapsingToolbar;
    this.contactMode = contactMode;
    this.dayRecontact = dayRecontact;
    this.dayRecontactLayout = dayRecontactLayout;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.hourRecontact = hourRecontact;
    this.hourRecontactLayout = hourRecontactLayout;
    this.mandatory = mandatory;
    this.owneremail = owneremail;
    this.owneremailLayout = owneremailLayout;
    this.ownername = ownername;
    this.ownernameLayout = ownernameLayout;
    this.ownerphone = ownerphone;
    this.ownerphoneLayout = ownerphoneLayout;
    this.ownersurname = ownersurname;
    this.ownersurnameLayout = ownersurnameLayout;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_new_contact, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewContactBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id names the view in the error.
    int id;
    // Example: if contact_mode is absent, appbar, btn_annulla, btn_conferma and collapsing_toolbar
    // are found, id is then set to R.id.contact_mode and the break leaves it there, so the
    // exception names contact_mode and no later view is looked up.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches beneath rootView by id; the result type comes from the variable
      // it is assigned to, so a view with this id but another class fails with ClassCastException
      // rather than being reported as missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_annulla;
      AXAButton btnAnnulla = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnulla == null) {
        break missingId;
      }

      id = R.id.btn_conferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contact_mode;
      TextView contactMode = ViewBindings.findChildViewById(rootView, id);
      if (contactMode == null) {
        break missingId;
      }

      // Each text field is looked up just before its input layout; this order decides which id is
      // reported when several views are missing at once.
      id = R.id.dayRecontact;
      TextInputEditText dayRecontact = ViewBindings.findChildViewById(rootView, id);
      if (dayRecontact == null) {
        break missingId;
      }

      id = R.id.dayRecontactLayout;
      ExtendedTextInputLayout dayRecontactLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayRecontactLayout == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.hourRecontact;
      TextInputEditText hourRecontact = ViewBindings.findChildViewById(rootView, id);
      if (hourRecontact == null) {
        break missingId;
      }

      id = R.id.hourRecontactLayout;
      ExtendedTextInputLayout hourRecontactLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourRecontactLayout == null) {
        break missingId;
      }

      id = R.id.mandatory;
      TextView mandatory = ViewBindings.findChildViewById(rootView, id);
      if (mandatory == null) {
        break missingId;
      }

      id = R.id.owneremail;
      TextInputEditText owneremail = ViewBindings.findChildViewById(rootView, id);
      if (owneremail == null) {
        break missingId;
      }

      id = R.id.owneremailLayout;
      ExtendedTextInputLayout owneremailLayout = ViewBindings.findChildViewById(rootView, id);
      if (owneremailLayout == null) {
        break missingId;
      }

      id = R.id.ownername;
      TextInputEditText ownername = ViewBindings.findChildViewById(rootView, id);
      if (ownername == null) {
        break missingId;
      }

      id = R.id.ownernameLayout;
      ExtendedTextInputLayout ownernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownernameLayout == null) {
        break missingId;
      }

      id = R.id.ownerphone;
      TextInputEditText ownerphone = ViewBindings.findChildViewById(rootView, id);
      if (ownerphone == null) {
        break missingId;
      }

      id = R.id.ownerphoneLayout;
      ExtendedTextInputLayout ownerphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerphoneLayout == null) {
        break missingId;
      }

      id = R.id.ownersurname;
      TextInputEditText ownersurname = ViewBindings.findChildViewById(rootView, id);
      if (ownersurname == null) {
        break missingId;
      }

      id = R.id.ownersurnameLayout;
      ExtendedTextInputLayout ownersurnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownersurnameLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the passed root
      // itself to be a FrameLayout.
      return new FragmentNewContactBinding((FrameLayout) rootView, appbar, btnAnnulla, btnConferma,
          collapsingToolbar, contactMode, dayRecontact, dayRecontactLayout,
          fragmentProgressBarContent, hourRecontact, hourRecontactLayout, mandatory, owneremail,
          owneremailLayout, ownername, ownernameLayout, ownerphone, ownerphoneLayout, ownersurname,
          ownersurnameLayout, subtitle, toolbar);
    }
    // id still holds the last id assigned before the break, which is the missing view's;
    // getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
