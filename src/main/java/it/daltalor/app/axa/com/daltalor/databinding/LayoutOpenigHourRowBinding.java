/*
 * Binds an opening-hour row with a weekday TextView and an hour TextView under a LinearLayout
 * root. inflate loads layout_openig_hour_row and passes the root to bind. bind looks up
 * hourOpening and then weekDay, and builds the binding only if both exist. The today row binding
 * in this package exposes the same two fields from a different layout resource.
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

public final class LayoutOpenigHourRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourOpening;

  @NonNull
  public final TextView weekDay;

  private LayoutOpenigHourRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hourOpening, @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.hourOpening = hourOpening;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenigHourRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenigHourRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the row itself. Attaching through addView requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_openig_hour_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenigHourRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error below can name the missing one.
    int id;
    // hourOpening is looked up first, so a row missing both TextViews reports hourOpening in the
    // exception.
    missingId: {
      id = R.id.hourOpening;
      TextView hourOpening = ViewBindings.findChildViewById(rootView, id);
      if (hourOpening == null) {
        break missingId;
      }

      id = R.id.weekDay;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root element is one; otherwise
      // ClassCastException is thrown.
      return new LayoutOpenigHourRowBinding((LinearLayout) rootView, hourOpening, weekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
