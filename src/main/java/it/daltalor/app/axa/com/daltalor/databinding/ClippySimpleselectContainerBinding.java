/*
 * Wraps a LinearLayout-rooted view tree containing a single button, exposed as btnConferma.
 * inflate creates the view tree and passes its root to bind; bind can also be called on an already
 * inflated view. In both cases bind throws if the button's id is not among the root's descendants,
 * so a returned binding always holds the button.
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

public final class ClippySimpleselectContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnConferma;

  private ClippySimpleselectContainerBinding(@NonNull LinearLayout rootView,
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
  public static ClippySimpleselectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippySimpleselectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards with addView, so bind receives the
    // layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.clippy_simpleselect_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippySimpleselectContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_conferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ClippySimpleselectContainerBinding((LinearLayout) rootView, btnConferma);
    }
    // With only one lookup, this path always reports btn_conferma.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
