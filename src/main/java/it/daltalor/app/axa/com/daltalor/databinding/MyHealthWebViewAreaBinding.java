/*
 * Binds the my_health_web_view_area layout, which holds two included sections alongside a header,
 * a title, a back button, a WebView and a container. bind checks each direct view by ID in the
 * same way as the simpler bindings. For the two included sections, it finds each section's root
 * view and passes it to that section's own binding class, so the result exposes those sections as
 * nested binding objects rather than plain views. A direct view that is missing ends in a
 * NullPointerException naming its ID.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class MyHealthWebViewAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout headerBar;

  /**
   * This is a nested binding rather than a view, so its views are reached through its own fields
   * and its root through getRoot.
   */
  @NonNull
  public final HealthWebviewFragmentOverlayBinding healthOverlay;

  @NonNull
  public final HealthAreaBottomSheetBinding mainBottomSheet;

  /**
   * Found as a descendant of the root, not the root itself; the LinearLayout root is held
   * separately in rootView.
   */
  @NonNull
  public final CoordinatorLayout myHealthWebViewArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  private MyHealthWebViewAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout container,
      @NonNull ConstraintLayout headerBar, @NonNull HealthWebviewFragmentOverlayBinding healthOverlay,
      @NonNull HealthAreaBottomSheetBinding mainBottomSheet,
      @NonNull CoordinatorLayout myHealthWebViewArea, @NonNull TextView title,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.headerBar = headerBar;
    this.healthOverlay = healthOverlay;
    this.mainBottomSheet = mainBottomSheet;
    this.myHealthWebViewArea = myHealthWebViewArea;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHealthWebViewAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHealthWebViewAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then calls addView only on request; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_health_web_view_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHealthWebViewAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing child can be reported below.
    int id;
    // Lookups and nested binds run strictly in sequence, so the health_overlay section is bound
    // before mainBottomSheet or any later view is checked.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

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

      id = R.id.health_overlay;
      // Fetched as a plain View because only its presence is checked here; its contents are left
      // to HealthWebviewFragmentOverlayBinding.bind.
      View healthOverlay = ViewBindings.findChildViewById(rootView, id);
      if (healthOverlay == null) {
        break missingId;
      }
      // The section root is wrapped in its own binding before the next lookup, and that object,
      // not the raw view, is what the constructor receives.
      HealthWebviewFragmentOverlayBinding healthOverlayBinding = HealthWebviewFragmentOverlayBinding.bind(healthOverlay);

      id = R.id.mainBottomSheet;
      View mainBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomSheet == null) {
        break missingId;
      }
      // Same pattern as the overlay: the section root found under mainBottomSheet is wrapped in a
      // HealthAreaBottomSheetBinding for the constructor.
      HealthAreaBottomSheetBinding mainBottomSheetBinding = HealthAreaBottomSheetBinding.bind(mainBottomSheet);

      id = R.id.my_health_web_view_area;
      CoordinatorLayout myHealthWebViewArea = ViewBindings.findChildViewById(rootView, id);
      if (myHealthWebViewArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new MyHealthWebViewAreaBinding((LinearLayout) rootView, backButton, container,
          headerBar, healthOverlayBinding, mainBottomSheetBinding, myHealthWebViewArea, title,
          webview);
    }
    // id names the direct view whose lookup returned null. For example, it names webview when
    // every earlier view and section root was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
