/*
 * Exposes the views of the fragment_new_consens_data layout, whose root is a CoordinatorLayout.
 * The two inflate methods build that layout and hand its root to bind, and bind can also be called
 * on a root inflated elsewhere. bind resolves fourteen required children one by one in a fixed
 * order and returns a binding only when all of them exist; the first absent id stops the search
 * and is reported in a NullPointerException. The private constructor stores each view in a public
 * final field, so no field can be reassigned after bind returns.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Only getRoot exposes the root, while each child is reachable directly as a public field.
 */
public final class FragmentNewConsensDataBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarConsensData;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarConsensData;

  @NonNull
  public final LinearLayout datiContattoHolder;

  @NonNull
  public final LinearLayout documentiHolder;

  @NonNull
  public final TextView labelProfileConsensContactDataDescription;

  @NonNull
  public final LinearLayout myConsensHolder;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView subTitleConsensData;

  @NonNull
  public final TextView subTitleConsensDataIng;

  @NonNull
  public final Toolbar toolbarConsensData;

  /**
   * view4, view5 and view6 are typed as plain View, so bind accepts a view of any class under
   * those ids and callers get no subclass methods.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Called only from bind, and only after all fourteen lookups returned non-null views, so none of
   * these fields is null in a constructed binding.
   */
  private FragmentNewConsensDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarConsensData,
      @NonNull CollapsingToolbarLayout collapsingToolbarConsensData,
      @NonNull LinearLayout datiContattoHolder, @NonNull LinearLayout documentiHolder,
      @NonNull TextView labelProfileConsensContactDataDescription,
      @NonNull LinearLayout myConsensHolder, @NonNull NestedScrollView nestedScrollView2,
      @NonNull ProgressBar progressBar2, @NonNull TextView subTitleConsensData,
      @NonNull TextView subTitleConsensDataIng, @NonNull Toolbar toolbarConsensData,
      @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.appbarConsensData = appbarConsensData;
    this.collapsingToolbarConsensData = collapsingToolbarConsensData;
    this.datiContattoHolder = datiContattoHolder;
    this.documentiHolder = documentiHolder;
    this.labelProfileConsensContactDataDescription = labelProfileConsensContactDataDescription;
    this.myConsensHolder = myConsensHolder;
    this.nestedScrollView2 = nestedScrollView2;
    this.progressBar2 = progressBar2;
    this.subTitleConsensData = subTitleConsensData;
    this.subTitleConsensDataIng = subTitleConsensDataIng;
    this.toolbarConsensData = toolbarConsensData;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewConsensDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the caller gets an unattached
    // root and must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewConsensDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent, if given, only provides layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_new_consens_data, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewConsensDataBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Each break leaves this block with id still set to the lookup that failed, so execution skips
    // the return and falls through to the error path.
    missingId: {
      // Lookup order decides the error: if both appbar_consens_data and toolbar_consens_data were
      // absent, only appbar_consens_data is reported because the search stops at the first null.
      id = R.id.appbar_consens_data;
      // ViewBindings.findChildViewById returns null when no view below rootView carries the id,
      // which is what triggers the break.
      AppBarLayout appbarConsensData = ViewBindings.findChildViewById(rootView, id);
      if (appbarConsensData == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_consens_data;
      CollapsingToolbarLayout collapsingToolbarConsensData = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarConsensData == null) {
        break missingId;
      }

      id = R.id.dati_contatto_holder;
      LinearLayout datiContattoHolder = ViewBindings.findChildViewById(rootView, id);
      if (datiContattoHolder == null) {
        break missingId;
      }

      id = R.id.documenti_holder;
      LinearLayout documentiHolder = ViewBindings.findChildViewById(rootView, id);
      if (documentiHolder == null) {
        break missingId;
      }

      id = R.id.label_profile_consens_contact_data_description;
      TextView labelProfileConsensContactDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelProfileConsensContactDataDescription == null) {
        break missingId;
      }

      id = R.id.my_consens_holder;
      LinearLayout myConsensHolder = ViewBindings.findChildViewById(rootView, id);
      if (myConsensHolder == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.subTitle_consens_data;
      TextView subTitleConsensData = ViewBindings.findChildViewById(rootView, id);
      if (subTitleConsensData == null) {
        break missingId;
      }

      id = R.id.subTitle_consens_data_ing;
      TextView subTitleConsensDataIng = ViewBindings.findChildViewById(rootView, id);
      if (subTitleConsensDataIng == null) {
        break missingId;
      }

      id = R.id.toolbar_consens_data;
      Toolbar toolbarConsensData = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConsensData == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; a different root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentNewConsensDataBinding((CoordinatorLayout) rootView, appbarConsensData,
          collapsingToolbarConsensData, datiContattoHolder, documentiHolder,
          labelProfileConsensContactDataDescription, myConsensHolder, nestedScrollView2,
          progressBar2, subTitleConsensData, subTitleConsensDataIng, toolbarConsensData, view4,
          view5, view6);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // name of the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
