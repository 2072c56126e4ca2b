/*
 * Binds the web view screen layout, whose root is a CoordinatorLayout holding a close button, a
 * RelativeLayout with id fragmentProgressBarContent, a FrameLayout title bar and a WebView.
 * inflate builds the tree and bind resolves the four children by id, throwing if any is absent,
 * before the private constructor stores them.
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

public final class FragmentMyHealthCardWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Same object as rootView; bind casts the root once for this field and again for rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final WebView webview;

  private FragmentMyHealthCardWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnClose, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout fragmentProgressBarContent, @NonNull FrameLayout titleBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public static FragmentMyHealthCardWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHealthCardWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the new root that bind expects;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_health_card_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthCardWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root is cast, so a layout without btn_close fails with the missing-view
      // error even if its root is not a CoordinatorLayout.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root view itself is the coordinator layout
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

      // The root was already cast for coordinatorLayout, so a root of the wrong class fails at
      // that earlier cast, after btnClose is found and before fragmentProgressBarContent is looked
      // up.
      return new FragmentMyHealthCardWebviewBinding((CoordinatorLayout) rootView, btnClose,
          coordinatorLayout, fragmentProgressBarContent, titleBar, webview);
    }
    // Reached only through a break. The cast never changes id, so the name reported is always one
    // of the four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
