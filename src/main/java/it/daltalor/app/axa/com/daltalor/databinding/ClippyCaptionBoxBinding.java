/*
 * Wraps the clippy_caption_box layout. The inflate methods inflate it and pass the root to bind,
 * which finds two TextViews and an ImageView by id and keeps them with the root in final fields. A
 * missing child ends bind with a NullPointerException naming its id, so a returned binding never
 * holds a null view.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippyCaptionBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  private ClippyCaptionBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull ImageView image, @NonNull TextView label) {
    this.rootView = rootView;
    this.caption = caption;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyCaptionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyCaptionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the view is added by the addView below. So with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.clippy_caption_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyCaptionBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run as caption, image, label, and the first null decides which id is reported; for
    // example, a layout lacking both image and label reports image.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise it throws a
      // ClassCastException.
      return new ClippyCaptionBoxBinding((LinearLayout) rootView, caption, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
