/*
 * Holds typed references to the views of the fragment_portfolio_details layout: an app bar with a
 * collapsing toolbar and header image, a scroll view, three pie charts and a bar chart, their
 * holder and list layouts and title texts, a toggle switch and a carousel. Either inflate overload
 * inflates the layout and passes it to bind, or bind can be called alone on an existing tree. bind
 * resolves all twenty-seven ids in a fixed order, stops at the first absent one, and only then
 * builds the binding. All fields are final and assigned once in the private constructor, so a
 * returned instance never holds a null view.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.policiesdetails.subcarouselui.SubCarouselPortfolio;
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView;

public final class FragmentPortfolioDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose CoordinatorLayout return type spares
   * callers a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as TopCropImageView, so the element under bgImageHeader must be that class or a
   * subclass; any other view type under this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TopCropImageView bgImageHeader;

  /**
   * categoryChart, geoChart and pieChart are three separate PieChart instances under distinct ids;
   * nothing here ties a chart to its holder or list layout beyond their placement in the layout.
   */
  @NonNull
  public final PieChart categoryChart;

  @NonNull
  public final LinearLayout categoryHolder;

  @NonNull
  public final LinearLayout categoryList;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView chartAmount;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PieChart geoChart;

  @NonNull
  public final LinearLayout geoHolder;

  @NonNull
  public final LinearLayout geoList;

  @NonNull
  public final TextView geoTitle;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout pieChartContainer;

  @NonNull
  public final LinearLayout productsHolder;

  @NonNull
  public final LinearLayout productsList;

  @NonNull
  public final TextView productsTitle;

  @NonNull
  public final BarChart recurringChart;

  @NonNull
  public final LinearLayout recurringHolder;

  @NonNull
  public final TextView recurringSubTitle;

  @NonNull
  public final TextView recurringTitle;

  /**
   * Bound with its concrete NestedScrollView type, so callers can call its scrolling methods
   * without a cast.
   */
  @NonNull
  public final NestedScrollView scrollview;

  /**
   * As with bgImageHeader, the layout must declare SubCarouselPortfolio, or a subclass of it,
   * under subCarousel.
   */
  @NonNull
  public final SubCarouselPortfolio subCarousel;

  /**
   * Uses the same field name and id, toggle_lordo_netto, as the policy trend binding; each binding
   * finds its own instance in its own inflated tree.
   */
  @NonNull
  public final Switch toggleLordoNetto;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this. The argument order must match the field list: many parameters share a
   * type, such as the three PieChart, eight LinearLayout and seven TextView ones, so swapping two
   * of them would still compile.
   */
  private FragmentPortfolioDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TopCropImageView bgImageHeader,
      @NonNull PieChart categoryChart, @NonNull LinearLayout categoryHolder,
      @NonNull LinearLayout categoryList, @NonNull TextView categoryTitle,
      @NonNull TextView chartAmount, @NonNull TextView chartTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container,
      @NonNull PieChart geoChart, @NonNull LinearLayout geoHolder, @NonNull LinearLayout geoList,
      @NonNull TextView geoTitle, @NonNull PieChart pieChart,
      @NonNull RelativeLayout pieChartContainer, @NonNull LinearLayout productsHolder,
      @NonNull LinearLayout productsList, @NonNull TextView productsTitle,
      @NonNull BarChart recurringChart, @NonNull LinearLayout recurringHolder,
      @NonNull TextView recurringSubTitle, @NonNull TextView recurringTitle,
      @NonNull NestedScrollView scrollview, @NonNull SubCarouselPortfolio subCarousel,
      @NonNull Switch toggleLordoNetto, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgImageHeader = bgImageHeader;
    this.categoryChart = categoryChart;
    this.categoryHolder = categoryHolder;
    this.categoryList = categoryList;
    this.categoryTitle = categoryTitle;
    this.chartAmount = chartAmount;
    this.chartTitle = chartTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.geoChart = geoChart;
    this.geoHolder = geoHolder;
    this.geoList = geoList;
    this.geoTitle = geoTitle;
    this.pieChart = pieChart;
    this.pieChartContainer = pieChartContainer;
    this.productsHolder = productsHolder;
    this.productsList = productsList;
    this.productsTitle = productsTitle;
    this.recurringChart = recurringChart;
    this.recurringHolder = recurringHolder;
    this.recurringSubTitle = recurringSubTitle;
    this.recurringTitle = recurringTitle;
    this.scrollview = scrollview;
    this.subCarousel = subCarousel;
    this.toggleLordoNetto = toggleLordoNetto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which leaves the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortfolioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the layout root itself, which bind needs, and
    // not the parent; parent is still passed so the root's layout attributes become parameters for
    // that container type.
    View root = inflater.inflate(R.layout.fragment_portfolio_details, parent, false);
    if (attachToParent) {
      // When this is true, parent must be non-null because addView is called on it. The root is
      // added before bind runs, so if an id is missing, the exception comes after the view has
      // already joined the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block, skips the return and falls through to the
    // exception; reaching the return means all twenty-seven views were found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById looks through the subtrees under rootView, not rootView itself, and
      // yields null when nothing there has this id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bgImageHeader;
      TopCropImageView bgImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgImageHeader == null) {
        break missingId;
      }

      id = R.id.categoryChart;
      PieChart categoryChart = ViewBindings.findChildViewById(rootView, id);
      if (categoryChart == null) {
        break missingId;
      }

      id = R.id.categoryHolder;
      LinearLayout categoryHolder = ViewBindings.findChildViewById(rootView, id);
      if (categoryHolder == null) {
        break missingId;
      }

      id = R.id.categoryList;
      LinearLayout categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.chartAmount;
      TextView chartAmount = ViewBindings.findChildViewById(rootView, id);
      if (chartAmount == null) {
        break missingId;
      }

      id = R.id.chartTitle;
      TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.geoChart;
      PieChart geoChart = ViewBindings.findChildViewById(rootView, id);
      if (geoChart == null) {
        break missingId;
      }

      id = R.id.geoHolder;
      LinearLayout geoHolder = ViewBindings.findChildViewById(rootView, id);
      if (geoHolder == null) {
        break missingId;
      }

      id = R.id.geoList;
      LinearLayout geoList = ViewBindings.findChildViewById(rootView, id);
      if (geoList == null) {
        break missingId;
      }

      id = R.id.geoTitle;
      TextView geoTitle = ViewBindings.findChildViewById(rootView, id);
      if (geoTitle == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pieChartContainer;
      RelativeLayout pieChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (pieChartContainer == null) {
        break missingId;
      }

      id = R.id.productsHolder;
      LinearLayout productsHolder = ViewBindings.findChildViewById(rootView, id);
      if (productsHolder == null) {
        break missingId;
      }

      id = R.id.productsList;
      LinearLayout productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.productsTitle;
      TextView productsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsTitle == null) {
        break missingId;
      }

      id = R.id.recurringChart;
      BarChart recurringChart = ViewBindings.findChildViewById(rootView, id);
      if (recurringChart == null) {
        break missingId;
      }

      id = R.id.recurringHolder;
      LinearLayout recurringHolder = ViewBindings.findChildViewById(rootView, id);
      if (recurringHolder == null) {
        break missingId;
      }

      id = R.id.recurringSubTitle;
      TextView recurringSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (recurringSubTitle == null) {
        break missingId;
      }

      id = R.id.recurringTitle;
      TextView recurringTitle = ViewBindings.findChildViewById(rootView, id);
      if (recurringTitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // For example, with subCarousel absent, twenty-four lookups succeed, this one breaks with id
      // equal to R.id.subCarousel, and the last two lookups are never attempted.
      id = R.id.subCarousel;
      SubCarouselPortfolio subCarousel = ViewBindings.findChildViewById(rootView, id);
      if (subCarousel == null) {
        break missingId;
      }

      id = R.id.toggle_lordo_netto;
      Switch toggleLordoNetto = ViewBindings.findChildViewById(rootView, id);
      if (toggleLordoNetto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a wrong root type shows up as
      // ClassCastException rather than as the missing-id message.
      return new FragmentPortfolioDetailsBinding((CoordinatorLayout) rootView, appbar, bgImageHeader,
          categoryChart, categoryHolder, categoryList, categoryTitle, chartAmount, chartTitle,
          collapsingToolbar, container, geoChart, geoHolder, geoList, geoTitle, pieChart,
          pieChartContainer, productsHolder, productsList, productsTitle, recurringChart,
          recurringHolder, recurringSubTitle, recurringTitle, scrollview, subCarousel,
          toggleLordoNetto, toolbar);
    }
    // Turns the id of the first missing view into its full resource name, such as
    // package:id/subCarousel, which the NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
