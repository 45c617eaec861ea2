/*
 * Binds the year-choice layout. The constructor maps the root, the divider and the years list into
 * a three-slot array, hands the two named views to the parent and then invalidates. The four
 * variable setters only store their values: they set no dirty bits, notify no listeners and
 * request no rebind. executeBindings only clears the flags, so the variables can be read back
 * through the getters but change no view.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalio.torvalio.R;

public class FragmentChooseYearBindingImpl extends FragmentChooseYearBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are found by id and so fill slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.horizontal_divider_choose_major, 1);
        sViewsWithIds.put(R.id.years_rv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChooseYearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChooseYearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag; setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Recognises four property ids and returns false for any other, leaving the state
        // unchanged.
        boolean variableSet = true;
        if (71 == variableId) {
            setSearchSuggestionString((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setNumMajors((java.lang.Integer) variable);
        }
        else if (22 == variableId) {
            setInitialLoadCompleted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchSuggestionString(@Nullable java.lang.String SearchSuggestionString) {
        // Only stores the value: no dirty bit, notification or rebind follows, so no view changes
        // on this call.
        this.mSearchSuggestionString = SearchSuggestionString;
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
    }
    @Override
    public void setNumMajors(@Nullable java.lang.Integer NumMajors) {
        this.mNumMajors = NumMajors;
    }
    @Override
    public void setInitialLoadCompleted(@Nullable java.lang.Boolean initialLoadCompleted) {
        this.mInitialLoadCompleted = initialLoadCompleted;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field change can occur.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; no view is read or written afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
