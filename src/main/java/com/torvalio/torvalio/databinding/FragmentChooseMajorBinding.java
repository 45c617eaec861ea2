/*
 * Declares the bound views and bindable inputs of the choose-major layout and offers static ways
 * to create a binding for it. Subclasses implement the four abstract setters; the getters return
 * the protected fields those setters write. inflate creates the views from
 * R.layout.fragment_choose_major, while bind attaches a binding to views that already exist.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalio.torvalio.R;

public abstract class FragmentChooseMajorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView availableMajorsRv;

  @NonNull
  public final View horizontalDividerChooseMajor;

  @NonNull
  public final EditText majorSearchEt;

  @NonNull
  public final ProgressBar majorSearchPb;

  @NonNull
  public final TextView noMajorsFoundTv;

  @Bindable
  protected Boolean mInitialLoadCompleted;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Integer mNumMajors;

  @Bindable
  protected String mSearchSuggestionString;

  /**
   * The views arrive already found and cast, so each public field is final and set once here.
   */
  protected FragmentChooseMajorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView availableMajorsRv, View horizontalDividerChooseMajor,
      EditText majorSearchEt, ProgressBar majorSearchPb, TextView noMajorsFoundTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableMajorsRv = availableMajorsRv;
    this.horizontalDividerChooseMajor = horizontalDividerChooseMajor;
    this.majorSearchEt = majorSearchEt;
    this.majorSearchPb = majorSearchPb;
    this.noMajorsFoundTv = noMajorsFoundTv;
  }

  /**
   * Abstract so the subclass can record which input changed before rebinding.
   */
  public abstract void setInitialLoadCompleted(@Nullable Boolean initialLoadCompleted);

  @Nullable
  public Boolean getInitialLoadCompleted() {
    return mInitialLoadCompleted;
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

  public abstract void setSearchSuggestionString(@Nullable String searchSuggestionString);

  @Nullable
  public String getSearchSuggestionString() {
    return mSearchSuggestionString;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the new views are added to
   * root or only take its layout parameters.
   */
  @NonNull
  public static FragmentChooseMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentChooseMajorBinding)DataBindingUtil.<FragmentChooseMajorBinding>inflate(inflater, R.layout.fragment_choose_major, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply.
   */
  @NonNull
  public static FragmentChooseMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentChooseMajorBinding)DataBindingUtil.<FragmentChooseMajorBinding>inflate(inflater, R.layout.fragment_choose_major, null, false, component);
  }

  /**
   * Binds views that are already inflated and checks them against R.layout.fragment_choose_major.
   */
  public static FragmentChooseMajorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChooseMajorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentChooseMajorBinding)bind(component, view, R.layout.fragment_choose_major);
  }
}
