/*
 * Binds a schedule list row: a name string, a status string and two click listeners are applied to
 * an options container and to the name TextView. The name view gets its text, font color and click
 * listener from three separate variables. Setters set bits 0x1 to 0x8 and request a rebind.
 * invalidateAll sets 0x10, which every mask contains, and executeBindings reapplies only what
 * changed.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalio.torvalio.R;

public class ListItemScheduleBindingImpl extends ListItemScheduleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The options icon carries no binding expression, so it is found by id and placed in slot
        // 3, which is why the bindings array has four slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scheduleOptionsIcon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the options container, slot 1 is the name and slot 3 is the options icon,
        // matching the parameter order of the parent constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.cardContainerForOptionsIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views that were found through bindings have their tags cleared; the id-mapped
        // options icon is left as is.
        this.scheduleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for a full pass, because 0x10 is in every mask checked in
                // executeBindings.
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
        // Unknown ids return false; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setShowScheduleOptions((android.view.View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setScheduleStatus((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setOpenSchedule((android.view.View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setSchedule((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its bit under the lock, notifies with its variable id and
     * then requests a rebind.
     */
    public void setShowScheduleOptions(@Nullable android.view.View.OnClickListener ShowScheduleOptions) {
        this.mShowScheduleOptions = ShowScheduleOptions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setScheduleStatus(@Nullable java.lang.String ScheduleStatus) {
        this.mScheduleStatus = ScheduleStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setOpenSchedule(@Nullable android.view.View.OnClickListener OpenSchedule) {
        this.mOpenSchedule = OpenSchedule;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setSchedule(@Nullable java.lang.String Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener showScheduleOptions = mShowScheduleOptions;
        java.lang.String scheduleStatus = mScheduleStatus;
        android.view.View.OnClickListener openSchedule = mOpenSchedule;
        java.lang.String schedule = mSchedule;

        // Each view property is tied to one variable's bit plus 0x10, so changing only the status,
        // for example (0x2), touches nothing but the font color.
        if ((dirtyFlags & 0x11L) != 0) {

            this.cardContainerForOptionsIcon.setOnClickListener(showScheduleOptions);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.scheduleName.setOnClickListener(openSchedule);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleName, schedule);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Receives null until a status is set; the color choice is made in the project's
            // adapter.
            com.torvalio.torvalio.adapters.BindingAdaptersKt.setFontColor(this.scheduleName, scheduleStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showScheduleOptions
        flag 1 (0x2L): scheduleStatus
        flag 2 (0x4L): openSchedule
        flag 3 (0x8L): schedule
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
