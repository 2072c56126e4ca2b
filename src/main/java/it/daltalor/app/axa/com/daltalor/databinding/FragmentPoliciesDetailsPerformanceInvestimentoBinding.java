/*
 * Gives typed access to the investment-performance layout. It holds the root LinearLayout, a
 * BarChart from the charting library, a barChartContainer LinearLayout, an AXAButton and the
 * performanceList container. Callers get an instance from inflate, which creates the views and
 * forwards the root to bind, or from bind directly on a tree that is already inflated. bind checks
 * the four children in declaration order and builds the holder only if none is missing, so every
 * field is non-null.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentPoliciesDetailsPerformanceInvestimentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout barChartContainer;

  @NonNull
  public final AXAButton btnPerformance;

  @NonNull
  public final LinearLayout performanceList;

  private FragmentPoliciesDetailsPerformanceInvestimentoBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull LinearLayout barChartContainer,
      @NonNull AXAButton btnPerformance, @NonNull LinearLayout performanceList) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChartContainer = barChartContainer;
    this.btnPerformance = btnPerformance;
    this.performanceList = performanceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsPerformanceInvestimentoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent layout params
    // and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsPerformanceInvestimentoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_policies_details_performance_investimento,
        parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsPerformanceInvestimentoBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labelled block with id still set to that view's id. For
    // example, if barChart and barChartContainer are found but btnPerformance is not, the
    // exception names btnPerformance and performanceList is never looked up.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barChartContainer;
      LinearLayout barChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (barChartContainer == null) {
        break missingId;
      }

      id = R.id.btnPerformance;
      AXAButton btnPerformance = ViewBindings.findChildViewById(rootView, id);
      if (btnPerformance == null) {
        break missingId;
      }

      id = R.id.performanceList;
      LinearLayout performanceList = ViewBindings.findChildViewById(rootView, id);
      if (performanceList == null) {
        break missingId;
      }

      return new FragmentPoliciesDetailsPerformanceInvestimentoBinding((LinearLayout) rootView,
          barChart, barChartContainer, btnPerformance, performanceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
