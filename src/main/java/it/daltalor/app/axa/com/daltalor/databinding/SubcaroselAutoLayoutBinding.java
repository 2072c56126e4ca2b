/*
 * Binds the subcarosel_auto_layout view tree: a LinearLayout root plus nineteen required children,
 * which are ten TextViews, five LinearLayouts and four ProgressBars. inflate inflates the layout,
 * optionally adds it to a parent and passes the root to bind, which resolves each child by id in a
 * fixed order. A binding is built only when every child is present. The first absent child aborts
 * bind with a NullPointerException that names its resource, and the private constructor leaves
 * inflate and bind as the only ways to get an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class SubcaroselAutoLayoutBinding implements ViewBinding {
  /**
   * Not to be confused with the public field root below, which is a child LinearLayout carrying
   * the id root inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so this field and rootView
   * always hold the same object.
   */
  @NonNull
  public final LinearLayout axampsAuto;

  @NonNull
  public final TextView carouselPerfectioningTitleAuto;

  @NonNull
  public final LinearLayout containerCenter;

  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerOnoff;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final TextView lblInsurance;

  @NonNull
  public final TextView lblLicense;

  @NonNull
  public final TextView lblRevision;

  @NonNull
  public final TextView lblState;

  @NonNull
  public final TextView lblStateValue;

  @NonNull
  public final TextView policyInPerfectioningSubTextAuto;

  /**
   * A child found by the id root, not the layout root; the layout root is rootView and axampsAuto.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subCaroselExpdateauto;

  @NonNull
  public final TextView subCaroselExpdatelicense;

  @NonNull
  public final TextView subCaroselExpdaterevision;

  @NonNull
  public final ProgressBar subCaroselProgessBar;

  @NonNull
  public final ProgressBar subCaroselProgessBarlicense;

  @NonNull
  public final ProgressBar subCaroselProgessBarrevision;

  @NonNull
  public final ProgressBar subProgessBarOnoff;

  /**
   * Private, so every instance comes from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private SubcaroselAutoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout axampsAuto, @NonNull TextView carouselPerfectioningTitleAuto,
      @NonNull LinearLayout containerCenter, @NonNull LinearLayout containerLeft,
      @NonNull LinearLayout containerOnoff, @NonNull LinearLayout containerRight,
      @NonNull TextView lblInsurance, @NonNull TextView lblLicense, @NonNull TextView lblRevision,
      @NonNull TextView lblState, @NonNull TextView lblStateValue,
      @NonNull TextView policyInPerfectioningSubTextAuto, @NonNull LinearLayout root,
      @NonNull TextView subCaroselExpdateauto, @NonNull TextView subCaroselExpdatelicense,
      @NonNull TextView subCaroselExpdaterevision, @NonNull ProgressBar subCaroselProgessBar,
      @NonNull ProgressBar subCaroselProgessBarlicense,
      @NonNull ProgressBar subCaroselProgessBarrevision,
      @NonNull ProgressBar subProgessBarOnoff) {
    this.rootView = rootView;
    this.axampsAuto = axampsAuto;
    this.carouselPerfectioningTitleAuto = carouselPerfectioningTitleAuto;
    this.containerCenter = containerCenter;
    this.containerLeft = containerLeft;
    this.containerOnoff = containerOnoff;
    this.containerRight = containerRight;
    this.lblInsurance = lblInsurance;
    this.lblLicense = lblLicense;
    this.lblRevision = lblRevision;
    this.lblState = lblState;
    this.lblStateValue = lblStateValue;
    this.policyInPerfectioningSubTextAuto = policyInPerfectioningSubTextAuto;
    this.root = root;
    this.subCaroselExpdateauto = subCaroselExpdateauto;
    this.subCaroselExpdatelicense = subCaroselExpdatelicense;
    this.subCaroselExpdaterevision = subCaroselExpdaterevision;
    this.subCaroselProgessBar = subCaroselProgessBar;
    this.subCaroselProgessBarlicense = subCaroselProgessBarlicense;
    this.subCaroselProgessBarrevision = subCaroselProgessBarrevision;
    this.subProgessBarOnoff = subProgessBarOnoff;
  }

  /**
   * Returns rootView, the same LinearLayout as axampsAuto, not the child field named root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcaroselAutoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment, so the caller must add the returned
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcaroselAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; any attachment is done once by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.subcarosel_auto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcaroselAutoLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // at the view that was absent. Lookups run in field order: if both lbl_license and root are
    // missing, lbl_license is checked first, so it is the one named in the message.
    missingId: {
      // The root is cast rather than searched, so a root that is not a LinearLayout fails here
      // with ClassCastException before any child is looked up.
      LinearLayout axampsAuto = (LinearLayout) rootView;

      id = R.id.carouselPerfectioningTitleAuto;
      // The generic lookup result is cast on assignment, so a view with the right id but a
      // different class throws ClassCastException instead of reaching the break.
      TextView carouselPerfectioningTitleAuto = ViewBindings.findChildViewById(rootView, id);
      if (carouselPerfectioningTitleAuto == null) {
        break missingId;
      }

      id = R.id.containerCenter;
      LinearLayout containerCenter = ViewBindings.findChildViewById(rootView, id);
      if (containerCenter == null) {
        break missingId;
      }

      id = R.id.containerLeft;
      LinearLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      // This id uses underscores while the field uses camel case, as do the lbl_ ids and
      // sub_progess_bar_onoff, so search the layout by the id spelling, not by the field name.
      id = R.id.container_onoff;
      LinearLayout containerOnoff = ViewBindings.findChildViewById(rootView, id);
      if (containerOnoff == null) {
        break missingId;
      }

      id = R.id.containerRight;
      LinearLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.lbl_insurance;
      TextView lblInsurance = ViewBindings.findChildViewById(rootView, id);
      if (lblInsurance == null) {
        break missingId;
      }

      id = R.id.lbl_license;
      TextView lblLicense = ViewBindings.findChildViewById(rootView, id);
      if (lblLicense == null) {
        break missingId;
      }

      id = R.id.lbl_revision;
      TextView lblRevision = ViewBindings.findChildViewById(rootView, id);
      if (lblRevision == null) {
        break missingId;
      }

      id = R.id.lbl_state;
      TextView lblState = ViewBindings.findChildViewById(rootView, id);
      if (lblState == null) {
        break missingId;
      }

      id = R.id.lbl_state_value;
      TextView lblStateValue = ViewBindings.findChildViewById(rootView, id);
      if (lblStateValue == null) {
        break missingId;
      }

      id = R.id.policyInPerfectioningSubTextAuto;
      TextView policyInPerfectioningSubTextAuto = ViewBindings.findChildViewById(rootView, id);
      if (policyInPerfectioningSubTextAuto == null) {
        break missingId;
      }

      id = R.id.root;
      // Finds the child whose id is named root; it is passed to the constructor separately from
      // rootView.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.subCaroselExpdateauto;
      TextView subCaroselExpdateauto = ViewBindings.findChildViewById(rootView, id);
      if (subCaroselExpdateauto == null) {
        break missingId;
      }

      id = R.id.subCaroselExpdatelicense;
      TextView subCaroselExpdatelicense = ViewBindings.findChildViewById(rootView, id);
      if (subCaroselExpdatelicense == null) {
        break missingId;
      }

      id = R.id.subCaroselExpdaterevision;
      TextView subCaroselExpdaterevision = ViewBindings.findChildViewById(rootView, id);
      if (subCaroselExpdaterevision == null) {
        break missingId;
      }

      id = R.id.subCaroselProgessBar;
      ProgressBar subCaroselProgessBar = ViewBindings.findChildViewById(rootView, id);
      if (subCaroselProgessBar == null) {
        break missingId;
      }

      id = R.id.subCaroselProgessBarlicense;
      ProgressBar subCaroselProgessBarlicense = ViewBindings.findChildViewById(rootView, id);
      if (subCaroselProgessBarlicense == null) {
        break missingId;
      }

      id = R.id.subCaroselProgessBarrevision;
      ProgressBar subCaroselProgessBarrevision = ViewBindings.findChildViewById(rootView, id);
      if (subCaroselProgessBarrevision == null) {
        break missingId;
      }

      id = R.id.sub_progess_bar_onoff;
      ProgressBar subProgessBarOnoff = ViewBindings.findChildViewById(rootView, id);
      if (subProgessBarOnoff == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; rootView is cast again because
      // the parameter is typed as View.
      return new SubcaroselAutoLayoutBinding((LinearLayout) rootView, axampsAuto,
          carouselPerfectioningTitleAuto, containerCenter, containerLeft, containerOnoff,
          containerRight, lblInsurance, lblLicense, lblRevision, lblState, lblStateValue,
          policyInPerfectioningSubTextAuto, root, subCaroselExpdateauto, subCaroselExpdatelicense,
          subCaroselExpdaterevision, subCaroselProgessBar, subCaroselProgessBarlicense,
          subCaroselProgessBarrevision, subProgessBarOnoff);
    }
    // Only reached through a break, so id is always assigned by this point; getResourceName
    // expands it to the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a layout without a
    // required id fails at bind time instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
