/*
 * Binds the views of the fragment_monthly_payment_webview layout to typed final fields so callers
 * reach them without their own id lookups. Each inflate overload builds the view tree and passes
 * its root to bind. bind resolves every required child by id, then hands the results to the
 * private constructor; it can also be called directly on a root inflated elsewhere. The object
 * only holds references into that tree, and a missing child makes bind throw instead of returning
 * a partial binding.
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

public final class FragmentMonthlyPaymentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  /**
   * This is the same object as rootView. bind casts the root itself instead of looking up a child,
   * so both fields hold the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final WebView webview;

  private FragmentMonthlyPaymentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull LinearLayout header, @NonNull TextView pageTitle, @NonNull ProgressBar progressbar,
      @NonNull ImageView refreshButton, @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.pageTitle = pageTitle;
    this.progressbar = progressbar;
    this.refreshButton = refreshButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the inflated view rather than the
   * parent, and addView attaches it afterwards. When attachToParent is true, parent must not be
   * null.
   */
  @NonNull
  public static FragmentMonthlyPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monthly_payment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyPaymentWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after the close
      // button lookup and before any later one.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentMonthlyPaymentWebviewBinding((ConstraintLayout) rootView, closeButton,
          coordinatorLayout, header, pageTitle, progressbar, refreshButton, webview);
    }
    // getResourceName turns the int id into its full resource name. For example, a layout without
    // the header view gives a message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
