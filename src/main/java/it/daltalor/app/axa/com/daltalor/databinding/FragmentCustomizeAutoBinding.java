/*
 * Holds typed references to the views of the R.layout.fragment_customize_auto layout, so callers
 * reach them as fields instead of repeating id lookups. Calls run from inflate(inflater) to
 * inflate(inflater, parent, attachToParent) to bind(root). bind resolves twenty child ids and
 * calls the private constructor only after every one was found, so an instance never holds a null
 * field. The root CoordinatorLayout is stored twice: as the private rootView behind getRoot() and
 * as the public coordinator field. Nothing is cached between calls: each inflate call inflates a
 * new tree, and each bind call makes a new binding.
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

public final class FragmentCustomizeAutoBinding implements ViewBinding {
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
   * Not looked up by id: bind fills it with the root itself, so coordinator and getRoot() are the
   * same object in every instance.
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
  public final TextInputEditText patentescadenza;

  @NonNull
  public final ExtendedTextInputLayout patentescadenzaLayout;

  @NonNull
  public final TextView patentescadenzahint;

  @NonNull
  public final TextView patentescadenzatitle;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final TextInputEditText revisionescadenza;

  @NonNull
  public final ExtendedTextInputLayout revisionescadenzaLayout;

  @NonNull
  public final TextView revisionescadenzahint;

  @NonNull
  public final TextView revisionescadenzatitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbarPersonaAuto;

  /**
   * Private, so bind is the only way in. It only stores references and relies on bind having
   * rejected every null beforehand.
   */
  private FragmentCustomizeAutoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarPersonaAuto, @NonNull ImageButton btnBack,
      @NonNull RecyclerView carrecycler, @NonNull CollapsingToolbarLayout collapsingToolbarPersonaAuto,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView illustrazionetitle,
      @NonNull ImageView next, @NonNull TextInputEditText nomeprodotto,
      @NonNull ExtendedTextInputLayout nomeprodottoLayout, @NonNull TextView nomeprodottotitle,
      @NonNull TextInputEditText patentescadenza,
      @NonNull ExtendedTextInputLayout patentescadenzaLayout,
      @NonNull TextView patentescadenzahint, @NonNull TextView patentescadenzatitle,
      @NonNull ImageView previous, @NonNull TextInputEditText revisionescadenza,
      @NonNull ExtendedTextInputLayout revisionescadenzaLayout,
      @NonNull TextView revisionescadenzahint, @NonNull TextView revisionescadenzatitle,
      @NonNull NestedScrollView scroll, @NonNull Toolbar toolbarPersonaAuto) {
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
    this.patentescadenza = patentescadenza;
    this.patentescadenzaLayout = patentescadenzaLayout;
    this.patentescadenzahint = patentescadenzahint;
    this.patentescadenzatitle = patentescadenzatitle;
    this.previous = previous;
    this.revisionescadenza = revisionescadenza;
    this.revisionescadenzaLayout = revisionescadenzaLayout;
    this.revisionescadenzahint = revisionescadenzahint;
    this.revisionescadenzatitle = revisionescadenzatitle;
    this.scroll = scroll;
    this.toolbarPersonaAuto = toolbarPersonaAuto;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root from.
    // Use the three-argument form when the view will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from it
    // without adding the view. Adding it, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_customize_auto, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so the flag
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeAutoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. A break therefore leaves id naming the
    // first missing view and falls through to the throw, while reaching the return skips the
    // throw.
    missingId: {
      id = R.id.appbar_persona_auto;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A view with this id but another class fails the assignment's cast with ClassCastException
      // instead of reaching the null check.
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

      // The root is cast rather than looked up, so its id is never checked. A root of another type
      // throws ClassCastException here, but only after the first four lookups have passed.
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

      id = R.id.patentescadenza;
      TextInputEditText patentescadenza = ViewBindings.findChildViewById(rootView, id);
      if (patentescadenza == null) {
        break missingId;
      }

      id = R.id.patentescadenzaLayout;
      ExtendedTextInputLayout patentescadenzaLayout = ViewBindings.findChildViewById(rootView, id);
      if (patentescadenzaLayout == null) {
        break missingId;
      }

      id = R.id.patentescadenzahint;
      TextView patentescadenzahint = ViewBindings.findChildViewById(rootView, id);
      if (patentescadenzahint == null) {
        break missingId;
      }

      id = R.id.patentescadenzatitle;
      TextView patentescadenzatitle = ViewBindings.findChildViewById(rootView, id);
      if (patentescadenzatitle == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.revisionescadenza;
      TextInputEditText revisionescadenza = ViewBindings.findChildViewById(rootView, id);
      if (revisionescadenza == null) {
        break missingId;
      }

      id = R.id.revisionescadenzaLayout;
      ExtendedTextInputLayout revisionescadenzaLayout = ViewBindings.findChildViewById(rootView, id);
      if (revisionescadenzaLayout == null) {
        break missingId;
      }

      id = R.id.revisionescadenzahint;
      TextView revisionescadenzahint = ViewBindings.findChildViewById(rootView, id);
      if (revisionescadenzahint == null) {
        break missingId;
      }

      id = R.id.revisionescadenzatitle;
      TextView revisionescadenzatitle = ViewBindings.findChildViewById(rootView, id);
      if (revisionescadenzatitle == null) {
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

      // rootView gets the same cast object that coordinator already holds.
      return new FragmentCustomizeAutoBinding((CoordinatorLayout) rootView, appbarPersonaAuto,
          btnBack, carrecycler, collapsingToolbarPersonaAuto, coordinator, illustrazionetitle,
          next, nomeprodotto, nomeprodottoLayout, nomeprodottotitle, patentescadenza,
          patentescadenzaLayout, patentescadenzahint, patentescadenzatitle, previous,
          revisionescadenza, revisionescadenzaLayout, revisionescadenzahint, revisionescadenzatitle,
          scroll, toolbarPersonaAuto);
    }
    // Worked case: if the layout lacks R.id.scroll, the eighteen earlier lookups pass and id still
    // holds R.id.scroll at the break. getResourceName then yields the package name followed by
    // :id/scroll for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several are absent, because the first break
    // ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
