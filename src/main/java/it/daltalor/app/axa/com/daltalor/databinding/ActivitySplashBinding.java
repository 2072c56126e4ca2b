/*
 * Typed holder for the activity_splash layout, whose one required descendant is the Lottie
 * animation view launchanimation. Both inflate methods pass their result to bind, which finds that
 * view by ID, casts the root to RelativeLayout and returns a binding, or throws with the resource
 * name when the view is absent.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.daltalor.app.axa.com.daltalor.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView launchanimation;

  /**
   * Private; only bind creates instances, and only after it has confirmed that the animation view
   * exists.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView launchanimation) {
    this.rootView = rootView;
    this.launchanimation = launchanimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips the root, so launchanimation must be a descendant; if the root
      // itself carried this ID, the lookup would still return null and bind would throw.
      id = R.id.launchanimation;
      LottieAnimationView launchanimation = ViewBindings.findChildViewById(rootView, id);
      if (launchanimation == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, launchanimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
