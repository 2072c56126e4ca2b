/*
 * Wraps the clippy_kasko_contact_form_recap layout, whose root must be a LinearLayout, in typed
 * references: an undo image, a title, a separator, and pairs of label and value text views.
 * inflate builds the tree and passes its root to bind. bind looks up the thirteen child ids in
 * order, then either constructs the binding or throws a NullPointerException naming the first id
 * that was not found.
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

public final class ClippyKaskoContactFormRecapBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout. A root of any other type fails that cast
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with the id btn_undo, which does not match the field name, so a search for btnUndo
   * in the layout will not find it.
   */
  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailOwnerLabel;

  @NonNull
  public final TextView emailOwnerValue;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView ownerLabel;

  @NonNull
  public final TextView ownerValue;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneOwnerLabel;

  @NonNull
  public final TextView phoneOwnerValue;

  @NonNull
  public final TextView phoneValue;

  /**
   * Typed as a plain View, so any view class carrying the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after all thirteen lookups have returned non-null views.
   */
  private ClippyKaskoContactFormRecapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnUndo, @NonNull TextView emailLabel,
      @NonNull TextView emailOwnerLabel, @NonNull TextView emailOwnerValue,
      @NonNull TextView emailValue, @NonNull TextView ownerLabel, @NonNull TextView ownerValue,
      @NonNull TextView phoneLabel, @NonNull TextView phoneOwnerLabel,
      @NonNull TextView phoneOwnerValue, @NonNull TextView phoneValue, @NonNull View separator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.emailLabel = emailLabel;
    this.emailOwnerLabel = emailOwnerLabel;
    this.emailOwnerValue = emailOwnerValue;
    this.emailValue = emailValue;
    this.ownerLabel = ownerLabel;
    this.ownerValue = ownerValue;
    this.phoneLabel = phoneLabel;
    this.phoneOwnerLabel = phoneOwnerLabel;
    this.phoneOwnerValue = phoneOwnerValue;
    this.phoneValue = phoneValue;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyKaskoContactFormRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent, so the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ClippyKaskoContactFormRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching in the next step keeps root as the
    // layout's own top view, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.clippy_kasko_contact_form_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null one breaks out of the block. For example, if
   * emailLabel is absent, btn_undo is found, the emailLabel check breaks, and id still holds
   * R.id.emailLabel for the message.
   */
  @NonNull
  public static ClippyKaskoContactFormRecapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }
      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }
      id = R.id.emailOwnerLabel;
      TextView emailOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailOwnerLabel == null) {
        break missingId;
      }
      id = R.id.emailOwnerValue;
      TextView emailOwnerValue = ViewBindings.findChildViewById(rootView, id);
      if (emailOwnerValue == null) {
        break missingId;
      }
      id = R.id.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }
      id = R.id.ownerLabel;
      TextView ownerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerLabel == null) {
        break missingId;
      }
      id = R.id.ownerValue;
      TextView ownerValue = ViewBindings.findChildViewById(rootView, id);
      if (ownerValue == null) {
        break missingId;
      }
      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }
      id = R.id.phoneOwnerLabel;
      TextView phoneOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneOwnerLabel == null) {
        break missingId;
      }
      id = R.id.phoneOwnerValue;
      TextView phoneOwnerValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneOwnerValue == null) {
        break missingId;
      }
      id = R.id.phoneValue;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new ClippyKaskoContactFormRecapBinding((LinearLayout) rootView, btnUndo, emailLabel,
          emailOwnerLabel, emailOwnerValue, emailValue, ownerLabel, ownerValue, phoneLabel,
          phoneOwnerLabel, phoneOwnerValue, phoneValue, separator, title);
    }
    // Only reached through a break. The message carries the resource name of the first missing id
    // rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
