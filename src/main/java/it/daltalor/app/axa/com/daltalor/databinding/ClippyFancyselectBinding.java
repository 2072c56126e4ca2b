/*
 * Connects the clippy_fancyselect layout, which has a ConstraintLayout root, to three children: a
 * TopCropImageView bg, an ImageView icon and a TextView label. inflate builds the tree and passes
 * it to bind. bind resolves the children in a fixed order and builds the binding only when all
 * three exist, so callers can use every field without null checks.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView;

public final class ClippyFancyselectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopCropImageView bg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ClippyFancyselectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopCropImageView bg, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.bg = bg;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyFancyselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyFancyselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step below, so the returned binding is the same whether or
    // not the view was added to parent.
    View root = inflater.inflate(R.layout.clippy_fancyselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyFancyselectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. When a lookup returns null, breaking out of the
    // label skips construction, and the throw then reports the ID of the first view that was
    // absent.
    missingId: {
      id = R.id.bg;
      TopCropImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to work. A root of another type raises a
      // ClassCastException rather than the missing-view exception.
      return new ClippyFancyselectBinding((ConstraintLayout) rootView, bg, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, for example "Missing required view
    // with ID: " followed by package:id/icon when icon is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
