/*
 * Declares the typed handle for the saved-classes layout: twenty final view fields, eight nullable
 * binding variables with getters, and abstract setters that FragmentSavedClassBindingImpl
 * implements to turn those variables into visibility and text on the views. Callers get an
 * instance from the static inflate overloads, which inflate R.layout.fragment_saved_class through
 * DataBindingUtil, or from bind for a view already inflated from that layout. Each entry point can
 * take a DataBindingComponent; the overloads without one use DataBindingUtil's default. After
 * that, values are pushed in through the setters, and the subclass decides which of them trigger a
 * rebind.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvalio.torvalio.R;
import com.torvalio.torvalio.TimelineHoursLayout;
import com.github.rubensousa.gravitysnaphelper.OrientationAwareRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentSavedClassBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addClassFab;

  /**
   * Hidden through bindIsGone when hasClasses is false or null, per
   * FragmentSavedClassBindingImpl.executeBindings.
   */
  @NonNull
  public final ConstraintLayout containerForListViewAndCalendarView;

  @NonNull
  public final TextView dismissX;

  /**
   * Passed a gone-flag of true unless both showFloatingNote and hasClasses are true, as computed
   * in FragmentSavedClassBindingImpl.
   */
  @NonNull
  public final ConstraintLayout floatingNote;

  @NonNull
  public final AppCompatTextView floatingNoteActionTextView;

  @NonNull
  public final ConstraintLayout floatingNoteDismissButton;

  @NonNull
  public final AppCompatTextView floatingNoteTextView;

  /**
   * Shares its gone-flag with verticalCalendarScrollView, which is true when showCalendarUI is
   * false or null.
   */
  @NonNull
  public final HorizontalScrollView headerScroll;

  @NonNull
  public final LinearLayout llHeaderCalendar;

  @NonNull
  public final ConstraintLayout newHoursContainer;

  /**
   * Shares its gone-flag with savedClassesRv, which is true when showCalendarUI is true.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Receives semesterSupportedAction as its text.
   */
  @NonNull
  public final TextView savedClassesEmptyHintTv;

  /**
   * Passed a gone-flag of true before initialLoadCompleted is true, and afterwards whenever
   * hasClasses is true.
   */
  @NonNull
  public final LinearLayout savedClassesEmptyLl;

  /**
   * Receives emptyClassesHeader as its text.
   */
  @NonNull
  public final TextView savedClassesEmptySemesterTv;

  @NonNull
  public final RecyclerView savedClassesRv;

  @NonNull
  public final View shadowGradient;

  @NonNull
  public final TimelineHoursLayout timelineHoursLayout;

  @NonNull
  public final OrientationAwareRecyclerView timelineRecyclerView;

  @NonNull
  public final TextView timelineRowHeader;

  @NonNull
  public final ScrollView verticalCalendarScrollView;

  /**
   * These eight fields hold the last values passed to the setters and may be null. executeBindings
   * unboxes the Booleans with safeUnbox, so null acts as false there.
   */
  @Bindable
  protected Boolean mInitialLoadCompleted;

  @Bindable
  protected Boolean mOnlyShowTrackedClasses;

  @Bindable
  protected String mEmptyClassesHeader;

  @Bindable
  protected String mSemesterSupportedAction;

  @Bindable
  protected Boolean mHasClasses;

  @Bindable
  protected Boolean mSemesterSupported;

  @Bindable
  protected Boolean mShowCalendarUI;

  @Bindable
  protected Boolean mShowFloatingNote;

  /**
   * Stores each view exactly as passed. FragmentSavedClassBindingImpl supplies them from its
   * bindings array and passes 0 as _localFieldCount, because it observes no fields.
   */
  protected FragmentSavedClassBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addClassFab,
      ConstraintLayout containerForListViewAndCalendarView, TextView dismissX,
      ConstraintLayout floatingNote, AppCompatTextView floatingNoteActionTextView,
      ConstraintLayout floatingNoteDismissButton, AppCompatTextView floatingNoteTextView,
      HorizontalScrollView headerScroll, LinearLayout llHeaderCalendar,
      ConstraintLayout newHoursContainer, SwipeRefreshLayout refreshLayout,
      TextView savedClassesEmptyHintTv, LinearLayout savedClassesEmptyLl,
      TextView savedClassesEmptySemesterTv, RecyclerView savedClassesRv, View shadowGradient,
      TimelineHoursLayout timelineHoursLayout, OrientationAwareRecyclerView timelineRecyclerView,
      TextView timelineRowHeader, ScrollView verticalCalendarScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addClassFab = addClassFab;
    this.containerForListViewAndCalendarView = containerForListViewAndCalendarView;
    this.dismissX = dismissX;
    this.floatingNote = floatingNote;
    this.floatingNoteActionTextView = floatingNoteActionTextView;
    this.floatingNoteDismissButton = floatingNoteDismissButton;
    this.floatingNoteTextView = floatingNoteTextView;
    this.headerScroll = headerScroll;
    this.llHeaderCalendar = llHeaderCalendar;
    this.newHoursContainer = newHoursContainer;
    this.refreshLayout = refreshLayout;
    this.savedClassesEmptyHintTv = savedClassesEmptyHintTv;
    this.savedClassesEmptyLl = savedClassesEmptyLl;
    this.savedClassesEmptySemesterTv = savedClassesEmptySemesterTv;
    this.savedClassesRv = savedClassesRv;
    this.shadowGradient = shadowGradient;
    this.timelineHoursLayout = timelineHoursLayout;
    this.timelineRecyclerView = timelineRecyclerView;
    this.timelineRowHeader = timelineRowHeader;
    this.verticalCalendarScrollView = verticalCalendarScrollView;
  }

  @Nullable
  public Boolean getInitialLoadCompleted() {
    // Returns the stored field directly, so a null set earlier comes back as null rather than
    // false.
    return mInitialLoadCompleted;
  }

  @Nullable
  public Boolean getOnlyShowTrackedClasses() {
    return mOnlyShowTrackedClasses;
  }

  @Nullable
  public String getEmptyClassesHeader() {
    return mEmptyClassesHeader;
  }

  @Nullable
  public String getSemesterSupportedAction() {
    return mSemesterSupportedAction;
  }

  @Nullable
  public Boolean getHasClasses() {
    return mHasClasses;
  }

  @Nullable
  public Boolean getSemesterSupported() {
    return mSemesterSupported;
  }

  @Nullable
  public Boolean getShowCalendarUI() {
    return mShowCalendarUI;
  }

  @Nullable
  public Boolean getShowFloatingNote() {
    return mShowFloatingNote;
  }

  /**
   * Implemented in FragmentSavedClassBindingImpl, where the setters whose values feed a bound view
   * also set a dirty bit and request a rebind.
   */
  public abstract void setInitialLoadCompleted(@Nullable Boolean initialLoadCompleted);

  public abstract void setOnlyShowTrackedClasses(@Nullable Boolean onlyShowTrackedClasses);

  public abstract void setEmptyClassesHeader(@Nullable String emptyClassesHeader);

  public abstract void setSemesterSupportedAction(@Nullable String semesterSupportedAction);

  public abstract void setHasClasses(@Nullable Boolean hasClasses);

  public abstract void setSemesterSupported(@Nullable Boolean semesterSupported);

  public abstract void setShowCalendarUI(@Nullable Boolean showCalendarUI);

  public abstract void setShowFloatingNote(@Nullable Boolean showFloatingNote);

  @NonNull
  public static FragmentSavedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSavedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.fragment_saved_class and returns the binding built for it,
    // typed as this class.
    return DataBindingUtil.<FragmentSavedClassBinding>inflate(inflater, R.layout.fragment_saved_class, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSavedClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSavedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentSavedClassBinding>inflate(inflater, R.layout.fragment_saved_class, null, false, bindingComponent);
  }

  public static FragmentSavedClassBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_saved_class, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSavedClassBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id so the binding for fragment_saved_class is built on the view, then
    // casts the result to this type.
    return (FragmentSavedClassBinding)bind(bindingComponent, view, R.layout.fragment_saved_class);
  }
}
