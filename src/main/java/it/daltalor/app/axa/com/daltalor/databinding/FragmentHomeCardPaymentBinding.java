/*
 * Binds the fragment_home_card_payment layout, whose root is a CoordinatorLayout, to fields for
 * thirteen child views, among them an app bar, collapsing toolbar, toolbar, scroll view, text
 * field with its input layout, checkbox and button. bind resolves those children by id in a fixed
 * order, stops at the first one absent and throws with its resource name. The root itself fills
 * two fields. The inflate methods differ only in whether the root is attached to a parent before
 * bind runs.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.ExtendedTextInputLayout;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentHomeCardPaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout anchorView;

  @NonNull
  public final AppBarLayout appbarCardPayment;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AXAButton btnBlueAction;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarCardPayment;

  /**
   * Same object as rootView: bind assigns it from the root instead of a lookup, so both getRoot
   * and this field return the CoordinatorLayout itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as plain View, so any widget type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final TextView insertData;

  @NonNull
  public final EditText nameAndSurname;

  @NonNull
  public final ExtendedTextInputLayout nameAndSurnameLayout;

  @NonNull
  public final CheckBox ownerCard;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbarCardPayment;

  /**
   * Private, and takes every view already resolved; bind is the only caller, passing the root
   * twice, once as rootView and once as coordinatorLayout.
   */
  private FragmentHomeCardPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout anchorView, @NonNull AppBarLayout appbarCardPayment,
      @NonNull ConstraintLayout bottom, @NonNull AXAButton btnBlueAction,
      @NonNull CollapsingToolbarLayout collapsingToolbarCardPayment,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View divider,
      @NonNull RelativeLayout fragmentProgressBarContent, @NonNull TextView insertData,
      @NonNull EditText nameAndSurname, @NonNull ExtendedTextInputLayout nameAndSurnameLayout,
      @NonNull CheckBox ownerCard, @NonNull NestedScrollView scroll,
      @NonNull Toolbar toolbarCardPayment) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.appbarCardPayment = appbarCardPayment;
    this.bottom = bottom;
    this.btnBlueAction = btnBlueAction;
    this.collapsingToolbarCardPayment = collapsingToolbarCardPayment;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.insertData = insertData;
    this.nameAndSurname = nameAndSurname;
    this.nameAndSurnameLayout = nameAndSurnameLayout;
    this.ownerCard = ownerCard;
    this.scroll = scroll;
    this.toolbarCardPayment = toolbarCardPayment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so bind always receives the inflated root itself; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_home_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCardPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one: if ownerCard is absent
    // after the first ten succeed, the break leaves id at R.id.ownerCard for the message.
    missingId: {
      id = R.id.anchor_view;
      LinearLayout anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.appbarCardPayment;
      AppBarLayout appbarCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (appbarCardPayment == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnBlueAction;
      AXAButton btnBlueAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueAction == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarCardPayment;
      CollapsingToolbarLayout collapsingToolbarCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarCardPayment == null) {
        break missingId;
      }

      // No lookup here, because the root fills this field; the cast runs once the first five
      // lookups have passed, so a root of another type fails with ClassCastException before the
      // later children are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.insertData;
      TextView insertData = ViewBindings.findChildViewById(rootView, id);
      if (insertData == null) {
        break missingId;
      }

      id = R.id.nameAndSurname;
      EditText nameAndSurname = ViewBindings.findChildViewById(rootView, id);
      if (nameAndSurname == null) {
        break missingId;
      }

      id = R.id.nameAndSurnameLayout;
      // The text field and its layout are found separately by id; the code does not check that one
      // contains the other.
      ExtendedTextInputLayout nameAndSurnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAndSurnameLayout == null) {
        break missingId;
      }

      id = R.id.ownerCard;
      CheckBox ownerCard = ViewBindings.findChildViewById(rootView, id);
      if (ownerCard == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbarCardPayment;
      Toolbar toolbarCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCardPayment == null) {
        break missingId;
      }

      // The root is cast again for rootView; reaching this line means all thirteen lookups
      // returned non-null views.
      return new FragmentHomeCardPaymentBinding((CoordinatorLayout) rootView, anchorView,
          appbarCardPayment, bottom, btnBlueAction, collapsingToolbarCardPayment, coordinatorLayout,
          divider, fragmentProgressBarContent, insertData, nameAndSurname, nameAndSurnameLayout,
          ownerCard, scroll, toolbarCardPayment);
    }
    // Reached only through a break; getResourceName converts the id held at that moment into a
    // readable name, and the failure is thrown as a NullPointerException rather than returned as
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
