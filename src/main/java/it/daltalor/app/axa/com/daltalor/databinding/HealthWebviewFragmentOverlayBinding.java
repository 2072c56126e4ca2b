package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Views of health_webview_fragment_overlay.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class HealthWebviewFragmentOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout healthOverlay;

  @NonNull
  public final ProgressBar healthOverlayProgress;

  private HealthWebviewFragmentOverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout healthOverlay, @NonNull ProgressBar healthOverlayProgress) {
    this.rootView = rootView;
    this.healthOverlay = healthOverlay;
    this.healthOverlayProgress = healthOverlayProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthWebviewFragmentOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthWebviewFragmentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.health_webview_fragment_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthWebviewFragmentOverlayBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    missingId: {
      id = R.id.health_overlay_progress;
      ProgressBar healthOverlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (healthOverlayProgress == null) {
        break missingId;
      }

      FrameLayout healthOverlay = (FrameLayout) rootView;
      return new HealthWebviewFragmentOverlayBinding((FrameLayout) rootView, healthOverlay, healthOverlayProgress);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
