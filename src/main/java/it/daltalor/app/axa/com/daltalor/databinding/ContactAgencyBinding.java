/*
 * Holds typed references to the views of the contact_agency layout and a bindable AgencyViewModel
 * slot, and offers static factories that inflate or bind that layout. Each factory without a
 * component argument gets DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload passes the layout id to ViewDataBinding, and the concrete subclass then
 * fills the final view fields through the protected constructor. The view model is written only
 * through the abstract setViewModel, so getViewModel returns whatever the subclass last stored, or
 * null before any call.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.agency.view_model.AgencyViewModel;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Each view field is final and set once in the constructor, so an instance stays tied to the
 * single view tree it was created from.
 */
public abstract class ContactAgencyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AXAButton buttonUp;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AXAButton cancelButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView confirmRequestsLabel;

  @NonNull
  public final AppCompatTextView contactMode;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final AppCompatTextView destinationTitle;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView obligatoryLabel;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatEditText surname;

  @NonNull
  public final AppCompatTextView surnameLabel;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected AgencyViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches; the
   * views arrive already found and cast by the subclass, in the order of this parameter list.
   */
  protected ContactAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView backButton, AXAButton buttonUp, LinearLayout buttonsContainer,
      AXAButton cancelButton, CollapsingToolbarLayout collapsingToolbar,
      AppCompatTextView confirmRequestsLabel, AppCompatTextView contactMode,
      AppCompatEditText description, AppCompatTextView descriptionLabel,
      AppCompatTextView destinationTitle, AppCompatEditText email, AppCompatTextView emailLabel,
      AppCompatEditText name, AppCompatTextView nameLabel, AppCompatTextView obligatoryLabel,
      AppCompatEditText phone, AppCompatTextView phoneLabel, NestedScrollView scrollView,
      AppCompatEditText surname, AppCompatTextView surnameLabel, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backButton = backButton;
    this.buttonUp = buttonUp;
    this.buttonsContainer = buttonsContainer;
    this.cancelButton = cancelButton;
    this.collapsingToolbar = collapsingToolbar;
    this.confirmRequestsLabel = confirmRequestsLabel;
    this.contactMode = contactMode;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.destinationTitle = destinationTitle;
    this.email = email;
    this.emailLabel = emailLabel;
    this.name = name;
    this.nameLabel = nameLabel;
    this.obligatoryLabel = obligatoryLabel;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.scrollView = scrollView;
    this.surname = surname;
    this.surnameLabel = surnameLabel;
    this.title = title;
  }

  /**
   * The subclass implements this, and setVariable in that subclass routes the layout's viewModel
   * variable here as well.
   */
  public abstract void setViewModel(@Nullable AgencyViewModel viewModel);

  @Nullable
  public AgencyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContactAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the no-parent path, so the returned root carries no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.contact_agency and returns the binding object matched to
    // that layout, typed by the explicit type argument.
    return ViewDataBinding.<ContactAgencyBinding>inflateInternal(inflater, R.layout.contact_agency, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContactAgencyBinding>inflateInternal(inflater, R.layout.contact_agency, null, false, component);
  }

  public static ContactAgencyBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from the contact_agency layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id; the cast holds only when that id yields a
    // ContactAgencyBinding subtype.
    return (ContactAgencyBinding)bind(component, view, R.layout.contact_agency);
  }
}
