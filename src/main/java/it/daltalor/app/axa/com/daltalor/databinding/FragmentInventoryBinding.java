/*
 * Wraps the inflated inventory layout and exposes its views as typed, non-null final fields. The
 * two inflate methods build the view tree from R.layout.fragment_inventory and pass its root to
 * bind. bind looks up each required view by id under that root and only then calls the private
 * constructor. If any required id has no matching view, bind throws instead of returning a partly
 * filled object, so callers never see a null field.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import it.daltalor.app.axa.com.daltalor.inventory.InventoryControlPanel;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.TopCropImageView;

/**
 * Implementing ViewBinding lets code that only knows that interface still reach the root through
 * getRoot.
 */
public final class FragmentInventoryBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, and bind stores the same object in drawerLayout, so
   * both fields point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AXAButton addItem;

  @NonNull
  public final AXAButton agentBtn;

  @NonNull
  public final LinearLayout agentContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout barplacholderPolicy;

  @NonNull
  public final TopCropImageView bgInventory;

  @NonNull
  public final FrameLayout bottomContainer;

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
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final InventoryControlPanel controlPanelInventory;

  @NonNull
  public final TextView destinationTitle;

  /**
   * This field is not looked up by id: bind casts the root view itself into it, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final AXAButton exportItems;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final RelativeLayout fragmentProgressBarReport;

  @NonNull
  public final RecyclerView inventoryList;

  @NonNull
  public final TextView labelAgent;

  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final TextView labelRight;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout subContainer;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueLeft;

  @NonNull
  public final TextView valueRight;

  private FragmentInventoryBinding(@NonNull RelativeLayout rootView, @NonNull AXAButton addItem,
      @NonNull AXAButton agentBtn, @NonNull LinearLayout agentContainer,
      @NonNull AppBarLayout appbar, @NonNull ImageView backButton,
      @NonNull ConstraintLayout barplacholderPolicy, @NonNull TopCropImageView bgInventory,
      @NonNull FrameLayout bottomContainer, @NonNull ImageView btnInfo,
      @NonNull LinearLayout buttonsContainer, @NonNull ConstraintLayout carosel,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container,
      @NonNull LinearLayout containerLeft, @NonNull LinearLayout containerRight,
      @NonNull InventoryControlPanel controlPanelInventory, @NonNull TextView destinationTitle,
      @NonNull RelativeLayout drawerLayout, @NonNull AXAButton exportItems,
      @NonNull RelativeLayout fragmentProgressBarContent,
      @NonNull RelativeLayout fragmentProgressBarReport, @NonNull RecyclerView inventoryList,
      @NonNull TextView labelAgent, @NonNull TextView labelLeft, @NonNull TextView labelRight,
      @NonNull LinearLayout placeholder, @NonNull NestedScrollView scrollview,
      @NonNull LinearLayout subContainer, @NonNull ImageView successImage, @NonNull TextView title,
      @NonNull TextView valueLeft, @NonNull TextView valueRight) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.agentBtn = agentBtn;
    this.agentContainer = agentContainer;
    this.appbar = appbar;
    this.backButton = backButton;
    this.barplacholderPolicy = barplacholderPolicy;
    this.bgInventory = bgInventory;
    this.bottomContainer = bottomContainer;
    this.btnInfo = btnInfo;
    this.buttonsContainer = buttonsContainer;
    this.carosel = carosel;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.controlPanelInventory = controlPanelInventory;
    this.destinationTitle = destinationTitle;
    this.drawerLayout = drawerLayout;
    this.exportItems = exportItems;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.fragmentProgressBarReport = fragmentProgressBarReport;
    this.inventoryList = inventoryList;
    this.labelAgent = labelAgent;
    this.labelLeft = labelLeft;
    this.labelRight = labelRight;
    this.placeholder = placeholder;
    this.scrollview = scrollview;
    this.subContainer = subContainer;
    this.successImage = successImage;
    this.title = title;
    this.valueLeft = valueLeft;
    this.valueRight = valueRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact root passed to bind, typed as RelativeLayout rather than View so callers
    // need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no layout params from a
   * container and placing it is left to the caller.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because the attach step calls addView on it.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, while parent still
    // supplies layout params that fit it. Attaching is done separately below, so bind works on the
    // inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_inventory, parent, false);
    // When attachToParent is true the root is appended as the last child of parent before binding;
    // when it is false the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order and builds the binding. rootView
   * must be a RelativeLayout, or the casts below throw ClassCastException. Calling bind twice on
   * the same tree gives two objects over the same views.
   */
  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Any break from this labeled block skips the return and falls through to the error below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.addItem;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // this id. Each check below turns that null into a break.
      AXAButton addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.agentBtn;
      AXAButton agentBtn = ViewBindings.findChildViewById(rootView, id);
      if (agentBtn == null) {
        break missingId;
      }

      id = R.id.agentContainer;
      LinearLayout agentContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentContainer == null) {
        break missingId;
      }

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
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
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

      id = R.id.containerLeft;
      LinearLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.containerRight;
      LinearLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.controlPanelInventory;
      InventoryControlPanel controlPanelInventory = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelInventory == null) {
        break missingId;
      }

      id = R.id.destinationTitle;
      TextView destinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root itself fills the drawerLayout slot, so
      // this step cannot fail and does not change id.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.exportItems;
      AXAButton exportItems = ViewBindings.findChildViewById(rootView, id);
      if (exportItems == null) {
        break missingId;
      }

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

      id = R.id.labelAgent;
      TextView labelAgent = ViewBindings.findChildViewById(rootView, id);
      if (labelAgent == null) {
        break missingId;
      }

      id = R.id.labelLeft;
      TextView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = R.id.labelRight;
      TextView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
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

      id = R.id.subContainer;
      LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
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

      id = R.id.valueLeft;
      TextView valueLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueLeft == null) {
        break missingId;
      }

      id = R.id.valueRight;
      TextView valueRight = ViewBindings.findChildViewById(rootView, id);
      if (valueRight == null) {
        break missingId;
      }

      // This line is reached only when every lookup above found its view. The root is cast again
      // to RelativeLayout for the rootView field.
      return new FragmentInventoryBinding((RelativeLayout) rootView, addItem, agentBtn,
          agentContainer, appbar, backButton, barplacholderPolicy, bgInventory, bottomContainer,
          btnInfo, buttonsContainer, carosel, collapsingToolbar, container, containerLeft,
          containerRight, controlPanelInventory, destinationTitle, drawerLayout, exportItems,
          fragmentProgressBarContent, fragmentProgressBarReport, inventoryList, labelAgent,
          labelLeft, labelRight, placeholder, scrollview, subContainer, successImage, title,
          valueLeft, valueRight);
    }
    // Only a break reaches this line. Lookups run in the order written, so the first missing view
    // ends the search: if both exportItems and title were absent, id is R.id.exportItems and only
    // that view is reported. getResourceName turns the id back into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that full name, in the form package:id/exportItems for the example
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
