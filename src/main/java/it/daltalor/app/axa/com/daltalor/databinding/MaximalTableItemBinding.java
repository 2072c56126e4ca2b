/*
 * Binds one row item of the maximal table: a LinearLayout root with three TextViews for the
 * attend, maximal and residual labels. Callers get the binding from inflate or bind. bind resolves
 * each label by id in that order and stops at the first missing one, throwing a
 * NullPointerException with its resource name.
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

public final class MaximalTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendLabel;

  @NonNull
  public final TextView maximalLabel;

  @NonNull
  public final TextView residualLabel;

  private MaximalTableItemBinding(@NonNull LinearLayout rootView, @NonNull TextView attendLabel,
      @NonNull TextView maximalLabel, @NonNull TextView residualLabel) {
    this.rootView = rootView;
    this.attendLabel = attendLabel;
    this.maximalLabel = maximalLabel;
    this.residualLabel = residualLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaximalTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaximalTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. addView runs only for
    // attachToParent and requires parent to be non-null.
    View root = inflater.inflate(R.layout.maximal_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaximalTableItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // For example, if attendLabel is found and maximalLabel is missing, id is left as
    // R.id.maximalLabel, the residualLabel lookup never runs, and the message names maximalLabel.
    missingId: {
      id = R.id.attendLabel;
      TextView attendLabel = ViewBindings.findChildViewById(rootView, id);
      if (attendLabel == null) {
        break missingId;
      }

      id = R.id.maximalLabel;
      TextView maximalLabel = ViewBindings.findChildViewById(rootView, id);
      if (maximalLabel == null) {
        break missingId;
      }

      id = R.id.residualLabel;
      TextView residualLabel = ViewBindings.findChildViewById(rootView, id);
      if (residualLabel == null) {
        break missingId;
      }

      // Reached only when all three labels were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MaximalTableItemBinding((LinearLayout) rootView, attendLabel, maximalLabel,
          residualLabel);
    }
    // Only a break from the block above reaches this lookup of the failed id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
