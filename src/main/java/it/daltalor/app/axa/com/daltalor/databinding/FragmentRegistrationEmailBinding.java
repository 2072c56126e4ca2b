/*
 * Wraps one inflated registration-email layout, holding direct references to its root FrameLayout
 * and fourteen required child views so callers avoid repeated ID lookups. Both inflate methods
 * inflate the layout resource and hand the result to bind. bind resolves every child by ID in a
 * fixed order and only then calls the private constructor, so an instance never holds a null
 * field. If any child is absent, bind throws with the resource name of the first one missing and
 * no binding is created.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentRegistrationEmailBinding implements ViewBinding {
  /**
   * The same view object that bind received, kept private and exposed only through getRoot with
   * its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarRegistrationMail;

  @NonNull
  public final AXAButton btnConfirmMail;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarRegistrationMail;

  @NonNull
  public final EditText confirmMail;

  @NonNull
  public final ExtendedTextInputLayout confirmMailLayout;

  @NonNull
  public final TextView emailDisclaimer;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final EditText insertMail;

  @NonNull
  public final ExtendedTextInputLayout insertMailLayout;

  @NonNull
  public final LinearLayout passageData;

  /**
   * step1Email, step2Email and step3Email are typed only as View, so callers must cast them to use
   * any widget-specific methods.
   */
  @NonNull
  public final View step1Email;

  @NonNull
  public final View step2Email;

  @NonNull
  public final View step3Email;

  @NonNull
  public final Toolbar toolbarRegistrationMail;

  /**
   * Only bind calls this constructor, after every lookup succeeded, so each argument is non-null
   * by then; it stores them without further checks.
   */
  private FragmentRegistrationEmailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarRegistrationMail, @NonNull AXAButton btnConfirmMail,
      @NonNull CollapsingToolbarLayout collapsingToolbarRegistrationMail,
      @NonNull EditText confirmMail, @NonNull ExtendedTextInputLayout confirmMailLayout,
      @NonNull TextView emailDisclaimer, @NonNull RelativeLayout fragmentProgressBarContent,
      @NonNull EditText insertMail, @NonNull ExtendedTextInputLayout insertMailLayout,
      @NonNull LinearLayout passageData, @NonNull View step1Email, @NonNull View step2Email,
      @NonNull View step3Email, @NonNull Toolbar toolbarRegistrationMail) {
    this.rootView = rootView;
    this.appbarRegistrationMail = appbarRegistrationMail;
    this.btnConfirmMail = btnConfirmMail;
    this.collapsingToolbarRegistrationMail = collapsingToolbarRegistrationMail;
    this.confirmMail = confirmMail;
    this.confirmMailLayout = confirmMailLayout;
    this.emailDisclaimer = emailDisclaimer;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.insertMail = insertMail;
    this.insertMailLayout = insertMailLayout;
    this.passageData = passageData;
    this.step1Email = step1Email;
    this.step2Email = step2Email;
    this.step3Email = step3Email;
    this.toolbarRegistrationMail = toolbarRegistrationMail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached binding: no parent is passed, so the root is neither attached nor given
   * layout params from a parent.
   */
  @NonNull
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and attaching is done by hand below so that bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_registration_email, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView for one ID. The order of the checks decides which ID is
   * reported when several are missing.
   */
  @NonNull
  public static FragmentRegistrationEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the ID that just failed.
    // Falling out of the block is the only way to reach the throw below it.
    missingId: {
      id = R.id.appbar_registration_mail;
      AppBarLayout appbarRegistrationMail = ViewBindings.findChildViewById(rootView, id);
      if (appbarRegistrationMail == null) {
        break missingId;
      }

      id = R.id.btn_confirm_mail;
      AXAButton btnConfirmMail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmMail == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_registration_mail;
      CollapsingToolbarLayout collapsingToolbarRegistrationMail = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarRegistrationMail == null) {
        break missingId;
      }

      id = R.id.confirmMail;
      EditText confirmMail = ViewBindings.findChildViewById(rootView, id);
      if (confirmMail == null) {
        break missingId;
      }

      id = R.id.confirmMailLayout;
      ExtendedTextInputLayout confirmMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmMailLayout == null) {
        break missingId;
      }

      id = R.id.email_disclaimer;
      TextView emailDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (emailDisclaimer == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.insertMail;
      EditText insertMail = ViewBindings.findChildViewById(rootView, id);
      if (insertMail == null) {
        break missingId;
      }

      id = R.id.insertMailLayout;
      ExtendedTextInputLayout insertMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (insertMailLayout == null) {
        break missingId;
      }

      id = R.id.passageData;
      LinearLayout passageData = ViewBindings.findChildViewById(rootView, id);
      if (passageData == null) {
        break missingId;
      }

      // Example: if the layout lacks step2_email but has every view before it, the lookups through
      // step1_email succeed. id is then R.id.step2_email at the break, and the exception names
      // that resource.
      id = R.id.step1_email;
      View step1Email = ViewBindings.findChildViewById(rootView, id);
      if (step1Email == null) {
        break missingId;
      }

      id = R.id.step2_email;
      View step2Email = ViewBindings.findChildViewById(rootView, id);
      if (step2Email == null) {
        break missingId;
      }

      id = R.id.step3_email;
      View step3Email = ViewBindings.findChildViewById(rootView, id);
      if (step3Email == null) {
        break missingId;
      }

      id = R.id.toolbar_registration_mail;
      Toolbar toolbarRegistrationMail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegistrationMail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout; it runs only after
      // all fourteen children were found.
      return new FragmentRegistrationEmailBinding((FrameLayout) rootView, appbarRegistrationMail,
          btnConfirmMail, collapsingToolbarRegistrationMail, confirmMail, confirmMailLayout,
          emailDisclaimer, fragmentProgressBarContent, insertMail, insertMailLayout, passageData,
          step1Email, step2Email, step3Email, toolbarRegistrationMail);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
