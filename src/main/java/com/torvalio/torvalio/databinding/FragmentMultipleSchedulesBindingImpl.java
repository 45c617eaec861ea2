/*
 * Implements the schedules binding with one value, the new-schedule listener. setAddNewSchedule
 * stores it, sets bit 0x1, notifies observers and requests a rebind. executeBindings then sets it
 * on the tag-found button when that bit or the full-rebind bit is set. The constructor hands the
 * two id-found lists to the superclass, clears the tags of the root and the button, and
 * invalidates, so the first pass always sets the listener.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalio.torvalio.R;

/**
 * Binds addNewSchedule onto the new-schedule button. Dirty bits: 0x1 addNewSchedule, 0x2 full
 * rebind.
 */
public class FragmentMultipleSchedulesBindingImpl extends FragmentMultipleSchedulesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the tagged button; the two lists are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // These indexes must match the constructor: slot 2 becomes multipleSchedulesRecyclerView
        // and slot 3 becomes classViewOptionsRecyclerView.
        sViewsWithIds.put(R.id.multiple_schedules_recycler_view, 2);
        sViewsWithIds.put(R.id.class_view_options_recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;

    public FragmentMultipleSchedulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the tagged button and the two lists found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMultipleSchedulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the view-options list first, so slot 3 comes before slot 2 here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        // Only the root and the button were found by tag, so only their tags are cleared.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full rebind always sets the listener.
                mDirtyFlags = 0x2L;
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
        // Id 5 is the same id that setAddNewSchedule notifies; any other id returns false.
        if (5 == variableId) {
            setAddNewSchedule((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddNewSchedule(@Nullable android.view.View.OnClickListener AddNewSchedule) {
        this.mAddNewSchedule = AddNewSchedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules a pass instead of touching the button now.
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
            // Cleared under the lock, so a setter that runs during the pass marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener addNewSchedule = mAddNewSchedule;

        // 0x3 = 0x1 | 0x2. A null listener removes the button's click handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(addNewSchedule);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addNewSchedule
        flag 1 (0x2L): null
    flag mapping end*/
}
