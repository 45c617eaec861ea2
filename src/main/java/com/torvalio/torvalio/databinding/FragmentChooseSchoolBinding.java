/*
 * Declares the binding contract for the school-choice layout. It exposes five views of the
 * inflated layout as final fields, and three nullable bindable values (a loading flag, a school
 * count and an initial-load flag) whose setters a subclass implements to turn them into view
 * state. Every static inflate and bind factory goes through DataBindingUtil with
 * R.layout.fragment_choose_school and casts the result to this type. Getters just return the
 * stored fields, which stay null until a setter runs.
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

public abstract class FragmentChooseSchoolBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView availableSchoolsRv;

  @NonNull
  public final TextView noSchoolsFoundTv;

  @NonNull
  public final EditText schoolSearchEt;

  @NonNull
  public final ProgressBar schoolSearchPb;

  @NonNull
  public final View view;

  /**
   * Holds the value last passed to setLoading by the subclass setter; it is null until that setter
   * has run, so readers must allow for null.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Integer mNumSchools;

  @Bindable
  protected Boolean mInitialLoadCompleted;

  /**
   * Receives views the subclass has already located in the inflated layout; _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected FragmentChooseSchoolBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView availableSchoolsRv, TextView noSchoolsFoundTv, EditText schoolSearchEt,
      ProgressBar schoolSearchPb, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableSchoolsRv = availableSchoolsRv;
    this.noSchoolsFoundTv = noSchoolsFoundTv;
    this.schoolSearchEt = schoolSearchEt;
    this.schoolSearchPb = schoolSearchPb;
    this.view = view;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setNumSchools(@Nullable Integer numSchools);

  @Nullable
  public Integer getNumSchools() {
    return mNumSchools;
  }

  public abstract void setInitialLoadCompleted(@Nullable Boolean initialLoadCompleted);

  @Nullable
  public Boolean getInitialLoadCompleted() {
    return mInitialLoadCompleted;
  }

  @NonNull
  public static FragmentChooseSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent when the caller supplies none; the other
    // overloads do the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentChooseSchoolBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_school, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return (FragmentChooseSchoolBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_school, null, false, component);
  }

  public static FragmentChooseSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChooseSchoolBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches to a view already inflated from fragment_choose_school instead of inflating a new
    // one.
    return (FragmentChooseSchoolBinding)bind(component, view, R.layout.fragment_choose_school);
  }
}
