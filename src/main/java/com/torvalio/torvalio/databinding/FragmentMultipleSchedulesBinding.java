/*
 * Declares the typed binding for the schedules screen. It has public final fields for two lists,
 * set once by the constructor, and one bindable click listener. The listener is read through a
 * getter and written through an abstract setter that a subclass implements to update the view.
 * Every static inflate and bind overload leads to DataBindingUtil with
 * R.layout.fragment_multiple_schedules, and those without a component use the default one.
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

/**
 * Base binding for fragment_multiple_schedules: the schedule list, the view-option list, and the
 * listener of the new-schedule button.
 */
public abstract class FragmentMultipleSchedulesBinding extends ViewDataBinding {
  /**
   * No bound value reaches this list, so its adapter and layout manager are left to the code that
   * holds the binding.
   */
  @NonNull
  public final RecyclerView classViewOptionsRecyclerView;

  @NonNull
  public final RecyclerView multipleSchedulesRecyclerView;

  @Bindable
  protected View.OnClickListener mAddNewSchedule;

  /**
   * Both lists have the same type, so a caller that swaps the two arguments still compiles but
   * assigns each field the other list.
   */
  protected FragmentMultipleSchedulesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView classViewOptionsRecyclerView,
      RecyclerView multipleSchedulesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classViewOptionsRecyclerView = classViewOptionsRecyclerView;
    this.multipleSchedulesRecyclerView = multipleSchedulesRecyclerView;
  }

  /**
   * Implementations must mark the value dirty; setting mAddNewSchedule directly would not reach
   * the button.
   */
  public abstract void setAddNewSchedule(@Nullable View.OnClickListener addNewSchedule);

  @Nullable
  public View.OnClickListener getAddNewSchedule() {
    return mAddNewSchedule;
  }

  @NonNull
  public static FragmentMultipleSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultipleSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root still supplies layout params but the inflated view is not
    // added to it.
    return DataBindingUtil.<FragmentMultipleSchedulesBinding>inflate(inflater, R.layout.fragment_multiple_schedules, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultipleSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultipleSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMultipleSchedulesBinding>inflate(inflater, R.layout.fragment_multiple_schedules, null, false, component);
  }

  public static FragmentMultipleSchedulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMultipleSchedulesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be a fragment_multiple_schedules root for this cast to hold.
    return (FragmentMultipleSchedulesBinding)bind(component, view, R.layout.fragment_multiple_schedules);
  }
}
