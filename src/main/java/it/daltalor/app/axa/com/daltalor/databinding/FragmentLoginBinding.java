/*
 * Holds typed references to the views of the fragment_login layout, rooted in a FrameLayout. These
 * include the email and password fields with their input layouts, the sign-in and forgot-password
 * controls, the toolbar parts and several FooterView children. Both inflate methods end in bind,
 * which resolves twenty children by id in a fixed order and fills the public rootView field with
 * the root itself. The private constructor is called only when every lookup succeeds. The first
 * absent child ends binding with a NullPointerException naming its id, and the children after it
 * are not checked.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.FooterView;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The public rootView field below holds the very same
   * FrameLayout, so the two names refer to one view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppBarLayout appbarLogin;

  @NonNull
  public final FooterView axaaai;

  @NonNull
  public final FooterView axaamf;

  @NonNull
  public final FooterView axaamps;

  /**
   * Bound as a TextView despite the btn prefix, so a view of another type under this id fails the
   * cast in bind.
   */
  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final AXAButton btnSignIn;

  @NonNull
  public final ImageButton closeModify;

  /**
   * This is the Material CollapsingToolbarLayout, a different type from the one imported by the
   * legal-document binding, so the two are not interchangeable.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLogin;

  @NonNull
  public final TextView contactLabel;

  /**
   * email and password are bound as EditText. Their ExtendedTextInputLayout wrappers are separate
   * fields, emailLayout and passwordLayout, and each is looked up under its own id.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final ExtendedTextInputLayout emailLayout;

  @NonNull
  public final LinearLayout focusableLayout;

  @NonNull
  public final FooterView footerBarLogin;

  @NonNull
  public final TextView inserisci;

  @NonNull
  public final ConstraintLayout labelBlock;

  @NonNull
  public final EditText password;

  @NonNull
  public final ExtendedTextInputLayout passwordLayout;

  /**
   * Public root reference, filled in bind by casting the root rather than by an id lookup; it is
   * the same object as getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View separHelp;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final ConstraintLayout vistaHelp;

  /**
   * Takes rootView_ and rootView as separate parameters, though bind passes the same cast root for
   * both.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView_, @NonNull AppBarLayout appbarLogin,
      @NonNull FooterView axaaai, @NonNull FooterView axaamf, @NonNull FooterView axaamps,
      @NonNull TextView btnForgotPassword, @NonNull AXAButton btnSignIn,
      @NonNull ImageButton closeModify,
      @NonNull CollapsingToolbarLayout collapsingToolbarLogin, @NonNull TextView contactLabel,
      @NonNull EditText email, @NonNull ExtendedTextInputLayout emailLayout,
      @NonNull LinearLayout focusableLayout, @NonNull FooterView footerBarLogin,
      @NonNull TextView inserisci, @NonNull ConstraintLayout labelBlock, @NonNull EditText password,
      @NonNull ExtendedTextInputLayout passwordLayout, @NonNull FrameLayout rootView,
      @NonNull View separHelp, @NonNull Toolbar toolbarLogin, @NonNull ConstraintLayout vistaHelp) {
    this.rootView_ = rootView_;
    this.appbarLogin = appbarLogin;
    this.axaaai = axaaai;
    this.axaamf = axaamf;
    this.axaamps = axaamps;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignIn = btnSignIn;
    this.closeModify = closeModify;
    this.collapsingToolbarLogin = collapsingToolbarLogin;
    this.contactLabel = contactLabel;
    this.email = email;
    this.emailLayout = emailLayout;
    this.focusableLayout = focusableLayout;
    this.footerBarLogin = footerBarLogin;
    this.inserisci = inserisci;
    this.labelBlock = labelBlock;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.rootView = rootView;
    this.separHelp = separHelp;
    this.toolbarLogin = toolbarLogin;
    this.vistaHelp = vistaHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so layout attributes on the root that need a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout root and bind can search below it.
    // A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.appbar_login;
      // The lookup is generic, so a view found under this id but of another type throws
      // ClassCastException at the assignment rather than breaking to the missing-view error.
      AppBarLayout appbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (appbarLogin == null) {
        break missingId;
      }

      id = R.id.axaaai;
      FooterView axaaai = ViewBindings.findChildViewById(rootView, id);
      if (axaaai == null) {
        break missingId;
      }

      id = R.id.axaamf;
      FooterView axaamf = ViewBindings.findChildViewById(rootView, id);
      if (axaamf == null) {
        break missingId;
      }

      id = R.id.axaamps;
      FooterView axaamps = ViewBindings.findChildViewById(rootView, id);
      if (axaamps == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      AXAButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.close_modify;
      ImageButton closeModify = ViewBindings.findChildViewById(rootView, id);
      if (closeModify == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_login;
      CollapsingToolbarLayout collapsingToolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLogin == null) {
        break missingId;
      }

      id = R.id.contact_label;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ExtendedTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.focusableLayout;
      LinearLayout focusableLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusableLayout == null) {
        break missingId;
      }

      id = R.id.footerBarLogin;
      FooterView footerBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (footerBarLogin == null) {
        break missingId;
      }

      id = R.id.inserisci;
      TextView inserisci = ViewBindings.findChildViewById(rootView, id);
      if (inserisci == null) {
        break missingId;
      }

      id = R.id.label_block;
      ConstraintLayout labelBlock = ViewBindings.findChildViewById(rootView, id);
      if (labelBlock == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      ExtendedTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The local rootView_ is the root cast to FrameLayout, and id keeps the previous lookup's
      // value. A root of another type therefore gives ClassCastException, never the missing-view
      // message.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.separ_help;
      View separHelp = ViewBindings.findChildViewById(rootView, id);
      if (separHelp == null) {
        break missingId;
      }

      id = R.id.toolbar_login;
      Toolbar toolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogin == null) {
        break missingId;
      }

      id = R.id.vista_help;
      ConstraintLayout vistaHelp = ViewBindings.findChildViewById(rootView, id);
      if (vistaHelp == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast root is passed twice, once as the
      // private root and once as the public rootView field.
      return new FragmentLoginBinding((FrameLayout) rootView, appbarLogin, axaaai, axaamf, axaamps,
          btnForgotPassword, btnSignIn, closeModify, collapsingToolbarLogin, contactLabel, email,
          emailLayout, focusableLayout, footerBarLogin, inserisci, labelBlock, password,
          passwordLayout, rootView_, separHelp, toolbarLogin, vistaHelp);
    }
    // This local String missingId is separate from the block label of the same name, since Java
    // keeps labels and variables in different namespaces. If email were the first absent view,
    // every lookup before it would have passed and the message would end in ...:id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
