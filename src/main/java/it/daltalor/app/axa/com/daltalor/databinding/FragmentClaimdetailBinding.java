/*
 * Gives typed references to nine child views of fragment_claimdetail, plus its CoordinatorLayout
 * root. inflate creates the view tree and hands it to bind, which looks the ids up one by one.
 * bind calls the private constructor only once all nine are found; otherwise it throws, naming the
 * first absent id. Every field of a returned instance is therefore non-null and belongs to the
 * tree that getRoot returns. Nothing here fills the views with data.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Views of fragment_claimdetail.xml. bind looks every field up once, so a layout without one of these ids fails
 * there with the missing id's name.
 */
public final class FragmentClaimdetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AXAButton buttonstatus;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView dateclaim;

  @NonNull
  public final RecyclerView infos;

  @NonNull
  public final TextView numclaim;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order must match the argument order of the single call in bind. Several parameters
   * share the TextView type, so a swap there would still compile and bind the wrong label.
   */
  private FragmentClaimdetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AXAButton buttonstatus, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView dateclaim, @NonNull RecyclerView infos, @NonNull TextView numclaim, @NonNull TextView subtitle, @NonNull TextView textView5, @NonNull TextView textView7, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonstatus = buttonstatus;
    this.collapsingToolbar = collapsingToolbar;
    this.dateclaim = dateclaim;
    this.infos = infos;
    this.numclaim = numclaim;
    this.subtitle = subtitle;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and has no parent layout
   * params.
   */
  @NonNull
  public static FragmentClaimdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root keeps its own layout params; added to parent only when asked.
    View root = inflater.inflate(R.layout.fragment_claimdetail, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, so a parent is
    // required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimdetailBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message below names the first one missing.
    int id;
    // Views are resolved in the listed order, from buttonstatus to toolbar, and that order decides
    // which id a failure reports when more than one is absent.
    missingId: {
      id = R.id.buttonstatus;
      AXAButton buttonstatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonstatus == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dateclaim;
      TextView dateclaim = ViewBindings.findChildViewById(rootView, id);
      if (dateclaim == null) {
        break missingId;
      }

      id = R.id.infos;
      // infos is only located here; any adapter or layout manager it needs is left to the caller.
      RecyclerView infos = ViewBindings.findChildViewById(rootView, id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.numclaim;
      TextView numclaim = ViewBindings.findChildViewById(rootView, id);
      if (numclaim == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast unchecked to CoordinatorLayout, so
      // a layout whose outermost view is another type throws ClassCastException here.
      return new FragmentClaimdetailBinding((CoordinatorLayout) rootView, buttonstatus, collapsingToolbar, dateclaim, infos, numclaim, subtitle, textView5, textView7, toolbar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a layout mismatch surface at once, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
