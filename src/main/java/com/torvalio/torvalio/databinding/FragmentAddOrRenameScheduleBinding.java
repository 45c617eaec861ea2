/*
 * Declares the typed binding for the add-or-rename-schedule layout. It holds three view references
 * fixed at construction, three bindable values kept in protected fields (a click listener and two
 * strings), and static factories that produce instances. The setters are abstract, so a concrete
 * subclass decides how a new value reaches the views; the getters here only read the fields back.
 * Callers get an instance through inflate or bind rather than the protected constructor.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

public abstract class FragmentAddOrRenameScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNewScheduleHeaderTv;

  @NonNull
  public final Button createNewScheduleButton;

  @NonNull
  public final EditText newScheduleEditText;

  @Bindable
  protected View.OnClickListener mCreateSchedule;

  @Bindable
  protected String mDefaultScheduleName;

  @Bindable
  protected String mButtonText;

  /**
   * Receives views the subclass has already located, and hands the binding component, the root and
   * the count of observed local fields to ViewDataBinding.
   */
  protected FragmentAddOrRenameScheduleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addNewScheduleHeaderTv, Button createNewScheduleButton,
      EditText newScheduleEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewScheduleHeaderTv = addNewScheduleHeaderTv;
    this.createNewScheduleButton = createNewScheduleButton;
    this.newScheduleEditText = newScheduleEditText;
  }

  public abstract void setCreateSchedule(@Nullable View.OnClickListener createSchedule);

  /**
   * Returns whatever was last stored in mCreateSchedule, which is null until something assigns it.
   */
  @Nullable
  public View.OnClickListener getCreateSchedule() {
    return mCreateSchedule;
  }

  public abstract void setDefaultScheduleName(@Nullable String defaultScheduleName);

  @Nullable
  public String getDefaultScheduleName() {
    return mDefaultScheduleName;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  /**
   * Delegates to the four-argument overload with the default DataBindingComponent, so both paths
   * inflate the same layout.
   */
  @NonNull
  public static FragmentAddOrRenameScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddOrRenameScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentAddOrRenameScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_add_or_rename_schedule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentAddOrRenameScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddOrRenameScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentAddOrRenameScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_add_or_rename_schedule, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast succeeds only if the view came from
   * fragment_add_or_rename_schedule.
   */
  public static FragmentAddOrRenameScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddOrRenameScheduleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentAddOrRenameScheduleBinding)bind(component, view, R.layout.fragment_add_or_rename_schedule);
  }
}
