/*
 * Holds typed references to the views of the rescue_fragment layout: a container, a header bar, a
 * coordinator layout and a WebView, under a LinearLayout root. Both inflate methods produce the
 * view tree and end in bind. bind finds each required child in a fixed order and throws on the
 * first one absent. Only then does it call the private constructor, so every field is non-null.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class RescueFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout headerBar;

  /**
   * Looked up below the root like the other views, so this coordinator must sit inside the root
   * LinearLayout rather than be it.
   */
  @NonNull
  public final CoordinatorLayout rescueFragment;

  @NonNull
  public final WebView webview;

  private RescueFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ConstraintLayout headerBar, @NonNull CoordinatorLayout rescueFragment,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.container = container;
    this.headerBar = headerBar;
    this.rescueFragment = rescueFragment;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RescueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RescueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is the separate addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rescue_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RescueFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerBar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.rescue_fragment;
      CoordinatorLayout rescueFragment = ViewBindings.findChildViewById(rootView, id);
      if (rescueFragment == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new RescueFragmentBinding((LinearLayout) rootView, container, headerBar,
          rescueFragment, webview);
    }
    // Reached only by break; for example, a missing webview leaves id at R.id.webview, giving a
    // message that ends with a name of the form package:id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
