/*
 * Binds the views of the fragment_contact_form layout to typed public fields, so callers reach
 * them without their own id lookups. A caller either inflates the layout through an inflate
 * overload, which passes the new root to bind, or calls bind on a root it inflated itself. bind
 * resolves all twenty child views by id in a fixed order and calls the private constructor only
 * after every lookup succeeds. An instance therefore exists only when each view was found and the
 * root is a FrameLayout; the first missing id is reported in a NullPointerException.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Holds only references: it creates no views beyond the layout, and each field is assigned once in
 * the constructor and never changes.
 */
public final class FragmentContactFormBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract with the
   * narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields are final and, because only bind reaches the constructor, none of them is
   * ever null on a live instance.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RadioGroup benefitPicker;

  @NonNull
  public final TextView benefitPickerTitle;

  @NonNull
  public final AXAButton btnConferma;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputEditText dayInput;

  @NonNull
  public final ExtendedTextInputLayout dayLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final ExtendedTextInputLayout emailLayout;

  @NonNull
  public final LinearLayout focusableLayout;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final ExtendedTextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final ExtendedTextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText surnameInput;

  @NonNull
  public final ExtendedTextInputLayout surnameLayout;

  @NonNull
  public final TextInputEditText timeInput;

  @NonNull
  public final ExtendedTextInputLayout timeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on every field.
   */
  private FragmentContactFormBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RadioGroup benefitPicker, @NonNull TextView benefitPickerTitle,
      @NonNull AXAButton btnConferma, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextInputEditText dayInput, @NonNull ExtendedTextInputLayout dayLayout,
      @NonNull TextInputEditText emailInput, @NonNull ExtendedTextInputLayout emailLayout,
      @NonNull LinearLayout focusableLayout, @NonNull RelativeLayout fragmentProgressBarContent,
      @NonNull TextInputEditText nameInput, @NonNull ExtendedTextInputLayout nameLayout,
      @NonNull TextInputEditText phoneInput, @NonNull ExtendedTextInputLayout phoneLayout,
      @NonNull TextInputEditText surnameInput, @NonNull ExtendedTextInputLayout surnameLayout,
      @NonNull TextInputEditText timeInput, @NonNull ExtendedTextInputLayout timeLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.benefitPicker = benefitPicker;
    this.benefitPickerTitle = benefitPickerTitle;
    this.btnConferma = btnConferma;
    this.collapsingToolbar = collapsingToolbar;
    this.dayInput = dayInput;
    this.dayLayout = dayLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.focusableLayout = focusableLayout;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.surnameInput = surnameInput;
    this.surnameLayout = surnameLayout;
    this.timeInput = timeInput;
    this.timeLayout = timeLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that was handed to bind, typically what a fragment returns as its view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false so the inflater can build layout params for the root from it without
    // attaching; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_contact_form, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException on addView,
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding is the same either
    // way.
    return bind(root);
  }

  /**
   * Accepts any inflated root, but the final cast requires it to be a FrameLayout, otherwise a
   * ClassCastException follows after all lookups succeeded.
   */
  @NonNull
  public static FragmentContactFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The block finishes only through the return at its end; every break skips that return and
    // falls through to the throw with id still holding the failed lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.benefitPicker;
      RadioGroup benefitPicker = ViewBindings.findChildViewById(rootView, id);
      if (benefitPicker == null) {
        break missingId;
      }

      id = R.id.benefitPickerTitle;
      TextView benefitPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitPickerTitle == null) {
        break missingId;
      }

      id = R.id.btn_conferma;
      AXAButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dayInput;
      TextInputEditText dayInput = ViewBindings.findChildViewById(rootView, id);
      if (dayInput == null) {
        break missingId;
      }

      // Example: if the layout lacks dayLayout, the five lookups before it succeed, id now holds
      // R.id.dayLayout, the break runs, and the message names dayLayout; the views already found
      // are discarded.
      id = R.id.dayLayout;
      ExtendedTextInputLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ExtendedTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.focusableLayout;
      LinearLayout focusableLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusableLayout == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ExtendedTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ExtendedTextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.surnameInput;
      TextInputEditText surnameInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      id = R.id.surnameLayout;
      ExtendedTextInputLayout surnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.timeInput;
      TextInputEditText timeInput = ViewBindings.findChildViewById(rootView, id);
      if (timeInput == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ExtendedTextInputLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views, in the same order the
      // constructor takes its arguments.
      return new FragmentContactFormBinding((FrameLayout) rootView, appbar, benefitPicker,
          benefitPickerTitle, btnConferma, collapsingToolbar, dayInput, dayLayout, emailInput,
          emailLayout, focusableLayout, fragmentProgressBarContent, nameInput, nameLayout,
          phoneInput, phoneLayout, surnameInput, surnameLayout, timeInput, timeLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never need a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
