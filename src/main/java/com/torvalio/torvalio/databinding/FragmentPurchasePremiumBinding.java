/*
 * Gives typed access to the fragment_purchase_premium layout. The constructor stores each view it
 * is handed in a final field, so those references stay fixed for the life of the binding. The five
 * bindable values live in protected fields: the getters here read them, and only the subclass's
 * setters write them. Callers get an instance from the static inflate or bind methods, then set
 * the values. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_purchase_premium, and bind ends in ViewDataBinding.bind with the same layout.
 * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

/**
 * Base binding for fragment_purchase_premium: the ten views with ids and five bindable values.
 * FragmentPurchasePremiumBindingImpl implements the setters.
 */
public abstract class FragmentPurchasePremiumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerForView;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final View middleLineOne;

  @NonNull
  public final View middleLineTwo;

  @NonNull
  public final Button purchasePremiumBtn;

  @NonNull
  public final AppCompatTextView purchasePremiumDescriptionTv;

  @NonNull
  public final AppCompatTextView purchasePremiumHeaderTv;

  @NonNull
  public final AppCompatTextView redeemPremiumDescriptionTv;

  @NonNull
  public final Button referralBtn;

  @NonNull
  public final TextView theORTv;

  @Bindable
  protected String mSemester;

  @Bindable
  protected String mBuyPremiumButtonText;

  @Bindable
  protected Boolean mReferralsAllowed;

  /**
   * The two listeners are stored like the other values, so the subclass's setters decide which
   * view each one reaches.
   */
  @Bindable
  protected View.OnClickListener mPremiumClickListener;

  @Bindable
  protected View.OnClickListener mReferralClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments arrive in the same order
   * as the fields and are stored unchanged.
   */
  protected FragmentPurchasePremiumBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerForView, ConstraintLayout middleContainer,
      View middleLineOne, View middleLineTwo, Button purchasePremiumBtn,
      AppCompatTextView purchasePremiumDescriptionTv, AppCompatTextView purchasePremiumHeaderTv,
      AppCompatTextView redeemPremiumDescriptionTv, Button referralBtn, TextView theORTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerForView = containerForView;
    this.middleContainer = middleContainer;
    this.middleLineOne = middleLineOne;
    this.middleLineTwo = middleLineTwo;
    this.purchasePremiumBtn = purchasePremiumBtn;
    this.purchasePremiumDescriptionTv = purchasePremiumDescriptionTv;
    this.purchasePremiumHeaderTv = purchasePremiumHeaderTv;
    this.redeemPremiumDescriptionTv = redeemPremiumDescriptionTv;
    this.referralBtn = referralBtn;
    this.theORTv = theORTv;
  }

  public abstract void setSemester(@Nullable String semester);

  @Nullable
  public String getSemester() {
    return mSemester;
  }

  public abstract void setBuyPremiumButtonText(@Nullable String buyPremiumButtonText);

  @Nullable
  public String getBuyPremiumButtonText() {
    return mBuyPremiumButtonText;
  }

  public abstract void setReferralsAllowed(@Nullable Boolean referralsAllowed);

  @Nullable
  public Boolean getReferralsAllowed() {
    return mReferralsAllowed;
  }

  public abstract void setPremiumClickListener(@Nullable View.OnClickListener premiumClickListener);

  @Nullable
  public View.OnClickListener getPremiumClickListener() {
    return mPremiumClickListener;
  }

  public abstract void setReferralClickListener(@Nullable View.OnClickListener referralClickListener);

  @Nullable
  public View.OnClickListener getReferralClickListener() {
    return mReferralClickListener;
  }

  /**
   * attachToRoot keeps LayoutInflater's meaning: when it is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentPurchasePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPurchasePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentPurchasePremiumBinding>inflate(inflater, R.layout.fragment_purchase_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned root view is not attached to
   * anything and the caller must add it.
   */
  @NonNull
  public static FragmentPurchasePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentPurchasePremiumBinding>inflate(inflater, R.layout.fragment_purchase_premium, null, false, component);
  }

  public static FragmentPurchasePremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPurchasePremiumBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind returns the base binding type, hence the cast to this class.
    return (FragmentPurchasePremiumBinding)bind(component, view, R.layout.fragment_purchase_premium);
  }
}
