/*
 * Binds the fragment_fund_performance layout under a CoordinatorLayout root: an app bar with a
 * collapsing toolbar, a LineChart from the MPAndroidChart library, label and value text views, and
 * a TabHost with three tab pages. inflate produces the view tree and passes it to bind. bind looks
 * up fifteen views by id and constructs the binding only when all are present, or else throws a
 * NullPointerException that names the first one missing. Two of the ids come from the platform's
 * android.R rather than the app's R, because TabHost requires them.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentFundPerformanceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final TextView lastUpdate;

  /**
   * A MPAndroidChart LineChart, so the layout must declare this id on that chart class, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  /**
   * TabHost.setup() finds its tab strip and content area by android.R.id.tabs and
   * android.R.id.tabcontent, which is why tabs and tabcontent below carry framework ids.
   */
  @NonNull
  public final TabHost tabHost;

  /**
   * The content frame TabHost shows pages in. The tab1 to tab3 containers are bound by their own
   * ids, separately from it.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueLeft;

  /**
   * Reached only from bind, after all fifteen lookups have returned non-null views.
   */
  private FragmentFundPerformanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout containerLeft, @NonNull LinearLayout containerRight,
      @NonNull TextView labelLeft, @NonNull TextView lastUpdate, @NonNull LineChart lineChart,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab3,
      @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
      @NonNull Toolbar toolbar, @NonNull TextView valueLeft) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.labelLeft = labelLeft;
    this.lastUpdate = lastUpdate;
    this.lineChart = lineChart;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.valueLeft = valueLeft;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from the XML until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the call returns the CoordinatorLayout root itself. Attaching then
    // requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fund_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundPerformanceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // The local id tracks the lookup in progress. On the first null, control leaves the block with
    // that id, so the lookup order decides which view is named when several are missing.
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

      id = R.id.containerLeft;
      LinearLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.containerRight;
      LinearLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.labelLeft;
      TextView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      // tabHost is checked before its framework-id children, so if the whole TabHost is absent,
      // the error names tabHost rather than tabs or tabcontent.
      id = R.id.tabHost;
      TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      // A platform id: getResourceName reports it with the android package, for example
      // android:id/tabcontent, not the app's package.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.valueLeft;
      TextView valueLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueLeft == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after every lookup succeeds. A root of another type
      // throws a ClassCastException rather than the missing-view error.
      return new FragmentFundPerformanceBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, containerLeft, containerRight, labelLeft, lastUpdate, lineChart, tab1,
          tab2, tab3, tabHost, tabcontent, tabs, toolbar, valueLeft);
    }
    // For example, if valueLeft alone is absent, all fourteen earlier lookups pass, id holds
    // R.id.valueLeft, and the message ends in id/valueLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
