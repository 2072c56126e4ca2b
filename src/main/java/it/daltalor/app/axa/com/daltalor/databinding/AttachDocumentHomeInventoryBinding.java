/*
 * Binds the attach_document_home_inventory layout's LinearLayout root and four of its children
 * (btnAllega, previewContainer, previewText and the Spinner type) to final fields. inflate builds
 * the tree, optionally adds it to parent, then hands it to bind. bind looks each child up by id in
 * declaration order; any miss throws with that view's resource name, so a returned binding has no
 * null field.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class AttachDocumentHomeInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnAllega;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final Spinner type;

  private AttachDocumentHomeInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton btnAllega, @NonNull LinearLayout previewContainer,
      @NonNull TextView previewText, @NonNull Spinner type) {
    this.rootView = rootView;
    this.btnAllega = btnAllega;
    this.previewContainer = previewContainer;
    this.previewText = previewText;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachDocumentHomeInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result stands alone until a caller adds getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachDocumentHomeInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attach_document_home_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachDocumentHomeInventoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A lookup that returns null breaks out with id set to that view. For example, a layout that
    // has the first two views but lacks preview_text fails with preview_text's name, and type is
    // never searched.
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

      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.type;
      Spinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast unchecked here, so a root that is not a LinearLayout throws
      // ClassCastException at this point, after all four lookups have passed.
      return new AttachDocumentHomeInventoryBinding((LinearLayout) rootView, btnAllega,
          previewContainer, previewText, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
