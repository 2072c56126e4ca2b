/*
 * Exposes the views of the rci_contacts_fragment layout as typed final fields on a data binding,
 * and offers static factories that either inflate that layout or bind an already inflated view.
 * The non-deprecated bind and inflate overloads fetch the default component from DataBindingUtil
 * and forward to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding
 * and cast the result to this type. A subclass supplies the views through the protected
 * constructor; RciContactsFragmentBindingImpl below is one.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public abstract class RciContactsFragmentBinding extends ViewDataBinding {
  /**
   * The fields are assigned only in the constructor, so they hold the same view objects for the
   * binding's whole life.
   */
  @NonNull
  public final AXAButton btnAbroadNumber;

  @NonNull
  public final AXAButton btnFirstGreenNumber;

  @NonNull
  public final AXAButton btnSecondGreenNumber;

  @NonNull
  public final AppCompatTextView contactsFirstTitle;

  @NonNull
  public final AppCompatTextView contactsLayoutSecondtitle;

  @NonNull
  public final TextView contactsLayoutSubtitle;

  @NonNull
  public final TextView contactsLayoutThirdSubtitle;

  @NonNull
  public final AppCompatTextView contactsSecondTitle;

  @NonNull
  public final AppCompatTextView contactsSubSecondtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerBar;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding; the implementation below passes 0. A subclass must pass the views in this
   * parameter order, because each is stored in the field of the same name.
   */
  protected RciContactsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AXAButton btnAbroadNumber, AXAButton btnFirstGreenNumber, AXAButton btnSecondGreenNumber,
      AppCompatTextView contactsFirstTitle, AppCompatTextView contactsLayoutSecondtitle,
      TextView contactsLayoutSubtitle, TextView contactsLayoutThirdSubtitle,
      AppCompatTextView contactsSecondTitle, AppCompatTextView contactsSubSecondtitle, View divider,
      ConstraintLayout headerBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbroadNumber = btnAbroadNumber;
    this.btnFirstGreenNumber = btnFirstGreenNumber;
    this.btnSecondGreenNumber = btnSecondGreenNumber;
    this.contactsFirstTitle = contactsFirstTitle;
    this.contactsLayoutSecondtitle = contactsLayoutSecondtitle;
    this.contactsLayoutSubtitle = contactsLayoutSubtitle;
    this.contactsLayoutThirdSubtitle = contactsLayoutThirdSubtitle;
    this.contactsSecondTitle = contactsSecondTitle;
    this.contactsSubSecondtitle = contactsSubSecondtitle;
    this.divider = divider;
    this.headerBar = headerBar;
  }

  /**
   * Uses whatever default component DataBindingUtil holds at call time, so setting a different
   * default later does not affect bindings already made.
   */
  public static RciContactsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the new
   * hierarchy is also added to it, following LayoutInflater's usual rules.
   */
  @NonNull
  public static RciContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RciContactsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast assumes that
    // binding is this type or a subclass of it.
    return (RciContactsFragmentBinding)bind(component, view, R.layout.rci_contacts_fragment);
  }

  @Deprecated
  @NonNull
  public static RciContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RciContactsFragmentBinding)inflateInternal(inflater, R.layout.rci_contacts_fragment,
        root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no layout parameters from
   * a container until it is added to one.
   */
  @NonNull
  public static RciContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RciContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (RciContactsFragmentBinding)inflateInternal(inflater, R.layout.rci_contacts_fragment, null, false, component);
  }
}
