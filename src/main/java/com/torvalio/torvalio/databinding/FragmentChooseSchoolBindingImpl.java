/*
 * Turns three nullable inputs (a loading flag, a school count and an initial-load-completed flag)
 * into the boolean passed to bindIsGone for each of four views of the school-choice layout. Each
 * setter stores its value, raises one dirty bit under the object lock and requests a rebind.
 * executeBindings later snapshots and clears those bits, and recomputes only the expressions whose
 * inputs changed. safeUnbox turns null inputs into false or 0. invalidateAll marks everything
 * dirty, and the constructor calls it so the first pass sets every view.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalio.torvalio.R;

public class FragmentChooseSchoolBindingImpl extends FragmentChooseSchoolBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id are found by id and land in slots 5 and 6 of the bindings
        // array; the other slots hold the root and the views whose state this class sets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.school_search_et, 5);
        sViewsWithIds.put(R.id.view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentChooseSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the inner ConstraintLayout at 2 and the five public views in
        // the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentChooseSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Resets the tags of the views mapBindings placed in the array; the id-only search field
        // and view are left as they are.
        this.availableSchoolsRv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.noSchoolsFoundTv.setTag(null);
        this.schoolSearchPb.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so all four views get a state before any variable is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask used by executeBindings, so this single bit
                // forces every expression to run; assigning rather than OR-ing drops any other
                // bits still set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by the same property ids the setters report through notifyPropertyChanged; an
        // unknown id returns false and changes nothing, while a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (27 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setNumSchools((java.lang.Integer) variable);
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
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Raising the bit under the lock pairs with the locked snapshot-and-clear in
            // executeBindings, so a change made during a pass is kept for the next pass instead of
            // being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setNumSchools(@Nullable java.lang.Integer NumSchools) {
        this.mNumSchools = NumSchools;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setInitialLoadCompleted(@Nullable java.lang.Boolean initialLoadCompleted) {
        this.mInitialLoadCompleted = initialLoadCompleted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose change could require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step; the rest of the method works on the
            // local copy and adds derived bits to it without touching the shared field.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Integer numSchools = mNumSchools;
        java.lang.Boolean initialLoadCompleted = mInitialLoadCompleted;
        boolean loadingValue = false;
        boolean numSchoolsIsZero = false;
        boolean initialLoadPending = false;
        boolean initialLoadPendingWhenIdle = false;
        boolean initialLoadCompletedValue = false;
        boolean hideSearchPb = false;
        boolean hasSchools = false;
        boolean hideNoSchoolsFound = false;

        // 0xd covers loading, initialLoadCompleted or the all bit, the inputs of every expression
        // that uses loading. Bit 0x80 records that loading is true and 0x40 that it is false, so
        // later steps know which side of the ternary they need.
        if ((dirtyFlags & 0xdL) != 0) {
            // read loading
            loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0xdL) != 0) {
                if(loadingValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0xa covers numSchools or the all bit; a null count unboxes to 0 and therefore counts as
        // zero.
        if ((dirtyFlags & 0xaL) != 0) {
            // read numSchools == 0
            numSchoolsIsZero = androidx.databinding.ViewDataBinding.safeUnbox(numSchools) == 0;
        }
        // Holds the negation, so initialLoadPending is true when the flag is false or null; bit
        // 0x20 then marks pending and 0x10 marks completed.
        if ((dirtyFlags & 0xeL) != 0) {
            // read initialLoadCompleted
            initialLoadPending = androidx.databinding.ViewDataBinding.safeUnbox(initialLoadCompleted);


            // read !initialLoadCompleted
            initialLoadPending = !initialLoadPending;
            if((dirtyFlags & 0xeL) != 0) {
                if(initialLoadPending) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Needed only when loading is false, the one side of the hideSearchPb ternary that reads
        // it.
        if ((dirtyFlags & 0x40L) != 0) {

                // read initialLoadCompleted
                initialLoadPendingWhenIdle = androidx.databinding.ViewDataBinding.safeUnbox(initialLoadCompleted);


                // read !initialLoadCompleted
                initialLoadPendingWhenIdle = !initialLoadPendingWhenIdle;
        }
        // Loading true gives false; otherwise the result equals the completed flag. Example:
        // loading false and completed true give initialLoadPendingWhenIdle false, so hideSearchPb
        // is true.
        if ((dirtyFlags & 0xdL) != 0) {

                // read loading ? false : !(!initialLoadCompleted)
                hideSearchPb = (loadingValue) ? (false) : (!initialLoadPendingWhenIdle);
        }
        // Bit 0x10 is set only when the flag unboxes to true, so this read always yields true
        // here.
        if ((dirtyFlags & 0x10L) != 0) {

                // read initialLoadCompleted
                initialLoadCompletedValue = androidx.databinding.ViewDataBinding.safeUnbox(initialLoadCompleted);
        }
        // Reached only on the completed side; it yields true for a non-zero count and false for 0
        // or null.
        if ((dirtyFlags & 0x10L) != 0) {

                // read initialLoadCompleted && numSchools != 0
                hasSchools = (initialLoadCompletedValue) ? (androidx.databinding.ViewDataBinding.safeUnbox(numSchools) != 0) : (false);
        }
        // False only when the initial load completed and the count is 0; pending gives true,
        // otherwise hasSchools. Example: completed true and numSchools 0 give hasSchools false, so
        // false is passed for the text.
        if ((dirtyFlags & 0xeL) != 0) {

                // read !initialLoadCompleted || initialLoadCompleted && numSchools != 0
                hideNoSchoolsFound = (initialLoadPending) ? (true) : (hasSchools);
        }
        // Each call runs only when one of its inputs or the all bit is dirty. With loading false,
        // completed true and 0 schools, the list gets true, the inner layout false, the text false
        // and the progress bar true.
        if ((dirtyFlags & 0xaL) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.availableSchoolsRv, numSchoolsIsZero);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.mboundView2, loadingValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.noSchoolsFoundTv, hideNoSchoolsFound);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.schoolSearchPb, hideSearchPb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): numSchools
        flag 2 (0x4L): initialLoadCompleted
        flag 3 (0x8L): null
        flag 4 (0x10L): !initialLoadCompleted is false
        flag 5 (0x20L): !initialLoadCompleted is true
        flag 6 (0x40L): loading is false
        flag 7 (0x80L): loading is true
    flag mapping end*/
}
