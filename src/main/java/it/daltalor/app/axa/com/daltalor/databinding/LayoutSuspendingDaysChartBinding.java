/*
 * Binds the views of the suspending days chart layout to typed fields, so callers reach each view
 * without repeated lookups. A caller gets an instance by inflating the layout with one of the
 * inflate methods, or by passing an already inflated root to bind. Both routes end in bind, which
 * finds all eleven child views and hands them to the private constructor. Once built, the binding
 * holds fixed references to the root ConstraintLayout and its children and never looks them up
 * again.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class LayoutSuspendingDaysChartBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is private, so callers reach it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final View endLink;

  @NonNull
  public final TextView endValue;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final View indicatorCurrent;

  @NonNull
  public final View indicatorEnd;

  @NonNull
  public final View link;

  @NonNull
  public final View progress;

  @NonNull
  public final TextView suspensionDaysLabel;

  private LayoutSuspendingDaysChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView currentValue, @NonNull View endLink,
      @NonNull TextView endValue, @NonNull Guideline guideline, @NonNull Guideline guidelineEnd,
      @NonNull View indicatorCurrent, @NonNull View indicatorEnd, @NonNull View link,
      @NonNull View progress, @NonNull TextView suspensionDaysLabel) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.currentValue = currentValue;
    this.endLink = endLink;
    this.endValue = endValue;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.indicatorCurrent = indicatorCurrent;
    this.indicatorEnd = indicatorEnd;
    this.link = link;
    this.progress = progress;
    this.suspensionDaysLabel = suspensionDaysLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuspendingDaysChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuspendingDaysChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so a given parent only supplies layout params.
    // Attaching happens below through addView, so the method keeps the inflated root rather than
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_suspending_days_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuspendingDaysChartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // A missing view breaks out of this labelled block to the exception below and skips the
    // constructor. At that point id still holds the resource id of the first view not found, in
    // the order of these lookups. For example, if background_view exists but current_value does
    // not, lookups stop at the second one and the message names current_value.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.end_link;
      View endLink = ViewBindings.findChildViewById(rootView, id);
      if (endLink == null) {
        break missingId;
      }

      id = R.id.end_value;
      TextView endValue = ViewBindings.findChildViewById(rootView, id);
      if (endValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.indicator_current;
      View indicatorCurrent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCurrent == null) {
        break missingId;
      }

      id = R.id.indicator_end;
      View indicatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorEnd == null) {
        break missingId;
      }

      id = R.id.link;
      View link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.suspension_days_label;
      TextView suspensionDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (suspensionDaysLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, for
      // example when bind is handed a view from another layout.
      return new LayoutSuspendingDaysChartBinding((ConstraintLayout) rootView, backgroundView,
          currentValue, endLink, endValue, guideline, guidelineEnd, indicatorCurrent, indicatorEnd,
          link, progress, suspensionDaysLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
