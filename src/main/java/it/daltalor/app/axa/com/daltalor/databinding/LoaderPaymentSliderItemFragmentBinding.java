/*
 * Wraps a layout whose root is a single TextView, so the root and loaderPaymentListDescription are
 * the same view. There is no child lookup: bind only checks for null and casts, and both inflate
 * methods end in bind.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.daltalor.app.axa.com.daltalor.R;

public final class LoaderPaymentSliderItemFragmentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView loaderPaymentListDescription;

  private LoaderPaymentSliderItemFragmentBinding(@NonNull TextView rootView,
      @NonNull TextView loaderPaymentListDescription) {
    this.rootView = rootView;
    this.loaderPaymentListDescription = loaderPaymentListDescription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderPaymentSliderItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderPaymentSliderItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader_payment_slider_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderPaymentSliderItemFragmentBinding bind(@NonNull View rootView) {
    // This bind performs no lookup that would fail on a null view, so it checks explicitly and
    // throws before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView; the same reference is then passed
    // twice to the constructor.
    TextView loaderPaymentListDescription = (TextView) rootView;

    return new LoaderPaymentSliderItemFragmentBinding((TextView) rootView,
        loaderPaymentListDescription);
  }
}
