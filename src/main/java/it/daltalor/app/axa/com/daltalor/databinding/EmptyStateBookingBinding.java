/*
 * Binds the empty_state_booking layout, which needs a ConstraintLayout root and one image child
 * found by id. inflate creates the tree and defers to bind, which returns an instance exposing
 * that image as a public field, or throws when the image is absent.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView;

public final class EmptyStateBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopCropImageView image;

  private EmptyStateBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopCropImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. attachToParent only
    // triggers the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.empty_state_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBookingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id".
    int id;
    // With one lookup, any failure reports the image id; the cast below further requires the root
    // to be a ConstraintLayout.
    missingId: {
      id = R.id.image;
      TopCropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new EmptyStateBookingBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
