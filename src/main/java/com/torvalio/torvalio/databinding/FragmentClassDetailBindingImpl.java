/*
 * Keeps the class detail screen's views in step with five bound inputs: a saved class, two click
 * listeners and two nullable Boolean flags. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. Later, executeBindings takes and clears those bits under the
 * object lock, derives display strings and visibility values, and writes only to the views whose
 * inputs changed. Bit 0x20, which invalidateAll sets during construction, makes every group run
 * once. The constructor takes every view from one array that mapBindings fills from the inflated
 * root.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalio.torvalio.R;

public class FragmentClassDetailBindingImpl extends FragmentClassDetailBinding {

    /**
     * Stays null because the layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but take no expression values get fixed slots 28 to 42, after the
        // slots used by expression-bound views, so the constructor can hand them to the superclass
        // by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.classDetail_header_layout, 28);
        sViewsWithIds.put(R.id.classDetail_body_layout, 29);
        sViewsWithIds.put(R.id.classDetail_bellIcon, 30);
        sViewsWithIds.put(R.id.classDetail_status_title, 31);
        sViewsWithIds.put(R.id.classDetail_dayTime_section, 32);
        sViewsWithIds.put(R.id.classDetail_dayTimeIcon, 33);
        sViewsWithIds.put(R.id.classDetail_buildingIcon, 34);
        sViewsWithIds.put(R.id.classDetail_instructorIcon, 35);
        sViewsWithIds.put(R.id.classDetail_maxEnrollmentIcon, 36);
        sViewsWithIds.put(R.id.classDetail_creditsIcon, 37);
        sViewsWithIds.put(R.id.classDetail_attributesIcon, 38);
        sViewsWithIds.put(R.id.classDetail_crnIcon, 39);
        sViewsWithIds.put(R.id.classDetail_descriptionIcon, 40);
        sViewsWithIds.put(R.id.class_detail_description_ll, 41);
        sViewsWithIds.put(R.id.class_detail_description_scroller, 42);
    }
    /**
     * Taken from slot 0 of the bindings array; it is the only view this class keeps outside the
     * superclass fields.
     */
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    /**
     * mapBindings walks the root and fills an array of 43 slots, one for each index from 0 to 42
     * used below, then the private constructor does the wiring.
     */
    public FragmentClassDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentClassDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands each view to the superclass in its parameter order, cast to its declared type. The
        // 0 is the number of observed local fields, which matches onFieldChange never reporting a
        // change. Slot 0 is not passed here because it holds the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ScrollView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.Button) bindings[27]
            , (android.widget.Switch) bindings[9]
            );
        // Clears the tag on each view that takes expression values, once mapBindings has already
        // placed that view in the array.
        this.classDetailActualStatusText.setTag(null);
        this.classDetailAttributesSection.setTag(null);
        this.classDetailAttributesTv.setTag(null);
        this.classDetailBuildingAndRoomSection.setTag(null);
        this.classDetailBuildingAndRoomTv.setTag(null);
        this.classDetailClassStatusSection.setTag(null);
        this.classDetailCreditsAndMaxEnrollmentSection.setTag(null);
        this.classDetailCreditsTv.setTag(null);
        this.classDetailCrnSection.setTag(null);
        this.classDetailCrnTv.setTag(null);
        this.classDetailCrossedBellIcon.setTag(null);
        this.classDetailDayTimeTv.setTag(null);
        this.classDetailDescriptionSection.setTag(null);
        this.classDetailDescriptionTv.setTag(null);
        this.classDetailInstructorRatingTv.setTag(null);
        this.classDetailInstructorSection.setTag(null);
        this.classDetailInstructorTv.setTag(null);
        this.classDetailMaxEnrollmentTv.setTag(null);
        this.classDetailPB.setTag(null);
        this.classDetailRingingBellIcon.setTag(null);
        this.classDetailSubjectNumberSectionTv.setTag(null);
        this.classDetailTitleTv.setTag(null);
        this.classDetailTrackClassSection.setTag(null);
        this.classDetailTrackingClassTv.setTag(null);
        this.maxEnrollmentSection.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.reenterSyncCodeButton.setTag(null);
        this.switchButton.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then marks everything
        // dirty so that the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 instead of OR-ing it in. Every group in executeBindings tests a
     * mask that includes 0x20, so the next pass rewrites all views whatever else was pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use, and answers true while any set bit
     * still waits for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. An unhandled id returns false, so the caller can
     * tell this layout has no such variable. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setSavedClass((com.torvalio.torvalio.data.dataclasses.SavedClass) variable);
        }
        else if (46 == variableId) {
            setDeleteSavedClass((android.view.View.OnClickListener) variable);
        }
        else if (50 == variableId) {
            setClassDetailTrackClassSwitch((android.view.View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setShowTrackingRow((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setStillLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters follow this pattern: the field is written, one bit is OR-ed in under the
     * lock so that concurrent setters don't lose each other's bits, notifyPropertyChanged fires
     * with the same id that setVariable matches, and then a rebind is requested. Setting only the
     * saved class leaves 0x1, so the next pass runs only the 0x21 groups.
     */
    @Override
    public void setSavedClass(@Nullable com.torvalio.torvalio.data.dataclasses.SavedClass SavedClass) {
        this.mSavedClass = SavedClass;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDeleteSavedClass(@Nullable android.view.View.OnClickListener DeleteSavedClass) {
        this.mDeleteSavedClass = DeleteSavedClass;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setClassDetailTrackClassSwitch(@Nullable android.view.View.OnClickListener ClassDetailTrackClassSwitch) {
        this.mClassDetailTrackClassSwitch = ClassDetailTrackClassSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setShowTrackingRow(@Nullable java.lang.Boolean ShowTrackingRow) {
        this.mShowTrackingRow = ShowTrackingRow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setStillLoading(@Nullable java.lang.Boolean StillLoading) {
        this.mStillLoading = StillLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter that runs during the pass sets a
     * fresh bit and schedules another pass instead of being lost. Each field is read once into a
     * local. Each group runs only when its input bit or 0x20 is set. For example, after only
     * setStillLoading the flags are 0x10, so only the 0x30 mask matches and only the section
     * visibility and the progress bar are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalio.torvalio.data.dataclasses.SavedClass savedClass = mSavedClass;
        android.view.View.OnClickListener deleteSavedClass = mDeleteSavedClass;
        android.view.View.OnClickListener classDetailTrackClassSwitch = mClassDetailTrackClassSwitch;
        java.lang.Boolean showTrackingRow = mShowTrackingRow;
        java.lang.Boolean stillLoading = mStillLoading;
        // These defaults stand when savedClass is null: false flags, zero counts and null strings.
        java.lang.String savedClassGetCrn = null;
        java.lang.String savedClassStatus = null;
        java.lang.String savedClassStatusText = null;
        java.lang.String trackingClassText = null;
        int savedClassMaxEnrollment = 0;
        java.lang.String savedClassMaxEnrollmentText = null;
        boolean savedClassIsTracked = false;
        boolean savedClassIsNotTracked = false;
        java.lang.String savedClassInstructorFirstName = null;
        java.lang.String savedClassInstructorLastName = null;
        java.lang.String savedClassInstructor = null;
        java.lang.String savedClassInstructorRating = null;
        boolean savedClassInstructorRatingEmpty = false;
        int showTrackingRowVisibility = 0;
        int classStatusVisibility = 0;
        java.lang.String savedClassDays = null;
        java.lang.String savedClassStartTime = null;
        java.lang.String savedClassEndTime = null;
        java.lang.String savedClassDayTime = null;
        char savedClassStatusCharAt = '\0';
        java.lang.String savedClassStatusSubstring = null;
        java.lang.String savedClassBuildingAndRoom = null;
        java.lang.String savedClassAttributes = null;
        int savedClassCredits = 0;
        java.lang.String savedClassCreditsText = null;
        java.lang.String savedClassSubjectNumberSection = null;
        java.lang.String savedClassDescription = null;
        java.lang.String savedClassTitle = null;
        int progressBarVisibility = 0;
        int detailSectionsVisibility = 0;

        // Runs on bit 0x1 or on full invalidation. When savedClass is null the getters are
        // skipped, and the derived strings below are still built from the default locals.
        if ((dirtyFlags & 0x21L) != 0) {

                if (savedClass != null) {
                    // read savedClass.isTracked
                    savedClassIsTracked = savedClass.isTracked();
                    // read savedClass.crn
                    savedClassGetCrn = savedClass.getCrn();
                    // read savedClass.days
                    savedClassDays = savedClass.getDays();
                    // read savedClass.subjectNumberSection
                    savedClassSubjectNumberSection = savedClass.getSubjectNumberSection();
                    // read savedClass.startTime
                    savedClassStartTime = savedClass.getStartTime();
                    // read savedClass.attributes
                    savedClassAttributes = savedClass.getAttributes();
                    // read savedClass.instructorLastName
                    savedClassInstructorLastName = savedClass.getInstructorLastName();
                    // read savedClass.instructorRating
                    savedClassInstructorRating = savedClass.getInstructorRating();
                    // read savedClass.title
                    savedClassTitle = savedClass.getTitle();
                    // read savedClass.endTime
                    savedClassEndTime = savedClass.getEndTime();
                    // read savedClass.status
                    savedClassStatus = savedClass.getStatus();
                    // read savedClass.instructorFirstName
                    savedClassInstructorFirstName = savedClass.getInstructorFirstName();
                    // read savedClass.buildingAndRoom
                    savedClassBuildingAndRoom = savedClass.getBuildingAndRoom();
                    // read savedClass.credits
                    savedClassCredits = savedClass.getCredits();
                    // read savedClass.maxEnrollment
                    savedClassMaxEnrollment = savedClass.getMaxEnrollment();
                    // read savedClass.description
                    savedClassDescription = savedClass.getDescription();
                }


                // Records which tracked branch was taken, but only in the local copy, because the
                // field was already cleared above. The same tracked flag picks the tracking or
                // track string from the text view's resources, and shows the status section or
                // sets it to GONE.
                if ((dirtyFlags & 0x21L) != 0) {
                    if(savedClassIsTracked) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }

            // read !savedClass.isTracked
            savedClassIsNotTracked = !savedClassIsTracked;
            // read savedClass.isTracked ? @string/class_detail_tracking_class : @string/class_detail_track_class
            trackingClassText = savedClassIsTracked ? classDetailTrackingClassTv.getResources().getString(R.string.class_detail_tracking_class) : classDetailTrackingClassTv.getResources().getString(R.string.class_detail_track_class);
            // read savedClass.isTracked ? View.VISIBLE : View.GONE
            classStatusVisibility = (savedClassIsTracked) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read savedClass.instructorRating == ""
            savedClassInstructorRatingEmpty = "".equals(savedClassInstructorRating);
            // read savedClass.credits + " credits"
            savedClassCreditsText = savedClassCredits + " credits";
            // read Integer.toString(savedClass.maxEnrollment)
            savedClassMaxEnrollmentText = java.lang.Integer.toString(savedClassMaxEnrollment);
            // Splits the status only when it is non-null: the first char is upper-cased and the
            // rest appended, so "open" gives 'o', then "O" + "pen" = "Open". The day line joins as
            // days + ", " + start + " - " + end, credits 3 gives "3 credits", and the instructor
            // is first + " " + last. A null rating is not equal to "", so it counts as non-empty.
            if (savedClassStatus != null) {
                // read savedClass.status.charAt(0)
                savedClassStatusCharAt = savedClassStatus.charAt(0);
                // read savedClass.status.substring(1)
                savedClassStatusSubstring = savedClassStatus.substring(1);
            }
            // read savedClass.days + ", " + savedClass.startTime + " - " + savedClass.endTime
            savedClassDayTime = savedClassDays + ", " + savedClassStartTime + " - " + savedClassEndTime;
            // read savedClass.instructorFirstName + " " + savedClassInstructorLastName
            savedClassInstructor = savedClassInstructorFirstName + " " + savedClassInstructorLastName;
            // status with its first letter upper-cased
            savedClassStatusText = java.lang.String.valueOf(savedClassStatusCharAt).toUpperCase() + savedClassStatusSubstring;
        }
        // safeUnbox turns a null Boolean into false, so an unset or null showTrackingRow sets the
        // tracking row to GONE.
        if ((dirtyFlags & 0x28L) != 0) {
                // read Boolean.valueOf(showTrackingRow)
                boolean showTrackingRowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showTrackingRow);
                // Branch bits land only in the local copy of the flags, just as in the saved class
                // group.
                if((dirtyFlags & 0x28L) != 0) {
                    if(showTrackingRowBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read Boolean.valueOf(showTrackingRow) ? View.VISIBLE : View.GONE
                showTrackingRowVisibility = (showTrackingRowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // A null stillLoading also unboxes to false. True shows the progress bar and makes the
        // detail sections INVISIBLE, which keeps their layout space. False sets the bar to GONE
        // and makes the sections VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {
                // read Boolean.valueOf(stillLoading)
                boolean stillLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(stillLoading);
                if((dirtyFlags & 0x30L) != 0) {
                    if(stillLoadingBoolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read stillLoading ? View.VISIBLE : View.GONE
                progressBarVisibility = (stillLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read stillLoading ? View.INVISIBLE : View.VISIBLE
                detailSectionsVisibility = (stillLoadingBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }
        // Writes every value derived from the saved class. setFontColor gets the raw status while
        // the text view shows the capitalized form.
        if ((dirtyFlags & 0x21L) != 0) {

            com.torvalio.torvalio.adapters.BindingAdaptersKt.setFontColor(this.classDetailActualStatusText, savedClassStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailActualStatusText, savedClassStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailAttributesTv, savedClassAttributes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailBuildingAndRoomTv, savedClassBuildingAndRoom);
            this.classDetailClassStatusSection.setVisibility(classStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailCreditsTv, savedClassCreditsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailCrnTv, savedClassGetCrn);
            // The crossed bell gets the tracked flag and the ringing bell below gets its negation,
            // so the two icons always receive opposite values.
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.classDetailCrossedBellIcon, savedClassIsTracked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailDayTimeTv, savedClassDayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailDescriptionTv, savedClassDescription);
            // The rating view is passed whether the rating is exactly the empty string, and its
            // text is set right after either way.
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.classDetailInstructorRatingTv, savedClassInstructorRatingEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailInstructorRatingTv, savedClassInstructorRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailInstructorTv, savedClassInstructor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailMaxEnrollmentTv, savedClassMaxEnrollmentText);
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.classDetailRingingBellIcon, savedClassIsNotTracked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailSubjectNumberSectionTv, savedClassSubjectNumberSection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailTitleTv, savedClassTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classDetailTrackingClassTv, trackingClassText);
            // The switch's checked state follows the tracked flag on each saved class pass, while
            // its click listener is set separately under bit 0x4.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, savedClassIsTracked);
        }
        // The six detail sections and maxEnrollmentSection share one visibility value, and the
        // progress bar gets its counterpart.
        if ((dirtyFlags & 0x30L) != 0) {

            this.classDetailAttributesSection.setVisibility(detailSectionsVisibility);
            this.classDetailBuildingAndRoomSection.setVisibility(detailSectionsVisibility);
            this.classDetailCreditsAndMaxEnrollmentSection.setVisibility(detailSectionsVisibility);
            this.classDetailCrnSection.setVisibility(detailSectionsVisibility);
            this.classDetailDescriptionSection.setVisibility(detailSectionsVisibility);
            this.classDetailInstructorSection.setVisibility(detailSectionsVisibility);
            this.classDetailPB.setVisibility(progressBarVisibility);
            this.maxEnrollmentSection.setVisibility(detailSectionsVisibility);
        }
        // Runs on bit 0x8 or full invalidation, so a saved class change alone leaves the tracking
        // row's visibility as it was.
        if ((dirtyFlags & 0x28L) != 0) {

            this.classDetailTrackClassSection.setVisibility(showTrackingRowVisibility);
        }
        // The delete listener goes on reenterSyncCodeButton. A null listener removes any earlier
        // one.
        if ((dirtyFlags & 0x22L) != 0) {

            this.reenterSyncCodeButton.setOnClickListener(deleteSavedClass);
        }
        // Attaches the track listener to the switch under bit 0x4, separate from the checked state
        // set by the saved class group.
        if ((dirtyFlags & 0x24L) != 0) {

            this.switchButton.setOnClickListener(classDetailTrackClassSwitch);
        }
    }

    /**
     * Always false, because no observable fields are registered and every update arrives through
     * the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: savedClass
        0x2L: deleteSavedClass
        0x4L: classDetailTrackClassSwitch
        0x8L: showTrackingRow
        0x10L: stillLoading
        0x20L: invalidateAll
    */
}
