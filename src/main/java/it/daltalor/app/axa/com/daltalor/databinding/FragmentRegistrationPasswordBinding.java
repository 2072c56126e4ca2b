/*
 * Binds the registration password layout, rooted at a CoordinatorLayout, to typed references for
 * its eleven looked-up children and to the root itself. Both inflate overloads funnel into bind,
 * which checks each child ID in a fixed order while keeping the current ID in one variable. bind
 * constructs the binding only when every lookup succeeded. A missing child aborts with an
 * exception naming the first absent resource, so callers get either a complete binding or none.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentRegistrationPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same view as rootRegeistrationPass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AXAButton btnConfirmPwd;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText confermaPassword;

  @NonNull
  public final ExtendedTextInputLayout confermaPasswordLayout;

  @NonNull
  public final RelativeLayout fragmentProgressBarReport;

  @NonNull
  public final EditText inserisciPassword;

  @NonNull
  public final ExtendedTextInputLayout inserisciPasswordLayout;

  @NonNull
  public final TextView passDescription;

  /**
   * This is not a looked-up child: bind sets it by casting the root, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootRegeistrationPass;

  @NonNull
  public final TextView subtitlePassword;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind once all lookups succeeded; it assigns each argument unchanged.
   */
  private FragmentRegistrationPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AXAButton btnConfirmPwd,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText confermaPassword,
      @NonNull ExtendedTextInputLayout confermaPasswordLayout,
      @NonNull RelativeLayout fragmentProgressBarReport, @NonNull EditText inserisciPassword,
      @NonNull ExtendedTextInputLayout inserisciPasswordLayout, @NonNull TextView passDescription,
      @NonNull CoordinatorLayout rootRegeistrationPass, @NonNull TextView subtitlePassword,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirmPwd = btnConfirmPwd;
    this.collapsingToolbar = collapsingToolbar;
    this.confermaPassword = confermaPassword;
    this.confermaPasswordLayout = confermaPasswordLayout;
    this.fragmentProgressBarReport = fragmentProgressBarReport;
    this.inserisciPassword = inserisciPassword;
    this.inserisciPasswordLayout = inserisciPasswordLayout;
    this.passDescription = passDescription;
    this.rootRegeistrationPass = rootRegeistrationPass;
    this.subtitlePassword = subtitlePassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, giving a root that is neither attached nor sized by a
   * parent's layout params.
   */
  @NonNull
  public static FragmentRegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_registration_password, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Every lookup first writes its ID to id, so a break leaves the failing ID there for the throw
    // after the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_confirm_pwd;
      AXAButton btnConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPwd == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.conferma_password;
      EditText confermaPassword = ViewBindings.findChildViewById(rootView, id);
      if (confermaPassword == null) {
        break missingId;
      }

      id = R.id.conferma_passwordLayout;
      ExtendedTextInputLayout confermaPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confermaPasswordLayout == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarReport;
      RelativeLayout fragmentProgressBarReport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarReport == null) {
        break missingId;
      }

      id = R.id.inserisci_password;
      EditText inserisciPassword = ViewBindings.findChildViewById(rootView, id);
      if (inserisciPassword == null) {
        break missingId;
      }

      id = R.id.inserisci_passwordLayout;
      ExtendedTextInputLayout inserisciPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (inserisciPasswordLayout == null) {
        break missingId;
      }

      id = R.id.pass_description;
      TextView passDescription = ViewBindings.findChildViewById(rootView, id);
      if (passDescription == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, after the nine
      // earlier children were found and before subtitle_password is looked up.
      CoordinatorLayout rootRegeistrationPass = (CoordinatorLayout) rootView;

      id = R.id.subtitle_password;
      TextView subtitlePassword = ViewBindings.findChildViewById(rootView, id);
      if (subtitlePassword == null) {
        break missingId;
      }

      // Example: if only toolbar is missing, the ten earlier lookups pass, id ends as
      // R.id.toolbar, and the exception names that resource.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRegistrationPasswordBinding((CoordinatorLayout) rootView, appbar,
          btnConfirmPwd, collapsingToolbar, confermaPassword, confermaPasswordLayout,
          fragmentProgressBarReport, inserisciPassword, inserisciPasswordLayout, passDescription,
          rootRegeistrationPass, subtitlePassword, toolbar);
    }
    // getResourceName gives the full package:type/entry name; an ID these resources do not know
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
