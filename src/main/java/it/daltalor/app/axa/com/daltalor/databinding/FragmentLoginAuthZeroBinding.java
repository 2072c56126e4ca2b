/*
 * Holds typed references to the views of the fragment_login_auth_zero layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind. bind resolves ten children by id in a fixed
 * order and fills loginAuthZero with the root itself. Any absent child stops binding with an
 * exception naming that child, and children after it are not checked.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.FooterView;

public final class FragmentLoginAuthZeroBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same ConstraintLayout in loginAuthZero, so both names
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FooterView axaaai;

  @NonNull
  public final FooterView axaamf;

  @NonNull
  public final FooterView axaamps;

  @NonNull
  public final ImageButton closeModify;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final FooterView footerBarLogin;

  @NonNull
  public final ConstraintLayout labelBlock;

  /**
   * Not found by id but taken from the root cast in bind, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout loginAuthZero;

  /**
   * Bound as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View separHelp;

  @NonNull
  public final ConstraintLayout vistaHelp;

  @NonNull
  public final WebView webview;

  /**
   * Private; the only caller is bind, after each lookup has returned non-null.
   */
  private FragmentLoginAuthZeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterView axaaai, @NonNull FooterView axaamf, @NonNull FooterView axaamps,
      @NonNull ImageButton closeModify, @NonNull TextView contactLabel,
      @NonNull FooterView footerBarLogin, @NonNull ConstraintLayout labelBlock,
      @NonNull ConstraintLayout loginAuthZero, @NonNull View separHelp,
      @NonNull ConstraintLayout vistaHelp, @NonNull WebView webview) {
    this.rootView = rootView;
    this.axaaai = axaaai;
    this.axaamf = axaamf;
    this.axaamps = axaamps;
    this.closeModify = closeModify;
    this.contactLabel = contactLabel;
    this.footerBarLogin = footerBarLogin;
    this.labelBlock = labelBlock;
    this.loginAuthZero = loginAuthZero;
    this.separHelp = separHelp;
    this.vistaHelp = vistaHelp;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginAuthZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout attributes on the root that need a parent are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAuthZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, while
    // parent can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_login_auth_zero, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAuthZeroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.axaaai;
      // The generic lookup casts to the declared type, so a view with this id but a different type
      // throws ClassCastException here rather than reaching the missing-view error.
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

      id = R.id.close_modify;
      ImageButton closeModify = ViewBindings.findChildViewById(rootView, id);
      if (closeModify == null) {
        break missingId;
      }

      id = R.id.contact_label;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.footerBarLogin;
      FooterView footerBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (footerBarLogin == null) {
        break missingId;
      }

      id = R.id.label_block;
      ConstraintLayout labelBlock = ViewBindings.findChildViewById(rootView, id);
      if (labelBlock == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id keeps the previous value. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-view message.
      ConstraintLayout loginAuthZero = (ConstraintLayout) rootView;

      id = R.id.separ_help;
      View separHelp = ViewBindings.findChildViewById(rootView, id);
      if (separHelp == null) {
        break missingId;
      }

      id = R.id.vista_help;
      ConstraintLayout vistaHelp = ViewBindings.findChildViewById(rootView, id);
      if (vistaHelp == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and loginAuthZero receive the same
      // object.
      return new FragmentLoginAuthZeroBinding((ConstraintLayout) rootView, axaaai, axaamf, axaamps,
          closeModify, contactLabel, footerBarLogin, labelBlock, loginAuthZero, separHelp, vistaHelp,
          webview);
    }
    // Reached only through a break, with id naming the failed lookup. For example, if close_modify
    // is the first absent view, the message ends in ...:id/close_modify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
