/*
 * Wraps a LinearLayout-rooted view tree that holds one button, exposed as btnConferma. Callers
 * inflate through either inflate overload or wrap an existing view with bind. Both paths end in
 * bind, which throws when the button's id is absent rather than returning a binding with a null
 * field.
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

public final class ClippyMultiselectContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnConferma;

  private ClippyMultiselectContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton btnConferma) {
    this.rootView = rootView;
    this.btnConferma = btnConferma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyMultiselectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyMultiselectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root view itself is returned; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clippy_multiselect_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyMultiselectContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_conferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ClippyMultiselectContainerBinding((LinearLayout) rootView, btnConferma);
    }
    // Only reached when the button is missing, so the message always names btn_conferma.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
