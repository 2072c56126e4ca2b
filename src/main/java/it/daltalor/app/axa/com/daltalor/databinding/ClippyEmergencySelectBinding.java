/*
 * Binds the clippy_emergency_select layout to typed fields. Both inflate overloads build the view
 * tree and hand it to bind, which finds the one required child, cta, and wraps it with the
 * LinearLayout root. Every instance therefore holds views that were already found when it was
 * built.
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

public final class ClippyEmergencySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton cta;

  private ClippyEmergencySelectBinding(@NonNull LinearLayout rootView, @NonNull AXAButton cta) {
    this.rootView = rootView;
    this.cta = cta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClippyEmergencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClippyEmergencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still uses parent for layout params. The
    // view joins parent only through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.clippy_emergency_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClippyEmergencySelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, so the
    // exception below can name it. The cast needs the layout root to be a LinearLayout.
    missingId: {
      id = R.id.cta;
      AXAButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      return new ClippyEmergencySelectBinding((LinearLayout) rootView, cta);
    }
    // getResourceName returns the name in package:type/entry form, which reads better in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
