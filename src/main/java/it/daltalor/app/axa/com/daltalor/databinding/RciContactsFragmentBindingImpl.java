/*
 * Concrete binding for rci_contacts_fragment: it collects the layout's views into an array once,
 * passes them to the parent's fields, and tags the root so the library can find the binding again.
 * It holds no variables and observes no fields, so a rebind only resets the dirty flag.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags and read or write it
 * under the object's own lock.
 */
package it.daltalor.app.axa.com.daltalor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.widget.AXAButton;

public class RciContactsFragmentBindingImpl extends RciContactsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings resolves only the ids listed below.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the
        // root, so the ids use slots 1 through 11 and the array is sized 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBar, 1);
        sViewsWithIds.put(R.id.contacts_first_title, 2);
        sViewsWithIds.put(R.id.contacts_layout_secondtitle, 3);
        sViewsWithIds.put(R.id.btn_first_green_number, 4);
        sViewsWithIds.put(R.id.contacts_layout_subtitle, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.contacts_second_title, 7);
        sViewsWithIds.put(R.id.contacts_sub_secondtitle, 8);
        sViewsWithIds.put(R.id.btn_second_green_number, 9);
        sViewsWithIds.put(R.id.btn_abroad_number, 10);
        sViewsWithIds.put(R.id.contacts_layout_third_subtitle, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public RciContactsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RciContactsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order: slot 10, filled from
        // btn_abroad_number, becomes btnAbroadNumber, the first view argument. The 0 is the count
        // of observed local fields, which fits onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (AXAButton) bindings[10]
            , (AXAButton) bindings[4]
            , (AXAButton) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing that value
        // with 1 before asking for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
            // Nothing is stored; the result is true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a rebind only marks the binding clean, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
     * executeBindings clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
