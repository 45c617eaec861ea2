/*
 * Declares the view handles and bindable values for the list_item_saved_class layout. The handles
 * are four TextViews and a plain View, and the values are a SavedClass, two click listeners and
 * three nullable Boolean flags. Values enter through the abstract setters, which a subclass
 * implements to update the views, and are read back through the getters, which return the stored
 * fields. The static inflate and bind methods build a binding for that layout, using
 * DataBindingUtil's default component when none is passed.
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
import com.torvalio.torvalio.data.dataclasses.SavedClass;

public abstract class ListItemSavedClassBinding extends ViewDataBinding {
  @NonNull
  public final TextView classDaysAndTimeSavedClass;

  /**
   * Typed as a plain View, unlike the other handles, so only View methods are available on it
   * here.
   */
  @NonNull
  public final View classStatusCircle;

  @NonNull
  public final TextView classTitleSavedClass;

  @NonNull
  public final TextView savedClassBellIcon;

  @NonNull
  public final TextView subjectNumberSectionTv;

  @Bindable
  protected View.OnClickListener mViewClassDetail;

  @Bindable
  protected SavedClass mSavedClass;

  @Bindable
  protected View.OnClickListener mStartTrackingClass;

  /**
   * Boxed Booleans: callers may pass null, so code that reads these must handle null as well as
   * true and false.
   */
  @Bindable
  protected Boolean mShowBell;

  @Bindable
  protected Boolean mShowStatusConstraintLayout;

  @Bindable
  protected Boolean mShowClassStatusCircle;

  /**
   * The views are stored once in final fields; a subclass supplies them in the constructor's
   * parameter order.
   */
  protected ListItemSavedClassBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView classDaysAndTimeSavedClass, View classStatusCircle,
      TextView classTitleSavedClass, TextView savedClassBellIcon, TextView subjectNumberSectionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classDaysAndTimeSavedClass = classDaysAndTimeSavedClass;
    this.classStatusCircle = classStatusCircle;
    this.classTitleSavedClass = classTitleSavedClass;
    this.savedClassBellIcon = savedClassBellIcon;
    this.subjectNumberSectionTv = subjectNumberSectionTv;
  }

  public abstract void setViewClassDetail(@Nullable View.OnClickListener viewClassDetail);

  @Nullable
  public View.OnClickListener getViewClassDetail() {
    return mViewClassDetail;
  }

  public abstract void setSavedClass(@Nullable SavedClass savedClass);

  @Nullable
  public SavedClass getSavedClass() {
    return mSavedClass;
  }

  public abstract void setStartTrackingClass(@Nullable View.OnClickListener startTrackingClass);

  @Nullable
  public View.OnClickListener getStartTrackingClass() {
    return mStartTrackingClass;
  }

  public abstract void setShowBell(@Nullable Boolean showBell);

  @Nullable
  public Boolean getShowBell() {
    return mShowBell;
  }

  public abstract void setShowStatusConstraintLayout(
      @Nullable Boolean showStatusConstraintLayout);

  @Nullable
  public Boolean getShowStatusConstraintLayout() {
    return mShowStatusConstraintLayout;
  }

  public abstract void setShowClassStatusCircle(@Nullable Boolean showClassStatusCircle);

  @Nullable
  public Boolean getShowClassStatusCircle() {
    return mShowClassStatusCircle;
  }

  @NonNull
  public static ListItemSavedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSavedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the row to root; false uses root only for layout params.
    return (ListItemSavedClassBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_saved_class, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSavedClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSavedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attachment, the row has no container layout params until it is
    // added to one.
    return (ListItemSavedClassBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_saved_class, null, false, component);
  }

  public static ListItemSavedClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSavedClassBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must come from list_item_saved_class; the layout id tells the library which binding to
    // build, and the cast relies on that.
    return (ListItemSavedClassBinding)bind(component, view, R.layout.list_item_saved_class);
  }
}
