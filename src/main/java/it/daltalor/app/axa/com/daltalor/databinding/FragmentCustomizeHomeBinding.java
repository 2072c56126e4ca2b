/*
 * Gives a fragment typed, non-null access to the views of the fragment_customize_home layout, so
 * it need not look them up itself. Both inflate overloads end in bind, and callers holding an
 * already inflated root can call bind directly. bind looks up each required child by ID in a fixed
 * order. When every child is found, bind passes them all to the private constructor. The first
 * child that is missing stops the lookups and raises a NullPointerException that names its ID.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

/**
 * Only bind builds instances, so every public field holds a view that has been checked to exist in
 * the tree. The fields are final and set once.
 */
public final class FragmentCustomizeHomeBinding implements ViewBinding {
  /**
   * getRoot returns this value, and it is the same object as the coordinator field, because bind
   * casts the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarPersonaAuto;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView carrecycler;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarPersonaAuto;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView illustrazionetitle;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextInputEditText nomeprodotto;

  @NonNull
  public final ExtendedTextInputLayout nomeprodottoLayout;

  @NonNull
  public final TextView nomeprodottotitle;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbarPersonaAuto;

  /**
   * Private, so callers cannot skip the presence checks in bind; the constructor only stores its
   * arguments.
   */
  private FragmentCustomizeHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarPersonaAuto, @NonNull ImageButton btnBack,
      @NonNull RecyclerView carrecycler,
      @NonNull CollapsingToolbarLayout collapsingToolbarPersonaAuto,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView illustrazionetitle,
      @NonNull ImageView next, @NonNull TextInputEditText nomeprodotto,
      @NonNull ExtendedTextInputLayout nomeprodottoLayout, @NonNull TextView nomeprodottotitle,
      @NonNull ImageView previous, @NonNull NestedScrollView scroll,
      @NonNull Toolbar toolbarPersonaAuto) {
    this.rootView = rootView;
    this.appbarPersonaAuto = appbarPersonaAuto;
    this.btnBack = btnBack;
    this.carrecycler = carrecycler;
    this.collapsingToolbarPersonaAuto = collapsingToolbarPersonaAuto;
    this.coordinator = coordinator;
    this.illustrazionetitle = illustrazionetitle;
    this.next = next;
    this.nomeprodotto = nomeprodotto;
    this.nomeprodottoLayout = nomeprodottoLayout;
    this.nomeprodottotitle = nomeprodottotitle;
    this.previous = previous;
    this.scroll = scroll;
    this.toolbarPersonaAuto = toolbarPersonaAuto;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no parent-specific
   * layout params.
   */
  @NonNull
  public static FragmentCustomizeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens only through addView when
    // asked. Passing parent still lets the root's layout params be generated for that parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_customize_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; it never returns null. A root that is not a
   * CoordinatorLayout fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static FragmentCustomizeHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // A break from any check below skips the return and falls through to the error code after the
    // block, with id still holding the missing view's ID. For example, if appbar_persona_auto is
    // found but btn_back is not, the message names btn_back and the later IDs are never checked.
    missingId: {
      id = R.id.appbar_persona_auto;
      AppBarLayout appbarPersonaAuto = ViewBindings.findChildViewById(rootView, id);
      if (appbarPersonaAuto == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.carrecycler;
      RecyclerView carrecycler = ViewBindings.findChildViewById(rootView, id);
      if (carrecycler == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_persona_auto;
      CollapsingToolbarLayout collapsingToolbarPersonaAuto = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarPersonaAuto == null) {
        break missingId;
      }

      // No lookup and no id update here: the coordinator is the root itself, so it cannot be
      // missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.illustrazionetitle;
      TextView illustrazionetitle = ViewBindings.findChildViewById(rootView, id);
      if (illustrazionetitle == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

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

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar_persona_auto;
      Toolbar toolbarPersonaAuto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPersonaAuto == null) {
        break missingId;
      }

      return new FragmentCustomizeHomeBinding((CoordinatorLayout) rootView, appbarPersonaAuto,
          btnBack, carrecycler, collapsingToolbarPersonaAuto, coordinator, illustrazionetitle, next,
          nomeprodotto, nomeprodottoLayout, nomeprodottotitle, previous, scroll, toolbarPersonaAuto
          );
    }
    // getResourceName turns the integer ID into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
