/*
 * Declares the typed view handle and the bindable values for the list_item_major layout: one
 * TextView, plus a click listener and a MajorSubject. Static factories create the binding. The
 * inflate overloads that take no component pass DataBindingUtil's default one, and those that take
 * no parent inflate with a null root and no attachment. bind wraps a view that is already
 * inflated. The setters are abstract so the subclass can mark its dirty bits and request a rebind
 * when a value changes.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;
import com.torvalio.torvalio.data.dataclasses.MajorSubject;

public abstract class ListItemMajorBinding extends ViewDataBinding {
  @NonNull
  public final TextView subjectListItemTv;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected MajorSubject mMajorSubject;

  protected ListItemMajorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView subjectListItemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subjectListItemTv = subjectListItemTv;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setMajorSubject(@Nullable MajorSubject majorSubject);

  @Nullable
  public MajorSubject getMajorSubject() {
    return mMajorSubject;
  }

  @NonNull
  public static ListItemMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params; attachToRoot decides whether the new row is added to root right
   * away.
   */
  @NonNull
  public static ListItemMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ListItemMajorBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_major, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attachment, the row gets no layout params until a container adds
    // it.
    return (ListItemMajorBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_major, null, false, component);
  }

  public static ListItemMajorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemMajorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding type to build for view, so the cast relies on
    // view coming from list_item_major.
    return (ListItemMajorBinding)bind(component, view, R.layout.list_item_major);
  }
}
