/*
 * Gives typed, final references to the views of the fragment_new_password layout: an app bar with
 * a collapsing toolbar, three password fields each paired with its input layout, a rules label and
 * a confirm button. The inflate methods create the tree from that layout, optionally add it to a
 * parent, and hand it to bind. bind finds each required child by id in a fixed order and builds
 * the binding only if all eleven exist. The root must be a CoordinatorLayout, since bind casts it
 * to one.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Immutable after construction; bind is the only creator, so every field is non-null.
 */
public final class FragmentNewPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarNewPassword;

  @NonNull
  public final AXAButton btnConfirmPwd;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarNewPassword;

  @NonNull
  public final EditText confirmNewPassword;

  @NonNull
  public final ExtendedTextInputLayout confirmNewPasswordLayout;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final ExtendedTextInputLayout newPasswordLayout;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final ExtendedTextInputLayout oldPasswordLayout;

  @NonNull
  public final TextView passwordRules;

  @NonNull
  public final Toolbar toolbarNewPassword;

  /**
   * Stores its arguments unchecked; bind guarantees each one was found.
   */
  private FragmentNewPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarNewPassword, @NonNull AXAButton btnConfirmPwd,
      @NonNull CollapsingToolbarLayout collapsingToolbarNewPassword,
      @NonNull EditText confirmNewPassword,
      @NonNull ExtendedTextInputLayout confirmNewPasswordLayout, @NonNull EditText newPassword,
      @NonNull ExtendedTextInputLayout newPasswordLayout, @NonNull EditText oldPassword,
      @NonNull ExtendedTextInputLayout oldPasswordLayout, @NonNull TextView passwordRules,
      @NonNull Toolbar toolbarNewPassword) {
    this.rootView = rootView;
    this.appbarNewPassword = appbarNewPassword;
    this.btnConfirmPwd = btnConfirmPwd;
    this.collapsingToolbarNewPassword = collapsingToolbarNewPassword;
    this.confirmNewPassword = confirmNewPassword;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.oldPassword = oldPassword;
    this.oldPasswordLayout = oldPasswordLayout;
    this.passwordRules = passwordRules;
    this.toolbarNewPassword = toolbarNewPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent; parent only
    // supplies layout params and is attached below if asked.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id names the view in the error.
    int id;
    // Example: if old_password exists but old_passwordLayout does not, the lookups up to
    // old_password pass, id is set to R.id.old_passwordLayout and the break fires, so
    // password_rules and toolbar_new_password are never searched.
    missingId: {
      id = R.id.appbar_new_password;
      // A child with a matching id but an incompatible class throws ClassCastException here
      // instead of being reported as missing.
      AppBarLayout appbarNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (appbarNewPassword == null) {
        break missingId;
      }

      id = R.id.btn_confirm_pwd;
      AXAButton btnConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPwd == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_new_password;
      CollapsingToolbarLayout collapsingToolbarNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarNewPassword == null) {
        break missingId;
      }

      id = R.id.confirm_new_password;
      EditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.confirm_new_passwordLayout;
      ExtendedTextInputLayout confirmNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_passwordLayout;
      ExtendedTextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.old_password;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.old_passwordLayout;
      ExtendedTextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.password_rules;
      TextView passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }

      id = R.id.toolbar_new_password;
      Toolbar toolbarNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewPassword == null) {
        break missingId;
      }

      // The cast is checked only after every child was found, so a wrong root type surfaces as
      // ClassCastException, not as a missing id.
      return new FragmentNewPasswordBinding((CoordinatorLayout) rootView, appbarNewPassword,
          btnConfirmPwd, collapsingToolbarNewPassword, confirmNewPassword,
          confirmNewPasswordLayout, newPassword, newPasswordLayout, oldPassword, oldPasswordLayout,
          passwordRules, toolbarNewPassword);
    }
    // id holds the missing view's id from the last assignment before the break; getResourceName
    // expands it to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
