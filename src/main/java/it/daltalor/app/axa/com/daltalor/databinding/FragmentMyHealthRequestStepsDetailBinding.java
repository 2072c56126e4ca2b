/*
 * Wraps the fragment_my_health_request_steps_detail layout in an object whose final fields point
 * at its views, so callers reach them without their own ID lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind resolves ten required views by ID in a fixed
 * order and throws on the first one it cannot find. getRoot then returns the RelativeLayout that
 * the caller places on screen.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.health.HealtStepStatus;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentMyHealthRequestStepsDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind fills it by casting the view it
   * receives, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AXAButton btnDocumentUpload;

  @NonNull
  public final AXAButton btnRequestDetail;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final HealtStepStatus healtStepStatus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every view passed in has been checked for
   * null.
   */
  private FragmentMyHealthRequestStepsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AXAButton btnDocumentUpload,
      @NonNull AXAButton btnRequestDetail, @NonNull LinearLayout buttonsContainer,
      @NonNull LinearLayout cardContainer, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
      @NonNull HealtStepStatus healtStepStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDocumentUpload = btnDocumentUpload;
    this.btnRequestDetail = btnRequestDetail;
    this.buttonsContainer = buttonsContainer;
    this.cardContainer = cardContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.healtStepStatus = healtStepStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHealthRequestStepsDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHealthRequestStepsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here, since attaching is done by hand
    // below. bind therefore receives the layout's own root, whereas inflating with attach set to
    // true would return the parent.
    View root = inflater.inflate(R.layout.fragment_my_health_request_steps_detail, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws a NullPointerException at this call, so callers that
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHealthRequestStepsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was missing, and no later view is searched. For example, if only the toolbar is absent, the
    // nine earlier checks pass, id holds R.id.toolbar at the break, and the error names that ID.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_document_upload;
      AXAButton btnDocumentUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnDocumentUpload == null) {
        break missingId;
      }

      id = R.id.btn_request_detail;
      AXAButton btnRequestDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestDetail == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.healt_step_status;
      HealtStepStatus healtStepStatus = ViewBindings.findChildViewById(rootView, id);
      if (healtStepStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded, so every field is non-null. The cast fails
      // with a ClassCastException if the root is not a RelativeLayout.
      return new FragmentMyHealthRequestStepsDetailBinding((RelativeLayout) rootView, appbar,
          btnDocumentUpload, btnRequestDetail, buttonsContainer, cardContainer, collapsingToolbar,
          coordinatorLayout, divider, healtStepStatus, toolbar);
    }
    // getResourceName turns the numeric ID into the package:id/entry form, so the message ends,
    // for instance, in id/healt_step_status rather than in a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
