/*
 * Binds the list screen layout, whose root is a RelativeLayout: an app bar, a collapsing toolbar,
 * a toolbar, a confirm button, a divider, and two Accordion containers named for opened and closed
 * requests. bind checks all seven children in alphabetical field order and builds the binding only
 * if every one exists. If one is missing it throws with that view's resource name. inflate only
 * inflates R.layout.fragment_my_health_list and delegates to bind.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.Accordion;

public final class FragmentMyHealthListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the app's AXAButton widget; if the view with id btn_conferma has another class, bind
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AXAButton btnConferma;

  /**
   * closedRequestsContainer and openedRequestsContainer share the Accordion type, so only the ids
   * in bind and the argument order in the constructor keep them apart.
   */
  @NonNull
  public final Accordion closedRequestsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final Accordion openedRequestsContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so only bind, after every lookup succeeds, can create a binding; that guarantees the
   * non-null fields.
   */
  private FragmentMyHealthListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AXAButton btnConferma,
      @NonNull Accordion closedRequestsContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View divider,
      @NonNull Accordion openedRequestsContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConferma = btnConferma;
    this.closedRequestsContainer = closedRequestsContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.openedRequestsContainer = openedRequestsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent, so the root's layout params are not resolved and the caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static FragmentMyHealthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHealthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root for bind; when
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_health_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below can name the first view that was
    // not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_conferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.closed_requests_container;
      Accordion closedRequestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (closedRequestsContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.opened_requests_container;
      Accordion openedRequestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (openedRequestsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Expects androidx.appcompat's Toolbar; a view of another class with this id fails with
      // ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned views; the root must be a RelativeLayout or this
      // cast throws.
      return new FragmentMyHealthListBinding((RelativeLayout) rootView, appbar, btnConferma,
          closedRequestsContainer, collapsingToolbar, divider, openedRequestsContainer, toolbar);
    }
    // Turns the failing int id into its resource name for the exception message; an id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
