/*
 * Binds the fragment_autoperizia_damage_repair_upload layout, whose CoordinatorLayout root holds a
 * bottom ConstraintLayout, three AXAButtons, a LinearLayout container and a RelativeLayout
 * progress area. It uses the same six child ids as FragmentAutoperiziaDamagePlaceUploadBinding but
 * inflates a different layout. Both inflate overloads pass the new view to bind, which checks
 * every child before the private constructor is called.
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

public final class FragmentAutoperiziaDamageRepairUploadBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot typed as CoordinatorLayout.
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

  private FragmentAutoperiziaDamageRepairUploadBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentAutoperiziaDamageRepairUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoperiziaDamageRepairUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, when given, only shapes the layout
    // parameters of the new root.
    View root = inflater.inflate(R.layout.fragment_autoperizia_damage_repair_upload, parent, false);
    // parent must not be null on this path, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoperiziaDamageRepairUploadBinding bind(@NonNull View rootView) {
    // Stays in scope after the labelled block, where it identifies the lookup that broke out.
    int id;
    // Each lookup that fails breaks here at once, so later ids are never checked; only one missing
    // view is reported per call.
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

      // The id is snake_case btn_conferma, although the field is named btnConferma.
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

      // The cast to CoordinatorLayout fails with ClassCastException for any other root type.
      return new FragmentAutoperiziaDamageRepairUploadBinding((CoordinatorLayout) rootView, bottom,
          btnBlueAction, btnConferma, btnWhiteAction, container, fragmentProgressBarContent);
    }
    // For example, when only fragmentProgressBarContent is missing, id equals
    // R.id.fragmentProgressBarContent and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
