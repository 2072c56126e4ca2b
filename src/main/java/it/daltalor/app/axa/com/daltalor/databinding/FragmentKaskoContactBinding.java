/*
 * Binds the views of the fragment_kasko_contact layout to typed, non-null fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every required child by ID in a fixed order, stops at the first one
 * absent and throws, and otherwise passes them all to the private constructor. The object holds
 * only references fixed at construction, and getRoot gives back the CoordinatorLayout that must be
 * placed in the hierarchy for the bound views to appear.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentKaskoContactBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to CoordinatorLayout, so a layout whose root has
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public fields are final and set once by the constructor; because bind rejects any null lookup,
   * each one really is non-null as annotated.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AXAButton btnKaskoConferma;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final ExtendedTextInputLayout emailLayout;

  @NonNull
  public final LinearLayout ownercontainer;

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
  public final TextInputEditText phone;

  @NonNull
  public final ExtendedTextInputLayout phoneLayout;

  @NonNull
  public final SwitchCompat propieatrioswitch;

  @NonNull
  public final LinearLayout propietario;

  @NonNull
  public final TextView propietariotitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself only stores references.
   */
  private FragmentKaskoContactBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AXAButton btnKaskoConferma,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextInputEditText email,
      @NonNull ExtendedTextInputLayout emailLayout, @NonNull LinearLayout ownercontainer,
      @NonNull TextInputEditText owneremail,
      @NonNull ExtendedTextInputLayout owneremailLayout, @NonNull TextInputEditText ownername,
      @NonNull ExtendedTextInputLayout ownernameLayout, @NonNull TextInputEditText ownerphone,
      @NonNull ExtendedTextInputLayout ownerphoneLayout, @NonNull TextInputEditText ownersurname,
      @NonNull ExtendedTextInputLayout ownersurnameLayout, @NonNull TextInputEditText phone,
      @NonNull ExtendedTextInputLayout phoneLayout, @NonNull SwitchCompat propieatrioswitch,
      @NonNull LinearLayout propietario, @NonNull TextView propietariotitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnKaskoConferma = btnKaskoConferma;
    this.collapsingToolbar = collapsingToolbar;
    this.email = email;
    this.emailLayout = emailLayout;
    this.ownercontainer = ownercontainer;
    this.owneremail = owneremail;
    this.owneremailLayout = owneremailLayout;
    this.ownername = ownername;
    this.ownernameLayout = ownernameLayout;
    this.ownerphone = ownerphone;
    this.ownerphoneLayout = ownerphoneLayout;
    this.ownersurname = ownersurname;
    this.ownersurnameLayout = ownersurnameLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.propieatrioswitch = propieatrioswitch;
    this.propietario = propietario;
    this.propietariotitle = propietariotitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root stored at construction; every public view field is a descendant of it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no parent to build layout parameters from,
   * and nothing is attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentKaskoContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKaskoContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned view is the layout's
    // own root rather than parent, while parent still supplies layout parameters; attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_kasko_contact, parent, false);
    // Precondition: a true flag needs a non-null parent, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, it has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKaskoContactBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump: each failed lookup breaks out to the error path
    // below with id still holding the missing view's ID, and only full success returns from
    // inside.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // result type comes from the variable, so a view with this ID but another class fails with a
      // ClassCastException rather than the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Because the checks run in this order, only the first absent view is reported; for example,
      // if both email and toolbar are missing, the message names email.
      id = R.id.btn_kasko_conferma;
      AXAButton btnKaskoConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnKaskoConferma == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ExtendedTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.ownercontainer;
      LinearLayout ownercontainer = ViewBindings.findChildViewById(rootView, id);
      if (ownercontainer == null) {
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

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ExtendedTextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.propieatrioswitch;
      SwitchCompat propieatrioswitch = ViewBindings.findChildViewById(rootView, id);
      if (propieatrioswitch == null) {
        break missingId;
      }

      id = R.id.propietario;
      LinearLayout propietario = ViewBindings.findChildViewById(rootView, id);
      if (propietario == null) {
        break missingId;
      }

      id = R.id.propietariotitle;
      TextView propietariotitle = ViewBindings.findChildViewById(rootView, id);
      if (propietariotitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root cast happens here, after them, so
      // a wrong root type shows up only once every child has been found.
      return new FragmentKaskoContactBinding((CoordinatorLayout) rootView, appbar, btnKaskoConferma,
          collapsingToolbar, email, emailLayout, ownercontainer, owneremail, owneremailLayout,
          ownername, ownernameLayout, ownerphone, ownerphoneLayout, ownersurname,
          ownersurnameLayout, phone, phoneLayout, propieatrioswitch, propietario, propietariotitle,
          toolbar);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message, and
    // itself throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view break at bind time rather than later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
