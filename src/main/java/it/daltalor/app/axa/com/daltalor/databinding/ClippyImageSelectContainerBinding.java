/*
 * Connects the clippy_image_select_container layout, a ConstraintLayout root, to a
 * TopCropImageView bg, an ImageView fg and a TextView label. Each inflate overload ends in bind,
 * which finds the three children in a fixed order and builds the binding only after all of them
 * are found. The first missing child ends the process with a NullPointerException.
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

public final class ClippyImageSelectContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopCropImageView bg;

  @NonNull
  public final ImageView fg;

  @NonNull
  public final TextView label;

  private ClippyImageSelectContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopCropImageView bg, @NonNull ImageView fg, @NonNull TextView label) {
    this.rootView = rootView;
    this.bg = bg;
    this.fg = fg;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyImageSelectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyImageSelectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one code path. A null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.clippy_image_select_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyImageSelectContainerBinding bind(@NonNull View rootView) {
    int id;
    // bg is checked first, then fg, then label. A null result breaks out of the block with id
    // still set, so the thrown message names exactly the view that was not found.
    missingId: {
      id = R.id.bg;
      TopCropImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fg;
      ImageView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here, even when all three children are present.
      return new ClippyImageSelectContainerBinding((ConstraintLayout) rootView, bg, fg, label);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the failure message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
