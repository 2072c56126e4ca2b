/*
 * Wraps one inflated investment_row_layout tree in typed, final fields, so callers reach its views
 * without their own id lookups. Every path ends in bind: the one-argument inflate calls the
 * three-argument form, which inflates the layout, attaches it if asked and passes the root on.
 * bind resolves the five child ids in a fixed order. It then either builds the binding through the
 * private constructor or throws for the first id it cannot find.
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
import it.daltalor.app.axa.com.daltalor.widget.PatternView;

public final class InvestmentRowLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of any other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PatternView colorDivider;

  @NonNull
  public final TextView investmentAmount;

  @NonNull
  public final TextView investmentDetailTitle;

  @NonNull
  public final TextView investmentQuoteNum;

  @NonNull
  public final TextView investmentQuoteValue;

  private InvestmentRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PatternView colorDivider, @NonNull TextView investmentAmount,
      @NonNull TextView investmentDetailTitle, @NonNull TextView investmentQuoteNum,
      @NonNull TextView investmentQuoteValue) {
    this.rootView = rootView;
    this.colorDivider = colorDivider;
    this.investmentAmount = investmentAmount;
    this.investmentDetailTitle = investmentDetailTitle;
    this.investmentQuoteNum = investmentQuoteNum;
    this.investmentQuoteValue = investmentQuoteValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestmentRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvestmentRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false leaves
    // attaching to the explicit step below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.investment_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvestmentRowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on any break it names the view just missed. If both
    // investmentAmount and investmentQuoteNum are absent, only investmentAmount is reported,
    // because the checks run top to bottom.
    missingId: {
      id = R.id.colorDivider;
      PatternView colorDivider = ViewBindings.findChildViewById(rootView, id);
      if (colorDivider == null) {
        break missingId;
      }

      id = R.id.investmentAmount;
      TextView investmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (investmentAmount == null) {
        break missingId;
      }

      id = R.id.investmentDetailTitle;
      TextView investmentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (investmentDetailTitle == null) {
        break missingId;
      }

      id = R.id.investmentQuoteNum;
      TextView investmentQuoteNum = ViewBindings.findChildViewById(rootView, id);
      if (investmentQuoteNum == null) {
        break missingId;
      }

      id = R.id.investmentQuoteValue;
      TextView investmentQuoteValue = ViewBindings.findChildViewById(rootView, id);
      if (investmentQuoteValue == null) {
        break missingId;
      }

      return new InvestmentRowLayoutBinding((LinearLayout) rootView, colorDivider,
          investmentAmount, investmentDetailTitle, investmentQuoteNum, investmentQuoteValue);
    }
    // Reached only through a break. getResourceName gives the id in package:type/entry form, for
    // example ending in id/colorDivider, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
