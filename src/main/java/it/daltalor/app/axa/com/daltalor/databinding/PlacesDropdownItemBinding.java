/*
 * Binds the places dropdown item layout. inflate builds R.layout.places_dropdown_item, and bind
 * finds its two required text views, addresline1 and then addresline2. bind returns them, with the
 * LinearLayout root, in a holder whose fields are all final.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class PlacesDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addresline1;

  @NonNull
  public final TextView addresline2;

  private PlacesDropdownItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addresline1,
      @NonNull TextView addresline2) {
    this.rootView = rootView;
    this.addresline1 = addresline1;
    this.addresline2 = addresline2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacesDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so parent only lends layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.places_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesDropdownItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The first lookup that fails breaks to the throw with id holding its ID. If addresline1 is
    // missing, addresline2 is never searched.
    missingId: {
      id = R.id.addresline1;
      TextView addresline1 = ViewBindings.findChildViewById(rootView, R.id.addresline1);
      if (addresline1 == null) {
        break missingId;
      }

      id = R.id.addresline2;
      TextView addresline2 = ViewBindings.findChildViewById(rootView, R.id.addresline2);
      if (addresline2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass, so a root of another type
      // throws ClassCastException here.
      return new PlacesDropdownItemBinding((LinearLayout) rootView, addresline1, addresline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
