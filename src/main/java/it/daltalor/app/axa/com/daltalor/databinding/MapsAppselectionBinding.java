/*
 * Binds the maps app selection layout, a ConstraintLayout with four TextViews: a cancel button, a
 * subtitle, and one entry each for Google Maps and Waze. Callers inflate it or bind an existing
 * root. bind resolves the four views in order and throws a NullPointerException naming the first
 * one missing, so every built instance has all four.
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

public final class MapsAppselectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView googleMaps;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView waze;

  private MapsAppselectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView googleMaps, @NonNull TextView subtitle, @NonNull TextView waze) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.googleMaps = googleMaps;
    this.subtitle = subtitle;
    this.waze = waze;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsAppselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsAppselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. When attachToParent is true, the root is
    // added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.maps_appselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsAppselectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // A break skips the remaining lookups and the constructor, and id keeps the value of the
    // failed lookup. For example, if btn_cancel is found but google_maps is not, the message names
    // google_maps.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.google_maps;
      TextView googleMaps = ViewBindings.findChildViewById(rootView, id);
      if (googleMaps == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.waze;
      TextView waze = ViewBindings.findChildViewById(rootView, id);
      if (waze == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MapsAppselectionBinding((ConstraintLayout) rootView, btnCancel, googleMaps,
          subtitle, waze);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
