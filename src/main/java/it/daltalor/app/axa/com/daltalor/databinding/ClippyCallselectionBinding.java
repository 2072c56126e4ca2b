/*
 * Wraps the clippy_callselection layout. Both inflate methods inflate it and pass the root to
 * bind, which finds five TextViews by id and stores them, with the root, in final fields. bind
 * stops at the first child it cannot find and throws a NullPointerException naming that id, so any
 * returned binding has every field set. Callers reach the views through the public fields and the
 * layout through getRoot.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class ClippyCallselectionBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView phoneita;

  @NonNull
  public final TextView phoneww;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ClippyCallselectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView phoneita, @NonNull TextView phoneww, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.phoneita = phoneita;
    this.phoneww = phoneww;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyCallselectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyCallselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater make layout params for that
    // parent without adding the view. When attachToParent is true, parent must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.clippy_callselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyCallselectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if cancel is found but phoneita is not, id still holds R.id.phoneita when the break
    // runs, so the message names that id.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.phoneita;
      TextView phoneita = ViewBindings.findChildViewById(rootView, id);
      if (phoneita == null) {
        break missingId;
      }

      id = R.id.phoneww;
      TextView phoneww = ViewBindings.findChildViewById(rootView, id);
      if (phoneww == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ClippyCallselectionBinding((ConstraintLayout) rootView, cancel, phoneita, phoneww,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
