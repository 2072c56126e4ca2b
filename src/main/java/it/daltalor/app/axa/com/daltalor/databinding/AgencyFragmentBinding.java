/*
 * Typed holder for the agency_fragment layout, whose root ConstraintLayout is exposed twice:
 * through getRoot and through the agencyFragment field. bind takes the root itself for
 * agencyFragment and then looks up six descendants by ID, stopping at the first one that is
 * missing. Those six are a FloatingActionButton, a header ConstraintLayout, a TextView, a
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout. Every field is final and non-null once
 * the binding is built, so it stays tied to one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.daltalor.app.axa.com.daltalor.R;

public final class AgencyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is not searched for, because findChildViewById never matches the
   * root itself, so no lookup or null check applies to it.
   */
  @NonNull
  public final ConstraintLayout agencyFragment;

  @NonNull
  public final FloatingActionButton botbutton;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final TextView headerbarName;

  @NonNull
  public final LinearLayout headerscroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private AgencyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agencyFragment, @NonNull FloatingActionButton botbutton,
      @NonNull ConstraintLayout headerBar, @NonNull TextView headerbarName,
      @NonNull LinearLayout headerscroll, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.agencyFragment = agencyFragment;
    this.botbutton = botbutton;
    this.headerBar = headerBar;
    this.headerbarName = headerbarName;
    this.headerscroll = headerscroll;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgencyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgencyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agency_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgencyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked, instead of the missing-view exception.
      ConstraintLayout agencyFragment = (ConstraintLayout) rootView;

      id = R.id.botbutton;
      FloatingActionButton botbutton = ViewBindings.findChildViewById(rootView, id);
      if (botbutton == null) {
        break missingId;
      }

      id = R.id.headerBar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.headerbarName;
      TextView headerbarName = ViewBindings.findChildViewById(rootView, id);
      if (headerbarName == null) {
        break missingId;
      }

      id = R.id.headerscroll;
      LinearLayout headerscroll = ViewBindings.findChildViewById(rootView, id);
      if (headerscroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as agencyFragment, so changes
      // made through either field affect the same view.
      return new AgencyFragmentBinding((ConstraintLayout) rootView, agencyFragment, botbutton,
          headerBar, headerbarName, headerscroll, recyclerView, swipeRefresh);
    }
    // Example: if swipeRefresh is absent, the five earlier checks pass, id still holds
    // R.id.swipeRefresh, and the message names id/swipeRefresh with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
