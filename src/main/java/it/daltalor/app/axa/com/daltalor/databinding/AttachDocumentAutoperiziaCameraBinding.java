/*
 * Binds the attach_document_autoperizia_camera layout, a LinearLayout root holding the btnAllega
 * button and the previewContainer layout, to typed fields. inflate creates the view tree and
 * passes its root to bind. bind looks up both children by id and throws with the first id it
 * cannot find; only bind calls the private constructor.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class AttachDocumentAutoperiziaCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnAllega;

  @NonNull
  public final LinearLayout previewContainer;

  private AttachDocumentAutoperiziaCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton btnAllega, @NonNull LinearLayout previewContainer) {
    this.rootView = rootView;
    this.btnAllega = btnAllega;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachDocumentAutoperiziaCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachDocumentAutoperiziaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // LinearLayout; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.attach_document_autoperizia_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachDocumentAutoperiziaCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if btn_allega is found but preview_container is not, id ends as
    // R.id.preview_container and that name goes into the exception message.
    missingId: {
      id = R.id.btn_allega;
      AXAButton btnAllega = ViewBindings.findChildViewById(rootView, id);
      if (btnAllega == null) {
        break missingId;
      }

      id = R.id.preview_container;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      return new AttachDocumentAutoperiziaCameraBinding((LinearLayout) rootView, btnAllega,
          previewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
