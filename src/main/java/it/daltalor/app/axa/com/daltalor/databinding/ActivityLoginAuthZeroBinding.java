/*
 * Binds the activity_login_auth_zero layout, a ConstraintLayout root, to typed fields for its
 * FooterView, a nested ConstraintLayout and a WebView. The inflate overloads create the tree and
 * hand it to bind. bind checks the three children in a fixed order and throws NullPointerException
 * naming the first missing id, so a binding exists only when all three were found.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.FooterView;

public final class ActivityLoginAuthZeroBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final FooterView footerBarLogin;
   @NonNull
   public final ConstraintLayout vistaHelp;
   @NonNull
   public final WebView webview;

   private ActivityLoginAuthZeroBinding(@NonNull ConstraintLayout rootView, @NonNull FooterView footerBarLogin, @NonNull ConstraintLayout vistaHelp, @NonNull WebView webview) {
      this.rootView = rootView;
      this.footerBarLogin = footerBarLogin;
      this.vistaHelp = vistaHelp;
      this.webview = webview;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityLoginAuthZeroBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root stays detached and its layout_* attributes are not
      // applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLoginAuthZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by hand afterwards, because inflating with attach set to true would
      // return the parent and bind needs the layout root.
      View root = inflater.inflate(R.layout.activity_login_auth_zero, parent, false);
      if (attachToParent) {
         // Precondition: a null parent together with attachToParent true throws here.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityLoginAuthZeroBinding bind(@NonNull View rootView) {
      // id tracks the child being looked up. If footerBarLogin is found but vistaHelp is not, id
      // is left at R.id.vistaHelp for the error message.
      int id = R.id.footerBarLogin;
      FooterView footerBarLogin = (FooterView)ViewBindings.findChildViewById(rootView, R.id.footerBarLogin);
      if (footerBarLogin != null) {
         id = R.id.vistaHelp;
         ConstraintLayout vistaHelp = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.vistaHelp);
         if (vistaHelp != null) {
            id = R.id.webview;
            WebView webview = (WebView)ViewBindings.findChildViewById(rootView, R.id.webview);
            if (webview != null) {
               // Built only after all three children are non-null. The cast requires the passed
               // root to be a ConstraintLayout.
               return new ActivityLoginAuthZeroBinding((ConstraintLayout)rootView, footerBarLogin, vistaHelp, webview);
            }
         }
      }

      // Reached when any lookup returns null; the message names the resource that id still holds.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
