/*
 * Typed holder for the views of the fragment_sync_additional_support layout, plus one bindable
 * string, mLinkToDisplay. The views are a scroller; header, body and link texts; and four step
 * groups named by number, each with a container, a circle text and a step text. The static inflate
 * and bind factories pass the layout id to DataBindingUtil and cast the result to this type. A
 * concrete subclass implements setLinkToDisplay, so callers obtain a binding first and then set
 * the string.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

public abstract class FragmentSyncAdditionalSupportBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView classDetailDescriptionScroller;

  @NonNull
  public final ConstraintLayout containerForSyncSteps;

  @NonNull
  public final ConstraintLayout stepFourContainer;

  @NonNull
  public final TextView stepFourText;

  @NonNull
  public final ConstraintLayout stepOneContainer;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final ConstraintLayout stepThreeContainer;

  @NonNull
  public final TextView stepThreeText;

  @NonNull
  public final ConstraintLayout stepTwoContainer;

  @NonNull
  public final TextView stepTwoText;

  @NonNull
  public final TextView syncHelpCircleFour;

  @NonNull
  public final TextView syncHelpCircleOne;

  @NonNull
  public final TextView syncHelpCircleThree;

  @NonNull
  public final TextView syncHelpCircleTwo;

  @NonNull
  public final TextView syncSupportBody;

  @NonNull
  public final TextView syncSupportHeaderTv;

  @NonNull
  public final TextView syncSupportLink;

  @Bindable
  protected String mLinkToDisplay;

  /**
   * All seventeen views are stored one-to-one in final fields, in alphabetical parameter order
   * rather than layout order. Since most are TextViews, a subclass that passed two of them swapped
   * would still compile but would bind the wrong views.
   */
  protected FragmentSyncAdditionalSupportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ScrollView classDetailDescriptionScroller,
      ConstraintLayout containerForSyncSteps, ConstraintLayout stepFourContainer,
      TextView stepFourText, ConstraintLayout stepOneContainer, TextView stepOneText,
      ConstraintLayout stepThreeContainer, TextView stepThreeText,
      ConstraintLayout stepTwoContainer, TextView stepTwoText, TextView syncHelpCircleFour,
      TextView syncHelpCircleOne, TextView syncHelpCircleThree, TextView syncHelpCircleTwo,
      TextView syncSupportBody, TextView syncSupportHeaderTv, TextView syncSupportLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classDetailDescriptionScroller = classDetailDescriptionScroller;
    this.containerForSyncSteps = containerForSyncSteps;
    this.stepFourContainer = stepFourContainer;
    this.stepFourText = stepFourText;
    this.stepOneContainer = stepOneContainer;
    this.stepOneText = stepOneText;
    this.stepThreeContainer = stepThreeContainer;
    this.stepThreeText = stepThreeText;
    this.stepTwoContainer = stepTwoContainer;
    this.stepTwoText = stepTwoText;
    this.syncHelpCircleFour = syncHelpCircleFour;
    this.syncHelpCircleOne = syncHelpCircleOne;
    this.syncHelpCircleThree = syncHelpCircleThree;
    this.syncHelpCircleTwo = syncHelpCircleTwo;
    this.syncSupportBody = syncSupportBody;
    this.syncSupportHeaderTv = syncSupportHeaderTv;
    this.syncSupportLink = syncSupportLink;
  }

  public abstract void setLinkToDisplay(@Nullable String linkToDisplay);

  @Nullable
  public String getLinkToDisplay() {
    // Returns the stored value, not the text shown on screen, which can lag behind until a pending
    // bind runs.
    return mLinkToDisplay;
  }

  @NonNull
  public static FragmentSyncAdditionalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. Custom binding adapters supplied through a component
    // need the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyncAdditionalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return (FragmentSyncAdditionalSupportBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sync_additional_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyncAdditionalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyncAdditionalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment, so the caller adds getRoot() to a hierarchy itself and no
    // parent layout params apply.
    return (FragmentSyncAdditionalSupportBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sync_additional_support, null, false, component);
  }

  public static FragmentSyncAdditionalSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSyncAdditionalSupportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view tree of this layout instead of inflating a new one.
    return (FragmentSyncAdditionalSupportBinding)bind(component, view, R.layout.fragment_sync_additional_support);
  }
}
