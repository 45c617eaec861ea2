/*
 * Concrete binding for the class-section list item. Construction maps 13 slots, passes them to the
 * abstract parent and schedules a full rebind. Setters store a variable, set its dirty bit under
 * the instance lock and request a rebind. executeBindings takes and clears the bits, then
 * recomputes only the groups whose bit or the full-rebind bit 0x40 is set. Those groups are the
 * description visibility from descriptionHidden, the text views from one ClassSection, and two
 * card click listeners.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalio.torvalio.R;
import com.torvalio.torvalio.adapters.BindingAdaptersKt;
import com.torvalio.torvalio.data.dataclasses.ClassSection;

public class ListItemClassSectionBindingImpl extends ListItemClassSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views without bound values take slots 9 to 12. Slots 0 to 8 come from tagged views,
        // and slot 0 is the root CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_container_class_section, 9);
        sViewsWithIds.put(R.id.fontTextView, 10);
        sViewsWithIds.put(R.id.descriptionProgressBar, 11);
        sViewsWithIds.put(R.id.scroller, 12);
    }

    public ListItemClassSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the largest mapped index, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemClassSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. For example, slot 3 becomes
        // classDayAndTimeClassSectionTv and slot 1 becomes subjectNumberSectionTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // The nine tag-located views, slots 0 to 8, have their tags cleared before the root is
        // re-tagged.
        this.classDayAndTimeClassSectionTv.setTag(null);
        this.classDetailDescription.setTag(null);
        this.classSectionCv.setTag(null);
        this.classTitleClassSectionTv.setTag(null);
        this.descriptionLl.setTag(null);
        this.fontTextViewCardView.setTag(null);
        this.instructorNameClassSectionTv.setTag(null);
        this.instructorRatingClassSectionTv.setTag(null);
        this.subjectNumberSectionTv.setTag(null);
        setRootTag(root);
        // Every mask in executeBindings (0x44, 0x50, 0x42, 0x60) includes 0x40, so this first pass
        // applies all four groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 alone is enough, because each group's mask contains it.
                mDirtyFlags = 0x40L;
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
        // Dispatches on the numeric variable id. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (55 == variableId) {
            setInfoClickListener((android.view.View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setClickListenerForSavingClass((android.view.View.OnClickListener) variable);
        }
        else if (77 == variableId) {
            setDescriptionHidden((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setDescriptionIsSmall((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setClassSection((com.torvalio.torvalio.data.dataclasses.ClassSection) variable);
        }
        else if (43 == variableId) {
            setClickListenerForInfoIcon((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoClickListener(@Nullable android.view.View.OnClickListener InfoClickListener) {
        this.mInfoClickListener = InfoClickListener;
    }
    @Override
    public void setClickListenerForSavingClass(@Nullable android.view.View.OnClickListener ClickListenerForSavingClass) {
        this.mClickListenerForSavingClass = ClickListenerForSavingClass;
        synchronized(this) {
            // Bit 0x2 selects only the saving-class listener on classSectionCv.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setDescriptionHidden(@Nullable java.lang.Boolean DescriptionHidden) {
        this.mDescriptionHidden = DescriptionHidden;
        synchronized(this) {
            // Bit 0x4 selects only the descriptionLl visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setDescriptionIsSmall(@Nullable java.lang.Boolean DescriptionIsSmall) {
        this.mDescriptionIsSmall = DescriptionIsSmall;
    }
    @Override
    public void setClassSection(@Nullable com.torvalio.torvalio.data.dataclasses.ClassSection ClassSection) {
        this.mClassSection = ClassSection;
        synchronized(this) {
            // Bit 0x10 makes the next pass recompute every string derived from the section and set
            // all six text views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setClickListenerForInfoIcon(@Nullable android.view.View.OnClickListener ClickListenerForInfoIcon) {
        this.mClickListenerForInfoIcon = ClickListenerForInfoIcon;
        synchronized(this) {
            // Bit 0x20 selects only the listener on fontTextViewCardView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock. A setter that runs after the lock is released sets
            // its bit again, so the next pass reapplies it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerForSavingClass = mClickListenerForSavingClass;
        java.lang.Boolean descriptionHidden = mDescriptionHidden;
        ClassSection classSection = mClassSection;
        android.view.View.OnClickListener clickListenerForInfoIcon = mClickListenerForInfoIcon;
        // 0 is the value of View.VISIBLE, but it is only applied when the 0x44 block has assigned
        // it in the same pass.
        int descriptionHiddenViewGONEViewVISIBLE = 0;
        java.lang.String classSectionInstructorFirstName = null;
        java.lang.String classSectionInstructorLastName = null;
        java.lang.String classSectionEndTime = null;
        java.lang.String classSectionSubjectNumberSection = null;
        java.lang.String classSectionStartTime = null;
        java.lang.String classSectionDescription = null;
        java.lang.String classSectionInstructorRating = null;
        boolean classSectionInstructorRatingIsEmpty = false;
        java.lang.String classSectionTitle = null;
        java.lang.String classSectionDays = null;
        java.lang.String instructorName = null;
        java.lang.String dayAndTime = null;

        // 0x44: descriptionHidden changed or full rebind
        if ((dirtyFlags & 0x44L) != 0) {
                // safeUnbox turns a null flag into false, so an unset descriptionHidden shows the
                // description.
                boolean descriptionHiddenUnboxed = ViewDataBinding.safeUnbox(descriptionHidden);
            if((dirtyFlags & 0x44L) != 0) {
                if(descriptionHiddenUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read descriptionHidden ? View.GONE : View.VISIBLE
                descriptionHiddenViewGONEViewVISIBLE = ((descriptionHiddenUnboxed) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x50: classSection changed or full rebind
        if ((dirtyFlags & 0x50L) != 0) {
            // With a null classSection every field stays null, and Java string joining then yields
            // text such as "null null" for the name and "null, null-null" for the day and time.
            // With days "MWF", start "9:00" and end "9:50", dayAndTime is "MWF, 9:00-9:50".
            if (classSection != null) {
                classSectionInstructorFirstName = classSection.getInstructorFirstName();
                classSectionEndTime = classSection.getEndTime();
                classSectionSubjectNumberSection = classSection.getSubjectNumberSection();
                classSectionStartTime = classSection.getStartTime();
                classSectionDescription = classSection.getDescription();
                classSectionTitle = classSection.getTitle();
                classSectionDays = classSection.getDays();
                classSectionInstructorLastName = classSection.getInstructorLastName();
                classSectionInstructorRating = classSection.getInstructorRating();
            }

                // read (classSection.instructorFirstName) + (" ") + (classSection.instructorLastName)
                instructorName = classSectionInstructorFirstName + " " + classSectionInstructorLastName;

                // read (classSection.instructorRating) == ("")
                classSectionInstructorRatingIsEmpty = "".equals(classSectionInstructorRating);

                // read (classSection.days) + (", ") + (classSection.startTime) + ("-") + (classSection.endTime)
                dayAndTime = classSectionDays + ", " + classSectionStartTime + "-" + classSectionEndTime;
        }
        // Uses the same mask as the computation block, so text views are only set in a pass where
        // their values were just derived.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.classDayAndTimeClassSectionTv, dayAndTime);
            TextViewBindingAdapter.setText(this.classDetailDescription, classSectionDescription);
            TextViewBindingAdapter.setText(this.classTitleClassSectionTv, classSectionTitle);
            TextViewBindingAdapter.setText(this.instructorNameClassSectionTv, instructorName);
            // The flag is true only for an exactly empty rating string. "".equals(null) is false,
            // so a null rating passes false.
            BindingAdaptersKt.bindIsGone(this.instructorRatingClassSectionTv, classSectionInstructorRatingIsEmpty);
            TextViewBindingAdapter.setText(this.instructorRatingClassSectionTv, classSectionInstructorRating);
            TextViewBindingAdapter.setText(this.subjectNumberSectionTv, classSectionSubjectNumberSection);
        }
        // Mask 0x42 is the saving-listener bit 0x2 plus the full-rebind bit.
        if ((dirtyFlags & 0x42L) != 0) {
            this.classSectionCv.setOnClickListener(clickListenerForSavingClass);
        }
        // Reuses the visibility computed earlier under the same 0x44 mask, so the two blocks
        // always agree.
        if ((dirtyFlags & 0x44L) != 0) {
            this.descriptionLl.setVisibility(descriptionHiddenViewGONEViewVISIBLE);
        }
        // Mask 0x60 is the info-icon bit 0x20 plus the full-rebind bit.
        if ((dirtyFlags & 0x60L) != 0) {
            this.fontTextViewCardView.setOnClickListener(clickListenerForInfoIcon);
        }
    }
    // bit 0x2: clickListenerForSavingClass, 0x4: descriptionHidden, 0x10: classSection,
    // 0x20: clickListenerForInfoIcon, 0x40: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
