/*
 * Binds the choose-major screen's layout from four inputs: a search hint, a loading flag, the
 * number of majors, and whether the first load has completed. Setters store values and mark dirty
 * bits; executeBindings clears those bits and sets the hint, the progress bar, and the "no majors
 * found" text. Bits 0x20 through 0x100 record branch results within one pass. For example, 0x20
 * means the first load is done, and the count is consulted only then.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalio.torvalio.R;

public class FragmentChooseMajorBindingImpl extends FragmentChooseMajorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Divider and list have ids but no binding expressions, so they get slots 4 and 5; slots 1
        // to 3 are the tagged views.
        sViewsWithIds.put(R.id.horizontal_divider_choose_major, 4);
        sViewsWithIds.put(R.id.available_majors_rv, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit set until the constructor's invalidateAll reduces it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChooseMajorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChooseMajorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.majorSearchEt.setTag(null);
        this.majorSearchPb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noMajorsFoundTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 means all inputs are dirty and is included in every mask below.
            mDirtyFlags = 0x10L;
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
        if (71 == variableId) {
            setSearchSuggestionString((String) variable);
        }
        else if (27 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (40 == variableId) {
            setNumMajors((Integer) variable);
        }
        else if (22 == variableId) {
            setInitialLoadCompleted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits per input: hint 0x1, loading 0x2, count 0x4, initial load 0x8.
     */
    public void setSearchSuggestionString(@Nullable String SearchSuggestionString) {
        this.mSearchSuggestionString = SearchSuggestionString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setNumMajors(@Nullable Integer NumMajors) {
        this.mNumMajors = NumMajors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setInitialLoadCompleted(@Nullable Boolean InitialLoadCompleted) {
        this.mInitialLoadCompleted = InitialLoadCompleted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter that runs during this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchSuggestionString = mSearchSuggestionString;
        java.lang.Boolean loading = mLoading;
        java.lang.Integer numMajors = mNumMajors;
        java.lang.Boolean initialLoadCompleted = mInitialLoadCompleted;
        boolean loadingValue = false;
        boolean initialLoadPending = false;
        boolean hideSearchPb = false;
        boolean hasMajors = false;
        boolean hideNoMajorsFound = false;

        // 0x1a (all, initial load or loading) covers what the progress bar needs. A null loading
        // unboxes to false, recording 0x80 (not loading) or 0x100.
        if ((dirtyFlags & 0x1aL) != 0) {
            loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if(loadingValue) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // 0x1c (all, initial load or count) covers what the empty text needs. A null
        // initialLoadCompleted counts as pending, recording 0x40 (pending) or 0x20 (done).
        if ((dirtyFlags & 0x1cL) != 0) {
            initialLoadPending = !androidx.databinding.ViewDataBinding.safeUnbox(initialLoadCompleted);
            if(initialLoadPending) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // When not loading, the bar depends on initialLoadPending, but the block above only
        // computes it if 0x1c matched. Example: only setLoading(false) ran, so dirty is 0x2, the
        // 0x1c block is skipped, 0x80 gets set, and this block reads the current initial-load
        // value.
        if ((dirtyFlags & 0x80L) != 0) {
            initialLoadPending = !androidx.databinding.ViewDataBinding.safeUnbox(initialLoadCompleted);
            if((dirtyFlags & 0x1cL) != 0) {
                if(initialLoadPending) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // the progress bar stays while loading or until the first load has completed
        hideSearchPb = ((dirtyFlags & 0x1aL) != 0) && (loadingValue ? false : !initialLoadPending);

        // 0x20 is set only when the initial load is done, so the count matters only then; a null
        // count unboxes to 0, meaning no majors.
        hasMajors = ((dirtyFlags & 0x20L) != 0) && androidx.databinding.ViewDataBinding.safeUnbox(numMajors) != 0;

        // "no majors found" is only shown once loaded and with an empty list
        hideNoMajorsFound = ((dirtyFlags & 0x1cL) != 0) ? (initialLoadPending ? true : hasMajors) : false;

        if ((dirtyFlags & 0x11L) != 0) {
            this.majorSearchEt.setHint(searchSuggestionString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // bindIsGone receives the computed hide flag for the progress bar.
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.majorSearchPb, hideSearchPb);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.noMajorsFoundTv, hideNoMajorsFound);
        }
    }
}
