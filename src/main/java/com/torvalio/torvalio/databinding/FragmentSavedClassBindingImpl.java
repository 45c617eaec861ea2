/*
 * Turns the eight binding variables of the saved-classes screen into view visibility and text.
 * Most setters store a value, set its dirty bit under the object lock and request a rebind.
 * executeBindings later snapshots and clears the bits, derives gone-flags from the Booleans (null
 * counts as false) and writes only the views whose inputs changed, through bindIsGone and
 * TextViewBindingAdapter.setText. Bit 0x100 comes from invalidateAll, which the constructor calls,
 * and is part of each mask that guards a view write, so that first pass writes every bound view.
 * Bits 0x200 to 0x1000 are set inside a pass to pick a branch of the combined conditions.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

public class FragmentSavedClassBindingImpl extends FragmentSavedClassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id alone take slots 10 to 20. Slots 0 to 9 are not in this map and are
        // filled by mapBindings from the layout.
        sViewsWithIds.put(R.id.shadow_gradient, 10);
        sViewsWithIds.put(R.id.floating_note_text_view, 11);
        sViewsWithIds.put(R.id.floating_note_action_text_view, 12);
        sViewsWithIds.put(R.id.floating_note_dismiss_button, 13);
        sViewsWithIds.put(R.id.dismiss_x, 14);
        sViewsWithIds.put(R.id.add_class_fab, 15);
        sViewsWithIds.put(R.id.ll_header_calendar, 16);
        sViewsWithIds.put(R.id.new_hours_container, 17);
        sViewsWithIds.put(R.id.timeline_row_header, 18);
        sViewsWithIds.put(R.id.timeline_hours_layout, 19);
        sViewsWithIds.put(R.id.timeline_recycler_view, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSavedClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the bindings array length, covering slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSavedClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: addClassFab
        // is slot 15 while containerForListViewAndCalendarView is slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[10]
            , (com.torvalio.torvalio.TimelineHoursLayout) bindings[19]
            , (com.github.rubensousa.gravitysnaphelper.OrientationAwareRecyclerView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ScrollView) bindings[6]
            );
        // Every view whose tag is cleared here, apart from the root, is one that executeBindings
        // writes to.
        this.containerForListViewAndCalendarView.setTag(null);
        this.floatingNote.setTag(null);
        this.headerScroll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.savedClassesEmptyHintTv.setTag(null);
        this.savedClassesEmptyLl.setTag(null);
        this.savedClassesEmptySemesterTv.setTag(null);
        this.savedClassesRv.setTag(null);
        this.verticalCalendarScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x100. That still works
                // because each write mask in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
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
        // Ids not listed return false so the caller learns the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (38 == variableId) {
            setSemesterSupportedAction((String) variable);
        }
        else if (26 == variableId) {
            setHasClasses((Boolean) variable);
        }
        else if (3 == variableId) {
            setSemesterSupported((Boolean) variable);
        }
        else if (31 == variableId) {
            setShowFloatingNote((Boolean) variable);
        }
        else if (67 == variableId) {
            setOnlyShowTrackedClasses((Boolean) variable);
        }
        else if (69 == variableId) {
            setEmptyClassesHeader((String) variable);
        }
        else if (35 == variableId) {
            setShowCalendarUI((Boolean) variable);
        }
        else if (22 == variableId) {
            setInitialLoadCompleted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSemesterSupportedAction(@Nullable String SemesterSupportedAction) {
        this.mSemesterSupportedAction = SemesterSupportedAction;
        // The bit is set under the same lock that executeBindings uses to read and clear the bits,
        // so a change made during a pass lands in the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setHasClasses(@Nullable Boolean HasClasses) {
        this.mHasClasses = HasClasses;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSemesterSupported(@Nullable Boolean SemesterSupported) {
        this.mSemesterSupported = SemesterSupported;
    }
    @Override
    public void setShowFloatingNote(@Nullable Boolean ShowFloatingNote) {
        this.mShowFloatingNote = ShowFloatingNote;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOnlyShowTrackedClasses(@Nullable Boolean OnlyShowTrackedClasses) {
        this.mOnlyShowTrackedClasses = OnlyShowTrackedClasses;
    }
    @Override
    public void setEmptyClassesHeader(@Nullable String EmptyClassesHeader) {
        this.mEmptyClassesHeader = EmptyClassesHeader;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setShowCalendarUI(@Nullable Boolean ShowCalendarUI) {
        this.mShowCalendarUI = ShowCalendarUI;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setInitialLoadCompleted(@Nullable Boolean InitialLoadCompleted) {
        this.mInitialLoadCompleted = InitialLoadCompleted;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passes 0
        // local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step. The fields below are read afterwards, so a
            // setter racing with this pass leaves a fresh bit and forces another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String semesterSupportedAction = mSemesterSupportedAction;
        Boolean hasClasses = mHasClasses;
        Boolean showFloatingNote = mShowFloatingNote;
        String emptyClassesHeader = mEmptyClassesHeader;
        Boolean showCalendarUI = mShowCalendarUI;
        Boolean initialLoadCompleted = mInitialLoadCompleted;
        boolean emptyListGone;
        boolean floatingNoteGone;
        boolean containerGone;
        // The container is gone when hasClasses is false or null. For example, hasClasses = null
        // unboxes to false, floatingNoteGone becomes true and containerGone becomes true.
        // floatingNoteGone here is only a first value that later steps may overwrite.
        if ((dirtyFlags & 0x102L) != 0) {
            emptyListGone = ViewDataBinding.safeUnbox(hasClasses);
            floatingNoteGone = !emptyListGone;
            containerGone = ViewDataBinding.safeUnbox(Boolean.valueOf(floatingNoteGone));
        }
        else {
            containerGone = false;
            emptyListGone = false;
            floatingNoteGone = false;
        }
        // The floating-note result depends on hasClasses (0x2), showFloatingNote (0x8) and
        // invalidation (0x100).
        long floatingNoteFlags = dirtyFlags & 0x10aL;
        boolean floatingNoteOff;
        if (floatingNoteFlags != 0) {
            floatingNoteOff = !ViewDataBinding.safeUnbox(showFloatingNote);
            if (floatingNoteFlags != 0) {
                // pick which branch of the floating note condition is needed
                if (floatingNoteOff) {
                    // 0x1000 means the note is off, and the hasClasses check at 0x800 is skipped.
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            floatingNoteOff = false;
        }
        boolean calendarGone;
        boolean listGone;
        // The list and calendar views are mutually exclusive. showCalendarUI = true gives listGone
        // = true and calendarGone = false; false or null gives the reverse.
        if ((dirtyFlags & 0x140L) != 0) {
            listGone = ViewDataBinding.safeUnbox(showCalendarUI);
            calendarGone = ViewDataBinding.safeUnbox(Boolean.valueOf(!listGone));
        }
        else {
            calendarGone = false;
            listGone = false;
        }
        // The empty-list result depends on hasClasses (0x2), initialLoadCompleted (0x80) and
        // invalidation (0x100).
        long loadFlags = dirtyFlags & 0x182L;
        boolean notLoaded;
        if (loadFlags != 0) {
            notLoaded = !ViewDataBinding.safeUnbox(initialLoadCompleted);
            if (loadFlags != 0) {
                // pick which branch of the empty list condition is needed
                if (notLoaded) {
                    // 0x400 means the load is not done, so the empty list is hidden without
                    // consulting hasClasses.
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            notLoaded = false;
        }
        // hasClasses is re-read only when a chosen branch needs it: 0x200 (load done) or 0x800
        // (note on).
        if ((dirtyFlags & 0xa00L) != 0) {
            emptyListGone = ViewDataBinding.safeUnbox(hasClasses);
            if ((dirtyFlags & 0x800L) != 0) {
                floatingNoteGone = !emptyListGone;
            }
        }
        // The empty list is gone before the load completes, and otherwise exactly when hasClasses
        // is true. For example, initialLoadCompleted = true and hasClasses = false give notLoaded
        // = false, bit 0x200 and emptyListGone = false.
        long emptyListFlags = dirtyFlags & 0x182L;
        if (emptyListFlags != 0) {
            if (notLoaded) {
                emptyListGone = true;
            }
        }
        else {
            // Reset only for tidiness: savedClassesEmptyLl is not written below when this mask is
            // clear.
            emptyListGone = false;
        }
        long floatingNoteBindFlags = dirtyFlags & 0x10aL;
        // The note is gone when showFloatingNote is false or null, and otherwise when hasClasses
        // is not true. For example, showFloatingNote = true and hasClasses = false set 0x800, and
        // floatingNoteGone = !false = true.
        if (floatingNoteBindFlags != 0) {
            if (floatingNoteOff) {
                floatingNoteGone = true;
            }
        }
        else {
            floatingNoteGone = false;
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Each write below is guarded by the same mask used to compute its value, so an
            // unchanged input never causes a view write.
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.containerForListViewAndCalendarView, containerGone);
        }
        if (floatingNoteBindFlags != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.floatingNote, floatingNoteGone);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.headerScroll, calendarGone);
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.refreshLayout, listGone);
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.savedClassesRv, listGone);
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.verticalCalendarScrollView, calendarGone);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Written when semesterSupportedAction (0x1) changed or on invalidation; the value is
            // passed as is, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savedClassesEmptyHintTv, semesterSupportedAction);
        }
        if (emptyListFlags != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.savedClassesEmptyLl, emptyListGone);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Written when emptyClassesHeader (0x20) changed or on invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savedClassesEmptySemesterTv, emptyClassesHeader);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): semesterSupportedAction
        flag 1 (0x2L): hasClasses
        flag 2 (0x4L): semesterSupported
        flag 3 (0x8L): showFloatingNote
        flag 4 (0x10L): onlyShowTrackedClasses
        flag 5 (0x20L): emptyClassesHeader
        flag 6 (0x40L): showCalendarUI
        flag 7 (0x80L): initialLoadCompleted
        flag 8 (0x100L): {generated_empty}
        flag 9 (0x200L): !initialLoadCompleted is false
        flag 10 (0x400L): !initialLoadCompleted is true
        flag 11 (0x800L): !showFloatingNote is false
        flag 12 (0x1000L): !showFloatingNote is true
    flag mapping end*/
}
