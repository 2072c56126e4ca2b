/*
 * Gives typed access to the thirteen children of the portfolio_card_layout resource, whose root is
 * a CardView. The inflate overloads create the tree and pass it to bind. bind looks each child up
 * by id in a fixed order, stops at the first absent one and reports it. Otherwise it passes all
 * thirteen plus the root to the private constructor. The children mix text and image views with
 * two LinearLayouts, a RelativeLayout, a Switch and a PieChart from the MPAndroidChart library,
 * each exposed as a public final field.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import it.daltalor.app.axa.com.daltalor.R;

public final class PortfolioCardLayoutBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot. Unlike the children, no public field refers to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chartAmount;

  @NonNull
  public final TextView chartPercentage;

  @NonNull
  public final TextView chartSubAmount;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final ImageView hideBtn;

  /**
   * Typed as the chart class itself, so bind needs the view with this id to be a PieChart, not
   * just any View.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final LinearLayout policyList;

  @NonNull
  public final LinearLayout policyListExp;

  @NonNull
  public final RelativeLayout portfolioContainer;

  @NonNull
  public final ImageView portfolioImage;

  @NonNull
  public final TextView portfolioName;

  @NonNull
  public final TextView showAllPolicy;

  /**
   * Uses the platform Switch class. A view of another class under this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final Switch toggleLordoNetto;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The parameter
   * order must match the call at the end of bind.
   */
  private PortfolioCardLayoutBinding(@NonNull CardView rootView, @NonNull TextView chartAmount,
      @NonNull TextView chartPercentage, @NonNull TextView chartSubAmount,
      @NonNull TextView chartTitle, @NonNull ImageView hideBtn, @NonNull PieChart pieChart,
      @NonNull LinearLayout policyList, @NonNull LinearLayout policyListExp,
      @NonNull RelativeLayout portfolioContainer, @NonNull ImageView portfolioImage,
      @NonNull TextView portfolioName, @NonNull TextView showAllPolicy,
      @NonNull Switch toggleLordoNetto) {
    this.rootView = rootView;
    this.chartAmount = chartAmount;
    this.chartPercentage = chartPercentage;
    this.chartSubAmount = chartSubAmount;
    this.chartTitle = chartTitle;
    this.hideBtn = hideBtn;
    this.pieChart = pieChart;
    this.policyList = policyList;
    this.policyListExp = policyListExp;
    this.portfolioContainer = portfolioContainer;
    this.portfolioImage = portfolioImage;
    this.portfolioName = portfolioName;
    this.showAllPolicy = showAllPolicy;
    this.toggleLordoNetto = toggleLordoNetto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without receiving the view. addView below runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.portfolio_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioCardLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The labeled block gives one exit for every failed lookup. A successful pass ends in the
    // return inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.chartAmount;
      TextView chartAmount = ViewBindings.findChildViewById(rootView, id);
      if (chartAmount == null) {
        break missingId;
      }

      id = R.id.chartPercentage;
      TextView chartPercentage = ViewBindings.findChildViewById(rootView, id);
      if (chartPercentage == null) {
        break missingId;
      }

      id = R.id.chartSubAmount;
      TextView chartSubAmount = ViewBindings.findChildViewById(rootView, id);
      if (chartSubAmount == null) {
        break missingId;
      }

      id = R.id.chartTitle;
      TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.hideBtn;
      ImageView hideBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideBtn == null) {
        break missingId;
      }

      // If hideBtn and pieChart are both absent, the lookup stops at hideBtn and the message names
      // only that one. pieChart is reported only once hideBtn exists.
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.policyList;
      LinearLayout policyList = ViewBindings.findChildViewById(rootView, id);
      if (policyList == null) {
        break missingId;
      }

      id = R.id.policyListExp;
      LinearLayout policyListExp = ViewBindings.findChildViewById(rootView, id);
      if (policyListExp == null) {
        break missingId;
      }

      id = R.id.portfolioContainer;
      RelativeLayout portfolioContainer = ViewBindings.findChildViewById(rootView, id);
      if (portfolioContainer == null) {
        break missingId;
      }

      id = R.id.portfolioImage;
      ImageView portfolioImage = ViewBindings.findChildViewById(rootView, id);
      if (portfolioImage == null) {
        break missingId;
      }

      id = R.id.portfolioName;
      TextView portfolioName = ViewBindings.findChildViewById(rootView, id);
      if (portfolioName == null) {
        break missingId;
      }

      id = R.id.showAllPolicy;
      TextView showAllPolicy = ViewBindings.findChildViewById(rootView, id);
      if (showAllPolicy == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all thirteen children were found.
      id = R.id.toggle_lordo_netto;
      Switch toggleLordoNetto = ViewBindings.findChildViewById(rootView, id);
      if (toggleLordoNetto == null) {
        break missingId;
      }

      return new PortfolioCardLayoutBinding((CardView) rootView, chartAmount, chartPercentage,
          chartSubAmount, chartTitle, hideBtn, pieChart, policyList, policyListExp,
          portfolioContainer, portfolioImage, portfolioName, showAllPolicy, toggleLordoNetto);
    }
    // id holds the failing child's id. The full resource name makes the message show the layout
    // entry, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
