/*
 * Holds typed references to the views of the fragment_camera layout so callers can use them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each of the eight required child views by ID and returns a binding only when all of
 * them are present. Otherwise it throws an exception naming the first ID it could not find. The
 * root must be a ConstraintLayout, and getRoot returns that same view.
 */
package com.lanmezo.mediacapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.lanmezo.mediacapture.R;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton mainAction;

  @NonNull
  public final TextView message;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the visibility of every view
   * it references.
   */
  @NonNull
  public final Group pending;

  @NonNull
  public final MaterialButton sideAction;

  @NonNull
  public final MaterialButton switchCamera;

  @NonNull
  public final Chip timer;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull AppCompatImageView icon,
      @NonNull MaterialButton mainAction, @NonNull TextView message, @NonNull Group pending,
      @NonNull MaterialButton sideAction, @NonNull MaterialButton switchCamera,
      @NonNull Chip timer) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.icon = icon;
    this.mainAction = mainAction;
    this.message = message;
    this.pending = pending;
    this.sideAction = sideAction;
    this.switchCamera = switchCamera;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, though passing parent still lets the inflater build matching
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it holds the ID that was not found. For example, if icon is
    // missing, id equals R.id.icon when the block is left.
    missingId: {
      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainAction;
      MaterialButton mainAction = ViewBindings.findChildViewById(rootView, id);
      if (mainAction == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pending;
      Group pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.sideAction;
      MaterialButton sideAction = ViewBindings.findChildViewById(rootView, id);
      if (sideAction == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      MaterialButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.timer;
      Chip timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraPreview, icon, mainAction,
          message, pending, sideAction, switchCamera, timer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
