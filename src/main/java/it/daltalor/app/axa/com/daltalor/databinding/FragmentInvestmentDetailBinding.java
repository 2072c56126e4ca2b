/*
 * Gives typed access to five required views of R.layout.fragment_investment_detail, rooted in a
 * CoordinatorLayout. The inflate methods build the tree and pass its root to bind. bind finds each
 * view by id and only then calls the private constructor, so every field is non-null; a missing
 * view makes bind throw instead.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentInvestmentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView investmentRecycle;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final Toolbar toolbar;

  private FragmentInvestmentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RecyclerView investmentRecycle, @NonNull PieChart pieChart,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.investmentRecycle = investmentRecycle;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, while parent still
    // supplies fitting layout params. addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_investment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, since the return step casts it; any other root type
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentInvestmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id set to that view's id, skipping the return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.investmentRecycle;
      RecyclerView investmentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (investmentRecycle == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // If the view found under this id has another type, the assignment throws
      // ClassCastException; it does not yield null.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentInvestmentDetailBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, investmentRecycle, pieChart, toolbar);
    }
    // Lookups stop at the first missing view. If both pieChart and toolbar were absent, the
    // message names only pieChart, as a full resource name of the form package:id/pieChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
