/*
 * Binds the fragment_autoperizia_damage_place_upload layout: a CoordinatorLayout root with a
 * bottom ConstraintLayout, three AXAButtons, a LinearLayout container and a RelativeLayout
 * progress area. The inflate overloads create the view and then hand it to bind. bind resolves the
 * six children one by one and builds the binding only if all of them exist; otherwise it throws,
 * naming the first missing id.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentAutoperiziaDamagePlaceUploadBinding implements ViewBinding {
  /**
   * Private root view, exposed only through getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AXAButton btnBlueAction;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final AXAButton btnWhiteAction;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  private FragmentAutoperiziaDamagePlaceUploadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull AXAButton btnBlueAction,
      @NonNull AXAButton btnConferma, @NonNull AXAButton btnWhiteAction,
      @NonNull LinearLayout container, @NonNull RelativeLayout fragmentProgressBarContent) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBlueAction = btnBlueAction;
    this.btnConferma = btnConferma;
    this.btnWhiteAction = btnWhiteAction;
    this.container = container;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoperiziaDamagePlaceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoperiziaDamagePlaceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so attaching is decided only by
    // the check below.
    View root = inflater.inflate(R.layout.fragment_autoperizia_damage_place_upload, parent, false);
    // A parent is required in this case, since addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoperiziaDamagePlaceUploadBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always holds the id of the most recent attempt.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnBlueAction;
      AXAButton btnBlueAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueAction == null) {
        break missingId;
      }

      // The field btnConferma maps to the snake_case id btn_conferma, while its neighbours use
      // camelCase ids.
      id = R.id.btn_conferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.btnWhiteAction;
      AXAButton btnWhiteAction = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteAction == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a CoordinatorLayout.
      return new FragmentAutoperiziaDamagePlaceUploadBinding((CoordinatorLayout) rootView, bottom,
          btnBlueAction, btnConferma, btnWhiteAction, container, fragmentProgressBarContent);
    }
    // Runs only after a break. If, say, container is missing, the earlier four lookups succeeded,
    // id is R.id.container, and getResourceName turns it into the full resource name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
