/*
 * Binds the renew-payment layout: a CoordinatorLayout root holding a progress container and a
 * WebView. Both inflate overloads end in bind. bind casts the root, looks up the two children by
 * ID, and then either returns a complete binding or throws naming the first missing ID.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentRenewPaymentWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Set from the cast root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final WebView webview;

  private FragmentRenewPaymentWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout fragmentProgressBarContent, @NonNull WebView webview) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the layout root, not parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_renew_payment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenewPaymentWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type throws ClassCastException
    // even when both children exist.
    int id;
    missingId: {
      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentRenewPaymentWebviewBinding((CoordinatorLayout) rootView,
          coordinatorLayout, fragmentProgressBarContent, webview);
    }
    // Example: with fragmentProgressBarContent present but no webview, id is R.id.webview at the
    // break and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
