/*
 * Declares the typed binding for the saved-class footer row. It holds three bindable values in
 * protected fields, which are read through getters and written only through abstract setters that
 * a subclass implements to refresh the views. Every static inflate and bind overload ends in a
 * DataBindingUtil call with R.layout.footer_saved_class. The overloads without a component pass
 * the default one, and the two-argument inflate inflates with no parent and does not attach.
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

import com.torvalio.torvalio.R;

/**
 * Base binding for footer_saved_class, the last row of the saved-class list: the custom note, its
 * action text and the row's click listener. No view of the footer has an id, so there are no view
 * fields.
 */
public abstract class FooterSavedClassBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mCustomNoteText;

  @Bindable
  protected String mCustomNoteAction;

  protected FooterSavedClassBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the concrete binding can store the value and also mark it dirty. The views
   * are written only for dirty values, so assigning mClickListener directly would never reach the
   * row.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCustomNoteText(@Nullable String customNoteText);

  @Nullable
  public String getCustomNoteText() {
    return mCustomNoteText;
  }

  public abstract void setCustomNoteAction(@Nullable String customNoteAction);

  @Nullable
  public String getCustomNoteAction() {
    return mCustomNoteAction;
  }

  @NonNull
  public static FooterSavedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterSavedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FooterSavedClassBinding>inflate(inflater, R.layout.footer_saved_class, root, attachToRoot, component);
  }

  @NonNull
  public static FooterSavedClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FooterSavedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and false, the row gets no layout params from a parent and is added to no
    // view, so the caller must attach it.
    return DataBindingUtil.<FooterSavedClassBinding>inflate(inflater, R.layout.footer_saved_class, null, false, component);
  }

  public static FooterSavedClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FooterSavedClassBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id passed here picks which binding is created, so the view must be the root of a
    // footer_saved_class layout for this cast to hold.
    return (FooterSavedClassBinding)bind(component, view, R.layout.footer_saved_class);
  }
}
