/*
 * Implements the footer binding with three values. Each setter stores its value, sets one dirty
 * bit, notifies observers of that property and asks for a rebind. executeBindings later copies
 * only the dirty values onto the root's click listener and the two text views. The constructor
 * takes the views from the three tag-found slots, clears their tags and invalidates everything, so
 * the first pass writes all three values, even null ones.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the footer row: the click listener on the root and the note and action texts. Dirty bits:
 * 0x1 clickListener, 0x2 customNoteText, 0x4 customNoteAction, 0x8 full rebind.
 */
public class FooterSavedClassBindingImpl extends FooterSavedClassBinding  {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FooterSavedClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by tag: the root row, the note text and the action text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FooterSavedClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because no bound value is an observable that needs a listener slot.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after the lookup frees the view's tag, and setRootTag then marks the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone matches every mask in
                // executeBindings: each mask includes bit 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones each setter passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows this layout has no such variable, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (56 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (53 == variableId) {
            setCustomNoteText((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setCustomNoteAction((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Uses the same lock that executeBindings uses to read and clear the flags, so a bit
            // set here is never lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        // requestRebind schedules a pass instead of updating the view now, so several setter calls
        // in a row are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setCustomNoteText(@Nullable java.lang.String CustomNoteText) {
        this.mCustomNoteText = CustomNoteText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setCustomNoteAction(@Nullable java.lang.String CustomNoteAction) {
        this.mCustomNoteAction = CustomNoteAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies, then zeroes the flags in the same lock, so a setter that runs during the
            // pass marks the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String customNoteText = mCustomNoteText;
        java.lang.String customNoteAction = mCustomNoteAction;

        // 0x9 is the clickListener bit plus the full-rebind bit. For example, after only
        // setCustomNoteText the flags are 0x2, and 0x2 & 0x9 is 0, so the listener is left alone.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        // 0xa = 0x2 | 0x8: the note text changed, or everything is being rebound.
        if ((dirtyFlags & 0xaL) != 0) {

            // The adapter writes only when the text differs from the view's current text, and a
            // null value shows as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, customNoteText);
        }
        // 0xc = 0x4 | 0x8, the same test for the action text.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, customNoteAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): customNoteText
        flag 2 (0x4L): customNoteAction
        flag 3 (0x8L): null
    flag mapping end*/
}
