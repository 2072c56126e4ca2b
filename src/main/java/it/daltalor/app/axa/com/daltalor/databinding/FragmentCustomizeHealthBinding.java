/*
 * Binds the R.layout.fragment_customize_health layout to typed fields. It uses the same ids and
 * field names as the auto binding, minus the patentescadenza and revisionescadenza groups. inflate
 * passes the inflated root to bind. bind looks up twelve children by id, takes the root
 * CoordinatorLayout itself as coordinator, and calls the private constructor only after every
 * lookup succeeded. The first missing id ends the search and is reported by its resource name in a
 * NullPointerException.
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

public final class FragmentCustomizeHealthBinding implements ViewBinding {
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

  /**
   * Filled with the root itself rather than a lookup, so it is always the object getRoot()
   * returns.
   */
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
   * Private, so bind is the only way in. It stores references without checks, relying on bind's
   * null checks.
   */
  private FragmentCustomizeHealthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarPersonaAuto, @NonNull ImageButton btnBack,
      @NonNull RecyclerView carrecycler, @NonNull CollapsingToolbarLayout collapsingToolbarPersonaAuto,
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

  @NonNull
  public static FragmentCustomizeHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from adding the view, while the parent still shapes its layout
    // params. Adding happens below only on request.
    View root = inflater.inflate(R.layout.fragment_customize_health, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeHealthBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it holding the first missing id for the
    // throw below.
    missingId: {
      id = R.id.appbar_persona_auto;
      // The search covers the root's descendants, not the root. A match of another class fails the
      // assignment's cast with ClassCastException before the null check.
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

      // The root's type is checked only by this cast, which runs after four lookups. A root of
      // another type throws ClassCastException here rather than the missing-id exception.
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

      return new FragmentCustomizeHealthBinding((CoordinatorLayout) rootView, appbarPersonaAuto,
          btnBack, carrecycler, collapsingToolbarPersonaAuto, coordinator, illustrazionetitle,
          next, nomeprodotto, nomeprodottoLayout, nomeprodottotitle, previous, scroll,
          toolbarPersonaAuto);
    }
    // Worked case: if R.id.previous is absent, the nine earlier lookups pass and id holds
    // R.id.previous at the break. The message then ends with the package name followed by
    // :id/previous.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
