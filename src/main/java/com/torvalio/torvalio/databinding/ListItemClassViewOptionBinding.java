/*
 * Typed handle for one view-option list item. It holds a single TextView and four bindable
 * variables: a name string, a status string, a click listener and a text colour string, whose
 * setters a concrete subclass implements. The inflate overloads reach DataBindingUtil.inflate with
 * list_item_class_view_option, supplying the default component when none is given. The bind
 * overloads wrap a view that has already been inflated.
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

public abstract class ListItemClassViewOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView viewOptionName;

  @Bindable
  protected String mViewOptionNameForBinding;

  @Bindable
  protected String mViewOptionStatus;

  @Bindable
  protected View.OnClickListener mSelectViewOption;

  @Bindable
  protected String mColorForText;

  /**
   * The subclass supplies the cast TextView; the superclass call must come first.
   */
  protected ListItemClassViewOptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView viewOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewOptionName = viewOptionName;
  }

  @Nullable
  public String getViewOptionNameForBinding() {
    return mViewOptionNameForBinding;
  }

  @Nullable
  public String getViewOptionStatus() {
    return mViewOptionStatus;
  }

  @Nullable
  public View.OnClickListener getSelectViewOption() {
    return mSelectViewOption;
  }

  @Nullable
  public String getColorForText() {
    return mColorForText;
  }

  public abstract void setViewOptionNameForBinding(@Nullable String viewOptionNameForBinding);

  public abstract void setViewOptionStatus(@Nullable String viewOptionStatus);

  public abstract void setSelectViewOption(@Nullable View.OnClickListener selectViewOption);

  public abstract void setColorForText(@Nullable String colorForText);

  /**
   * Uses the default component with a null parent and no attachment, so the caller must add the
   * root view itself.
   */
  @NonNull
  public static ListItemClassViewOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemClassViewOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the layout resource is fixed.
    return (ListItemClassViewOptionBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_class_view_option, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemClassViewOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemClassViewOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ListItemClassViewOptionBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_class_view_option, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must have been inflated from list_item_class_view_option for the cast to succeed.
   */
  public static ListItemClassViewOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemClassViewOptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemClassViewOptionBinding)bind(bindingComponent, view, R.layout.list_item_class_view_option);
  }
}
