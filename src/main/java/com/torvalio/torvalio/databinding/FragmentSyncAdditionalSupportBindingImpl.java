/*
 * Concrete binding for fragment_sync_additional_support whose only expression puts mLinkToDisplay
 * into syncSupportLink. The constructor resolves the layout's seventeen view slots through
 * mapBindings, passes them to the parent, clears the tags on the root scroller and the link view,
 * and requests a first bind. setLinkToDisplay stores the string and sets dirty bit 0x1.
 * executeBindings snapshots and clears the bits under the instance lock, and writes the text when
 * bit 0x1 or the invalidate bit 0x2 is set.
 */
package com.torvalio.torvalio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

public class FragmentSyncAdditionalSupportBindingImpl extends FragmentSyncAdditionalSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 2 to 16. Slot 0 (the root scroller) and slot 1 (the link
        // view) are not listed here.
        sViewsWithIds.put(R.id.sync_support_header_tv, 2);
        sViewsWithIds.put(R.id.sync_support_body, 3);
        sViewsWithIds.put(R.id.container_for_sync_steps, 4);
        sViewsWithIds.put(R.id.step_one_container, 5);
        sViewsWithIds.put(R.id.sync_help_circle_one, 6);
        sViewsWithIds.put(R.id.step_one_text, 7);
        sViewsWithIds.put(R.id.step_two_container, 8);
        sViewsWithIds.put(R.id.sync_help_circle_two, 9);
        sViewsWithIds.put(R.id.step_two_text, 10);
        sViewsWithIds.put(R.id.step_three_container, 11);
        sViewsWithIds.put(R.id.sync_help_circle_three, 12);
        sViewsWithIds.put(R.id.step_three_text, 13);
        sViewsWithIds.put(R.id.step_four_container, 14);
        sViewsWithIds.put(R.id.sync_help_circle_four, 15);
        sViewsWithIds.put(R.id.step_four_text, 16);
    }

    public FragmentSyncAdditionalSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSyncAdditionalSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. Slot 0 goes first as
        // classDetailDescriptionScroller, and slot 1 goes last as syncSupportLink.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.classDetailDescriptionScroller.setTag(null);
        this.syncSupportLink.setTag(null);
        setRootTag(root);
        // Ensures the first bind writes the link text, null included, even if setLinkToDisplay is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Since executeBindings tests the mask 0x3, bit 0x2
                // alone is enough to rerun every binding.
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
        // Only id 60 is handled. Other ids return false, and a non-String value throws
        // ClassCastException.
        if (60 == variableId) {
            setLinkToDisplay((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkToDisplay(@Nullable String LinkToDisplay) {
        this.mLinkToDisplay = LinkToDisplay;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the bits, so a
            // set that races a bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String linkToDisplay = mLinkToDisplay;
        // Example: a new link sets 0x1, and 0x1 & 0x3 is nonzero, so the text is written. A later
        // pass with no new set sees 0 and leaves the view alone.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.syncSupportLink, linkToDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkToDisplay
        flag 1 (0x2L): null
    flag mapping end*/
}
