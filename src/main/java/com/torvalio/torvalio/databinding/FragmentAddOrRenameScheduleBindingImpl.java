/*
 * Pushes the create-schedule listener, the button label and the default schedule name onto the
 * layout's views. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes the bits and clears them under the lock, then updates only the views
 * whose own bit or the shared bit 0x8 is set. invalidateAll sets 0x8, so the first pass writes all
 * three values, nulls included.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalio.torvalio.R;

public class FragmentAddOrRenameScheduleBindingImpl extends FragmentAddOrRenameScheduleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the header gets an id-based slot, slot 3. The root, the edit text and the button
        // land in slots 0, 1 and 2 through mapBindings, which fills four slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_new_schedule_header_tv, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddOrRenameScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddOrRenameScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags on the views that mapBindings found by tag, now that mapping is done.
        this.createNewScheduleButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newScheduleEditText.setTag(null);
        setRootTag(root);
        // Forces a full first bind so the views show the current values, even when those are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 47, 19 and 70 are the same ids each matching setter passes to notifyPropertyChanged.
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (47 == variableId) {
            setCreateSchedule((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setDefaultScheduleName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCreateSchedule(@Nullable android.view.View.OnClickListener CreateSchedule) {
        this.mCreateSchedule = CreateSchedule;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed. The lock stops this update from racing with
            // executeBindings while it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setDefaultScheduleName(@Nullable java.lang.String DefaultScheduleName) {
        this.mDefaultScheduleName = DefaultScheduleName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter called while the views update sets a
        // fresh bit, which the next pass handles instead of losing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener createSchedule = mCreateSchedule;
        java.lang.String buttonText = mButtonText;
        java.lang.String defaultScheduleName = mDefaultScheduleName;
        // Each mask combines one property bit with 0x8. For example, after only setButtonText the
        // flags are 0x2: 0x2 & 0xa is non-zero, while 0x2 & 0x9 and 0x2 & 0xc are zero, so only
        // the button text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            this.createNewScheduleButton.setOnClickListener(createSchedule);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createNewScheduleButton, buttonText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newScheduleEditText, defaultScheduleName);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createSchedule
        flag 1 (0x2L): buttonText
        flag 2 (0x4L): defaultScheduleName
        flag 3 (0x8L): null
    flag mapping end*/
}
