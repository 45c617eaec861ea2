/*
 * Binds a school list row: a click listener on the root LinearLayout and a School whose names and
 * color fill two TextViews. setClickListener sets bit 0x1, setSchool sets 0x2 and invalidateAll
 * sets 0x4. executeBindings reapplies the listener under mask 0x5 and the text and color under
 * 0x6, so a new School leaves the listener alone.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemSchoolBindingImpl extends ListItemSchoolBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the display-name view and 2 the full-name
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.schoolDisplayNameTv.setTag(null);
        this.schoolFullNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks, so this single bit makes the next pass apply
                // everything.
                mDirtyFlags = 0x4L;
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
        // Dispatches by variable id; an unrecognized id returns false and changes nothing.
        if (56 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setSchool((com.torvalio.torvalio.data.dataclasses.School) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setSchool(@Nullable com.torvalio.torvalio.data.dataclasses.School School) {
        this.mSchool = School;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during binding is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Stays 0 when school is null, and 0 as an ARGB color is fully transparent.
        int schoolColor = 0;
        com.torvalio.torvalio.data.dataclasses.School school = mSchool;
        java.lang.String schoolFullName = null;
        java.lang.String schoolDisplayName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null school both names stay null and the color stays 0.
                if (school != null) {
                    // read school.fullName
                    schoolFullName = school.getFullName();
                    // read school.color
                    schoolColor = school.getColor();
                    // read school.displayName
                    schoolDisplayName = school.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener clears the row's click handling.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolDisplayNameTv, schoolDisplayName);
            // The color int is applied as-is to the display name only; the full name keeps its
            // layout color.
            this.schoolDisplayNameTv.setTextColor(schoolColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolFullNameTv, schoolFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): school
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
