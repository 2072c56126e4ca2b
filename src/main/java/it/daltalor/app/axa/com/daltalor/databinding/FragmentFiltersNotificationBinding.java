/*
 * Binds the fragment_filters_notification layout to ten typed fields: two buttons, a close icon, a
 * label with its switch, three radio buttons with their group, and a toolbar container, all under
 * a ConstraintLayout root. The inflate overloads create the view tree and hand it to bind. bind
 * resolves each id in turn and calls the private constructor only when all ten are found. No
 * widget state such as the switch or the radio selection is read or set here; callers work on the
 * exposed views.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentFiltersNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AXAButton applyFilterBtn;

  @NonNull
  public final AXAButton clearFilterBtn;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView onlyImportantMessageLabel;

  /**
   * Typed as SwitchCompat, so the view with this id must be that class or a subclass.
   * findChildViewById is generic, and a view of another type throws a ClassCastException when
   * assigned in bind.
   */
  @NonNull
  public final SwitchCompat onlyImportantMessageSwitch;

  /**
   * The three radio buttons are bound as separate fields alongside radioGroup. bind only checks
   * that each exists under the root, not that they sit inside the group.
   */
  @NonNull
  public final RadioButton radioAgenzia;

  @NonNull
  public final RadioButton radioAxa;

  @NonNull
  public final RadioButton radioAxaMps;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * A LinearLayout, not a Toolbar widget. The field type follows the view class declared in the
   * layout.
   */
  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private FragmentFiltersNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AXAButton applyFilterBtn, @NonNull AXAButton clearFilterBtn,
      @NonNull ImageView closeButton, @NonNull TextView onlyImportantMessageLabel,
      @NonNull SwitchCompat onlyImportantMessageSwitch, @NonNull RadioButton radioAgenzia,
      @NonNull RadioButton radioAxa, @NonNull RadioButton radioAxaMps,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.applyFilterBtn = applyFilterBtn;
    this.clearFilterBtn = clearFilterBtn;
    this.closeButton = closeButton;
    this.onlyImportantMessageLabel = onlyImportantMessageLabel;
    this.onlyImportantMessageSwitch = onlyImportantMessageSwitch;
    this.radioAgenzia = radioAgenzia;
    this.radioAxa = radioAxa;
    this.radioAxaMps = radioAxaMps;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the method returns the layout root. When attaching is
    // requested, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_filters_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup leaves the inflated view inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // The id variable is reassigned before each lookup, so at the break it identifies exactly the
    // view that was not found. Views after it are never searched, and only one missing id is ever
    // reported.
    missingId: {
      id = R.id.apply_filter_btn;
      AXAButton applyFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterBtn == null) {
        break missingId;
      }

      id = R.id.clear_filter_btn;
      AXAButton clearFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterBtn == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.only_important_message_label;
      TextView onlyImportantMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlyImportantMessageLabel == null) {
        break missingId;
      }

      id = R.id.only_important_message_switch;
      SwitchCompat onlyImportantMessageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlyImportantMessageSwitch == null) {
        break missingId;
      }

      id = R.id.radio_agenzia;
      RadioButton radioAgenzia = ViewBindings.findChildViewById(rootView, id);
      if (radioAgenzia == null) {
        break missingId;
      }

      id = R.id.radio_axa;
      RadioButton radioAxa = ViewBindings.findChildViewById(rootView, id);
      if (radioAxa == null) {
        break missingId;
      }

      id = R.id.radio_axa_mps;
      RadioButton radioAxaMps = ViewBindings.findChildViewById(rootView, id);
      if (radioAxaMps == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once all ten views are found. A root of another
      // type throws a ClassCastException instead of the missing-view exception.
      return new FragmentFiltersNotificationBinding((ConstraintLayout) rootView, applyFilterBtn,
          clearFilterBtn, closeButton, onlyImportantMessageLabel, onlyImportantMessageSwitch,
          radioAgenzia, radioAxa, radioAxaMps, radioGroup, toolbar);
    }
    // getResourceName turns the int id into package:id/entry text: for example, a missing
    // radio_axa_mps yields a message ending in id/radio_axa_mps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
