/*
 * Declares the binding contract for the year-choice layout: a divider view and a RecyclerView as
 * final fields, plus four nullable bindable values (a suggestion string, a loading flag, a count
 * and an initial-load flag) whose setters a subclass supplies. Every inflate and bind factory goes
 * through DataBindingUtil with R.layout.fragment_choose_year and casts the result to this type.
 * Getters return the stored fields, which are null until a setter has run.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalio.torvalio.R;

public abstract class FragmentChooseYearBinding extends ViewDataBinding {
  @NonNull
  public final View horizontalDividerChooseMajor;

  @NonNull
  public final RecyclerView yearsRv;

  /**
   * Stores the value last given to setSearchSuggestionString; the subclass setter writes it
   * directly.
   */
  @Bindable
  protected String mSearchSuggestionString;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Integer mNumMajors;

  @Bindable
  protected Boolean mInitialLoadCompleted;

  /**
   * Takes the two views the subclass found in the inflated layout; both are final and set only
   * here.
   */
  protected FragmentChooseYearBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View horizontalDividerChooseMajor, RecyclerView yearsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalDividerChooseMajor = horizontalDividerChooseMajor;
    this.yearsRv = yearsRv;
  }

  public abstract void setSearchSuggestionString(@Nullable String searchSuggestionString);

  @Nullable
  public String getSearchSuggestionString() {
    return mSearchSuggestionString;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setNumMajors(@Nullable Integer numMajors);

  @Nullable
  public Integer getNumMajors() {
    return mNumMajors;
  }

  public abstract void setInitialLoadCompleted(@Nullable Boolean initialLoadCompleted);

  @Nullable
  public Boolean getInitialLoadCompleted() {
    return mInitialLoadCompleted;
  }

  @NonNull
  public static FragmentChooseYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default DataBindingComponent when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentChooseYearBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_year, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy.
    return (FragmentChooseYearBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_year, null, false, component);
  }

  public static FragmentChooseYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChooseYearBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds to an existing view inflated from fragment_choose_year instead of inflating a new one.
    return (FragmentChooseYearBinding)bind(component, view, R.layout.fragment_choose_year);
  }
}
