/*
 * Holds typed references into the investment-allocation layout: an AXAButton, the investmentList
 * container and a PieChart from the charting library, all below a root LinearLayout. bind looks up
 * the three children in the order btnInvestment, investmentList, pieChart. It stops at the first
 * one that is absent and throws with its resource name; if all exist, it returns a new holder.
 * inflate only creates the views before handing them to bind.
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

import com.github.mikephil.charting.charts.PieChart;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentPoliciesDetailsRipartizioneInvestimentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXAButton btnInvestment;

  @NonNull
  public final LinearLayout investmentList;

  @NonNull
  public final PieChart pieChart;

  /**
   * Private, so instances come only from bind, which makes sure all three views are present.
   */
  private FragmentPoliciesDetailsRipartizioneInvestimentoBinding(@NonNull LinearLayout rootView,
      @NonNull AXAButton btnInvestment, @NonNull LinearLayout investmentList,
      @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.btnInvestment = btnInvestment;
    this.investmentList = investmentList;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoliciesDetailsRipartizioneInvestimentoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesDetailsRipartizioneInvestimentoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_policies_details_ripartizione_investimento,
        parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesDetailsRipartizioneInvestimentoBinding bind(
      @NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the code after the block report the right view.
    // If only pieChart is missing, id equals R.id.pieChart at the break.
    missingId: {
      id = R.id.btnInvestment;
      AXAButton btnInvestment = ViewBindings.findChildViewById(rootView, id);
      if (btnInvestment == null) {
        break missingId;
      }

      id = R.id.investmentList;
      LinearLayout investmentList = ViewBindings.findChildViewById(rootView, id);
      if (investmentList == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      return new FragmentPoliciesDetailsRipartizioneInvestimentoBinding((LinearLayout) rootView,
          btnInvestment, investmentList, pieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
