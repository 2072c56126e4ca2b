/*
 * Concrete binding for the contact_agency layout. It maps each view id to a slot in a 23-entry
 * array, casts those slots into the base class's fields, and tracks in mDirtyFlags whether a
 * rebind is pending. Construction marks the binding dirty and requests a rebind; executeBindings
 * then only clears the flags. The viewModel variable reaches setViewModel either directly or
 * through setVariable with id 3, and is only stored. mDirtyFlags is read and written inside
 * synchronized(this) blocks.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.daltalor.app.axa.com.daltalor.R;

public class ContactAgencyBindingImpl extends ContactAgencyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.backButton, 4);
    sViewsWithIds.put(R.id.destinationTitle, 5);
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(R.id.confirm_requests_label, 7);
    sViewsWithIds.put(R.id.email_label, 8);
    sViewsWithIds.put(R.id.email, 9);
    sViewsWithIds.put(R.id.name_label, 10);
    sViewsWithIds.put(R.id.name, 11);
    sViewsWithIds.put(R.id.surname_label, 12);
    sViewsWithIds.put(R.id.surname, 13);
    sViewsWithIds.put(R.id.phone_label, 14);
    sViewsWithIds.put(R.id.phone, 15);
    sViewsWithIds.put(R.id.description_label, 16);
    sViewsWithIds.put(R.id.description, 17);
    sViewsWithIds.put(R.id.obligatory_label, 18);
    sViewsWithIds.put(R.id.contact_mode, 19);
    sViewsWithIds.put(R.id.buttons_container, 20);
    sViewsWithIds.put(R.id.buttonUp, 21);
    sViewsWithIds.put(R.id.cancel_button, 22);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

  /**
   * Starts nonzero so the binding already counts as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ContactAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's tree and fills a 23-slot array using sViewsWithIds; for
    // example, the view with R.id.email lands at index 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ContactAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched. Each slot is cast to the
    // type the base constructor expects; for example, bindings[9] becomes the email
    // AppCompatEditText.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (it.daltalor.app.axa.com.daltalor.widget.AXAButton) bindings[21]
        , (android.widget.LinearLayout) bindings[20]
        , (it.daltalor.app.axa.com.daltalor.widget.AXAButton) bindings[22]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // setRootTag(root) then stores this binding on the root view, so a later bind on that view can
    // find it.
    this.boundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets the flags
        // to 0.
        mDirtyFlags = 0x2L;
    }
    // Called after the synchronized block, once the flag is already visible.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the generated binding id of the viewModel variable
    if (3 == variableId) {
      setViewModel((it.daltalor.app.axa.com.daltalor.agency.view_model.AgencyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable it.daltalor.app.axa.com.daltalor.agency.view_model.AgencyViewModel ViewModel) {
    // Only stores the reference: no dirty flag is set, and executeBindings reads no field, so no
    // view changes.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (count 0), so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No value is pushed into any view here, so a rebind consists only of clearing the pending
        // state.
        mDirtyFlags = 0;
    }
  }
}
