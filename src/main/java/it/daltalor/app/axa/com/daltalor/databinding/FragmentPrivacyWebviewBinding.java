/*
 * Builds a typed holder for the privacy web view layout. The inflate methods create the view tree
 * and pass its root to bind, which finds the header bar, back icon and WebView by id and stores
 * them with the root in final fields. A layout missing any of the three ids fails inside bind with
 * an exception naming that id, rather than later when the view is first used.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentPrivacyWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only place an instance is built, and only after all three views have
   * been found.
   */
  private FragmentPrivacyWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerBar, @NonNull AppCompatImageView icBack,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.icBack = icBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only supplies layout
    // parameters, and the inflater then returns the layout's own root instead of the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_privacy_webview, parent, false);
    // A true flag with a null parent ends in a NullPointerException on addView, so a parent is
    // required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing,
    // and the code after the block reports that id; for example, if headerBar is found but ic_back
    // is not, the message names ic_back.
    missingId: {
      id = R.id.headerBar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentPrivacyWebviewBinding((ConstraintLayout) rootView, headerBar, icBack,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
