/*
 * Gives typed access to five required child views of the portfolio_row layout under a
 * ConstraintLayout root. inflate creates the layout and passes the new root to bind. bind finds
 * each child by id in this order: amount, colorType, container, label, percentage. It either
 * builds the binding or throws NullPointerException naming the first id it could not find.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class PortfolioRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final View colorType;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView percentage;

  /**
   * Only bind calls this constructor, after every view has passed its null check.
   */
  private PortfolioRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull View colorType, @NonNull LinearLayout container, @NonNull TextView label,
      @NonNull TextView percentage) {
    this.rootView = rootView;
    this.amount = amount;
    this.colorType = colorType;
    this.container = container;
    this.label = label;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the row comes back detached and its root gets no parent-derived
   * LayoutParams.
   */
  @NonNull
  public static PortfolioRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching is requested. This way root is the row
    // itself and not parent, while parent still supplies LayoutParams. A true attachToParent with
    // a null parent throws at addView below.
    View root = inflater.inflate(R.layout.portfolio_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.colorType;
      View colorType = ViewBindings.findChildViewById(rootView, id);
      if (colorType == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new PortfolioRowBinding((ConstraintLayout) rootView, amount, colorType, container,
          label, percentage);
    }
    // For example, with colorType missing, the second check breaks out while id equals
    // R.id.colorType. getResourceName turns that id into its full resource name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
