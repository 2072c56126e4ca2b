/*
 * Wraps the fux_description_layout layout, whose root TextView is itself the only bound view, so
 * the holder exposes nothing beyond getRoot.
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

public final class FuxDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FuxDescriptionLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuxDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuxDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fux_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuxDescriptionLayoutBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit null check is the only validation, and the
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView throws ClassCastException here.
    return new FuxDescriptionLayoutBinding((TextView) rootView);
  }
}
