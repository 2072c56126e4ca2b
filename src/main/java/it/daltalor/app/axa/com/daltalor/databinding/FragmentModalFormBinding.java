/*
 * Binds the modal form layout, whose root is a RelativeLayout, to typed fields for its app bar,
 * toolbar, two buttons, disclaimer, divider and field container. Callers use either inflate
 * overload or pass an existing view to bind; both routes end in bind. bind checks eight children
 * in a fixed order and throws a NullPointerException naming the first id it fails to find. Only
 * after all are found does it cast the root and build the binding.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import it.daltalor.app.axa.com.daltalor.widget.Disclaimer;

/**
 * Viewbinding Fragment modal form handler.
 */
public final class FragmentModalFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast at construction means a root that is not a RelativeLayout throws
   * ClassCastException after the eight lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Looked up by id btn_annulla. btnConferma has the same type, so the two are told apart only by
   * id and by argument position.
   */
  @NonNull
  public final AXAButton btnAnnulla;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as the project's Disclaimer widget, so the view with id disclaimer must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Disclaimer disclaimer;

  /**
   * Declared as plain View, so any view type with id divider is accepted without a narrowing cast.
   */
  @NonNull
  public final View divider;

  /**
   * Typed as LinearLayout, the container that holds the form's fields.
   */
  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional. Swapping the two AXAButton parameters, or any other pair of the same
   * type, would still compile but wire the wrong views.
   */
  private FragmentModalFormBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AXAButton btnAnnulla, @NonNull AXAButton btnConferma,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Disclaimer disclaimer,
      @NonNull View divider, @NonNull LinearLayout fieldsContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAnnulla = btnAnnulla;
    this.btnConferma = btnConferma;
    this.collapsingToolbar = collapsingToolbar;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.fieldsContainer = fieldsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_modal_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalFormBinding bind(@NonNull View rootView) {
    // The current id is tracked so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw after the block. If both appbar and toolbar were
    // absent, only appbar would be reported, since it is checked first.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null both for a missing id and for a root that has no children
      // to search.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_annulla;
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

      id = R.id.disclaimer;
      Disclaimer disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fieldsContainer;
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters, not the lookup order. They happen to
      // agree here.
      return new FragmentModalFormBinding((RelativeLayout) rootView, appbar, btnAnnulla,
          btnConferma, collapsingToolbar, disclaimer, divider, fieldsContainer, toolbar);
    }
    // id holds the id of the failed lookup because every break follows its own assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
