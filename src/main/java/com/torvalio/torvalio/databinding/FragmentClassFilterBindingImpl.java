/*
 * Implements the class filter binding with four values: the apply listener, the day-button
 * listener and the start and end time labels. Each setter stores its value, marks its dirty bit,
 * notifies observers and requests a rebind. executeBindings then pushes each changed value to its
 * views, and one listener is shared by all five day buttons. Views that carry no expression, such
 * as the slider and the headers, are only looked up by id and handed to the superclass as fields,
 * and nothing here writes to them.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalio.torvalio.R;

/**
 * Binds the class filter screen: the two time labels, the shared listener of the five day
 * buttons and the apply listener. Dirty bits: 0x1 applyFilter, 0x2 startTimeLabelText, 0x4
 * endTimeLabelText, 0x8 dayButtonClickListener, 0x10 full rebind.
 */
public class FragmentClassFilterBindingImpl extends FragmentClassFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are the views with expressions (found by tag) and slot 0 is the root, so
        // the views found by id start at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor. For example,
        // time_slider goes to slot 12, which is cast there to RangeSlider.
        sViewsWithIds.put(R.id.time_filter_header, 9);
        sViewsWithIds.put(R.id.time_label_container, 10);
        sViewsWithIds.put(R.id.time_slider_container, 11);
        sViewsWithIds.put(R.id.time_slider, 12);
        sViewsWithIds.put(R.id.day_button_header, 13);
        sViewsWithIds.put(R.id.day_button_container, 14);
        sViewsWithIds.put(R.id.apply_filter_container, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentClassFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, eight tag-found views and the seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentClassFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type of a slot, so a layout change that puts a different view class
        // in a slot fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.slider.RangeSlider) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        // Tags are cleared only on the views found by tag, the root included.
        this.applyFilterButton.setTag(null);
        this.endTimeLabel.setTag(null);
        this.friBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monBtn.setTag(null);
        this.startTimeLabel.setTag(null);
        this.thuBtn.setTag(null);
        this.tueBtn.setTag(null);
        this.wedBtn.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes all four values, even those still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings.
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
        // The ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false and leaves the flags unchanged.
        if (21 == variableId) {
            setApplyFilter((android.view.View.OnClickListener) variable);
        }
        else if (78 == variableId) {
            setStartTimeLabelText((java.lang.String) variable);
        }
        else if (74 == variableId) {
            setEndTimeLabelText((java.lang.String) variable);
        }
        else if (63 == variableId) {
            setDayButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplyFilter(@Nullable android.view.View.OnClickListener ApplyFilter) {
        this.mApplyFilter = ApplyFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setStartTimeLabelText(@Nullable java.lang.String StartTimeLabelText) {
        this.mStartTimeLabelText = StartTimeLabelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setEndTimeLabelText(@Nullable java.lang.String EndTimeLabelText) {
        this.mEndTimeLabelText = EndTimeLabelText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setDayButtonClickListener(@Nullable android.view.View.OnClickListener DayButtonClickListener) {
        this.mDayButtonClickListener = DayButtonClickListener;
        synchronized(this) {
            // One bit covers all five day buttons because they share a single listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so a bit set by a setter running
            // concurrently survives for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener applyFilter = mApplyFilter;
        java.lang.String startTimeLabelText = mStartTimeLabelText;
        java.lang.String endTimeLabelText = mEndTimeLabelText;
        android.view.View.OnClickListener dayButtonClickListener = mDayButtonClickListener;

        // 0x11 = the applyFilter bit 0x1 plus the full-rebind bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {

            this.applyFilterButton.setOnClickListener(applyFilter);
        }
        // 0x14 = 0x4 | 0x10. For example, flags of 0x6 after both label setters pass both this
        // test and the 0x12 test below.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeLabel, endTimeLabelText);
        }
        // 0x18 = 0x8 | 0x10. A null listener removes click handling from all five buttons at once.
        if ((dirtyFlags & 0x18L) != 0) {

            this.friBtn.setOnClickListener(dayButtonClickListener);
            this.monBtn.setOnClickListener(dayButtonClickListener);
            this.thuBtn.setOnClickListener(dayButtonClickListener);
            this.tueBtn.setOnClickListener(dayButtonClickListener);
            this.wedBtn.setOnClickListener(dayButtonClickListener);
        }
        // 0x12 = 0x2 | 0x10. Each test reads the same snapshot, so the start label coming last
        // does not change the result.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeLabel, startTimeLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyFilter
        flag 1 (0x2L): startTimeLabelText
        flag 2 (0x4L): endTimeLabelText
        flag 3 (0x8L): dayButtonClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
