/*
 * Wraps the view tree of the inventory item details screen in one object whose public fields point
 * straight at its widgets, so callers never look views up by id themselves. Callers enter through
 * either inflate overload, which builds the view tree from the fragment_home_inventory_details
 * layout and passes its root to bind, or call bind directly on a root they already hold. bind
 * looks up every required child in a fixed order and stops at the first one it cannot find,
 * reporting that one id in an exception. Otherwise it hands all found views to the private
 * constructor, and from then on the fields never change.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.google.android.material.textfield.TextInputEditText;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

/**
 * Holds one final reference per required widget in the layout. Every instance comes out of bind,
 * so no field can be null and every field belongs to the same view tree as getRoot.
 */
public final class FragmentHomeInventoryDetailsBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind requires it to be a CoordinatorLayout and
   * casts to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public widget field below, this holds the descendant that bind found under the id
   * of the same name, already typed to the class the field declares.
   */
  @NonNull
  public final EditText amountObject;

  @NonNull
  public final TextView amountObjectDescriptor;

  @NonNull
  public final ExtendedTextInputLayout amountObjectLayout;

  @NonNull
  public final AppBarLayout appbarHomeInventoryDetails;

  @NonNull
  public final ImageButton assPolicyInfoButton;

  @NonNull
  public final TextView assPolicyTitle;

  @NonNull
  public final Spinner assPolicyType;

  @NonNull
  public final TextView assPolicyTypeTitle;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final AXAButton btnBluAction;

  @NonNull
  public final ImageButton btnLess;

  @NonNull
  public final AXAButton btnWhiteAction;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarHomeInventoryDetails;

  @NonNull
  public final LinearLayout container;

  /**
   * Same object as rootView, because bind passes the cast root view for both, so it is non-null
   * whenever the binding exists.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText descriptionObject;

  @NonNull
  public final TextView descriptionObjectDescriptor;

  @NonNull
  public final TextView descriptionObjectTitle;

  /**
   * Declared as a plain View, so bind accepts any view type for this id without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText expDateObject;

  @NonNull
  public final ExtendedTextInputLayout expDateObjectLayout;

  @NonNull
  public final TextView expPolicyObjectDescriptor;

  @NonNull
  public final LinearLayout focustoTop;

  @NonNull
  public final RelativeLayout fragmentProgressBarContent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText linkObject;

  @NonNull
  public final TextView linkObjectDescriptor;

  @NonNull
  public final ImageButton linkObjectInfoButton;

  @NonNull
  public final ExtendedTextInputLayout linkObjectLayout;

  @NonNull
  public final TextView linkObjectTitle;

  @NonNull
  public final EditText nameObject;

  @NonNull
  public final ExtendedTextInputLayout nameObjectLayout;

  @NonNull
  public final TextView nameObjectHint;

  @NonNull
  public final Spinner objectType;

  @NonNull
  public final EditText objectTypeEdit;

  @NonNull
  public final TextView objectTypeTitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbarHomeInventoryDetails;

  @NonNull
  public final EditText valueObject;

  @NonNull
  public final TextView valueObjectDescriptor;

  @NonNull
  public final ExtendedTextInputLayout valueObjectLayout;

  /**
   * Private so that bind, which has already checked every argument for null, is the only caller;
   * the constructor does no checks of its own and only stores the arguments.
   */
  private FragmentHomeInventoryDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText amountObject, @NonNull TextView amountObjectDescriptor,
      @NonNull ExtendedTextInputLayout amountObjectLayout,
      @NonNull AppBarLayout appbarHomeInventoryDetails,
      @NonNull ImageButton assPolicyInfoButton, @NonNull TextView assPolicyTitle,
      @NonNull Spinner assPolicyType, @NonNull TextView assPolicyTypeTitle,
      @NonNull ConstraintLayout bottom, @NonNull ImageButton btnAdd, @NonNull AXAButton btnBluAction,
      @NonNull ImageButton btnLess, @NonNull AXAButton btnWhiteAction,
      @NonNull CollapsingToolbarLayout collapsingToolbarHomeInventoryDetails,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText descriptionObject,
      @NonNull TextView descriptionObjectDescriptor, @NonNull TextView descriptionObjectTitle,
      @NonNull View divider, @NonNull EditText expDateObject,
      @NonNull ExtendedTextInputLayout expDateObjectLayout,
      @NonNull TextView expPolicyObjectDescriptor, @NonNull LinearLayout focustoTop,
      @NonNull RelativeLayout fragmentProgressBarContent, @NonNull ImageView icon,
      @NonNull ImageView imageView, @NonNull TextView label, @NonNull EditText linkObject,
      @NonNull TextView linkObjectDescriptor, @NonNull ImageButton linkObjectInfoButton,
      @NonNull ExtendedTextInputLayout linkObjectLayout, @NonNull TextView linkObjectTitle,
      @NonNull EditText nameObject, @NonNull ExtendedTextInputLayout nameObjectLayout,
      @NonNull TextView nameObjectHint,
      @NonNull Spinner objectType, @NonNull EditText objectTypeEdit,
      @NonNull TextView objectTypeTitle, @NonNull NestedScrollView scroll,
      @NonNull Toolbar toolbarHomeInventoryDetails, @NonNull EditText valueObject,
      @NonNull TextView valueObjectDescriptor,
      @NonNull ExtendedTextInputLayout valueObjectLayout) {
    // Plain field assignments with no copying; the binding shares the live views with the view
    // tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.amountObject = amountObject;
    this.amountObjectDescriptor = amountObjectDescriptor;
    this.amountObjectLayout = amountObjectLayout;
    this.appbarHomeInventoryDetails = appbarHomeInventoryDetails;
    this.assPolicyInfoButton = assPolicyInfoButton;
    this.assPolicyTitle = assPolicyTitle;
    this.assPolicyType = assPolicyType;
    this.assPolicyTypeTitle = assPolicyTypeTitle;
    this.bottom = bottom;
    this.btnAdd = btnAdd;
    this.btnBluAction = btnBluAction;
    this.btnLess = btnLess;
    this.btnWhiteAction = btnWhiteAction;
    this.collapsingToolbarHomeInventoryDetails = collapsingToolbarHomeInventoryDetails;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.descriptionObject = descriptionObject;
    this.descriptionObjectDescriptor = descriptionObjectDescriptor;
    this.descriptionObjectTitle = descriptionObjectTitle;
    this.divider = divider;
    this.expDateObject = expDateObject;
    this.expDateObjectLayout = expDateObjectLayout;
    this.expPolicyObjectDescriptor = expPolicyObjectDescriptor;
    this.focustoTop = focustoTop;
    this.fragmentProgressBarContent = fragmentProgressBarContent;
    this.icon = icon;
    this.imageView = imageView;
    this.label = label;
    this.linkObject = linkObject;
    this.linkObjectDescriptor = linkObjectDescriptor;
    this.linkObjectInfoButton = linkObjectInfoButton;
    this.linkObjectLayout = linkObjectLayout;
    this.linkObjectTitle = linkObjectTitle;
    this.nameObject = nameObject;
    this.nameObjectLayout = nameObjectLayout;
    this.nameObjectHint = nameObjectHint;
    this.objectType = objectType;
    this.objectTypeEdit = objectTypeEdit;
    this.objectTypeTitle = objectTypeTitle;
    this.scroll = scroll;
    this.toolbarHomeInventoryDetails = toolbarHomeInventoryDetails;
    this.valueObject = valueObject;
    this.valueObjectDescriptor = valueObjectDescriptor;
    this.valueObjectLayout = valueObjectLayout;
  }

  /**
   * Returns the root view from the ViewBinding interface, typed as CoordinatorLayout; callers such
   * as a fragment's onCreateView can return it as the content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until someone adds it to one.
   */
  @NonNull
  public static FragmentHomeInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree, adds it to parent only if attachToParent is true, and then binds it;
   * every failure from bind reaches the caller unchanged.
   */
  @NonNull
  public static FragmentHomeInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller wants it, so that inflate returns the
    // layout's own root instead of parent; a non-null parent still supplies layout params to that
    // root.
    View root = inflater.inflate(R.layout.fragment_home_inventory_details, parent, false);
    // Attaching is done by hand so that root, not parent, goes on to bind; with attachToParent
    // true and a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works on the same root whether or not it was attached, because the lookups search
    // only below root.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a CoordinatorLayout and must contain every required id under
   * it; otherwise the call throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentHomeInventoryDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that failed and the
    // message after the block can name it.
    int id;
    // Labelled block: any break missingId jumps past the return straight to the error code at the
    // end, so the constructor runs only when every lookup has succeeded.
    missingId: {
      id = R.id.amountObject;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the result is cast to the declared type on assignment, so a view of another class
      // causes a ClassCastException here, not a break.
      EditText amountObject = ViewBindings.findChildViewById(rootView, id);
      if (amountObject == null) {
        break missingId;
      }

      id = R.id.amountObjectDescriptor;
      TextView amountObjectDescriptor = ViewBindings.findChildViewById(rootView, id);
      if (amountObjectDescriptor == null) {
        break missingId;
      }

      id = R.id.amountObjectLayout;
      ExtendedTextInputLayout amountObjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountObjectLayout == null) {
        break missingId;
      }

      id = R.id.appbar_home_inventory_details;
      AppBarLayout appbarHomeInventoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (appbarHomeInventoryDetails == null) {
        break missingId;
      }

      id = R.id.assPolicyInfoButton;
      ImageButton assPolicyInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (assPolicyInfoButton == null) {
        break missingId;
      }

      id = R.id.assPolicyTitle;
      TextView assPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (assPolicyTitle == null) {
        break missingId;
      }

      id = R.id.assPolicyType;
      Spinner assPolicyType = ViewBindings.findChildViewById(rootView, id);
      if (assPolicyType == null) {
        break missingId;
      }

      id = R.id.assPolicyTypeTitle;
      TextView assPolicyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (assPolicyTypeTitle == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBluAction;
      AXAButton btnBluAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBluAction == null) {
        break missingId;
      }

      id = R.id.btnLess;
      ImageButton btnLess = ViewBindings.findChildViewById(rootView, id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btnWhiteAction;
      AXAButton btnWhiteAction = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteAction == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_home_inventory_details;
      CollapsingToolbarLayout collapsingToolbarHomeInventoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarHomeInventoryDetails == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is reused, so id still holds
      // R.id.container. If rootView is not a CoordinatorLayout this cast throws ClassCastException
      // before any later id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.descriptionObject;
      TextInputEditText descriptionObject = ViewBindings.findChildViewById(rootView, id);
      if (descriptionObject == null) {
        break missingId;
      }

      id = R.id.descriptionObjectDescriptor;
      TextView descriptionObjectDescriptor = ViewBindings.findChildViewById(rootView, id);
      if (descriptionObjectDescriptor == null) {
        break missingId;
      }

      id = R.id.descriptionObjectTitle;
      TextView descriptionObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionObjectTitle == null) {
        break missingId;
      }

      // Any view carrying this id passes, because the target type is View.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expDateObject;
      EditText expDateObject = ViewBindings.findChildViewById(rootView, id);
      if (expDateObject == null) {
        break missingId;
      }

      id = R.id.expDateObjectLayout;
      ExtendedTextInputLayout expDateObjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (expDateObjectLayout == null) {
        break missingId;
      }

      id = R.id.expPolicyObjectDescriptor;
      TextView expPolicyObjectDescriptor = ViewBindings.findChildViewById(rootView, id);
      if (expPolicyObjectDescriptor == null) {
        break missingId;
      }

      id = R.id.focustoTop;
      LinearLayout focustoTop = ViewBindings.findChildViewById(rootView, id);
      if (focustoTop == null) {
        break missingId;
      }

      id = R.id.fragmentProgressBarContent;
      RelativeLayout fragmentProgressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBarContent == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linkObject;
      EditText linkObject = ViewBindings.findChildViewById(rootView, id);
      if (linkObject == null) {
        break missingId;
      }

      id = R.id.linkObjectDescriptor;
      TextView linkObjectDescriptor = ViewBindings.findChildViewById(rootView, id);
      if (linkObjectDescriptor == null) {
        break missingId;
      }

      id = R.id.linkObjectInfoButton;
      ImageButton linkObjectInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (linkObjectInfoButton == null) {
        break missingId;
      }

      id = R.id.linkObjectLayout;
      ExtendedTextInputLayout linkObjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkObjectLayout == null) {
        break missingId;
      }

      id = R.id.linkObjectTitle;
      TextView linkObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkObjectTitle == null) {
        break missingId;
      }

      id = R.id.nameObject;
      EditText nameObject = ViewBindings.findChildViewById(rootView, id);
      if (nameObject == null) {
        break missingId;
      }

      id = R.id.nameObjectLayout;
      ExtendedTextInputLayout nameObjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameObjectLayout == null) {
        break missingId;
      }

      id = R.id.nameObjectHint;
      TextView nameObjectHint = ViewBindings.findChildViewById(rootView, id);
      if (nameObjectHint == null) {
        break missingId;
      }

      id = R.id.objectType;
      // Two widgets back the object type, a Spinner here and an EditText next; bind requires both
      // to exist in the layout.
      Spinner objectType = ViewBindings.findChildViewById(rootView, id);
      if (objectType == null) {
        break missingId;
      }

      id = R.id.objectTypeEdit;
      EditText objectTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (objectTypeEdit == null) {
        break missingId;
      }

      id = R.id.objectTypeTitle;
      TextView objectTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (objectTypeTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar_home_inventory_details;
      Toolbar toolbarHomeInventoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHomeInventoryDetails == null) {
        break missingId;
      }

      // The last three lookups follow the same pattern; for example, with only valueObjectLayout
      // absent, all earlier lookups pass and the block breaks with id equal to
      // R.id.valueObjectLayout.
      id = R.id.valueObject;
      EditText valueObject = ViewBindings.findChildViewById(rootView, id);
      if (valueObject == null) {
        break missingId;
      }

      id = R.id.valueObjectDescriptor;
      TextView valueObjectDescriptor = ViewBindings.findChildViewById(rootView, id);
      if (valueObjectDescriptor == null) {
        break missingId;
      }

      id = R.id.valueObjectLayout;
      ExtendedTextInputLayout valueObjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueObjectLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinatorLayout, and the argument
      // order must match the constructor's parameter order exactly, since many of its parameters
      // share the same types.
      return new FragmentHomeInventoryDetailsBinding((CoordinatorLayout) rootView, amountObject,
          amountObjectDescriptor, amountObjectLayout, appbarHomeInventoryDetails,
          assPolicyInfoButton, assPolicyTitle, assPolicyType, assPolicyTypeTitle, bottom, btnAdd,
          btnBluAction, btnLess, btnWhiteAction, collapsingToolbarHomeInventoryDetails, container,
          coordinatorLayout, descriptionObject, descriptionObjectDescriptor, descriptionObjectTitle,
          divider, expDateObject, expDateObjectLayout, expPolicyObjectDescriptor, focustoTop,
          fragmentProgressBarContent, icon, imageView, label, linkObject, linkObjectDescriptor,
          linkObjectInfoButton, linkObjectLayout, linkObjectTitle, nameObject, nameObjectLayout, nameObjectHint,
          objectType, objectTypeEdit, objectTypeTitle, scroll, toolbarHomeInventoryDetails,
          valueObject, valueObjectDescriptor, valueObjectLayout);
    }
    // Reached only through a break. It turns the failed int id into its full resource name, in the
    // form package:id/entry, so the message shows a readable name such as nameObjectHint rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order; if several are missing, the error names
    // just the earliest one, and fixing it may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
