/*
 * Gives typed access to the views of the health_area_bottom_sheet layout: four LinearLayout
 * sections, a ConstraintLayout section, four AppCompatImageView icons and an ImageView line. Both
 * inflate methods end in bind, which looks up ten children by id in a fixed order and throws on
 * the first one missing. The root itself is kept twice, as the value getRoot returns and as the
 * healthAreaBottomSheet field.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;

public final class HealthAreaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activity;

  @NonNull
  public final AppCompatImageView activityIcon;

  @NonNull
  public final ImageView bottomSheetLine;

  @NonNull
  public final AppCompatImageView crossIcon;

  @NonNull
  public final AppCompatImageView documentIcon;

  /**
   * Refers to the same LinearLayout object as rootView, so changes made through this field and
   * through getRoot affect one view.
   */
  @NonNull
  public final LinearLayout healthAreaBottomSheet;

  @NonNull
  public final LinearLayout healthPolicies;

  /**
   * Field names follow the ids with snake_case turned into camelCase, so ilMioProfilo keeps the
   * id's own spelling.
   */
  @NonNull
  public final ConstraintLayout ilMioProfilo;

  @NonNull
  public final LinearLayout memo;

  @NonNull
  public final LinearLayout myDocuments;

  @NonNull
  public final AppCompatImageView reminderIcon;

  /**
   * Private and called only from bind. Its parameters are positional, so the field list, this
   * signature and the final call in bind must change together.
   */
  private HealthAreaBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activity, @NonNull AppCompatImageView activityIcon,
      @NonNull ImageView bottomSheetLine, @NonNull AppCompatImageView crossIcon,
      @NonNull AppCompatImageView documentIcon, @NonNull LinearLayout healthAreaBottomSheet,
      @NonNull LinearLayout healthPolicies, @NonNull ConstraintLayout ilMioProfilo,
      @NonNull LinearLayout memo, @NonNull LinearLayout myDocuments,
      @NonNull AppCompatImageView reminderIcon) {
    this.rootView = rootView;
    this.activity = activity;
    this.activityIcon = activityIcon;
    this.bottomSheetLine = bottomSheetLine;
    this.crossIcon = crossIcon;
    this.documentIcon = documentIcon;
    this.healthAreaBottomSheet = healthAreaBottomSheet;
    this.healthPolicies = healthPolicies;
    this.ilMioProfilo = ilMioProfilo;
    this.memo = memo;
    this.myDocuments = myDocuments;
    this.reminderIcon = reminderIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthAreaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthAreaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation only. Attaching happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.health_area_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthAreaBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the earliest missing view. For
    // example, if cross_icon is absent, activity, activity_icon and bottom_sheet_line are found
    // and the message names cross_icon.
    missingId: {
      id = R.id.activity;
      LinearLayout activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.activity_icon;
      AppCompatImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_line;
      ImageView bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }

      id = R.id.cross_icon;
      AppCompatImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.document_icon;
      AppCompatImageView documentIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentIcon == null) {
        break missingId;
      }

      // The root layout itself carries the health_area_bottom_sheet id.
      LinearLayout healthAreaBottomSheet = (LinearLayout) rootView;

      // The root is taken directly rather than looked up, so it can never trigger the missing-view
      // break. Because this cast happens before the remaining lookups, a root that is not a
      // LinearLayout throws ClassCastException before health_policies is searched.
      id = R.id.health_policies;
      LinearLayout healthPolicies = ViewBindings.findChildViewById(rootView, id);
      if (healthPolicies == null) {
        break missingId;
      }

      id = R.id.ilMioProfilo;
      ConstraintLayout ilMioProfilo = ViewBindings.findChildViewById(rootView, id);
      if (ilMioProfilo == null) {
        break missingId;
      }

      id = R.id.memo;
      LinearLayout memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.my_documents;
      LinearLayout myDocuments = ViewBindings.findChildViewById(rootView, id);
      if (myDocuments == null) {
        break missingId;
      }

      id = R.id.reminder_icon;
      AppCompatImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null; rootView was already cast above, so this
      // cast cannot fail here.
      return new HealthAreaBottomSheetBinding((LinearLayout) rootView, activity, activityIcon,
          bottomSheetLine, crossIcon, documentIcon, healthAreaBottomSheet, healthPolicies,
          ilMioProfilo, memo, myDocuments, reminderIcon);
    }
    // The resource name of the leftover id makes the error message name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
