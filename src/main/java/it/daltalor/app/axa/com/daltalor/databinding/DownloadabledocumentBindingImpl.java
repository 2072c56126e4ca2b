package it.daltalor.app.axa.com.daltalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.daltalor.app.axa.com.daltalor.R;
import it.daltalor.app.axa.com.daltalor.generated.callback.OnClickListener;

/**
 * Binds one downloadable document row. The title shows the model's document name, and a tap on the
 * icon passes the model to the listener.
 */
public class DownloadabledocumentBindingImpl extends DownloadabledocumentBinding implements it.daltalor.app.axa.com.daltalor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Progress has no binding expression, so it is only looked up by id. Slot 3 must match the
        // bindings[3] cast to ProgressBar below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress, 3);
    }
    @Nullable
    private final View.OnClickListener mCallback1;

    public DownloadabledocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the root, 1 the title, 2 the icon and 3 the progress
        // bar. Changing the count or an index breaks the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DownloadabledocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags only served to locate these views in mapBindings, so they are cleared once the
        // views are bound.
        this.documentIcon.setTag(null);
        this.documentTitle.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }


    /**
     * Bit 0x1 is the model, 0x2 the docListener and 0x4 a full rebind. Starting at -1 keeps
     * hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The hasPendingBindings method simply tests whether there is new data that has not been rendered.
     * @return true if a new variable value is currently waiting for rendering.
     *         false if all changes have been rendered.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, which is enough: executeBindings tests 0x5 and 0x4, so the
                // full-rebind bit alone redraws the title and reattaches the click listener.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the variable value for indicated id.
     * <p>
     * Note that invalidateAll or immediate binding is not automatically called by this method.
     * @param variableId The BR id of the variable in the bound layout.
     * @param variable The new value.
     * @return true if the variable is set, false if there is no variable in the bound layout with the given id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 and 1 are the BR ids of model and docListener. They must match the ids passed to
        // notifyPropertyChanged in the setters.
        if (2 == variableId) {
            setModel((it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentItem) variable);
        }
        else if (1 == variableId) {
            setDocListener((it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings. The listener is read at click time, so a new one
     * takes effect without touching any view.
     */
    public void setDocListener(@Nullable it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentListener DocListener) {
        this.mDocListener = DocListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter that runs during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDocumentName = null;
        it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentItem model = mModel;

        // 0x5 means the model changed or a full rebind is due. With a null model the name stays
        // null and the title is set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.documentName
                    modelDocumentName = model.getDocumentName();
                }
        }
        // The click listener is attached only on a full rebind. It reads mModel and mDocListener
        // when the click happens, so it never needs reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.documentIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentTitle, modelDocumentName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentItem model = mModel;
        // docListener
        it.daltalor.app.axa.com.daltalor.documents.precontract.adapter.QuoteDocumentListener docListener = mDocListener;
        // docListener != null
        boolean docListenerJavaLangObjectNull = false;



        // A null listener turns the click into a no-op. The model is passed on even when it is
        // null.
        docListenerJavaLangObjectNull = (docListener) != (null);
        if (docListenerJavaLangObjectNull) {




            docListener.onClickDownload(model);
        }
    }
}
