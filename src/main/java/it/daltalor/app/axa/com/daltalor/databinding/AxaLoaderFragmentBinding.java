/*
 * Binds the axa_loader_fragment layout, rooted in a ScrollView, to fields for a
 * LottieAnimationView, a ProgressBar and three TextViews. Callers get an instance only through
 * inflate or bind: inflate creates the tree and forwards the root. bind resolves the five children
 * by id, stops at the first absent one and throws with its resource name. getRoot returns the root
 * typed as ScrollView, so callers need no cast.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.daltalor.app.axa.com.daltalor.R;

public final class AxaLoaderFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up first in bind, so a layout lacking it fails before the TextViews and the ProgressBar
   * are searched.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView loaderPaymentListDescription;

  @NonNull
  public final TextView loaderPaymentTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarTitle;

  private AxaLoaderFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull TextView loaderPaymentListDescription, @NonNull TextView loaderPaymentTitle,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.loaderPaymentListDescription = loaderPaymentListDescription;
    this.loaderPaymentTitle = loaderPaymentTitle;
    this.progressBar = progressBar;
    this.progressBarTitle = progressBarTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxaLoaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxaLoaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned as is because attachToRoot is false; if it were true, the
    // inflater would return parent, and bind would then try to cast parent to ScrollView.
    View root = inflater.inflate(R.layout.axa_loader_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxaLoaderFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with progressBar missing, the three earlier lookups pass, id becomes
    // R.id.progressBar, the break fires, and progressBarTitle is never looked up.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loader_payment_list_description;
      TextView loaderPaymentListDescription = ViewBindings.findChildViewById(rootView, id);
      if (loaderPaymentListDescription == null) {
        break missingId;
      }

      id = R.id.loader_payment_title;
      TextView loaderPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (loaderPaymentTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarTitle;
      TextView progressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTitle == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, once all five views are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new AxaLoaderFragmentBinding((ScrollView) rootView, animationView,
          loaderPaymentListDescription, loaderPaymentTitle, progressBar, progressBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
