/*
 * Gives typed, non-null access to the views of the fragment_customize_simple layout. Its fields
 * cover the app bar, toolbar, back button, scroll view and product-name input. Inflating goes
 * through bind, which checks each child in order and either builds the binding or throws for the
 * first absent ID.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

/**
 * Every field except rootView and coordinator comes from a successful ID lookup in bind, so none
 * can be null after construction.
 */
public final class FragmentCustomizeSimpleBinding implements ViewBinding {
  /**
   * Same object as coordinator; both come from casting the root passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarSimple;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarSimple;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextInputEditText nomeprodotto;

  @NonNull
  public final ExtendedTextInputLayout nomeprodottoLayout;

  @NonNull
  public final TextView nomeprodottotitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbarSimple;

  /**
   * Private so that instances come only from bind, after all lookups have succeeded.
   */
  private FragmentCustomizeSimpleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarSimple, @NonNull ImageButton btnBack,
      @NonNull CollapsingToolbarLayout collapsingToolbarSimple,
      @NonNull CoordinatorLayout coordinator, @NonNull TextInputEditText nomeprodotto,
      @NonNull ExtendedTextInputLayout nomeprodottoLayout, @NonNull TextView nomeprodottotitle,
      @NonNull NestedScrollView scroll, @NonNull Toolbar toolbarSimple) {
    this.rootView = rootView;
    this.appbarSimple = appbarSimple;
    this.btnBack = btnBack;
    this.collapsingToolbarSimple = collapsingToolbarSimple;
    this.coordinator = coordinator;
    this.nomeprodotto = nomeprodotto;
    this.nomeprodottoLayout = nomeprodottoLayout;
    this.nomeprodottotitle = nomeprodottotitle;
    this.scroll = scroll;
    this.toolbarSimple = toolbarSimple;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, so bind always receives the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customize_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CoordinatorLayout throws ClassCastException at the cast, not the
   * missing-view exception.
   */
  @NonNull
  public static FragmentCustomizeSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // Each null check breaks out of this block to the error code below, with id already set to the
    // view just looked up. If nomeprodotto is absent, for example, nomeprodottoLayout and the
    // later views are never searched.
    missingId: {
      id = R.id.appbar_simple;
      AppBarLayout appbarSimple = ViewBindings.findChildViewById(rootView, id);
      if (appbarSimple == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_simple;
      CollapsingToolbarLayout collapsingToolbarSimple = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarSimple == null) {
        break missingId;
      }

      // The root doubles as the coordinator, so no ID is recorded and no null check is needed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.nomeprodotto;
      TextInputEditText nomeprodotto = ViewBindings.findChildViewById(rootView, id);
      if (nomeprodotto == null) {
        break missingId;
      }

      id = R.id.nomeprodottoLayout;
      ExtendedTextInputLayout nomeprodottoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nomeprodottoLayout == null) {
        break missingId;
      }

      id = R.id.nomeprodottotitle;
      TextView nomeprodottotitle = ViewBindings.findChildViewById(rootView, id);
      if (nomeprodottotitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar_simple;
      Toolbar toolbarSimple = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSimple == null) {
        break missingId;
      }

      return new FragmentCustomizeSimpleBinding((CoordinatorLayout) rootView, appbarSimple, btnBack,
          collapsingToolbarSimple, coordinator, nomeprodotto, nomeprodottoLayout, nomeprodottotitle,
          scroll, toolbarSimple);
    }
    // The message carries the resource name of the first missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
