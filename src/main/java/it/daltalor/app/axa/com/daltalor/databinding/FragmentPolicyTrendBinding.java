/*
 * Holds typed references to the views of the fragment_policy_trend layout: the app bar and
 * toolbars, a line chart, three tab layouts inside a tab host, a toggle switch and the left and
 * right label and value texts. Callers either use an inflate overload, which inflates the layout
 * and passes the result to bind, or call bind directly on a tree that is already inflated. bind
 * resolves every required id before it builds the object, so any instance it returns has all
 * eighteen view fields set. The fields never change after construction, and getRoot returns the
 * CoordinatorLayout that a caller attaches or hands back as the fragment's view.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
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

public final class FragmentPolicyTrendBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CoordinatorLayout only at its final return, so a layout
   * whose top element is another type fails with a ClassCastException, not the missing-id message.
   */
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
  public final TextView labelRight;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final TabHost tabHost;

  /**
   * Looked up under the platform id android.R.id.tabcontent rather than an app id, because TabHost
   * finds its content frame under that id when setup() runs.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Like tabcontent, this sits under a platform id, android.R.id.tabs, which TabHost expects for
   * its tab strip.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final Switch toggleLordoNetto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueLeft;

  @NonNull
  public final TextView valueRight;

  /**
   * Private, so instances come only from bind, which passes non-null views from the same tree as
   * rootView; the constructor stores them without checks.
   */
  private FragmentPolicyTrendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout containerLeft, @NonNull LinearLayout containerRight,
      @NonNull TextView labelLeft, @NonNull TextView labelRight, @NonNull TextView lastUpdate,
      @NonNull LineChart lineChart, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull LinearLayout tab3, @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent,
      @NonNull TabWidget tabs, @NonNull Switch toggleLordoNetto, @NonNull Toolbar toolbar,
      @NonNull TextView valueLeft, @NonNull TextView valueRight) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.labelLeft = labelLeft;
    this.labelRight = labelRight;
    this.lastUpdate = lastUpdate;
    this.lineChart = lineChart;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.toggleLordoNetto = toggleLordoNetto;
    this.toolbar = toolbar;
    this.valueLeft = valueLeft;
    this.valueRight = valueRight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element get no container to resolve
    // against, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it returns the layout root that bind needs, not
    // the parent; parent is still passed so the root's layout attributes become parameters for
    // that container.
    View root = inflater.inflate(R.layout.fragment_policy_trend, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyTrendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block with id still holding the failing lookup, so only
    // a run where all eighteen lookups succeed reaches the return. For example, if lastUpdate is
    // absent, the first six lookups pass, id equals R.id.lastUpdate at the break, and the message
    // ends with a name of the form package:id/lastUpdate.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView, not rootView itself; the lookup order decides
      // which id is reported when several are absent.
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

      id = R.id.labelRight;
      TextView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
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

      id = R.id.tabHost;
      TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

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

      id = R.id.valueLeft;
      TextView valueLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueLeft == null) {
        break missingId;
      }

      id = R.id.valueRight;
      TextView valueRight = ViewBindings.findChildViewById(rootView, id);
      if (valueRight == null) {
        break missingId;
      }

      return new FragmentPolicyTrendBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          containerLeft, containerRight, labelLeft, labelRight, lastUpdate, lineChart, tab1, tab2,
          tab3, tabHost, tabcontent, tabs, toggleLordoNetto, toolbar, valueLeft, valueRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
