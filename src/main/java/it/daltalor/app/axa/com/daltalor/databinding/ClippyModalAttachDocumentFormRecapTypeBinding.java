/*
 * Binds a layout whose root is itself a ModalAttachDocumentFormRecapType view, with no child
 * lookups. bind casts the root once and stores it twice, as rootView and as tableRowContainer. As
 * a result, getRoot() and tableRowContainer return the same object.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.clippy.ModalAttachDocumentFormRecapType;

public final class ClippyModalAttachDocumentFormRecapTypeBinding implements ViewBinding {
  @NonNull
  private final ModalAttachDocumentFormRecapType rootView;

  @NonNull
  public final ModalAttachDocumentFormRecapType tableRowContainer;

  private ClippyModalAttachDocumentFormRecapTypeBinding(
      @NonNull ModalAttachDocumentFormRecapType rootView,
      @NonNull ModalAttachDocumentFormRecapType tableRowContainer) {
    this.rootView = rootView;
    this.tableRowContainer = tableRowContainer;
  }

  @Override
  @NonNull
  public ModalAttachDocumentFormRecapType getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalAttachDocumentFormRecapTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyModalAttachDocumentFormRecapTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root as the return value; with attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.clippy_modal_attach_document_form_recap_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalAttachDocumentFormRecapTypeBinding bind(@NonNull View rootView) {
    // Casting null would pass unchecked, so a null root is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root, and ViewBindings.findChildViewById never matches the root itself,
    // so it is taken by cast; a root of another class throws ClassCastException.
    ModalAttachDocumentFormRecapType tableRowContainer = (ModalAttachDocumentFormRecapType) rootView;

    return new ClippyModalAttachDocumentFormRecapTypeBinding((ModalAttachDocumentFormRecapType) rootView, tableRowContainer);
  }
}
