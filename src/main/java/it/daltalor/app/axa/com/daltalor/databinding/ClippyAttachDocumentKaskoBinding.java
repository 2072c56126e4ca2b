/*
 * Binds the clippy_attach_document_kasko layout to a LinearLayout root and five child views, among
 * them a Spinner. Inflation always happens detached, with optional attachment afterwards, and ends
 * in bind. bind finds each child by id and returns only when all five exist; otherwise it throws
 * naming the first absent one.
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

public final class ClippyAttachDocumentKaskoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnAllega;

  @NonNull
  public final TextView btnAllegaSmall;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final Spinner type;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private ClippyAttachDocumentKaskoBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton btnAllega, @NonNull TextView btnAllegaSmall,
      @NonNull AXAButton btnConferma, @NonNull LinearLayout previewContainer,
      @NonNull Spinner type) {
    this.rootView = rootView;
    this.btnAllega = btnAllega;
    this.btnAllegaSmall = btnAllegaSmall;
    this.btnConferma = btnConferma;
    this.previewContainer = previewContainer;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyAttachDocumentKaskoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyAttachDocumentKaskoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's root rather than the parent. Attaching,
    // if wanted, is done just below.
    View root = inflater.inflate(R.layout.clippy_attach_document_kasko, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyAttachDocumentKaskoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failing lookup, skipping the constructor.
    missingId: {
      id = R.id.btn_allega;
      AXAButton btnAllega = ViewBindings.findChildViewById(rootView, id);
      if (btnAllega == null) {
        break missingId;
      }

      id = R.id.btn_allega_small;
      TextView btnAllegaSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnAllegaSmall == null) {
        break missingId;
      }

      id = R.id.btn_conferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.preview_container;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.type;
      // A view under the id type that is not a Spinner makes this assignment throw
      // ClassCastException, not break.
      Spinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last, after all five views are known to exist.
      return new ClippyAttachDocumentKaskoBinding((LinearLayout) rootView, btnAllega,
          btnAllegaSmall, btnConferma, previewContainer, type);
    }
    // If, say, btn_conferma is missing, id is R.id.btn_conferma, and previewContainer and type are
    // never looked up. Its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
