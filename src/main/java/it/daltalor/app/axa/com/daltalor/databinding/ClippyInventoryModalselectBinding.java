/*
 * Wraps the clippy_inventory_modalselect layout in one object that holds typed references to its
 * views. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by id, in field order, and then either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. The root must be a RelativeLayout,
 * and the same view is stored as the private rootView and as the public drawerLayout. Only bind
 * calls the private constructor, so an instance never exists with a view missing.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.clippy.ClippyInventoryControlPanel;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView;

public final class ClippyInventoryModalselectBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts whatever view it receives to
   * RelativeLayout, so any other root type fails with a ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout barplacholderPolicy;

  @NonNull
  public final TopCropImageView bgInventory;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AXAButton btnCancel;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ConstraintLayout carosel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ClippyInventoryControlPanel controlPanelInventory;

  @NonNull
  public final TextView destinationTitle;

  /**
   * This one is not looked up by id. bind assigns the root view itself here, so this field,
   * rootView and getRoot() all refer to the same object.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final RelativeLayout fragmentProgressBarReport;

  @NonNull
  public final RecyclerView inventoryList;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so the NonNull
   * annotations on the fields hold for every instance.
   */
  private ClippyInventoryModalselectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backButton,
      @NonNull ConstraintLayout barplacholderPolicy, @NonNull TopCropImageView bgInventory,
      @NonNull LinearLayout bottomContainer, @NonNull AXAButton btnCancel,
      @NonNull AXAButton btnConferma, @NonNull ImageView btnInfo,
      @NonNull LinearLayout buttonsContainer, @NonNull ConstraintLayout carosel,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container,
      @NonNull ClippyInventoryControlPanel controlPanelInventory,
      @NonNull TextView destinationTitle, @NonNull RelativeLayout drawerLayout,
      @NonNull RelativeLayout fragmentProgressBarContent,
      @NonNull RelativeLayout fragmentProgressBarReport, @NonNull RecyclerView inventoryList,
      @NonNull LinearLayout placeholder, @NonNull NestedScrollView scrollview,
      @NonNull ImageView successImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.barplacholderPolicy = barplacholderPolicy;
    this.bgInventory = bgInventory;
    this.bottomContainer = bottomContainer;
    this.btnCancel = btnCancel;
    this.btnConferma = btnConferma;
    this.btnInfo = btnInfo;
    this.buttonsContainer = buttonsContainer;
    this.carosel = carosel;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.controlPanelInventory = controlPanelInventory;
    this.destinationTitle = destinationTitle;
    this.drawerLayout = drawerLayout;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.fragmentProgressBarReport = fragmentProgressBarReport;
    this.inventoryList = inventoryList;
    this.placeholder = placeholder;
    this.scrollview = scrollview;
    this.successImage = successImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and stays
   * detached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ClippyInventoryModalselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ClippyInventoryModalselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout's own top view. Attaching separately in the next step keeps
    // root pointing at that view rather than at parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.clippy_inventory_modalselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after root has already been added to parent, if the layout lacks a
    // required id.
    return bind(root);
  }

  /**
   * The first lookup that returns null ends the labelled block and leaves that view's id in id.
   * For example, if appbar is found but backButton is absent, the block breaks at the backButton
   * check and the message names the backButton resource.
   */
  @NonNull
  public static ClippyInventoryModalselectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barplacholderPolicy;
      ConstraintLayout barplacholderPolicy = ViewBindings.findChildViewById(rootView, id);
      if (barplacholderPolicy == null) {
        break missingId;
      }

      id = R.id.bgInventory;
      TopCropImageView bgInventory = ViewBindings.findChildViewById(rootView, id);
      if (bgInventory == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AXAButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.carosel;
      ConstraintLayout carosel = ViewBindings.findChildViewById(rootView, id);
      if (carosel == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.controlPanelInventory;
      ClippyInventoryControlPanel controlPanelInventory = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelInventory == null) {
        break missingId;
      }

      id = R.id.destinationTitle;
      TextView destinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      // The root needs no lookup and no null check. The cast requires the layout's top view to be
      // a RelativeLayout.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarReport;
      RelativeLayout fragmentProgressBarReport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarReport == null) {
        break missingId;
      }

      id = R.id.inventoryList;
      RecyclerView inventoryList = ViewBindings.findChildViewById(rootView, id);
      if (inventoryList == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and drawerLayout hold the same view.
      return new ClippyInventoryModalselectBinding((RelativeLayout) rootView, appbar, backButton,
          barplacholderPolicy, bgInventory, bottomContainer, btnCancel, btnConferma, btnInfo,
          buttonsContainer, carosel, collapsingToolbar, container, controlPanelInventory,
          destinationTitle, drawerLayout, fragmentProgressBarContent, fragmentProgressBarReport,
          inventoryList, placeholder, scrollview, successImage, title);
    }
    // Only reached through a break, so id is the first missing view's id. getResourceName turns
    // that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
