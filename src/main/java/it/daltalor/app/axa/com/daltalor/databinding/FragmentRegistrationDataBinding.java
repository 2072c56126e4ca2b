/*
 * Binds the registration data layout, holding typed references to its fifteen required children:
 * two EditText fields with their ExtendedTextInputLayout views, a checkbox, texts, step views, the
 * confirm button and the app-bar views. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each child by id in a fixed order and calls the private constructor
 * only when all are present. The first missing id stops the lookups and raises a
 * NullPointerException carrying that id's resource name.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentRegistrationDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarRegistrationData;

  @NonNull
  public final AXAButton btnConfirm;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarRegistrationData;

  @NonNull
  public final TextView doveTrovarlo;

  /**
   * fiscalCode and policyNumber are the editable fields. Each has a separate
   * ExtendedTextInputLayout field, looked up by its own id, so callers can reach both the text
   * field and that layout.
   */
  @NonNull
  public final EditText fiscalCode;

  @NonNull
  public final ExtendedTextInputLayout fiscalCodeLayout;

  @NonNull
  public final TextView ifVat;

  @NonNull
  public final CheckBox nonStandardCf;

  @NonNull
  public final LinearLayout passageData;

  @NonNull
  public final EditText policyNumber;

  @NonNull
  public final ExtendedTextInputLayout policyNumberLayout;

  @NonNull
  public final View step1Data;

  @NonNull
  public final View step2Data;

  @NonNull
  public final View step3Data;

  @NonNull
  public final Toolbar toolbarRegistrationData;

  /**
   * Private, and reached only from bind after every view passed its null check, so no field here
   * is ever null.
   */
  private FragmentRegistrationDataBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarRegistrationData, @NonNull AXAButton btnConfirm,
      @NonNull CollapsingToolbarLayout collapsingToolbarRegistrationData,
      @NonNull TextView doveTrovarlo, @NonNull EditText fiscalCode,
      @NonNull ExtendedTextInputLayout fiscalCodeLayout, @NonNull TextView ifVat,
      @NonNull CheckBox nonStandardCf, @NonNull LinearLayout passageData,
      @NonNull EditText policyNumber, @NonNull ExtendedTextInputLayout policyNumberLayout,
      @NonNull View step1Data, @NonNull View step2Data, @NonNull View step3Data,
      @NonNull Toolbar toolbarRegistrationData) {
    this.rootView = rootView;
    this.appbarRegistrationData = appbarRegistrationData;
    this.btnConfirm = btnConfirm;
    this.collapsingToolbarRegistrationData = collapsingToolbarRegistrationData;
    this.doveTrovarlo = doveTrovarlo;
    this.fiscalCode = fiscalCode;
    this.fiscalCodeLayout = fiscalCodeLayout;
    this.ifVat = ifVat;
    this.nonStandardCf = nonStandardCf;
    this.passageData = passageData;
    this.policyNumber = policyNumber;
    this.policyNumberLayout = policyNumberLayout;
    this.step1Data = step1Data;
    this.step2Data = step2Data;
    this.step3Data = step3Data;
    this.toolbarRegistrationData = toolbarRegistrationData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached with no parent layout params, and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and the attach is done below by hand so that bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_registration_data, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks to the error path with id still set to the id just searched. For
    // example, a missing policyNumberLayout leaves id at R.id.policyNumberLayout, skips the last
    // four lookups, and puts that id's name in the message.
    missingId: {
      id = R.id.appbar_registration_data;
      // findChildViewById returns null when nothing under rootView has the id. A view of another
      // class with that id fails at this assignment with a ClassCastException.
      AppBarLayout appbarRegistrationData = ViewBindings.findChildViewById(rootView, id);
      if (appbarRegistrationData == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AXAButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_registration_data;
      CollapsingToolbarLayout collapsingToolbarRegistrationData = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarRegistrationData == null) {
        break missingId;
      }

      id = R.id.dove_trovarlo;
      TextView doveTrovarlo = ViewBindings.findChildViewById(rootView, id);
      if (doveTrovarlo == null) {
        break missingId;
      }

      id = R.id.fiscalCode;
      EditText fiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (fiscalCode == null) {
        break missingId;
      }

      id = R.id.fiscalCodeLayout;
      ExtendedTextInputLayout fiscalCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiscalCodeLayout == null) {
        break missingId;
      }

      id = R.id.if_vat;
      TextView ifVat = ViewBindings.findChildViewById(rootView, id);
      if (ifVat == null) {
        break missingId;
      }

      id = R.id.non_standard_cf;
      CheckBox nonStandardCf = ViewBindings.findChildViewById(rootView, id);
      if (nonStandardCf == null) {
        break missingId;
      }

      id = R.id.passageData;
      LinearLayout passageData = ViewBindings.findChildViewById(rootView, id);
      if (passageData == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      EditText policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.policyNumberLayout;
      ExtendedTextInputLayout policyNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyNumberLayout == null) {
        break missingId;
      }

      id = R.id.step1_data;
      View step1Data = ViewBindings.findChildViewById(rootView, id);
      if (step1Data == null) {
        break missingId;
      }

      id = R.id.step2_data;
      View step2Data = ViewBindings.findChildViewById(rootView, id);
      if (step2Data == null) {
        break missingId;
      }

      id = R.id.step3_data;
      View step3Data = ViewBindings.findChildViewById(rootView, id);
      if (step3Data == null) {
        break missingId;
      }

      id = R.id.toolbar_registration_data;
      Toolbar toolbarRegistrationData = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegistrationData == null) {
        break missingId;
      }

      // Reached only once all fifteen views were found. fiscalCode and policyNumber share the
      // EditText type, as do their two layouts, so swapping these arguments would still compile
      // but cross the fields.
      return new FragmentRegistrationDataBinding((FrameLayout) rootView, appbarRegistrationData,
          btnConfirm, collapsingToolbarRegistrationData, doveTrovarlo, fiscalCode,
          fiscalCodeLayout, ifVat, nonStandardCf, passageData, policyNumber, policyNumberLayout,
          step1Data, step2Data, step3Data, toolbarRegistrationData);
    }
    // Converts the failing int id to its resource name, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
