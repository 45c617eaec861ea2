/*
 * Binds the sync screen's layout to two click-listener variables. Construction maps the inflated
 * view tree into a 19-slot array, passes the typed views to the FragmentSyncBinding superclass and
 * schedules a full rebind. Each setter stores its listener, sets one dirty bit under the instance
 * lock and requests a rebind. executeBindings later reads and clears the bits under that lock and
 * attaches a listener only when its own bit or the full-rebind bit is set. The views listed in
 * sViewsWithIds have no bound values and are only looked up by id.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalio.torvalio.R;

public class FragmentSyncBindingImpl extends com.torvalio.torvalio.databinding.FragmentSyncBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot in the array that mapBindings fills. This map covers
        // slots 3 to 18; slots 0 to 2 come from tagged views, and slot 0 is read as the root
        // ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sync_header_tv, 3);
        sViewsWithIds.put(R.id.sync_description_tv, 4);
        sViewsWithIds.put(R.id.code_edit_text_container, 5);
        sViewsWithIds.put(R.id.sync_code_first_char, 6);
        sViewsWithIds.put(R.id.sync_code_second_char, 7);
        sViewsWithIds.put(R.id.sync_code_third_char, 8);
        sViewsWithIds.put(R.id.sync_code_fourth_char, 9);
        sViewsWithIds.put(R.id.syncProgressContainer, 10);
        sViewsWithIds.put(R.id.syncProgressBar, 11);
        sViewsWithIds.put(R.id.syncProgressTextDescription, 12);
        sViewsWithIds.put(R.id.syncSuccessIcon, 13);
        sViewsWithIds.put(R.id.syncSuccessHeader, 14);
        sViewsWithIds.put(R.id.syncSuccessTextDescription, 15);
        sViewsWithIds.put(R.id.syncFailureIcon, 16);
        sViewsWithIds.put(R.id.syncFailureTextHeader, 17);
        sViewsWithIds.put(R.id.syncFailureHelpText, 18);
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentSyncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the slot count. It must be at least the largest index in sViewsWithIds plus
        // one (18 + 1), or the last view would have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSyncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange can simply
        // return false. Each argument is cast from a fixed slot, so the slot order must match the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Views found through layout tags have those tags cleared after mapping, and setRootTag
        // marks the root so the binding can be found from it.
        this.noCodeHeader.setTag(null);
        this.reenterSyncCodeButton.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // invalidateAll sets only the full-rebind bit, so the first executeBindings attaches both
        // listeners even if neither setter was called, attaching null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone is matched by both masks in
                // executeBindings (0x5 and 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric variable id. An unmatched id returns false, meaning the layout
        // has no such variable. A value that is not an OnClickListener throws ClassCastException
        // at the cast.
        if (58 == variableId) {
            setNoSyncCode((android.view.View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setReenterSyncCode((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoSyncCode(@Nullable android.view.View.OnClickListener NoSyncCode) {
        this.mNoSyncCode = NoSyncCode;
        synchronized(this) {
            // Bit 0x1 marks only this listener. Taking the lock keeps this bit from being lost
            // while executeBindings is reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setReenterSyncCode(@Nullable android.view.View.OnClickListener ReenterSyncCode) {
        this.mReenterSyncCode = ReenterSyncCode;
        synchronized(this) {
            // Bit 0x2 marks only the re-enter listener, under the same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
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
            // The flags are copied and zeroed together under the lock. A setter that runs during
            // the binding pass therefore sets a fresh bit, which triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener noSyncCode = mNoSyncCode;
        android.view.View.OnClickListener reenterSyncCode = mReenterSyncCode;
        // Mask 0x5 is bit 0x1 plus the full-rebind bit 0x4. For example, after only setNoSyncCode
        // the flags are 0x1: 0x1 & 0x5 is nonzero but 0x1 & 0x6 is zero, so only noCodeHeader is
        // updated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.noCodeHeader.setOnClickListener(noSyncCode);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.reenterSyncCodeButton.setOnClickListener(reenterSyncCode);
        }
    }
    // bit 0x1: noSyncCode, bit 0x2: reenterSyncCode, bit 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
