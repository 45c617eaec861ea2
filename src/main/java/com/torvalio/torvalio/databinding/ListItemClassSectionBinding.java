/*
 * Declares the typed handle for the class-section list item. It holds thirteen final view fields
 * and six bindable variables: three click listeners, two Boolean flags and a ClassSection. A
 * concrete subclass implements the setters that store these variables and apply them. Every
 * inflate overload reaches DataBindingUtil.inflate with layout list_item_class_section, supplying
 * the default DataBindingComponent, and a null, unattached parent when these are not given. The
 * bind overloads wrap a view that has already been inflated. Getters return the last value set,
 * which is null until a setter runs.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;
import com.torvalio.torvalio.data.dataclasses.ClassSection;

/**
 * Callers obtain instances through the static inflate and bind methods, because the constructor is
 * protected.
 */
public abstract class ListItemClassSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView classDayAndTimeClassSectionTv;

  @NonNull
  public final TextView classDetailDescription;

  @NonNull
  public final CardView classSectionCv;

  @NonNull
  public final TextView classTitleClassSectionTv;

  @NonNull
  public final ConstraintLayout constraintContainerClassSection;

  @NonNull
  public final LinearLayout descriptionLl;

  @NonNull
  public final ProgressBar descriptionProgressBar;

  @NonNull
  public final TextView fontTextView;

  @NonNull
  public final CardView fontTextViewCardView;

  @NonNull
  public final TextView instructorNameClassSectionTv;

  @NonNull
  public final TextView instructorRatingClassSectionTv;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView subjectNumberSectionTv;

  @Bindable
  protected View.OnClickListener mClickListenerForSavingClass;

  @Bindable
  protected View.OnClickListener mClickListenerForInfoIcon;

  @Bindable
  protected View.OnClickListener mInfoClickListener;

  /**
   * The flag is boxed, so it can be null. The implementation unboxes it with safeUnbox, which
   * turns null into false.
   */
  @Bindable
  protected Boolean mDescriptionHidden;

  @Bindable
  protected Boolean mDescriptionIsSmall;

  @Bindable
  protected ClassSection mClassSection;

  /**
   * Receives each view already cast by the subclass, in this fixed parameter order. The subclass
   * maps slots positionally, so reordering these parameters would silently swap views.
   */
  protected ListItemClassSectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView classDayAndTimeClassSectionTv, TextView classDetailDescription,
      CardView classSectionCv, TextView classTitleClassSectionTv,
      ConstraintLayout constraintContainerClassSection, LinearLayout descriptionLl,
      ProgressBar descriptionProgressBar, TextView fontTextView, CardView fontTextViewCardView,
      TextView instructorNameClassSectionTv, TextView instructorRatingClassSectionTv,
      ScrollView scroller, TextView subjectNumberSectionTv) {
    // This must run first; it registers the root and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.classDayAndTimeClassSectionTv = classDayAndTimeClassSectionTv;
    this.classDetailDescription = classDetailDescription;
    this.classSectionCv = classSectionCv;
    this.classTitleClassSectionTv = classTitleClassSectionTv;
    this.constraintContainerClassSection = constraintContainerClassSection;
    this.descriptionLl = descriptionLl;
    this.descriptionProgressBar = descriptionProgressBar;
    this.fontTextView = fontTextView;
    this.fontTextViewCardView = fontTextViewCardView;
    this.instructorNameClassSectionTv = instructorNameClassSectionTv;
    this.instructorRatingClassSectionTv = instructorRatingClassSectionTv;
    this.scroller = scroller;
    this.subjectNumberSectionTv = subjectNumberSectionTv;
  }

  @Nullable
  public View.OnClickListener getClickListenerForSavingClass() {
    return mClickListenerForSavingClass;
  }

  @Nullable
  public View.OnClickListener getClickListenerForInfoIcon() {
    return mClickListenerForInfoIcon;
  }

  @Nullable
  public View.OnClickListener getInfoClickListener() {
    return mInfoClickListener;
  }

  @Nullable
  public Boolean getDescriptionHidden() {
    return mDescriptionHidden;
  }

  @Nullable
  public Boolean getDescriptionIsSmall() {
    return mDescriptionIsSmall;
  }

  @Nullable
  public ClassSection getClassSection() {
    return mClassSection;
  }

  /**
   * The setters are abstract, so the concrete class decides whether a new value marks the binding
   * dirty and schedules a rebind.
   */
  public abstract void setClickListenerForSavingClass(
      @Nullable View.OnClickListener clickListenerForSavingClass);

  public abstract void setClickListenerForInfoIcon(
      @Nullable View.OnClickListener clickListenerForInfoIcon);

  public abstract void setInfoClickListener(@Nullable View.OnClickListener infoClickListener);

  public abstract void setDescriptionHidden(@Nullable Boolean descriptionHidden);

  public abstract void setDescriptionIsSmall(@Nullable Boolean descriptionIsSmall);

  public abstract void setClassSection(@Nullable ClassSection classSection);

  @NonNull
  public static ListItemClassSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the next overload, a null parent with attachToRoot
    // false. The caller must therefore add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemClassSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the layout resource is fixed, and DataBindingUtil returns the binding
    // registered for that layout.
    return (ListItemClassSectionBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_class_section, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemClassSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets LayoutInflater resolve the root's layout parameters against it.
    // attachToRoot false lets the caller add the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemClassSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ListItemClassSectionBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_class_section, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing view with the default component. The view must have been inflated from
   * list_item_class_section.
   */
  public static ListItemClassSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemClassSectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding's static bind with this layout id. The cast relies on the view
    // coming from that layout.
    return (ListItemClassSectionBinding)bind(bindingComponent, view, R.layout.list_item_class_section);
  }
}
