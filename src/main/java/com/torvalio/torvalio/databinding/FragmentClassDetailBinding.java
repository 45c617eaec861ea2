/*
 * Gives typed access to the views of the fragment_class_detail layout and to five bound variables:
 * a SavedClass, two nullable Boolean flags and two click listeners. The static inflate and bind
 * factories call DataBindingUtil or the inherited bind with that layout id and cast the result to
 * this type. The constructor receives every view already resolved and stores each in a final
 * field. The variable setters are abstract, and each getter returns the protected field as it
 * stands, so a getter only shows what a setter stored. Callers obtain an instance through inflate
 * or bind before setting any variable.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;
import com.torvalio.torvalio.data.dataclasses.SavedClass;

/**
 * Abstract, so it cannot be built with new; the static factories return the concrete subclass that
 * the layout resolves to, seen through this type.
 */
public abstract class FragmentClassDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView classDetailActualStatusText;

  @NonNull
  public final TextView classDetailAttributesIcon;

  @NonNull
  public final ConstraintLayout classDetailAttributesSection;

  @NonNull
  public final TextView classDetailAttributesTv;

  @NonNull
  public final ConstraintLayout classDetailBellIcon;

  @NonNull
  public final ConstraintLayout classDetailBodyLayout;

  @NonNull
  public final ConstraintLayout classDetailBuildingAndRoomSection;

  @NonNull
  public final TextView classDetailBuildingAndRoomTv;

  @NonNull
  public final TextView classDetailBuildingIcon;

  @NonNull
  public final ConstraintLayout classDetailClassStatusSection;

  @NonNull
  public final ConstraintLayout classDetailCreditsAndMaxEnrollmentSection;

  @NonNull
  public final TextView classDetailCreditsIcon;

  @NonNull
  public final TextView classDetailCreditsTv;

  @NonNull
  public final TextView classDetailCrnIcon;

  @NonNull
  public final ConstraintLayout classDetailCrnSection;

  @NonNull
  public final TextView classDetailCrnTv;

  @NonNull
  public final TextView classDetailCrossedBellIcon;

  @NonNull
  public final TextView classDetailDayTimeIcon;

  @NonNull
  public final ConstraintLayout classDetailDayTimeSection;

  @NonNull
  public final TextView classDetailDayTimeTv;

  @NonNull
  public final TextView classDetailDescriptionIcon;

  @NonNull
  public final LinearLayout classDetailDescriptionLl;

  @NonNull
  public final ScrollView classDetailDescriptionScroller;

  @NonNull
  public final ConstraintLayout classDetailDescriptionSection;

  @NonNull
  public final TextView classDetailDescriptionTv;

  @NonNull
  public final ConstraintLayout classDetailHeaderLayout;

  @NonNull
  public final TextView classDetailInstructorIcon;

  @NonNull
  public final TextView classDetailInstructorRatingTv;

  @NonNull
  public final ConstraintLayout classDetailInstructorSection;

  @NonNull
  public final TextView classDetailInstructorTv;

  @NonNull
  public final TextView classDetailMaxEnrollmentIcon;

  @NonNull
  public final TextView classDetailMaxEnrollmentTv;

  /**
   * Only ProgressBar field in the binding, placed alongside the mStillLoading variable that the
   * layout can read.
   */
  @NonNull
  public final ProgressBar classDetailPB;

  @NonNull
  public final TextView classDetailRingingBellIcon;

  @NonNull
  public final TextView classDetailStatusTitle;

  @NonNull
  public final TextView classDetailSubjectNumberSectionTv;

  @NonNull
  public final TextView classDetailTitleTv;

  @NonNull
  public final ConstraintLayout classDetailTrackClassSection;

  @NonNull
  public final TextView classDetailTrackingClassTv;

  @NonNull
  public final ConstraintLayout maxEnrollmentSection;

  /**
   * Plain Button whose click handling is not wired by this class; any listener must be attached
   * through the layout's expressions or by the caller.
   */
  @NonNull
  public final Button reenterSyncCodeButton;

  /**
   * The framework Switch widget, not an AppCompat or Material variant, so only the framework
   * Switch API is available on this reference.
   */
  @NonNull
  public final Switch switchButton;

  /**
   * Protected rather than private so that the implementing subclass's setter can write it
   * directly; the getter below reads the same field.
   */
  @Bindable
  protected SavedClass mSavedClass;

  /**
   * Boxed Boolean, so it has three states: null before any set call, plus true and false. Code
   * that unboxes the getter's result must handle null first.
   */
  @Bindable
  protected Boolean mStillLoading;

  /**
   * Same three-state rule as mStillLoading applies here.
   */
  @Bindable
  protected Boolean mShowTrackingRow;

  /**
   * Listener passed in from outside; this class only stores it, and the layout decides which view
   * receives it.
   */
  @Bindable
  protected View.OnClickListener mClassDetailTrackClassSwitch;

  /**
   * Held in the same way as the track-class listener: stored and exposed, never invoked by this
   * class.
   */
  @Bindable
  protected View.OnClickListener mDeleteSavedClass;

  /**
   * Takes the binding component, the root view and the count of observable local fields, then one
   * argument per view field. The argument order must match the field assignments below, because
   * two arguments of the same type swapped in order would compile and silently bind the wrong
   * view.
   */
  protected FragmentClassDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView classDetailActualStatusText, TextView classDetailAttributesIcon,
      ConstraintLayout classDetailAttributesSection, TextView classDetailAttributesTv,
      ConstraintLayout classDetailBellIcon, ConstraintLayout classDetailBodyLayout,
      ConstraintLayout classDetailBuildingAndRoomSection, TextView classDetailBuildingAndRoomTv,
      TextView classDetailBuildingIcon, ConstraintLayout classDetailClassStatusSection,
      ConstraintLayout classDetailCreditsAndMaxEnrollmentSection, TextView classDetailCreditsIcon,
      TextView classDetailCreditsTv, TextView classDetailCrnIcon,
      ConstraintLayout classDetailCrnSection, TextView classDetailCrnTv,
      TextView classDetailCrossedBellIcon, TextView classDetailDayTimeIcon,
      ConstraintLayout classDetailDayTimeSection, TextView classDetailDayTimeTv,
      TextView classDetailDescriptionIcon, LinearLayout classDetailDescriptionLl,
      ScrollView classDetailDescriptionScroller, ConstraintLayout classDetailDescriptionSection,
      TextView classDetailDescriptionTv, ConstraintLayout classDetailHeaderLayout,
      TextView classDetailInstructorIcon, TextView classDetailInstructorRatingTv,
      ConstraintLayout classDetailInstructorSection, TextView classDetailInstructorTv,
      TextView classDetailMaxEnrollmentIcon, TextView classDetailMaxEnrollmentTv,
      ProgressBar classDetailPB, TextView classDetailRingingBellIcon,
      TextView classDetailStatusTitle, TextView classDetailSubjectNumberSectionTv,
      TextView classDetailTitleTv, ConstraintLayout classDetailTrackClassSection,
      TextView classDetailTrackingClassTv, ConstraintLayout maxEnrollmentSection,
      Button reenterSyncCodeButton, Switch switchButton) {
    // The base class must receive the root and the local field count before the fields are filled,
    // since ViewDataBinding uses them to track observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.classDetailActualStatusText = classDetailActualStatusText;
    this.classDetailAttributesIcon = classDetailAttributesIcon;
    this.classDetailAttributesSection = classDetailAttributesSection;
    this.classDetailAttributesTv = classDetailAttributesTv;
    this.classDetailBellIcon = classDetailBellIcon;
    this.classDetailBodyLayout = classDetailBodyLayout;
    this.classDetailBuildingAndRoomSection = classDetailBuildingAndRoomSection;
    this.classDetailBuildingAndRoomTv = classDetailBuildingAndRoomTv;
    this.classDetailBuildingIcon = classDetailBuildingIcon;
    this.classDetailClassStatusSection = classDetailClassStatusSection;
    this.classDetailCreditsAndMaxEnrollmentSection = classDetailCreditsAndMaxEnrollmentSection;
    this.classDetailCreditsIcon = classDetailCreditsIcon;
    this.classDetailCreditsTv = classDetailCreditsTv;
    this.classDetailCrnIcon = classDetailCrnIcon;
    this.classDetailCrnSection = classDetailCrnSection;
    this.classDetailCrnTv = classDetailCrnTv;
    this.classDetailCrossedBellIcon = classDetailCrossedBellIcon;
    this.classDetailDayTimeIcon = classDetailDayTimeIcon;
    this.classDetailDayTimeSection = classDetailDayTimeSection;
    this.classDetailDayTimeTv = classDetailDayTimeTv;
    this.classDetailDescriptionIcon = classDetailDescriptionIcon;
    this.classDetailDescriptionLl = classDetailDescriptionLl;
    this.classDetailDescriptionScroller = classDetailDescriptionScroller;
    this.classDetailDescriptionSection = classDetailDescriptionSection;
    this.classDetailDescriptionTv = classDetailDescriptionTv;
    this.classDetailHeaderLayout = classDetailHeaderLayout;
    this.classDetailInstructorIcon = classDetailInstructorIcon;
    this.classDetailInstructorRatingTv = classDetailInstructorRatingTv;
    this.classDetailInstructorSection = classDetailInstructorSection;
    this.classDetailInstructorTv = classDetailInstructorTv;
    this.classDetailMaxEnrollmentIcon = classDetailMaxEnrollmentIcon;
    this.classDetailMaxEnrollmentTv = classDetailMaxEnrollmentTv;
    this.classDetailPB = classDetailPB;
    this.classDetailRingingBellIcon = classDetailRingingBellIcon;
    this.classDetailStatusTitle = classDetailStatusTitle;
    this.classDetailSubjectNumberSectionTv = classDetailSubjectNumberSectionTv;
    this.classDetailTitleTv = classDetailTitleTv;
    this.classDetailTrackClassSection = classDetailTrackClassSection;
    this.classDetailTrackingClassTv = classDetailTrackingClassTv;
    this.maxEnrollmentSection = maxEnrollmentSection;
    this.reenterSyncCodeButton = reenterSyncCodeButton;
    this.switchButton = switchButton;
  }

  /**
   * Abstract: the subclass stores the value in mSavedClass and decides how it reaches the views.
   * Passing null is allowed by the annotation.
   */
  public abstract void setSavedClass(@Nullable SavedClass savedClass);

  /**
   * Returns null until setSavedClass has been called, and afterwards returns whatever was last
   * stored.
   */
  @Nullable
  public SavedClass getSavedClass() {
    return mSavedClass;
  }

  /**
   * Takes a nullable Boolean, so callers can clear the flag back to null as well as set true or
   * false.
   */
  public abstract void setStillLoading(@Nullable Boolean stillLoading);

  @Nullable
  public Boolean getStillLoading() {
    return mStillLoading;
  }

  /**
   * Same contract as setStillLoading, but it stores into mShowTrackingRow.
   */
  public abstract void setShowTrackingRow(@Nullable Boolean showTrackingRow);

  @Nullable
  public Boolean getShowTrackingRow() {
    return mShowTrackingRow;
  }

  /**
   * Replacing the listener goes through this setter; assigning the field directly would bypass the
   * subclass's handling of the change.
   */
  public abstract void setClassDetailTrackClassSwitch(@Nullable View.OnClickListener classDetailTrackClassSwitch);

  @Nullable
  public View.OnClickListener getClassDetailTrackClassSwitch() {
    return mClassDetailTrackClassSwitch;
  }

  /**
   * Null is accepted, which lets a caller detach the delete listener.
   */
  public abstract void setDeleteSavedClass(@Nullable View.OnClickListener deleteSavedClass);

  @Nullable
  public View.OnClickListener getDeleteSavedClass() {
    return mDeleteSavedClass;
  }

  /**
   * Uses the default component that DataBindingUtil holds, then defers to the four-argument
   * overload.
   */
  @NonNull
  public static FragmentClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only when the layout id yields a binding of this type; the layout id is
    // fixed, so callers never pass it.
    return (FragmentClassDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_class_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Parentless variant: it uses the default component and ends in the overload that inflates with
   * no root.
   */
  @NonNull
  public static FragmentClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null as root and false for attach means the view gets no parent layout params, and
    // the caller must add binding.getRoot() to a container itself.
    return (FragmentClassDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_class_detail, null, false, bindingComponent);
  }

  /**
   * For a view tree that has already been inflated; it uses the default component and delegates to
   * the two-argument bind.
   */
  public static FragmentClassDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentClassDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls the static bind inherited from ViewDataBinding with this layout's id, so the view must
    // come from fragment_class_detail for the cast to hold.
    return (FragmentClassDetailBinding)bind(bindingComponent, view, R.layout.fragment_class_detail);
  }
}
