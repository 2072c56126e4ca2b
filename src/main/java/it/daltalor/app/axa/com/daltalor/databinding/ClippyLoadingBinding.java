/*
 * Wraps the clippy_loading layout, rooted in a FrameLayout, and its single Lottie animation view.
 * inflate builds the tree and bind resolves the animation_view id, throwing a NullPointerException
 * with that resource name if it is absent.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippyLoadingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout. A root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private ClippyLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. A true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.clippy_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Reached only when animation_view exists under the root.
      return new ClippyLoadingBinding((FrameLayout) rootView, animationView);
    }
    // id can only be animation_view here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
