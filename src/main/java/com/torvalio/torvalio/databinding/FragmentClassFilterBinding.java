/*
 * Holds references to the class filter layout's views plus four bindable values: an apply-filter
 * listener, two time label strings and a day button listener. Setters are abstract and left to a
 * subclass, while the getters return the protected fields, which are null until set. Every static
 * inflate overload ends in DataBindingUtil.inflate with the fixed layout fragment_class_filter,
 * and the overloads without a component use the default one. bind wraps a view that is already
 * inflated instead of creating one.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;
import com.google.android.material.slider.RangeSlider;

public abstract class FragmentClassFilterBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mApplyFilter;

  @Bindable
  protected String mStartTimeLabelText;

  @Bindable
  protected String mEndTimeLabelText;

  @Bindable
  protected View.OnClickListener mDayButtonClickListener;

  @NonNull
  public final Button applyFilterButton;

  @NonNull
  public final ConstraintLayout applyFilterContainer;

  @NonNull
  public final LinearLayout dayButtonContainer;

  @NonNull
  public final TextView dayButtonHeader;

  @NonNull
  public final TextView endTimeLabel;

  @NonNull
  public final Button friBtn;

  @NonNull
  public final Button monBtn;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final Button thuBtn;

  @NonNull
  public final TextView timeFilterHeader;

  @NonNull
  public final ConstraintLayout timeLabelContainer;

  @NonNull
  public final RangeSlider timeSlider;

  @NonNull
  public final RelativeLayout timeSliderContainer;

  @NonNull
  public final Button tueBtn;

  @NonNull
  public final Button wedBtn;

  /**
   * Stores the views the subclass passes in, in parameter order, and forwards the observed-field
   * count to ViewDataBinding unchanged.
   */
  protected FragmentClassFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button applyFilterButton, ConstraintLayout applyFilterContainer,
      LinearLayout dayButtonContainer, TextView dayButtonHeader, TextView endTimeLabel,
      Button friBtn, Button monBtn, TextView startTimeLabel, Button thuBtn, TextView timeFilterHeader,
      ConstraintLayout timeLabelContainer, RangeSlider timeSlider, RelativeLayout timeSliderContainer,
      Button tueBtn, Button wedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilterButton = applyFilterButton;
    this.applyFilterContainer = applyFilterContainer;
    this.dayButtonContainer = dayButtonContainer;
    this.dayButtonHeader = dayButtonHeader;
    this.endTimeLabel = endTimeLabel;
    this.friBtn = friBtn;
    this.monBtn = monBtn;
    this.startTimeLabel = startTimeLabel;
    this.thuBtn = thuBtn;
    this.timeFilterHeader = timeFilterHeader;
    this.timeLabelContainer = timeLabelContainer;
    this.timeSlider = timeSlider;
    this.timeSliderContainer = timeSliderContainer;
    this.tueBtn = tueBtn;
    this.wedBtn = wedBtn;
  }

  /**
   * The subclass decides how the listener reaches the views. The getter below only returns the
   * last stored value.
   */
  public abstract void setApplyFilter(@Nullable View.OnClickListener applyFilter);

  @Nullable
  public View.OnClickListener getApplyFilter() {
    return mApplyFilter;
  }

  public abstract void setStartTimeLabelText(@Nullable String startTimeLabelText);

  @Nullable
  public String getStartTimeLabelText() {
    return mStartTimeLabelText;
  }

  public abstract void setEndTimeLabelText(@Nullable String endTimeLabelText);

  @Nullable
  public String getEndTimeLabelText() {
    return mEndTimeLabelText;
  }

  public abstract void setDayButtonClickListener(
      @Nullable View.OnClickListener dayButtonClickListener);

  @Nullable
  public View.OnClickListener getDayButtonClickListener() {
    return mDayButtonClickListener;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated view is added to root
   * right away.
   */
  @NonNull
  public static FragmentClassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentClassFilterBinding>inflate(inflater, R.layout.fragment_class_filter, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated view is detached and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentClassFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes null and false, so the layout params come from no parent.
    return DataBindingUtil.<FragmentClassFilterBinding>inflate(inflater, R.layout.fragment_class_filter, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static FragmentClassFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentClassFilterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Asks ViewDataBinding for the binding tied to this layout id and casts the result to this
    // type.
    return (FragmentClassFilterBinding)bind(component, view, R.layout.fragment_class_filter);
  }
}
