/*
 * Declares the typed binding for the choose-class layout. It exposes view references fixed at
 * construction, plus bindable values: visibility flags, a class count, a search hint and two click
 * listeners. Each setter is abstract, so a concrete subclass decides how a value affects the
 * views; each getter only returns the stored protected field. Instances come from the static
 * inflate and bind factories, which all delegate to DataBindingUtil or ViewDataBinding with
 * fragment_choose_class.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalio.torvalio.R;

public abstract class FragmentChooseClassBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and never reassigned, so callers can
   * attach adapters or listeners directly to these references.
   */
  @NonNull
  public final RecyclerView availableClassesRv;

  @NonNull
  public final ConstraintLayout cardContainerForCloseIcon;

  @NonNull
  public final ConstraintLayout classFilterClickArea;

  @NonNull
  public final TextView classFilterLauncherIcon;

  @NonNull
  public final ConstraintLayout classPageContainer;

  @NonNull
  public final ConstraintLayout classSearchContainer;

  @NonNull
  public final EditText classSearchEt;

  @NonNull
  public final ProgressBar classSearchPb;

  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final ConstraintLayout currentDayFilter;

  @NonNull
  public final TextView currentDayText;

  @NonNull
  public final ConstraintLayout currentFiltersContainer;

  @NonNull
  public final ConstraintLayout currentTimeFilter;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final ConstraintLayout deleteCurrentDayFilter;

  @NonNull
  public final ConstraintLayout deleteCurrentTimeFilter;

  @NonNull
  public final TextView noClassesForSemesterTv;

  @NonNull
  public final TextView noClassesFoundTv;

  @NonNull
  public final TextView recentSearchTitle;

  @NonNull
  public final ConstraintLayout recentSearchTitleContainer;

  @NonNull
  public final ConstraintLayout recentSearchesOverlay;

  @NonNull
  public final RecyclerView recentSearchesView;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View view;

  /**
   * Boxed Boolean rather than boolean, so each flag has a third, null state until assigned. Code
   * that reads these getters must check for null before unboxing.
   */
  @Bindable
  protected Boolean mHideLoadingBar;

  @Bindable
  protected Boolean mShowNoClassesFound;

  @Bindable
  protected Boolean mShowSchoolNotSupportedNote;

  /**
   * Also nullable: unboxing a null getNumClasses() result into an int throws NullPointerException.
   */
  @Bindable
  protected Integer mNumClasses;

  @Bindable
  protected Boolean mCurrentDayFilterVisible;

  @Bindable
  protected Boolean mCurrentTimeFilterVisible;

  @Bindable
  protected Boolean mRecentSearchesVisible;

  @Bindable
  protected String mSearchBarHint;

  /**
   * The listener fields stay null until assigned through their setters, so no click handling comes
   * from them before then.
   */
  @Bindable
  protected View.OnClickListener mDeleteCurrentFilter;

  @Bindable
  protected View.OnClickListener mContactUsListener;

  /**
   * Arguments are assigned by position, so callers must pass views in exactly this order. Swapping
   * two ConstraintLayout arguments would still compile but point the fields at the wrong views.
   */
  protected FragmentChooseClassBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView availableClassesRv, ConstraintLayout cardContainerForCloseIcon,
      ConstraintLayout classFilterClickArea, TextView classFilterLauncherIcon,
      ConstraintLayout classPageContainer, ConstraintLayout classSearchContainer,
      EditText classSearchEt, ProgressBar classSearchPb, TextView closeIcon,
      ConstraintLayout currentDayFilter, TextView currentDayText,
      ConstraintLayout currentFiltersContainer, ConstraintLayout currentTimeFilter,
      TextView currentTimeText, ConstraintLayout deleteCurrentDayFilter,
      ConstraintLayout deleteCurrentTimeFilter, TextView noClassesForSemesterTv,
      TextView noClassesFoundTv, TextView recentSearchTitle,
      ConstraintLayout recentSearchTitleContainer, ConstraintLayout recentSearchesOverlay,
      RecyclerView recentSearchesView, View view) {
    // The local field count passed here tells ViewDataBinding how many observable fields the
    // subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.availableClassesRv = availableClassesRv;
    this.cardContainerForCloseIcon = cardContainerForCloseIcon;
    this.classFilterClickArea = classFilterClickArea;
    this.classFilterLauncherIcon = classFilterLauncherIcon;
    this.classPageContainer = classPageContainer;
    this.classSearchContainer = classSearchContainer;
    this.classSearchEt = classSearchEt;
    this.classSearchPb = classSearchPb;
    this.closeIcon = closeIcon;
    this.currentDayFilter = currentDayFilter;
    this.currentDayText = currentDayText;
    this.currentFiltersContainer = currentFiltersContainer;
    this.currentTimeFilter = currentTimeFilter;
    this.currentTimeText = currentTimeText;
    this.deleteCurrentDayFilter = deleteCurrentDayFilter;
    this.deleteCurrentTimeFilter = deleteCurrentTimeFilter;
    this.noClassesForSemesterTv = noClassesForSemesterTv;
    this.noClassesFoundTv = noClassesFoundTv;
    this.recentSearchTitle = recentSearchTitle;
    this.recentSearchTitleContainer = recentSearchTitleContainer;
    this.recentSearchesOverlay = recentSearchesOverlay;
    this.recentSearchesView = recentSearchesView;
    this.view = view;
  }

  /**
   * What this value changes on screen depends on the subclass implementation; getHideLoadingBar
   * only returns the stored field.
   */
  public abstract void setHideLoadingBar(@Nullable Boolean hideLoadingBar);

  @Nullable
  public Boolean getHideLoadingBar() {
    return mHideLoadingBar;
  }

  public abstract void setShowNoClassesFound(@Nullable Boolean showNoClassesFound);

  @Nullable
  public Boolean getShowNoClassesFound() {
    return mShowNoClassesFound;
  }

  public abstract void setShowSchoolNotSupportedNote(@Nullable Boolean showSchoolNotSupportedNote);

  @Nullable
  public Boolean getShowSchoolNotSupportedNote() {
    return mShowSchoolNotSupportedNote;
  }

  /**
   * Takes an Integer, so null is accepted as a distinct value from zero.
   */
  public abstract void setNumClasses(@Nullable Integer numClasses);

  @Nullable
  public Integer getNumClasses() {
    return mNumClasses;
  }

  public abstract void setCurrentDayFilterVisible(@Nullable Boolean currentDayFilterVisible);

  @Nullable
  public Boolean getCurrentDayFilterVisible() {
    return mCurrentDayFilterVisible;
  }

  public abstract void setCurrentTimeFilterVisible(@Nullable Boolean currentTimeFilterVisible);

  @Nullable
  public Boolean getCurrentTimeFilterVisible() {
    return mCurrentTimeFilterVisible;
  }

  public abstract void setRecentSearchesVisible(@Nullable Boolean recentSearchesVisible);

  @Nullable
  public Boolean getRecentSearchesVisible() {
    return mRecentSearchesVisible;
  }

  /**
   * The hint is stored as a plain String; null is allowed by the annotation.
   */
  public abstract void setSearchBarHint(@Nullable String searchBarHint);

  @Nullable
  public String getSearchBarHint() {
    return mSearchBarHint;
  }

  public abstract void setDeleteCurrentFilter(@Nullable View.OnClickListener deleteCurrentFilter);

  @Nullable
  public View.OnClickListener getDeleteCurrentFilter() {
    return mDeleteCurrentFilter;
  }

  public abstract void setContactUsListener(@Nullable View.OnClickListener contactUsListener);

  @Nullable
  public View.OnClickListener getContactUsListener() {
    return mContactUsListener;
  }

  /**
   * Delegates with the default DataBindingComponent, so this and the four-argument overload
   * produce the same kind of binding.
   */
  @NonNull
  public static FragmentChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return (FragmentChooseClassBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null as the parent means no parent layout parameters are applied, and the caller must
   * attach the returned root view itself.
   */
  @NonNull
  public static FragmentChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentChooseClassBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_class, null, false, component);
  }

  /**
   * Uses the default DataBindingComponent for a view that was inflated elsewhere.
   */
  public static FragmentChooseClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from fragment_choose_class.
   */
  public static FragmentChooseClassBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentChooseClassBinding)bind(component, view, R.layout.fragment_choose_class);
  }
}
