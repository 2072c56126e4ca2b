/*
 * Binds the menu bottom sheet layout. Its LinearLayout root contains a profile entry, change
 * password and contact rows, a disclaimer text with its container, a logout row, an arrow image
 * and a contacts view. Callers inflate it or pass an existing root to bind, which resolves eight
 * children by id in a fixed order and throws a NullPointerException naming the first missing one.
 * The root is exposed twice: privately as rootView for getRoot, and publicly as menuBottomSheet.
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

public final class MenuBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final LinearLayout contactsData;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final LinearLayout disclaimerLayout;

  @NonNull
  public final ConstraintLayout ilMioProfilo;

  @NonNull
  public final LinearLayout logoutView;

  /**
   * Same object as rootView; bind fills both from the one root reference.
   */
  @NonNull
  public final LinearLayout menuBottomSheet;

  @NonNull
  public final View viewContacts;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private MenuBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull LinearLayout changePassword, @NonNull LinearLayout contactsData,
      @NonNull TextView disclaimer, @NonNull LinearLayout disclaimerLayout,
      @NonNull ConstraintLayout ilMioProfilo, @NonNull LinearLayout logoutView,
      @NonNull LinearLayout menuBottomSheet, @NonNull View viewContacts) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.changePassword = changePassword;
    this.contactsData = contactsData;
    this.disclaimer = disclaimer;
    this.disclaimerLayout = disclaimerLayout;
    this.ilMioProfilo = ilMioProfilo;
    this.logoutView = logoutView;
    this.menuBottomSheet = menuBottomSheet;
    this.viewContacts = viewContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attaching is false here. When attachToParent is
    // true, addView attaches the root and parent must be non-null.
    View root = inflater.inflate(R.layout.menu_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    // A failed lookup jumps past the constructor to the exception, with id naming that view. For
    // example, if the first three views are found but disclaimer is not, the message names
    // disclaimer.
    missingId: {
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

      id = R.id.contactsData;
      LinearLayout contactsData = ViewBindings.findChildViewById(rootView, id);
      if (contactsData == null) {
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

      // The root itself is cast rather than looked up, so id is left unchanged. A later failure at
      // viewContacts still reports viewContacts, because its id is set before that lookup. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout menuBottomSheet = (LinearLayout) rootView;

      id = R.id.viewContacts;
      View viewContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewContacts == null) {
        break missingId;
      }

      // Both rootView and menuBottomSheet receive the same root, so the two fields always refer to
      // one view.
      return new MenuBottomSheetBinding((LinearLayout) rootView, arrowImage, changePassword,
          contactsData, disclaimer, disclaimerLayout, ilMioProfilo, logoutView, menuBottomSheet,
          viewContacts);
    }
    // Reached only by a break; id is the last id assigned, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
