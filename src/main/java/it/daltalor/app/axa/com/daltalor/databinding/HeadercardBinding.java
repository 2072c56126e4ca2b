/*
 * Wraps the headercard layout and holds only its CardView root. inflate always routes through
 * bind, which checks for null and casts but looks up no children.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.daltalor.app.axa.com.daltalor.R;

public final class HeadercardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private HeadercardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadercardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the CardView gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadercardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.headercard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadercardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    return new HeadercardBinding((CardView) rootView);
  }
}
