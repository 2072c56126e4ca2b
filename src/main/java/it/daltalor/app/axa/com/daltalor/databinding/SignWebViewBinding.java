/*
 * Exposes the views of the sign_web_view layout as typed fields: a header layout, a title and a
 * close text view, a refresh image, a progress bar and a WebView. Either inflate method produces
 * the tree and delegates to bind. bind fetches every required child in a fixed order, throws on
 * the first missing one using its resource name, and then builds the instance. The root
 * ConstraintLayout is stored twice, as rootView for getRoot and as signWebView.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class SignWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ConstraintLayout signWebView;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to obtain an instance, and every view is checked non-null
   * before it reaches a field.
   */
  private SignWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeButton,
      @NonNull LinearLayout header, @NonNull TextView pageTitle, @NonNull ProgressBar progressbar,
      @NonNull ImageView refreshButton, @NonNull ConstraintLayout signWebView,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.header = header;
    this.pageTitle = pageTitle;
    this.progressbar = progressbar;
    this.refreshButton = refreshButton;
    this.signWebView = signWebView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is then called on it.
    View root = inflater.inflate(R.layout.sign_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The root itself, taken by cast since the lookups only search below it; a root of another
      // type throws ClassCastException here, after the first five checks have passed.
      ConstraintLayout signWebView = (ConstraintLayout) rootView;

      // The WebView is checked last, so if it and an earlier view are both missing, the earlier
      // one is reported.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new SignWebViewBinding((ConstraintLayout) rootView, closeButton, header, pageTitle,
          progressbar, refreshButton, signWebView, webview);
    }
    // For instance, a layout without progressbar leaves id at R.id.progressbar, and the
    // NullPointerException message names it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
