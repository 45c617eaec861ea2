/*
 * Typed holder for the views of the fragment_sync layout, plus two bindable click listeners,
 * mNoSyncCode and mReenterSyncCode. The views are a code entry container and four single-character
 * EditText fields; header and description texts; a progress bar with its container and text;
 * success and failure icons and texts; and a reenter button. The static inflate and bind factories
 * pass R.layout.fragment_sync to DataBindingUtil and cast the result to this type. Concrete
 * subclasses implement both listener setters, and the getters here only return the stored fields.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.torvalio.torvalio.R;

public abstract class FragmentSyncBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout codeEditTextContainer;

  @NonNull
  public final TextView noCodeHeader;

  @NonNull
  public final Button reenterSyncCodeButton;

  @NonNull
  public final EditText syncCodeFirstChar;

  @NonNull
  public final EditText syncCodeFourthChar;

  @NonNull
  public final EditText syncCodeSecondChar;

  @NonNull
  public final EditText syncCodeThirdChar;

  @NonNull
  public final TextView syncDescriptionTv;

  @NonNull
  public final TextView syncFailureHelpText;

  @NonNull
  public final TextView syncFailureIcon;

  @NonNull
  public final TextView syncFailureTextHeader;

  @NonNull
  public final TextView syncHeaderTv;

  @NonNull
  public final ProgressBar syncProgressBar;

  @NonNull
  public final ConstraintLayout syncProgressContainer;

  @NonNull
  public final TextView syncProgressTextDescription;

  @NonNull
  public final TextView syncSuccessHeader;

  @NonNull
  public final TextView syncSuccessIcon;

  @NonNull
  public final TextView syncSuccessTextDescription;

  @Bindable
  protected View.OnClickListener mNoSyncCode;

  /**
   * Counterpart for the reenter action, read back by getReenterSyncCode.
   */
  @Bindable
  protected View.OnClickListener mReenterSyncCode;

  /**
   * All eighteen views are stored one-to-one in final fields in alphabetical parameter order, so
   * the code fields arrive as First, Fourth, Second, Third rather than in reading order. Since
   * most are TextViews or EditTexts, a subclass that passed two of them swapped would still
   * compile but would bind the wrong views.
   */
  protected FragmentSyncBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout codeEditTextContainer, TextView noCodeHeader,
      Button reenterSyncCodeButton, EditText syncCodeFirstChar, EditText syncCodeFourthChar,
      EditText syncCodeSecondChar, EditText syncCodeThirdChar, TextView syncDescriptionTv,
      TextView syncFailureHelpText, TextView syncFailureIcon, TextView syncFailureTextHeader,
      TextView syncHeaderTv, ProgressBar syncProgressBar, ConstraintLayout syncProgressContainer,
      TextView syncProgressTextDescription, TextView syncSuccessHeader, TextView syncSuccessIcon,
      TextView syncSuccessTextDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditTextContainer = codeEditTextContainer;
    this.noCodeHeader = noCodeHeader;
    this.reenterSyncCodeButton = reenterSyncCodeButton;
    this.syncCodeFirstChar = syncCodeFirstChar;
    this.syncCodeFourthChar = syncCodeFourthChar;
    this.syncCodeSecondChar = syncCodeSecondChar;
    this.syncCodeThirdChar = syncCodeThirdChar;
    this.syncDescriptionTv = syncDescriptionTv;
    this.syncFailureHelpText = syncFailureHelpText;
    this.syncFailureIcon = syncFailureIcon;
    this.syncFailureTextHeader = syncFailureTextHeader;
    this.syncHeaderTv = syncHeaderTv;
    this.syncProgressBar = syncProgressBar;
    this.syncProgressContainer = syncProgressContainer;
    this.syncProgressTextDescription = syncProgressTextDescription;
    this.syncSuccessHeader = syncSuccessHeader;
    this.syncSuccessIcon = syncSuccessIcon;
    this.syncSuccessTextDescription = syncSuccessTextDescription;
  }

  public abstract void setNoSyncCode(@Nullable View.OnClickListener noSyncCode);

  @Nullable
  public View.OnClickListener getNoSyncCode() {
    return mNoSyncCode;
  }

  /**
   * Declared here but implemented by the concrete binding, which alone decides how the listener
   * reaches the views.
   */
  public abstract void setReenterSyncCode(@Nullable View.OnClickListener reenterSyncCode);

  @Nullable
  public View.OnClickListener getReenterSyncCode() {
    return mReenterSyncCode;
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. Custom binding adapters supplied through a component
    // need the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return (FragmentSyncBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sync, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment, so the caller adds getRoot() to a hierarchy itself and no
    // parent layout params apply.
    return (FragmentSyncBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sync, null, false, component);
  }

  public static FragmentSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSyncBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated fragment_sync view tree instead of inflating a new one.
    return (FragmentSyncBinding)bind(component, view, R.layout.fragment_sync);
  }
}
