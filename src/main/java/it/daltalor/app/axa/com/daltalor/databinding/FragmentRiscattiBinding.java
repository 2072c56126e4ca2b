/*
 * Gives typed access to the views of the fragment_riscatti layout. Both inflate overloads lead to
 * bind, which looks up twenty required child views by id. bind builds the object only when all
 * twenty are found and otherwise throws, naming the first missing id. The set is the one held by
 * the fragment_riscatti_aai wrapper plus three views: exceedingThreshold, modalBtn and
 * requestType. The views stay owned by the tree under the RelativeLayout that getRoot returns.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import it.daltalor.app.axa.com.daltalor.riscatti.PolicyInfoBox;
import it.daltalor.app.axa.com.daltalor.riscatti.RiscattiSeekBar;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public final class FragmentRiscattiBinding implements ViewBinding {
  /**
   * Top of the view tree; bind casts the view it receives to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final EditText amountEditable;

  @NonNull
  public final RelativeLayout amountEditableContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AXAButton btnCancel;

  @NonNull
  public final AXAButton btnNext;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Bound to the id spelled currecy; the field name follows that id exactly.
   */
  @NonNull
  public final TextView currecy;

  @NonNull
  public final LinearLayout elementContainer;

  /**
   * The element with id exceeding_threshold must be a PolicyInfoBox, or the assignment in bind
   * throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final PolicyInfoBox exceedingThreshold;

  @NonNull
  public final RelativeLayout labelLayout;

  /**
   * One of the three views this layout requires beyond the fragment_riscatti_aai set; it is looked
   * up just after labelLayout.
   */
  @NonNull
  public final ImageView modalBtn;

  @NonNull
  public final TextView requestType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separatorFooter;

  /**
   * The layout element with id slider must be a RiscattiSeekBar for the typed lookup in bind to
   * succeed.
   */
  @NonNull
  public final RiscattiSeekBar slider;

  @NonNull
  public final ImageView toggleAmount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance exists only after bind has found all twenty views; the constructor
   * just stores the references.
   */
  private FragmentRiscattiBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout amountContainer, @NonNull EditText amountEditable,
      @NonNull RelativeLayout amountEditableContainer, @NonNull AppBarLayout appbar,
      @NonNull AXAButton btnCancel, @NonNull AXAButton btnNext, @NonNull LinearLayout buttonsContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView currecy,
      @NonNull LinearLayout elementContainer, @NonNull PolicyInfoBox exceedingThreshold,
      @NonNull RelativeLayout labelLayout, @NonNull ImageView modalBtn,
      @NonNull TextView requestType, @NonNull NestedScrollView scrollView,
      @NonNull View separatorFooter, @NonNull RiscattiSeekBar slider,
      @NonNull ImageView toggleAmount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.amountEditable = amountEditable;
    this.amountEditableContainer = amountEditableContainer;
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.buttonsContainer = buttonsContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.currecy = currecy;
    this.elementContainer = elementContainer;
    this.exceedingThreshold = exceedingThreshold;
    this.labelLayout = labelLayout;
    this.modalBtn = modalBtn;
    this.requestType = requestType;
    this.scrollView = scrollView;
    this.separatorFooter = separatorFooter;
    this.slider = slider;
    this.toggleAmount = toggleAmount;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentRiscattiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiscattiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root and not the
    // parent; the parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_riscatti, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree already inflated from this layout; calling it again on the same root gives a
   * new wrapper over the same views.
   */
  @NonNull
  public static FragmentRiscattiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // this order. For example, if only modal_btn and request_type are absent, the block exits at
    // modal_btn, and that is the only name reported.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_container;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amount_editable;
      EditText amountEditable = ViewBindings.findChildViewById(rootView, id);
      if (amountEditable == null) {
        break missingId;
      }

      id = R.id.amount_editable_container;
      RelativeLayout amountEditableContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountEditableContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AXAButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AXAButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.currecy;
      TextView currecy = ViewBindings.findChildViewById(rootView, id);
      if (currecy == null) {
        break missingId;
      }

      id = R.id.elementContainer;
      LinearLayout elementContainer = ViewBindings.findChildViewById(rootView, id);
      if (elementContainer == null) {
        break missingId;
      }

      // This check comes after elementContainer, so a layout missing both elementContainer and
      // exceeding_threshold reports only elementContainer.
      id = R.id.exceeding_threshold;
      PolicyInfoBox exceedingThreshold = ViewBindings.findChildViewById(rootView, id);
      if (exceedingThreshold == null) {
        break missingId;
      }

      id = R.id.label_layout;
      RelativeLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.modal_btn;
      ImageView modalBtn = ViewBindings.findChildViewById(rootView, id);
      if (modalBtn == null) {
        break missingId;
      }

      id = R.id.request_type;
      TextView requestType = ViewBindings.findChildViewById(rootView, id);
      if (requestType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator_footer;
      View separatorFooter = ViewBindings.findChildViewById(rootView, id);
      if (separatorFooter == null) {
        break missingId;
      }

      id = R.id.slider;
      RiscattiSeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.toggle_amount;
      ImageView toggleAmount = ViewBindings.findChildViewById(rootView, id);
      if (toggleAmount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast of rootView throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new FragmentRiscattiBinding((RelativeLayout) rootView, amount, amountContainer,
          amountEditable, amountEditableContainer, appbar, btnCancel, btnNext, buttonsContainer,
          collapsingToolbar, currecy, elementContainer, exceedingThreshold, labelLayout, modalBtn,
          requestType, scrollView, separatorFooter, slider, toggleAmount, toolbar);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable; e.g. a missing request_type gives a name ending in id/request_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
