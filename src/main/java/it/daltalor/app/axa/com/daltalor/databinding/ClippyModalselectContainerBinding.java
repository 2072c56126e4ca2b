/*
 * Binds the clippy_modalselect_container layout, a LinearLayout root with one required AXAButton,
 * btnSeleziona. Both inflate overloads defer to bind, which returns a binding only when that
 * button is present.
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

public final class ClippyModalselectContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnSeleziona;

  private ClippyModalselectContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton btnSeleziona) {
    this.rootView = rootView;
    this.btnSeleziona = btnSeleziona;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyModalselectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with addView rather than
   * by the inflater.
   */
  @NonNull
  public static ClippyModalselectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clippy_modalselect_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalselectContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required child, a failed lookup always reports btn_seleziona, by its full
    // resource name.
    missingId: {
      id = R.id.btn_seleziona;
      AXAButton btnSeleziona = ViewBindings.findChildViewById(rootView, id);
      if (btnSeleziona == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ClippyModalselectContainerBinding((LinearLayout) rootView, btnSeleziona);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
