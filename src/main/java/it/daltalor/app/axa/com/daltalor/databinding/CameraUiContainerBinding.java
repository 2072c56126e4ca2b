/*
 * Wraps the view tree of the camera_ui_container layout and exposes its named children as typed,
 * non-null fields. Either inflate overload builds the tree from that layout and passes its root to
 * bind. bind finds each child by ID and hands them all to the private constructor, and it can also
 * be called directly on a tree built elsewhere. An instance exists only once every required child
 * was found, so callers can use any field without null checks. The fields are final, so a binding
 * stays tied to the one tree it was built from.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.camera.view.CameraOverlayImageView;

public final class CameraUiContainerBinding implements ViewBinding {
  /**
   * This is the same object as cameraUiContainer, because bind fills both from the one rootView
   * argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final ImageButton cameraFlashButton;

  @NonNull
  public final ImageView cameraMask;

  @NonNull
  public final CameraOverlayImageView cameraOverlay;

  @NonNull
  public final ImageButton cameraSwitchButton;

  @NonNull
  public final ConstraintLayout cameraUiContainer;

  @NonNull
  public final ImageButton closeCamera;

  @NonNull
  public final ImageButton photoViewButton;

  @NonNull
  public final TextView topTextView;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it does so only
   * after checking every child.
   */
  private CameraUiContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cameraCaptureButton, @NonNull ImageButton cameraFlashButton,
      @NonNull ImageView cameraMask, @NonNull CameraOverlayImageView cameraOverlay,
      @NonNull ImageButton cameraSwitchButton, @NonNull ConstraintLayout cameraUiContainer,
      @NonNull ImageButton closeCamera, @NonNull ImageButton photoViewButton,
      @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraFlashButton = cameraFlashButton;
    this.cameraMask = cameraMask;
    this.cameraOverlay = cameraOverlay;
    this.cameraSwitchButton = cameraSwitchButton;
    this.cameraUiContainer = cameraUiContainer;
    this.closeCamera = closeCamera;
    this.photoViewButton = photoViewButton;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs; passing true would return the parent instead. Attaching is done below with addView.
    View root = inflater.inflate(R.layout.camera_ui_container, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraUiContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.camera_capture_button;
      // If a view with this ID exists but is not an ImageButton, this typed assignment throws a
      // ClassCastException and never reaches the missing-ID path.
      ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.camera_flash_button;
      ImageButton cameraFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlashButton == null) {
        break missingId;
      }

      id = R.id.camera_mask;
      ImageView cameraMask = ViewBindings.findChildViewById(rootView, id);
      if (cameraMask == null) {
        break missingId;
      }

      id = R.id.camera_overlay;
      CameraOverlayImageView cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.camera_switch_button;
      ImageButton cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchButton == null) {
        break missingId;
      }

      // The container is not looked up: it is the root itself, so the root must be a
      // ConstraintLayout or this cast throws a ClassCastException.
      ConstraintLayout cameraUiContainer = (ConstraintLayout) rootView;

      id = R.id.close_camera;
      ImageButton closeCamera = ViewBindings.findChildViewById(rootView, id);
      if (closeCamera == null) {
        break missingId;
      }

      id = R.id.photo_view_button;
      ImageButton photoViewButton = ViewBindings.findChildViewById(rootView, id);
      if (photoViewButton == null) {
        break missingId;
      }

      id = R.id.top_text_view;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new CameraUiContainerBinding((ConstraintLayout) rootView, cameraCaptureButton,
          cameraFlashButton, cameraMask, cameraOverlay, cameraSwitchButton, cameraUiContainer,
          closeCamera, photoViewButton, topTextView);
    }
    // id still holds the ID whose lookup failed. For example, if camera_flash_button is absent,
    // the message names it in getResourceName's package:id/entry form, and no later IDs are
    // checked. The label missingId and this local share a name without clashing, because labels
    // have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
