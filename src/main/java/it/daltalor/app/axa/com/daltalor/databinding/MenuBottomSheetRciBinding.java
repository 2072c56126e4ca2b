/*
 * Holds typed references to the views of the menu_bottom_sheet_rci layout, so callers can reach
 * them without their own lookups. A caller gets an instance from inflate, which builds the view
 * tree from the layout, or from bind, which takes a tree that already exists; inflate always ends
 * in bind. bind looks up each required child by ID in a fixed order and stops at the first one
 * that is absent, turning its ID into a resource name for the thrown exception. Every field is
 * final, so an instance holds the views as they were found when bind ran.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class MenuBottomSheetRciBinding implements ViewBinding {
  /**
   * The root is kept private and handed out only through getRoot, typed as LinearLayout because
   * bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Description;

  @NonNull
  public final TextView DescriptionText;

  @NonNull
  public final LinearLayout analyticsData;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final LinearLayout disclaimerLayout;

  @NonNull
  public final ConstraintLayout ilMioProfilo;

  @NonNull
  public final LinearLayout logoutView;

  @NonNull
  public final LinearLayout menuBottomSheet;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * looked-up argument for null.
   */
  private MenuBottomSheetRciBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Description, @NonNull TextView DescriptionText,
      @NonNull LinearLayout analyticsData, @NonNull ImageView arrowImage,
      @NonNull LinearLayout changePassword, @NonNull TextView disclaimer,
      @NonNull LinearLayout disclaimerLayout, @NonNull ConstraintLayout ilMioProfilo,
      @NonNull LinearLayout logoutView, @NonNull LinearLayout menuBottomSheet) {
    this.rootView = rootView;
    this.Description = Description;
    this.DescriptionText = DescriptionText;
    this.analyticsData = analyticsData;
    this.arrowImage = arrowImage;
    this.changePassword = changePassword;
    this.disclaimer = disclaimer;
    this.disclaimerLayout = disclaimerLayout;
    this.ilMioProfilo = ilMioProfilo;
    this.logoutView = logoutView;
    this.menuBottomSheet = menuBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static MenuBottomSheetRciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBottomSheetRciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the inflater use the parent to build layout
    // params while the flag alone decides attachment; a true flag needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.menu_bottom_sheet_rci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBottomSheetRciBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing child can be reported below.
    int id;
    // Any break from this labelled block skips the return and falls to the error path, where id
    // still holds the ID of the lookup that failed. For example, if Description is found but
    // DescriptionText is not, the message names DescriptionText. Checks run in the order listed,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.Description;
      LinearLayout Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.DescriptionText;
      TextView DescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionText == null) {
        break missingId;
      }

      id = R.id.analyticsData;
      LinearLayout analyticsData = ViewBindings.findChildViewById(rootView, id);
      if (analyticsData == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.changePassword;
      LinearLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.disclaimerLayout;
      LinearLayout disclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLayout == null) {
        break missingId;
      }

      id = R.id.ilMioProfilo;
      ConstraintLayout ilMioProfilo = ViewBindings.findChildViewById(rootView, id);
      if (ilMioProfilo == null) {
        break missingId;
      }

      id = R.id.logoutView;
      LinearLayout logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      // This view is the root itself rather than a child found by ID, so it has no null check; a
      // root that is not a LinearLayout fails the cast with ClassCastException instead.
      LinearLayout menuBottomSheet = (LinearLayout) rootView;

      return new MenuBottomSheetRciBinding((LinearLayout) rootView, Description, DescriptionText,
          analyticsData, arrowImage, changePassword, disclaimer, disclaimerLayout, ilMioProfilo,
          logoutView, menuBottomSheet);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
