/*
 * Binds the choose-class screen's layout: it finds the layout's 24 views once, holds ten nullable
 * inputs, and copies them onto view visibility, a search hint and click listeners. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits, then writes only to views whose inputs
 * changed. Bit 0x400 means everything is dirty, and every mask tested in executeBindings includes
 * it. The class list's visibility depends on two inputs at once: the class count and the
 * recent-searches flag.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvalio.torvalio.R;

public class FragmentChooseClassBindingImpl extends FragmentChooseClassBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each given a fixed slot (11 to 23) in the
     * array mapBindings fills; slots 0 to 10 hold the views found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.class_page_container, 11);
        sViewsWithIds.put(R.id.class_search_container, 12);
        sViewsWithIds.put(R.id.classFilterClickArea, 13);
        sViewsWithIds.put(R.id.classFilterLauncherIcon, 14);
        sViewsWithIds.put(R.id.current_filters_container, 15);
        sViewsWithIds.put(R.id.current_day_text, 16);
        sViewsWithIds.put(R.id.current_time_text, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.recent_search_title_container, 19);
        sViewsWithIds.put(R.id.recent_search_title, 20);
        sViewsWithIds.put(R.id.card_container_for_close_icon, 21);
        sViewsWithIds.put(R.id.close_icon, 22);
        sViewsWithIds.put(R.id.recent_searches_view, 23);
    }
    /**
     * The root ConstraintLayout (slot 0), held here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root once and returns a 24-slot array, which the
     * private constructor casts into the base class fields.
     */
    public FragmentChooseClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentChooseClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are passed, which is why onFieldChange has nothing to
        // handle. The casts must follow the base constructor's parameter order; a wrong slot
        // throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[18]
            );
        // Clears the binding tags of the views found by tag, now that each is held in a field.
        this.availableClassesRv.setTag(null);
        this.classSearchEt.setTag(null);
        this.classSearchPb.setTag(null);
        this.currentDayFilter.setTag(null);
        this.currentTimeFilter.setTag(null);
        this.deleteCurrentDayFilter.setTag(null);
        this.deleteCurrentTimeFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noClassesForSemesterTv.setTag(null);
        this.noClassesFoundTv.setTag(null);
        this.recentSearchesOverlay.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first pass writes every view, even for inputs never
        // set, which then count as false or zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: 0x400 alone stands for all inputs, because every mask in
            // executeBindings includes it.
            mDirtyFlags = 0x400L;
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
        if (39 == variableId) {
            setShowNoClassesFound((Boolean) variable);
        }
        else if (52 == variableId) {
            setContactUsListener((View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setShowSchoolNotSupportedNote((Boolean) variable);
        }
        else if (4 == variableId) {
            setHideLoadingBar((Boolean) variable);
        }
        else if (45 == variableId) {
            setCurrentTimeFilterVisible((Boolean) variable);
        }
        else if (6 == variableId) {
            setNumClasses((Integer) variable);
        }
        else if (76 == variableId) {
            setSearchBarHint((String) variable);
        }
        else if (33 == variableId) {
            setRecentSearchesVisible((Boolean) variable);
        }
        else if (29 == variableId) {
            setDeleteCurrentFilter((View.OnClickListener) variable);
        }
        else if (62 == variableId) {
            setCurrentDayFilterVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its own bit under the lock, notify
     * observers with the id setVariable uses, then schedule a rebind. This one uses 0x1; the
     * following setters use 0x2 through 0x200 in declaration order.
     */
    public void setShowNoClassesFound(@Nullable Boolean ShowNoClassesFound) {
        this.mShowNoClassesFound = ShowNoClassesFound;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setContactUsListener(@Nullable View.OnClickListener ContactUsListener) {
        this.mContactUsListener = ContactUsListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setShowSchoolNotSupportedNote(@Nullable Boolean ShowSchoolNotSupportedNote) {
        this.mShowSchoolNotSupportedNote = ShowSchoolNotSupportedNote;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setHideLoadingBar(@Nullable Boolean HideLoadingBar) {
        this.mHideLoadingBar = HideLoadingBar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setCurrentTimeFilterVisible(@Nullable Boolean CurrentTimeFilterVisible) {
        this.mCurrentTimeFilterVisible = CurrentTimeFilterVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears only in mask 0x4a0, so a count change re-evaluates the class list
     * visibility.
     */
    public void setNumClasses(@Nullable Integer NumClasses) {
        this.mNumClasses = NumClasses;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSearchBarHint(@Nullable String SearchBarHint) {
        this.mSearchBarHint = SearchBarHint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives both the overlay (mask 0x480) and the class list (mask 0x4a0).
     */
    public void setRecentSearchesVisible(@Nullable Boolean RecentSearchesVisible) {
        this.mRecentSearchesVisible = RecentSearchesVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setDeleteCurrentFilter(@Nullable View.OnClickListener DeleteCurrentFilter) {
        this.mDeleteCurrentFilter = DeleteCurrentFilter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setCurrentDayFilterVisible(@Nullable Boolean CurrentDayFilterVisible) {
        this.mCurrentDayFilterVisible = CurrentDayFilterVisible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each input once, so the whole pass works from one consistent set of values.
        java.lang.Boolean showNoClassesFound = mShowNoClassesFound;
        android.view.View.OnClickListener contactUsListener = mContactUsListener;
        java.lang.Boolean showSchoolNotSupportedNote = mShowSchoolNotSupportedNote;
        java.lang.Boolean hideLoadingBar = mHideLoadingBar;
        java.lang.Boolean currentTimeFilterVisible = mCurrentTimeFilterVisible;
        java.lang.Integer numClasses = mNumClasses;
        java.lang.String searchBarHint = mSearchBarHint;
        java.lang.Boolean recentSearchesVisible = mRecentSearchesVisible;
        android.view.View.OnClickListener deleteCurrentFilter = mDeleteCurrentFilter;
        java.lang.Boolean currentDayFilterVisible = mCurrentDayFilterVisible;
        // Derived values start at false or 0 and are computed only when their mask matches; each
        // view write below tests the same mask as the value it uses.
        boolean hideNoClassesFound = false;
        boolean hideSchoolNotSupportedNote = false;
        boolean hideLoadingBarValue = false;
        boolean hideCurrentTimeFilter = false;
        boolean numClassesIsZero = false;
        boolean recentSearchesShown = false;
        int recentSearchesOverlayVisibility = 0;
        boolean hideCurrentDayFilter = false;
        boolean hideAvailableClasses = false;

        if ((dirtyFlags & 0x401L) != 0) {
            // safeUnbox turns null into false, so a null or false showNoClassesFound makes
            // hideNoClassesFound true.
            hideNoClassesFound = !androidx.databinding.ViewDataBinding.safeUnbox(showNoClassesFound);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            hideSchoolNotSupportedNote = !androidx.databinding.ViewDataBinding.safeUnbox(showSchoolNotSupportedNote);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // Not negated, unlike its neighbours: this input already means hide.
            hideLoadingBarValue = androidx.databinding.ViewDataBinding.safeUnbox(hideLoadingBar);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            hideCurrentTimeFilter = !androidx.databinding.ViewDataBinding.safeUnbox(currentTimeFilterVisible);
        }
        // 0x4a0 is 0x400 | 0x80 | 0x20, set when the count or the recent-searches flag changed. A
        // null count unboxes to 0 and counts as zero. Bit 0x1000 (zero) or 0x800 (non-zero)
        // records the branch for the steps below.
        if ((dirtyFlags & 0x4a0L) != 0) {
            numClassesIsZero = androidx.databinding.ViewDataBinding.safeUnbox(numClasses) == 0;
            if(numClassesIsZero) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x480L) != 0) {
            recentSearchesShown = androidx.databinding.ViewDataBinding.safeUnbox(recentSearchesVisible);
            if(recentSearchesShown) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            // the overlay is kept in the layout (INVISIBLE) when not shown
            recentSearchesOverlayVisibility = recentSearchesShown ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x600L) != 0) {
            hideCurrentDayFilter = !androidx.databinding.ViewDataBinding.safeUnbox(currentDayFilterVisible);
        }
        // With a non-zero count the list depends on the recent-searches flag, but the block above
        // only read it when 0x80 or 0x400 was set. Example: only setNumClasses(5) ran, so dirty is
        // 0x20, the 0x480 block is skipped, 0x800 gets set, and this block loads the current flag.
        if ((dirtyFlags & 0x800L) != 0) {
            recentSearchesShown = androidx.databinding.ViewDataBinding.safeUnbox(recentSearchesVisible);
            if((dirtyFlags & 0x480L) != 0) {
                if(recentSearchesShown) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // the class list is hidden when there are no classes or the recent searches are shown
        if ((dirtyFlags & 0x4a0L) != 0) {
            // Example: count 0 gives hidden whatever the flag; count 3 with the flag true gives
            // hidden; count 3 with the flag false gives shown.
            hideAvailableClasses = numClassesIsZero ? true : recentSearchesShown;
        }

        if ((dirtyFlags & 0x4a0L) != 0) {
            // bindIsGone receives the computed hide flag for each view it handles.
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.availableClassesRv, hideAvailableClasses);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.classSearchEt.setHint(searchBarHint);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.classSearchPb, hideLoadingBarValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.currentDayFilter, hideCurrentDayFilter);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.currentTimeFilter, hideCurrentTimeFilter);
        }
        // Mask 0x500 (0x100 plus all): one deleteCurrentFilter listener goes to both delete
        // buttons and receives the clicked view as its argument.
        if ((dirtyFlags & 0x500L) != 0) {
            this.deleteCurrentDayFilter.setOnClickListener(deleteCurrentFilter);
            this.deleteCurrentTimeFilter.setOnClickListener(deleteCurrentFilter);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // The contact-us listener is attached to the "no classes for semester" note, whose
            // visibility is set just below.
            this.noClassesForSemesterTv.setOnClickListener(contactUsListener);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.noClassesForSemesterTv, hideSchoolNotSupportedNote);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindIsGone(this.noClassesFoundTv, hideNoClassesFound);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.recentSearchesOverlay.setVisibility(recentSearchesOverlayVisibility);
        }
    }
}
