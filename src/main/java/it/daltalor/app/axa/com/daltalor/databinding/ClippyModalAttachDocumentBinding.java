/*
 * Binds a LinearLayout root holding two button views, btnAllega and btnSkip, so callers can reach
 * them without lookups. Inflation of R.layout.clippy_modal_attach_document feeds bind. bind looks
 * up both buttons by id and throws if either is absent, so a returned binding has both references
 * set.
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

public final class ClippyModalAttachDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnAllega;

  @NonNull
  public final AXAButton btnSkip;

  private ClippyModalAttachDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton btnAllega, @NonNull AXAButton btnSkip) {
    this.rootView = rootView;
    this.btnAllega = btnAllega;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalAttachDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyModalAttachDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root as the return value; attaching, if requested, is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.clippy_modal_attach_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalAttachDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_allega;
      // Lookup order fixes which id is reported: if both buttons are missing, only btn_allega is
      // named.
      AXAButton btnAllega = ViewBindings.findChildViewById(rootView, id);
      if (btnAllega == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AXAButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new ClippyModalAttachDocumentBinding((LinearLayout) rootView, btnAllega, btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
