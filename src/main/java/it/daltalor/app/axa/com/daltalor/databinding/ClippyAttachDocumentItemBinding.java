/*
 * Binds the clippy_attach_document_item layout, whose root is the project's AttachedDocumentView,
 * to seven child views. The inflate overloads inflate it detached and optionally add it to a
 * parent, then defer to bind. bind finds each child by id in order and throws naming the first one
 * that is absent, so no field of a returned instance is null.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.clippy.AttachedDocumentView;

public final class ClippyAttachDocumentItemBinding implements ViewBinding {
  @NonNull
  private final AttachedDocumentView rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView filename;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView preview;

  /**
   * Declared as plain View, so any kind of view with the id shade satisfies the lookup.
   */
  @NonNull
  public final View shade;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ClippyAttachDocumentItemBinding(@NonNull AttachedDocumentView rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView btnShare, @NonNull TextView filename,
      @NonNull Guideline guideline, @NonNull ProgressBar loading, @NonNull ImageView preview,
      @NonNull View shade) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.filename = filename;
    this.guideline = guideline;
    this.loading = loading;
    this.preview = preview;
    this.shade = shade;
  }

  @Override
  @NonNull
  public AttachedDocumentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyAttachDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyAttachDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the item root itself. A non-null parent
    // supplies layout params only.
    View root = inflater.inflate(R.layout.clippy_attach_document_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyAttachDocumentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping construction. id then still names the
    // view that was not found.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view in the hierarchy like the others, so it is found and checked the
      // same way.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.shade;
      View shade = ViewBindings.findChildViewById(rootView, id);
      if (shade == null) {
        break missingId;
      }

      // The root must be an AttachedDocumentView, or this cast throws ClassCastException once all
      // seven lookups have passed.
      return new ClippyAttachDocumentItemBinding((AttachedDocumentView) rootView, btnDelete,
          btnShare, filename, guideline, loading, preview, shade);
    }
    // Example: if the item lacks loading, lookups for btnDelete through guideline succeed, id
    // stays R.id.loading, and preview and shade are skipped. The message carries that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
