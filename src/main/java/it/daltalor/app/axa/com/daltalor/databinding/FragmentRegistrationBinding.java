/*
 * Wraps the registration screen's inflated layout and holds typed references to its required child
 * views, so callers reach each widget through a field instead of repeated lookups. Control runs
 * from either inflate overload into bind, which finds every child by id under the root and only
 * then calls the private constructor. A binding therefore exists only when all twenty-four
 * children were found. The first absent id ends the lookup and raises a NullPointerException
 * naming that id. The fields never change after construction, so one binding matches one inflated
 * view tree.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;
import it.daltalor.app.axa.com.daltalor.widget.CustomerAreaAxaView;

/**
 * Implements ViewBinding so code can reach the root through getRoot. The public final fields are
 * filled once and point into the same tree as rootView.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarRegistration;

  @NonNull
  public final AXAButton btnContinua;

  @NonNull
  public final CheckBox checkInformativa;

  @NonNull
  public final CheckBox checkTermini;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarRegistration;

  @NonNull
  public final CustomerAreaAxaView customerAxaBox;

  @NonNull
  public final TextView exitPrivacy;

  @NonNull
  public final LinearLayout focusableLayout;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView imageInformativa;

  @NonNull
  public final ImageView imageTermini;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout layoutTermini;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout passage;

  @NonNull
  public final TextView registrationDescription;

  @NonNull
  public final CheckBox sensitiveDataCheckbox;

  /**
   * The three step fields are typed as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final TextView textInformativa;

  @NonNull
  public final TextView textSensitiveData;

  @NonNull
  public final TextView textTermini;

  @NonNull
  public final Toolbar toolbarRegistration;

  private FragmentRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarRegistration, @NonNull AXAButton btnContinua,
      @NonNull CheckBox checkInformativa, @NonNull CheckBox checkTermini,
      @NonNull CollapsingToolbarLayout collapsingToolbarRegistration,
      @NonNull CustomerAreaAxaView customerAxaBox, @NonNull TextView exitPrivacy,
      @NonNull LinearLayout focusableLayout, @NonNull LinearLayout footer,
      @NonNull ImageView imageInformativa, @NonNull ImageView imageTermini,
      @NonNull TextView labelTitle, @NonNull LinearLayout layoutTermini,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout passage,
      @NonNull TextView registrationDescription, @NonNull CheckBox sensitiveDataCheckbox,
      @NonNull View step1, @NonNull View step2, @NonNull View step3,
      @NonNull TextView textInformativa, @NonNull TextView textSensitiveData,
      @NonNull TextView textTermini, @NonNull Toolbar toolbarRegistration) {
    this.rootView = rootView;
    this.appbarRegistration = appbarRegistration;
    this.btnContinua = btnContinua;
    this.checkInformativa = checkInformativa;
    this.checkTermini = checkTermini;
    this.collapsingToolbarRegistration = collapsingToolbarRegistration;
    this.customerAxaBox = customerAxaBox;
    this.exitPrivacy = exitPrivacy;
    this.focusableLayout = focusableLayout;
    this.footer = footer;
    this.imageInformativa = imageInformativa;
    this.imageTermini = imageTermini;
    this.labelTitle = labelTitle;
    this.layoutTermini = layoutTermini;
    this.nestedScrollView = nestedScrollView;
    this.passage = passage;
    this.registrationDescription = registrationDescription;
    this.sensitiveDataCheckbox = sensitiveDataCheckbox;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.textInformativa = textInformativa;
    this.textSensitiveData = textSensitiveData;
    this.textTermini = textTermini;
    this.toolbarRegistration = toolbarRegistration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // from a parent. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. The parent
    // still supplies layout params for the root. The add below is done by hand so that bind
    // receives the layout's own root, not the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout missing any required id fails here, right
    // after inflation.
    return bind(root);
  }

  /**
   * Builds the binding from a root view already inflated from this layout, without inflating
   * again.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each null check jump straight to the error path. id is set before
    // every lookup, so on exit it still holds the id that failed. For example, if btn_continua is
    // absent, id keeps R.id.btn_continua, the remaining twenty-two lookups are skipped, and the
    // message below names that id.
    missingId: {
      id = R.id.appbar_registration;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      // Its result is assigned straight to the declared type, so a view of another class under
      // that id throws a ClassCastException here rather than breaking out.
      AppBarLayout appbarRegistration = ViewBindings.findChildViewById(rootView, id);
      if (appbarRegistration == null) {
        break missingId;
      }

      id = R.id.btn_continua;
      AXAButton btnContinua = ViewBindings.findChildViewById(rootView, id);
      if (btnContinua == null) {
        break missingId;
      }

      id = R.id.checkInformativa;
      CheckBox checkInformativa = ViewBindings.findChildViewById(rootView, id);
      if (checkInformativa == null) {
        break missingId;
      }

      id = R.id.checkTermini;
      CheckBox checkTermini = ViewBindings.findChildViewById(rootView, id);
      if (checkTermini == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_registration;
      CollapsingToolbarLayout collapsingToolbarRegistration = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarRegistration == null) {
        break missingId;
      }

      id = R.id.customer_axa_box;
      CustomerAreaAxaView customerAxaBox = ViewBindings.findChildViewById(rootView, id);
      if (customerAxaBox == null) {
        break missingId;
      }

      id = R.id.exitPrivacy;
      TextView exitPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (exitPrivacy == null) {
        break missingId;
      }

      id = R.id.focusable_layout;
      LinearLayout focusableLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusableLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageInformativa;
      ImageView imageInformativa = ViewBindings.findChildViewById(rootView, id);
      if (imageInformativa == null) {
        break missingId;
      }

      id = R.id.imageTermini;
      ImageView imageTermini = ViewBindings.findChildViewById(rootView, id);
      if (imageTermini == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layoutTermini;
      LinearLayout layoutTermini = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermini == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.passage;
      LinearLayout passage = ViewBindings.findChildViewById(rootView, id);
      if (passage == null) {
        break missingId;
      }

      id = R.id.registrationDescription;
      TextView registrationDescription = ViewBindings.findChildViewById(rootView, id);
      if (registrationDescription == null) {
        break missingId;
      }

      id = R.id.sensitiveDataCheckbox;
      CheckBox sensitiveDataCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveDataCheckbox == null) {
        break missingId;
      }

      id = R.id.step1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.textInformativa;
      TextView textInformativa = ViewBindings.findChildViewById(rootView, id);
      if (textInformativa == null) {
        break missingId;
      }

      id = R.id.textSensitiveData;
      TextView textSensitiveData = ViewBindings.findChildViewById(rootView, id);
      if (textSensitiveData == null) {
        break missingId;
      }

      id = R.id.textTermini;
      TextView textTermini = ViewBindings.findChildViewById(rootView, id);
      if (textTermini == null) {
        break missingId;
      }

      id = R.id.toolbar_registration;
      Toolbar toolbarRegistration = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegistration == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The argument order must match the
      // constructor's parameter order, because several views share a type, such as the three
      // CheckBox and six TextView views, and a swap would still compile.
      return new FragmentRegistrationBinding((FrameLayout) rootView, appbarRegistration,
          btnContinua, checkInformativa, checkTermini, collapsingToolbarRegistration,
          customerAxaBox, exitPrivacy, focusableLayout, footer, imageInformativa, imageTermini,
          labelTitle, layoutTermini, nestedScrollView, passage, registrationDescription,
          sensitiveDataCheckbox, step1, step2, step3, textInformativa, textSensitiveData,
          textTermini, toolbarRegistration);
    }
    // getResourceName turns the int id into its package:type/name string, so the failure names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, which callers need not
    // declare or catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
