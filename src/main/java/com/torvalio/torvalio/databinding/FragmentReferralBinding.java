/*
 * Declares the referral screen's binding: public references to ten views, plus bindable fields for
 * a share link, the referral count in number and text form, and four click listeners. The fields
 * are read through getters and written through abstract setters that FragmentReferralBindingImpl
 * implements. Static inflate and bind overloads create or attach an instance for
 * R.layout.fragment_referral. Each overload without a component falls back to DataBindingUtil's
 * default component.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

public abstract class FragmentReferralBinding extends ViewDataBinding {
    /**
     * The view references are final and set once by the constructor from the array the subclass
     * builds.
     */
    @NonNull
    public final Button copyBtn;
    @NonNull
    public final Button disabledRedeemButton;
    @NonNull
    public final View divider;
    @NonNull
    public final Button enabledRedeemButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final TextView linkTv;
    @NonNull
    public final AppCompatTextView referredFriendsTv;
    @NonNull
    public final Button shareBtn;
    /**
     * The backing fields are protected so the subclass setters can write them. Each getter returns
     * the last value set, or null before any set.
     */
    @Bindable
    protected String mLink;
    /**
     * Integer rather than int, so the count can be null; the subclass unboxes null as 0.
     */
    @Bindable
    protected Integer mNumReferred;
    @Bindable
    protected String mNumReferredString;
    @Bindable
    protected View.OnClickListener mOnCopyClick;
    @Bindable
    protected View.OnClickListener mOnDisabledRedeemClick;
    @Bindable
    protected View.OnClickListener mOnRedeemClick;
    @Bindable
    protected View.OnClickListener mOnShareClick;

    /**
     * The subclass passes views in exactly this parameter order. Swapping two arguments of the
     * same type, such as the three ImageViews, would compile but wire the wrong views.
     */
    protected FragmentReferralBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button copyBtn, Button disabledRedeemButton, View divider,
            Button enabledRedeemButton, ImageView imageView, ImageView imageView2,
            ImageView imageView3, TextView linkTv,
            AppCompatTextView referredFriendsTv, Button shareBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyBtn = copyBtn;
        this.disabledRedeemButton = disabledRedeemButton;
        this.divider = divider;
        this.enabledRedeemButton = enabledRedeemButton;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linkTv = linkTv;
        this.referredFriendsTv = referredFriendsTv;
        this.shareBtn = shareBtn;
    }

    /**
     * Each abstract setter is implemented to store the value, mark its own dirty bit and schedule
     * a rebind.
     */
    public abstract void setLink(@Nullable String Link);

    @Nullable
    public String getLink() {
        return mLink;
    }

    public abstract void setNumReferred(@Nullable Integer NumReferred);

    @Nullable
    public Integer getNumReferred() {
        return mNumReferred;
    }

    public abstract void setNumReferredString(@Nullable String NumReferredString);

    @Nullable
    public String getNumReferredString() {
        return mNumReferredString;
    }

    public abstract void setOnCopyClick(@Nullable View.OnClickListener OnCopyClick);

    @Nullable
    public View.OnClickListener getOnCopyClick() {
        return mOnCopyClick;
    }

    public abstract void setOnShareClick(@Nullable View.OnClickListener OnShareClick);

    @Nullable
    public View.OnClickListener getOnShareClick() {
        return mOnShareClick;
    }

    public abstract void setOnRedeemClick(@Nullable View.OnClickListener OnRedeemClick);

    @Nullable
    public View.OnClickListener getOnRedeemClick() {
        return mOnRedeemClick;
    }

    public abstract void setOnDisabledRedeemClick(@Nullable View.OnClickListener OnDisabledRedeemClick);

    @Nullable
    public View.OnClickListener getOnDisabledRedeemClick() {
        return mOnDisabledRedeemClick;
    }

    /**
     * Inflates the layout into the given parent. When attachToRoot is false, the parent is only
     * used to build layout parameters.
     */
    @NonNull
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast checks that the binding found for this layout is a FragmentReferralBinding.
        return (FragmentReferralBinding) DataBindingUtil
                .<FragmentReferralBinding>inflate(inflater, R.layout.fragment_referral, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentReferralBinding) DataBindingUtil
                .<FragmentReferralBinding>inflate(inflater, R.layout.fragment_referral, null, false,
                        bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from fragment_referral, instead of inflating a new
     * one.
     */
    public static FragmentReferralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReferralBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id so the binding class for fragment_referral is chosen for this view.
        return (FragmentReferralBinding) bind(bindingComponent, view, R.layout.fragment_referral);
    }
}
