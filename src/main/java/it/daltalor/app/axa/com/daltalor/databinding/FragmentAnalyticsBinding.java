/*
 * Binds the fragment_analytics layout: a LinearLayout root holding an app bar, a collapsing
 * toolbar, a toolbar, an info TextView and a Switch. Callers either inflate through one of the two
 * inflate methods or hand an existing view to bind. Either way, bind must find all five children
 * before it constructs the object, so the public fields are never null.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;

public final class FragmentAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarAnalytics;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarAnalytics;

  @NonNull
  public final TextView infoAnalytics;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Toolbar toolbarAnalytics;

  private FragmentAnalyticsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarAnalytics,
      @NonNull CollapsingToolbarLayout collapsingToolbarAnalytics,
      @NonNull TextView infoAnalytics, @NonNull Switch switch1,
      @NonNull Toolbar toolbarAnalytics) {
    this.rootView = rootView;
    this.appbarAnalytics = appbarAnalytics;
    this.collapsingToolbarAnalytics = collapsingToolbarAnalytics;
    this.infoAnalytics = infoAnalytics;
    this.switch1 = switch1;
    this.toolbarAnalytics = toolbarAnalytics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view unattached and gives it no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; attaching, if requested, is done
    // separately by addView.
    View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
    // A null parent combined with attachToParent true fails with a NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path after the block can name exactly the one
    // that was missing.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below.
    missingId: {
      id = R.id.appbar_analytics;
      AppBarLayout appbarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (appbarAnalytics == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_analytics;
      CollapsingToolbarLayout collapsingToolbarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarAnalytics == null) {
        break missingId;
      }

      id = R.id.info_analytics;
      TextView infoAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (infoAnalytics == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.toolbar_analytics;
      Toolbar toolbarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAnalytics == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentAnalyticsBinding((LinearLayout) rootView, appbarAnalytics,
          collapsingToolbarAnalytics, infoAnalytics, switch1, toolbarAnalytics);
    }
    // For example, if every view except toolbar_analytics is present, id still equals
    // R.id.toolbar_analytics here, and that is the name put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
