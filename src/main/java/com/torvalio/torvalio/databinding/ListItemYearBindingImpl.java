/*
 * Implements the year row binding with a three-bit dirty mask: bit 1 for the click listener, bit 2
 * for the year text and bit 4 for a full invalidation. Each setter stores its value, sets its bit,
 * notifies observers and requests a rebind. executeBindings later reads and clears the mask under
 * the lock and updates only the views whose own bit, or the full bit, is set. setVariable sends
 * variable ids 56 and 57 to the two setters.
 */
package com.torvalio.torvalio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemYearBindingImpl extends ListItemYearBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemYearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root layout and the text view; no id map is given, so both are located by
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on both views once they are mapped.
        this.subjectListItemTv.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit 4; both masks in executeBindings (5 and 6) include
            // it, so the first pass refreshes both views.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Id 56 goes to the click listener setter and 57 to the year setter; any other id returns
        // false and changes nothing.
        if (56 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            if (57 != variableId) {
                handled = false;
                return handled;
            }

            this.setYearToDisplay((String) variable);
        }

        return handled;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // ORing in bit 1 keeps any pending year or full-invalidate bits.
            this.mDirtyFlags |= 1L;
        }

        // Observers of property 56 are told before the rebind is requested.
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setYearToDisplay(@Nullable String YearToDisplay) {
        this.mYearToDisplay = YearToDisplay;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        String yearToDisplay = this.mYearToDisplay;
        // Mask 6 covers bits 2 and 4, so the year is re-applied after setYearToDisplay or
        // invalidateAll; flags of 1 give 0 here and skip the text.
        long yearDirty = dirtyFlags & 6L;
        // Mask 5 covers bits 1 and 4; flags of 2 give 0, so a year-only change leaves the listener
        // untouched.
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView0.setOnClickListener(clickListener);
        }

        if (yearDirty != 0L) {
            // The year, possibly null, goes through the library's setText adapter.
            TextViewBindingAdapter.setText(this.subjectListItemTv, yearToDisplay);
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
