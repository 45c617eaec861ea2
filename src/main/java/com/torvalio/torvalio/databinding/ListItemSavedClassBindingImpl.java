/*
 * Binds one saved-class list row: two click listeners, three Boolean visibility switches and a
 * SavedClass are pushed onto seven views that mapBindings collects. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears
 * those bits under the lock and reapplies only the views whose inputs changed. invalidateAll sets
 * 0x40, which every mask in executeBindings contains, so the first pass writes every view. A null
 * Boolean reads as false, so its view starts hidden.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemSavedClassBindingImpl extends ListItemSavedClassBinding  {

    /**
     * No included layouts and no id-only views are mapped, so every slot in the bindings array is
     * a view that carries a binding expression.
     */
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
    /**
     * Container shown or hidden by showStatusConstraintLayout; it also takes the
     * startTrackingClass listener and becomes clickable only while shown.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public ListItemSavedClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array; the private constructor reads slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemSavedClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can return false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once each view is captured in a field, so the views keep no leftover
        // markers from mapping.
        this.classDaysAndTimeSavedClass.setTag(null);
        this.classStatusCircle.setTag(null);
        this.classTitleSavedClass.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.savedClassBellIcon.setTag(null);
        this.subjectNumberSectionTv.setTag(null);
        // Associates this binding with the root view so later bind calls on that view can find it.
        setRootTag(root);
        // Schedules the first full pass; nothing is drawn from the variables until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x40 bit alone is enough because every mask tested
                // in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one left by a setter that ran after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setter; an unknown id leaves everything unchanged
        // and returns false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewClassDetail((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setShowClassStatusCircle((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setShowBell((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setStartTrackingClass((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setSavedClass((com.torvalio.torvalio.data.dataclasses.SavedClass) variable);
        }
        else if (73 == variableId) {
            setShowStatusConstraintLayout((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify listeners with the same id setVariable uses, then request a rebind.
     */
    public void setViewClassDetail(@Nullable android.view.View.OnClickListener ViewClassDetail) {
        this.mViewClassDetail = ViewClassDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setShowClassStatusCircle(@Nullable java.lang.Boolean ShowClassStatusCircle) {
        this.mShowClassStatusCircle = ShowClassStatusCircle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setShowBell(@Nullable java.lang.Boolean ShowBell) {
        this.mShowBell = ShowBell;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setStartTrackingClass(@Nullable android.view.View.OnClickListener StartTrackingClass) {
        this.mStartTrackingClass = StartTrackingClass;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setSavedClass(@Nullable com.torvalio.torvalio.data.dataclasses.SavedClass SavedClass) {
        this.mSavedClass = SavedClass;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setShowStatusConstraintLayout(@Nullable java.lang.Boolean ShowStatusConstraintLayout) {
        this.mShowStatusConstraintLayout = ShowStatusConstraintLayout;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so there is never a field change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so a setter that runs while views are being updated
        // sets a fresh bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewClassDetail = mViewClassDetail;
        java.lang.Boolean showClassStatusCircle = mShowClassStatusCircle;
        java.lang.Boolean showBell = mShowBell;
        android.view.View.OnClickListener startTrackingClass = mStartTrackingClass;
        com.torvalio.torvalio.data.dataclasses.SavedClass savedClass = mSavedClass;
        java.lang.Boolean showStatusConstraintLayout = mShowStatusConstraintLayout;
        int androidxDatabindingViewDataBindingSafeUnboxShowClassStatusCircleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowClassStatusCircle = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowBellViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowBell = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowStatusConstraintLayout = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowStatusConstraintLayoutViewVISIBLEViewGONE = 0;
        java.lang.String savedClassStatus = null;
        java.lang.String savedClassDays = null;
        java.lang.String savedClassDaysComma = null;
        java.lang.String savedClassDaysCommaSavedClassStartTime = null;
        java.lang.String savedClassDaysCommaSavedClassStartTimedashSavedClassEndTime = null;
        java.lang.String savedClassSubjectNumberSection = null;
        java.lang.String savedClassStartTime = null;
        java.lang.String savedClassTitle = null;
        java.lang.String savedClassEndTime = null;
        java.lang.String savedClassDaysCommaSavedClassStartTimedash = null;

        // Status circle visibility: TRUE unboxes to true and gives View.VISIBLE; FALSE or null
        // gives View.GONE.
        if ((dirtyFlags & 0x42L) != 0) {



                if (showClassStatusCircle != null) {
                    // read showClassStatusCircle
                    androidxDatabindingViewDataBindingSafeUnboxShowClassStatusCircle = androidx.databinding.ViewDataBinding.safeUnbox(showClassStatusCircle);
                }
            if((dirtyFlags & 0x42L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowClassStatusCircle) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showClassStatusCircle) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowClassStatusCircleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowClassStatusCircle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bell visibility uses the same rule: only a non-null TRUE shows the bell.
        if ((dirtyFlags & 0x44L) != 0) {



                if (showBell != null) {
                    // read showBell
                    androidxDatabindingViewDataBindingSafeUnboxShowBell = androidx.databinding.ViewDataBinding.safeUnbox(showBell);
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowBell) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showBell) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowBellViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowBell) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for showStatusConstraintLayout (0x20) and also for startTrackingClass (0x8),
        // because the click binding below needs the unboxed Boolean as its clickable argument; if
        // only 0x8 is set, the Boolean is unboxed again but visibility is not recomputed.
        if ((dirtyFlags & 0x68L) != 0) {


                // read showStatusConstraintLayout
                androidxDatabindingViewDataBindingSafeUnboxShowStatusConstraintLayout = androidx.databinding.ViewDataBinding.safeUnbox(showStatusConstraintLayout);
            if((dirtyFlags & 0x60L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowStatusConstraintLayout) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Visibility is recomputed only when the Boolean itself or invalidateAll is dirty.
            if((dirtyFlags & 0x60L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showStatusConstraintLayout) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowStatusConstraintLayoutViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowStatusConstraintLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Text values are rebuilt only when savedClass changes. For days "MWF", start "9:00" and
        // end "9:50", the joined string is "MWF, 9:00-9:50". With a null savedClass all parts stay
        // null and the joined text becomes "null, null-null".
        if ((dirtyFlags & 0x50L) != 0) {



                if (savedClass != null) {
                    // read savedClass.status
                    savedClassStatus = savedClass.getStatus();
                    // read savedClass.days
                    savedClassDays = savedClass.getDays();
                    // read savedClass.subjectNumberSection
                    savedClassSubjectNumberSection = savedClass.getSubjectNumberSection();
                    // read savedClass.startTime
                    savedClassStartTime = savedClass.getStartTime();
                    // read savedClass.title
                    savedClassTitle = savedClass.getTitle();
                    // read savedClass.endTime
                    savedClassEndTime = savedClass.getEndTime();
                }

                    // read (savedClass.days) + (", ")
                    savedClassDaysComma = (savedClassDays) + (", ");


                    // read ((savedClass.days) + (", ")) + (savedClass.startTime)
                    savedClassDaysCommaSavedClassStartTime = (savedClassDaysComma) + (savedClassStartTime);


                    // read ((savedClass.days) + (", ") + (savedClass.startTime)) + ("-")
                    savedClassDaysCommaSavedClassStartTimedash = (savedClassDaysCommaSavedClassStartTime) + ("-");


                    // read (((savedClass.days) + (", ") + (savedClass.startTime)) + ("-")) + (savedClass.endTime)
                    savedClassDaysCommaSavedClassStartTimedashSavedClassEndTime = (savedClassDaysCommaSavedClassStartTimedash) + (savedClassEndTime);
        }

        // All four text-driven views are refreshed together, since they all depend only on
        // savedClass.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDaysAndTimeSavedClass, savedClassDaysCommaSavedClassStartTimedashSavedClassEndTime);
            // The raw status string, possibly null, is handed to the project's status-circle
            // adapter.
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindClassStatusCircle(this.classStatusCircle, savedClassStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classTitleSavedClass, savedClassTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectNumberSectionTv, savedClassSubjectNumberSection);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.classStatusCircle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowClassStatusCircleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Setting a null listener removes any earlier click handling from the row.
            this.mboundView0.setOnClickListener(viewClassDetail);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Uses the visibility computed in the 0x60 branch, which ran because this mask also
            // matched above.
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowStatusConstraintLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Sets the listener and makes the container clickable only while
            // showStatusConstraintLayout is true, so a hidden container does not take clicks.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView5, startTrackingClass, androidxDatabindingViewDataBindingSafeUnboxShowStatusConstraintLayout);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.savedClassBellIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowBellViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewClassDetail
        flag 1 (0x2L): showClassStatusCircle
        flag 2 (0x4L): showBell
        flag 3 (0x8L): startTrackingClass
        flag 4 (0x10L): savedClass
        flag 5 (0x20L): showStatusConstraintLayout
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): safeUnbox(showStatusConstraintLayout) is false
        flag 8 (0x100L): safeUnbox(showStatusConstraintLayout) is true
        flag 9 (0x200L): safeUnbox(showBell) is false
        flag 10 (0x400L): safeUnbox(showBell) is true
        flag 11 (0x800L): safeUnbox(showClassStatusCircle) is false
        flag 12 (0x1000L): safeUnbox(showClassStatusCircle) is true
    flag mapping end*/
}
