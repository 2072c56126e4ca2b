/*
 * Binds the menu layout, a CoordinatorLayout root holding a grid and two bottom-sheet sections, to
 * typed fields. bind looks up the grid and both sheet views, then wraps each sheet view in its own
 * binding through that binding's bind. Callers reach the sheet contents through mainBottomSheet
 * and mainBottomSheetRci rather than as flat fields here. A missing child ends in a
 * NullPointerException naming its id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

/**
 * Viewbinding Fragment menu handler.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout fragmentMenu;

  @NonNull
  public final GridView gridView;

  /**
   * Nested binding over the view with id mainBottomSheet. That view's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final MenuBottomSheetBinding mainBottomSheet;

  @NonNull
  public final MenuBottomSheetRciBinding mainBottomSheetRci;

  private FragmentMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentMenu, @NonNull GridView gridView,
      @NonNull MenuBottomSheetBinding mainBottomSheet,
      @NonNull MenuBottomSheetRciBinding mainBottomSheetRci) {
    this.rootView = rootView;
    this.fragmentMenu = fragmentMenu;
    this.gridView = gridView;
    this.mainBottomSheet = mainBottomSheet;
    this.mainBottomSheetRci = mainBottomSheetRci;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. It is added by hand only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The current id is tracked so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is used as fragmentMenu directly because findChildViewById only searches
      // descendants. This cast runs before any lookup, so a root that is not a CoordinatorLayout
      // fails here with ClassCastException.
      CoordinatorLayout fragmentMenu = (CoordinatorLayout) rootView;

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.mainBottomSheet;
      View mainBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomSheet == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a found view. The
      // sheet with id mainBottomSheet is bound before mainBottomSheetRci is even looked up.
      MenuBottomSheetBinding binding_mainBottomSheet = MenuBottomSheetBinding.bind(mainBottomSheet);

      id = R.id.mainBottomSheetRci;
      View mainBottomSheetRci = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomSheetRci == null) {
        break missingId;
      }
      MenuBottomSheetRciBinding binding_mainBottomSheetRci = MenuBottomSheetRciBinding.bind(mainBottomSheetRci);

      return new FragmentMenuBinding((CoordinatorLayout) rootView, fragmentMenu, gridView,
          binding_mainBottomSheet, binding_mainBottomSheetRci);
    }
    // Reached only by a break above; id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
