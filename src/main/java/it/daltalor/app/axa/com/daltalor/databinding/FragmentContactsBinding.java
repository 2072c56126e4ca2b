/*
 * Binds the views of the fragment_contacts layout to typed public fields rooted in a
 * CoordinatorLayout. The inflate overloads inflate the layout and pass the root to bind, and bind
 * looks up eight views by id in a fixed order before calling the private constructor. A binding
 * therefore exists only when all eight were found, and the first id that is missing ends the
 * lookup with a NullPointerException that names it. The collapsing toolbar field is the
 * multiline-collapsing-toolbar library class, not the Material one.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.daltalor.app.axa.com.daltalor.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

/**
 * Each field is set once by the private constructor and is non-null for as long as the binding
 * exists.
 */
public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout AAIcontainerContacts;

  @NonNull
  public final LinearLayout AMPScontainerContacts;

  @NonNull
  public final AppBarLayout appbarContacts;

  @NonNull
  public final TextView axaTitleContacts;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarContacts;

  @NonNull
  public final LinearLayout containerContacts;

  @NonNull
  public final TextView mpsTitleContacts;

  @NonNull
  public final Toolbar toolbarContacts;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentContactsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout AAIcontainerContacts, @NonNull LinearLayout AMPScontainerContacts,
      @NonNull AppBarLayout appbarContacts, @NonNull TextView axaTitleContacts,
      @NonNull CollapsingToolbarLayout collapsingToolbarContacts,
      @NonNull LinearLayout containerContacts, @NonNull TextView mpsTitleContacts,
      @NonNull Toolbar toolbarContacts) {
    this.rootView = rootView;
    this.AAIcontainerContacts = AAIcontainerContacts;
    this.AMPScontainerContacts = AMPScontainerContacts;
    this.appbarContacts = appbarContacts;
    this.axaTitleContacts = axaTitleContacts;
    this.collapsingToolbarContacts = collapsingToolbarContacts;
    this.containerContacts = containerContacts;
    this.mpsTitleContacts = mpsTitleContacts;
    this.toolbarContacts = toolbarContacts;
  }

  /**
   * Returns the root given to bind, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; with attachToParent true and parent null, the
    // addView call throws.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, carrying the id of the lookup that
    // failed.
    missingId: {
      id = R.id.AAIcontainer_contacts;
      LinearLayout AAIcontainerContacts = ViewBindings.findChildViewById(rootView, id);
      if (AAIcontainerContacts == null) {
        break missingId;
      }

      id = R.id.AMPScontainer_contacts;
      LinearLayout AMPScontainerContacts = ViewBindings.findChildViewById(rootView, id);
      if (AMPScontainerContacts == null) {
        break missingId;
      }

      id = R.id.appbar_contacts;
      AppBarLayout appbarContacts = ViewBindings.findChildViewById(rootView, id);
      if (appbarContacts == null) {
        break missingId;
      }

      id = R.id.axa_title_contacts;
      TextView axaTitleContacts = ViewBindings.findChildViewById(rootView, id);
      if (axaTitleContacts == null) {
        break missingId;
      }

      // The assignment casts the found view to the library CollapsingToolbarLayout, so the layout
      // must hold that class at this id or a ClassCastException is thrown.
      id = R.id.collapsing_toolbar_contacts;
      CollapsingToolbarLayout collapsingToolbarContacts = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarContacts == null) {
        break missingId;
      }

      id = R.id.container_contacts;
      LinearLayout containerContacts = ViewBindings.findChildViewById(rootView, id);
      if (containerContacts == null) {
        break missingId;
      }

      id = R.id.mps_title_contacts;
      TextView mpsTitleContacts = ViewBindings.findChildViewById(rootView, id);
      if (mpsTitleContacts == null) {
        break missingId;
      }

      id = R.id.toolbar_contacts;
      Toolbar toolbarContacts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContacts == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded, in constructor argument order.
      return new FragmentContactsBinding((CoordinatorLayout) rootView, AAIcontainerContacts,
          AMPScontainerContacts, appbarContacts, axaTitleContacts, collapsingToolbarContacts,
          containerContacts, mpsTitleContacts, toolbarContacts);
    }
    // Converts the failed id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
