/*
 * Gives typed access to the views of the portfolio_product_element layout, whose root is a
 * ConstraintLayout. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up ten required child views by id in a fixed order. It builds the binding only when all
 * ten are found; otherwise it throws an exception naming the first missing id. The fields are
 * final, set once by the private constructor and never reassigned.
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
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView;

public final class PortfolioProductElementBinding implements ViewBinding {
  /**
   * The layout root is kept private and reached only through getRoot, so callers cannot replace
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TopCropImageView background;

  @NonNull
  public final View colorLine;

  /**
   * This ConstraintLayout is found by id among the children of the root, so it is a different view
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView mdrAmount;

  @NonNull
  public final TextView mdrPercentage;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final LinearLayout subContainer;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private PortfolioProductElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TopCropImageView background, @NonNull View colorLine,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout container,
      @NonNull TextView label, @NonNull TextView mdrAmount, @NonNull TextView mdrPercentage,
      @NonNull TextView percentage, @NonNull LinearLayout subContainer) {
    this.rootView = rootView;
    this.amount = amount;
    this.background = background;
    this.colorLine = colorLine;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.label = label;
    this.mdrAmount = mdrAmount;
    this.mdrPercentage = mdrPercentage;
    this.percentage = percentage;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is not attached anywhere and no parent can supply
   * LayoutParams for it; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static PortfolioProductElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioProductElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. The parent only supplies LayoutParams for the root.
    // Attaching at inflation would make inflate return the parent, so it is done separately below,
    // and bind always receives the layout root.
    View root = inflater.inflate(R.layout.portfolio_product_element, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioProductElementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // A full pass returns from inside the block. Code after the block therefore runs only when
    // some lookup breaks out.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.background;
      TopCropImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.colorLine;
      View colorLine = ViewBindings.findChildViewById(rootView, id);
      if (colorLine == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.mdrAmount;
      TextView mdrAmount = ViewBindings.findChildViewById(rootView, id);
      if (mdrAmount == null) {
        break missingId;
      }

      id = R.id.mdrPercentage;
      TextView mdrPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mdrPercentage == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.subContainer;
      LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PortfolioProductElementBinding((ConstraintLayout) rootView, amount, background,
          colorLine, constraintLayout, container, label, mdrAmount, mdrPercentage, percentage,
          subContainer);
    }
    // id still holds the value set just before the failed lookup. For example, if label and
    // percentage are both missing, the sixth check (label) fails first, so the message names label
    // and never percentage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
