/*
 * Binds the clippy_modalselectsearch_container layout, a LinearLayout root with one required
 * AXAButton, btnSeleziona. Both inflate overloads defer to bind, which returns a binding only when
 * the button is found.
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

public final class ClippyModalselectsearchContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnSeleziona;

  private ClippyModalselectsearchContainerBinding(@NonNull LinearLayout rootView,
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
  public static ClippyModalselectsearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. The root joins it through addView
   * when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ClippyModalselectsearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clippy_modalselectsearch_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyModalselectsearchContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits early only if btn_seleziona is absent, and the exception then reports that
    // id by its full resource name.
    missingId: {
      id = R.id.btn_seleziona;
      AXAButton btnSeleziona = ViewBindings.findChildViewById(rootView, id);
      if (btnSeleziona == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ClippyModalselectsearchContainerBinding((LinearLayout) rootView, btnSeleziona);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
