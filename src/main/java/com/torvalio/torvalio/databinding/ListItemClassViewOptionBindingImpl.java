/*
 * Binds a list row made of a root ConstraintLayout and one TextView to three values: a text color
 * string, a display name and a click listener. Each of those setters stores its value, ORs a bit
 * into mDirtyFlags under the object's lock, announces its property id and asks for a rebind.
 * executeBindings later takes and clears the flags and pushes into the TextView only the values
 * whose bit, or the full-refresh bit 0x10 from invalidateAll, is set. The integer ids in
 * setVariable must match the ids each setter announces.
 */
package com.torvalio.torvalio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalio.torvalio.adapters.BindingAdaptersKt;

public class ListItemClassViewOptionBindingImpl extends ListItemClassViewOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout boundRootLayout;

    public ListItemClassViewOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views from root into an array; with no includes and no id map,
        // index 0 is the root and index 1 the tagged TextView, which is the order the private
        // constructor's casts depend on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemClassViewOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.boundRootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared once the views are mapped; setRootTag then links the root view back to
        // this binding, and invalidateAll schedules the first full bind.
        this.boundRootLayout.setTag(null);
        this.viewOptionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is the full-refresh bit that every mask in
                // executeBindings includes, so all three view updates run on the next pass.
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
        // Returns false for an id it does not handle, so the caller knows the variable does not
        // belong to this layout; a value of the wrong type for a handled id fails the cast with
        // ClassCastException.
        if (23 == variableId) {
            setColorForText((String) variable);
        }
        else if (13 == variableId) {
            setViewOptionNameForBinding((String) variable);
        }
        else if (59 == variableId) {
            setSelectViewOption((View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setViewOptionStatus((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorForText(@Nullable String ColorForText) {
        this.mColorForText = ColorForText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewOptionNameForBinding(@Nullable String ViewOptionNameForBinding) {
        this.mViewOptionNameForBinding = ViewOptionNameForBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSelectViewOption(@Nullable View.OnClickListener SelectViewOption) {
        this.mSelectViewOption = SelectViewOption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setViewOptionStatus(@Nullable String ViewOptionStatus) {
        this.mViewOptionStatus = ViewOptionStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so setter calls made during the pass set bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String colorForText = mColorForText;
        String viewOptionNameForBinding = mViewOptionNameForBinding;
        View.OnClickListener selectViewOption = mSelectViewOption;
        // Mask 0x11 is the color bit plus the full-refresh bit; after only setColorForText the
        // flags are 0x1, so only this branch runs and the listener and text are left as they were.
        if ((dirtyFlags & 0x11L) != 0) {
                BindingAdaptersKt.setFontColor(this.viewOptionName, colorForText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.viewOptionName.setOnClickListener(selectViewOption);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.viewOptionName, viewOptionNameForBinding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorForText
        flag 1 (0x2L): viewOptionNameForBinding
        flag 2 (0x4L): selectViewOption
        flag 3 (0x8L): viewOptionStatus
        flag 4 (0x10L): null
    flag mapping end*/
}
