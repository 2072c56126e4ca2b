/*
 * Binds the CAI digital web view layout: a CoordinatorLayout root holding a title bar with three
 * image buttons, a progress container and a WebView. inflate builds the tree from the layout
 * resource and passes its root to bind. bind resolves six required children in order, reuses the
 * root as coordinatorLayout, and calls the private constructor only when every view was found.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentCaiDigitalWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnKo;

  @NonNull
  public final ImageView btnOk;

  /**
   * Points to the same object as rootView; bind takes it from a cast of the root, not from a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final WebView webview;

  private FragmentCaiDigitalWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnKo, @NonNull ImageView btnOk,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout fragmentProgressBarContent, @NonNull FrameLayout titleBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnKo = btnKo;
    this.btnOk = btnOk;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.titleBar = titleBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaiDigitalWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaiDigitalWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's root, not the parent, as the view passed to bind. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_cai_digital_webview, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaiDigitalWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out here with id still naming that view. The order runs from btn_close
    // to webview, so with several absent views only the first is reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ko;
      ImageView btnKo = ViewBindings.findChildViewById(rootView, id);
      if (btnKo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout. id is left unchanged,
      // but it is set again before the next check can break.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root appears both as rootView and as
      // coordinatorLayout.
      return new FragmentCaiDigitalWebviewBinding((CoordinatorLayout) rootView, btnClose, btnKo,
          btnOk, coordinatorLayout, fragmentProgressBarContent, titleBar, webview);
    }
    // getResourceName expands the failing id into package:type/entry form, for example a name
    // ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
