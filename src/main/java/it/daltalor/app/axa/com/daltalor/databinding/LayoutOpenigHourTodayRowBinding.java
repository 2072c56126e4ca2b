/*
 * Binds the opening-hour row used for today. It has the same hourOpening and weekDay TextViews as
 * the plain row binding but is inflated from layout_openig_hour__today_row. The two classes share
 * no type beyond ViewBinding, so a caller that handles both rows must read each binding's fields
 * separately. bind checks both ids and throws naming the first missing one.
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

public final class LayoutOpenigHourTodayRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourOpening;

  @NonNull
  public final TextView weekDay;

  private LayoutOpenigHourTodayRowBinding(@NonNull LinearLayout rootView,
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
  public static LayoutOpenigHourTodayRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenigHourTodayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row itself, which bind needs. Parent only lends layout
    // params, and addView below attaches the row when asked.
    View root = inflater.inflate(R.layout.layout_openig_hour__today_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenigHourTodayRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error below can name the missing one.
    int id;
    // Each null lookup breaks to the error path with id still set to that view, so a missing
    // weekDay yields a message naming weekDay.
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

      return new LayoutOpenigHourTodayRowBinding((LinearLayout) rootView, hourOpening, weekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
