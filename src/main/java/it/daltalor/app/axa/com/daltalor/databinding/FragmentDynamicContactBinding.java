/*
 * Gives typed access to the views of fragment_dynamic_contact: two AXAButton controls, a
 * collapsing toolbar, a toolbar and a LinearLayout container, all under a CoordinatorLayout root.
 * Both inflate overloads end in bind, which finds the five children in turn. bind builds the
 * instance only when all five are present; otherwise it throws, naming the first id it could not
 * find.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Views of fragment_dynamic_contact.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class FragmentDynamicContactBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AXAButton btnAnnulla;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way in, and it calls this only once all five views are found.
   */
  private FragmentDynamicContactBinding(@NonNull CoordinatorLayout rootView, @NonNull AXAButton btnAnnulla, @NonNull AXAButton btnConferma, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAnnulla = btnAnnulla;
    this.btnConferma = btnConferma;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false: the root is built but left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.fragment_dynamic_contact, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicContactBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    // Breaking out skips the return and reaches the throw with id set to the last lookup tried.
    // The order is btn_annulla, btn_conferma, collapsing_toolbar, container, toolbar, so if
    // container and toolbar both lack their ids, only container is reported.
    missingId: {
      id = R.id.btn_annulla;
      // findChildViewById is generic, so a view with this id that is not an AXAButton fails with
      // ClassCastException on assignment instead of breaking to the missing-id path.
      AXAButton btnAnnulla = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnulla == null) {
        break missingId;
      }

      id = R.id.btn_conferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a CoordinatorLayout shows up as
      // ClassCastException, not as a missing id.
      return new FragmentDynamicContactBinding((CoordinatorLayout) rootView, btnAnnulla, btnConferma, collapsingToolbar, container, toolbar);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
