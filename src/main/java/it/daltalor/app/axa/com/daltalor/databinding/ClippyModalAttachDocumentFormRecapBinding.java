/*
 * Binds a LinearLayout root that holds an undo image, a title text view and a LinearLayout,
 * tableLayoutContainer, into which further views can be placed. The inflate overloads create
 * R.layout.clippy_modal_attach_document_form_recap and delegate to bind. bind fetches the three
 * children in a fixed order. It either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippyModalAttachDocumentFormRecapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final LinearLayout tableLayoutContainer;

  @NonNull
  public final TextView title;

  private ClippyModalAttachDocumentFormRecapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnUndo, @NonNull LinearLayout tableLayoutContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.tableLayoutContainer = tableLayoutContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalAttachDocumentFormRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyModalAttachDocumentFormRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself; addView below attaches it only on request, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.clippy_modal_attach_document_form_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalAttachDocumentFormRecapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_undo;
      // Order is btn_undo, tableLayoutContainer, title; a missing undo image is reported even if
      // the title is also absent.
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.tableLayoutContainer;
      LinearLayout tableLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new ClippyModalAttachDocumentFormRecapBinding((LinearLayout) rootView, btnUndo,
          tableLayoutContainer, title);
    }
    // getResourceName turns the numeric value in id into a full name of the form package:id/entry;
    // when only the title is absent, for example, the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
