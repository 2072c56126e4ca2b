/*
 * Wraps the views of the clippy_modal_attach_document_item_fragment layout in one object, with a
 * field for each required child. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each child and calls the private constructor only when every lookup
 * succeeds. bind can also be called directly on a root inflated elsewhere. The root view and
 * documentContainer are the same ModalAttachDocumentInputItem object.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.clippy.ModalAttachDocumentInputItem;

public final class ClippyModalAttachDocumentItemFragmentBinding implements ViewBinding {
  /**
   * Held as the concrete ModalAttachDocumentInputItem, so getRoot returns that type and callers
   * need no cast.
   */
  @NonNull
  private final ModalAttachDocumentInputItem rootView;

  @NonNull
  public final TextView accordionItemText;

  @NonNull
  public final LinearLayout accordionItemTitle;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ModalAttachDocumentInputItem documentContainer;

  @NonNull
  public final Spinner documentTypeSpinner;

  @NonNull
  public final TextView documentTypeTitle;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout previewContainer;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all children
   * were found; every field is final.
   */
  private ClippyModalAttachDocumentItemFragmentBinding(@NonNull ModalAttachDocumentInputItem rootView,
      @NonNull TextView accordionItemText, @NonNull LinearLayout accordionItemTitle,
      @NonNull ImageView btnDelete, @NonNull ModalAttachDocumentInputItem documentContainer,
      @NonNull Spinner documentTypeSpinner, @NonNull TextView documentTypeTitle,
      @NonNull LinearLayout fieldsContainer, @NonNull LinearLayout itemContainer,
      @NonNull LinearLayout previewContainer) {
    this.rootView = rootView;
    this.accordionItemText = accordionItemText;
    this.accordionItemTitle = accordionItemTitle;
    this.btnDelete = btnDelete;
    this.documentContainer = documentContainer;
    this.documentTypeSpinner = documentTypeSpinner;
    this.documentTypeTitle = documentTypeTitle;
    this.fieldsContainer = fieldsContainer;
    this.itemContainer = itemContainer;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public ModalAttachDocumentInputItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalAttachDocumentItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters, and
   * attaching happens through addView. With attachToParent true, parent must be non-null, or
   * addView is called on null.
   */
  @NonNull
  public static ClippyModalAttachDocumentItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clippy_modal_attach_document_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalAttachDocumentItemFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so leaving this block early keeps the id of the first missing
    // child in this order. For example, if only btn_delete is absent, the first two lookups pass
    // and btn_delete is reported.
    missingId: {
      id = R.id.accordionItemText;
      TextView accordionItemText = ViewBindings.findChildViewById(rootView, id);
      if (accordionItemText == null) {
        break missingId;
      }

      id = R.id.accordionItemTitle;
      LinearLayout accordionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (accordionItemTitle == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById searches only below the root. A root
      // of another type throws ClassCastException here, not the missing-id error.
      ModalAttachDocumentInputItem documentContainer = (ModalAttachDocumentInputItem) rootView;

      id = R.id.document_type_spinner;
      Spinner documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.document_type_title;
      TextView documentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeTitle == null) {
        break missingId;
      }

      id = R.id.fields_container;
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.preview_container;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      return new ClippyModalAttachDocumentItemFragmentBinding((ModalAttachDocumentInputItem) rootView,
          accordionItemText, accordionItemTitle, btnDelete, documentContainer, documentTypeSpinner,
          documentTypeTitle, fieldsContainer, itemContainer, previewContainer);
    }
    // Reached only by a break; getResourceName gives the full package:type/name form used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
