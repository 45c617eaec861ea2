/*
 * Typed holder for the views of the fragment_support layout plus one bindable click listener,
 * mOnContactUs. The static inflate and bind factories pass R.layout.fragment_support to
 * DataBindingUtil and cast the result to this type. A concrete subclass implements setOnContactUs,
 * so callers obtain a binding first and then set the listener.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final Button contactUsButtonInSupport;

  @NonNull
  public final ConstraintLayout contactUsContainer;

  @NonNull
  public final TextView contactUsText;

  @NonNull
  public final TextView faqHeaderTv;

  @NonNull
  public final RecyclerView myRecyclerView;

  @Bindable
  protected View.OnClickListener mOnContactUs;

  /**
   * Each view argument is stored as is in its final field, so a subclass must pass them in this
   * alphabetical parameter order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentSupportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button contactUsButtonInSupport, ConstraintLayout contactUsContainer,
      TextView contactUsText, TextView faqHeaderTv, RecyclerView myRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUsButtonInSupport = contactUsButtonInSupport;
    this.contactUsContainer = contactUsContainer;
    this.contactUsText = contactUsText;
    this.faqHeaderTv = faqHeaderTv;
    this.myRecyclerView = myRecyclerView;
  }

  public abstract void setOnContactUs(@Nullable View.OnClickListener onContactUs);

  @Nullable
  public View.OnClickListener getOnContactUs() {
    return mOnContactUs;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. Custom binding adapters supplied through a component
    // need the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentSupportBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
    return (FragmentSupportBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_support, null, false, component);
  }

  public static FragmentSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSupportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated fragment_support view tree instead of inflating a new one.
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
