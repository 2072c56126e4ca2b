/*
 * Binds the clippy_attach_document layout to a typed object with a LinearLayout root and ten child
 * views, five of which use the button class from the project's widget package. Both inflate
 * overloads inflate the layout detached, attach it only on request, and hand the root to bind.
 * bind checks the ids in a fixed order. It returns an instance only when all ten are found, so
 * callers can use any field without a null check.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class ClippyAttachDocumentBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnAllega;

  /**
   * Typed as TextView, unlike btnAllega, so the view under btn_allega2 must be a TextView or
   * subclass of it.
   */
  @NonNull
  public final TextView btnAllega2;

  @NonNull
  public final AXAButton btnAllegaAutoperizia;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final AXAButton btnProceedWithoutGeolocalization;

  @NonNull
  public final AXAButton btnSkip;

  @NonNull
  public final FrameLayout emptyDocumentsContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final ImageView undo;

  /**
   * Private, so bind is the only way to build an instance and every argument has passed its
   * lookup.
   */
  private ClippyAttachDocumentBinding(@NonNull LinearLayout rootView, @NonNull AXAButton btnAllega,
      @NonNull TextView btnAllega2, @NonNull AXAButton btnAllegaAutoperizia,
      @NonNull AXAButton btnConferma, @NonNull AXAButton btnProceedWithoutGeolocalization,
      @NonNull AXAButton btnSkip, @NonNull FrameLayout emptyDocumentsContainer,
      @NonNull TextView label, @NonNull LinearLayout previewContainer, @NonNull ImageView undo) {
    this.rootView = rootView;
    this.btnAllega = btnAllega;
    this.btnAllega2 = btnAllega2;
    this.btnAllegaAutoperizia = btnAllegaAutoperizia;
    this.btnConferma = btnConferma;
    this.btnProceedWithoutGeolocalization = btnProceedWithoutGeolocalization;
    this.btnSkip = btnSkip;
    this.emptyDocumentsContainer = emptyDocumentsContainer;
    this.label = label;
    this.previewContainer = previewContainer;
    this.undo = undo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyAttachDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyAttachDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that root is the layout's own root and not the parent. The
    // parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.clippy_attach_document, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyAttachDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return and leads to the error path, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.btn_allega;
      // The lookup casts its result to the declared type. A view found under the id but of another
      // class throws ClassCastException here instead of taking the missing-view path.
      AXAButton btnAllega = ViewBindings.findChildViewById(rootView, id);
      if (btnAllega == null) {
        break missingId;
      }

      id = R.id.btn_allega2;
      TextView btnAllega2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAllega2 == null) {
        break missingId;
      }

      id = R.id.btn_allega_autoperizia;
      AXAButton btnAllegaAutoperizia = ViewBindings.findChildViewById(rootView, id);
      if (btnAllegaAutoperizia == null) {
        break missingId;
      }

      id = R.id.btn_conferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.btn_proceed_without_geolocalization;
      AXAButton btnProceedWithoutGeolocalization = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedWithoutGeolocalization == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AXAButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.emptyDocumentsContainer;
      FrameLayout emptyDocumentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyDocumentsContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.preview_container;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout happens only after all ten lookups succeed, so a wrong
      // root type surfaces as a ClassCastException, not a missing-view error.
      return new ClippyAttachDocumentBinding((LinearLayout) rootView, btnAllega, btnAllega2,
          btnAllegaAutoperizia, btnConferma, btnProceedWithoutGeolocalization, btnSkip,
          emptyDocumentsContainer, label, previewContainer, undo);
    }
    // For example, if preview_container is absent, id holds R.id.preview_container, and undo is
    // never searched. getResourceName turns the id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
