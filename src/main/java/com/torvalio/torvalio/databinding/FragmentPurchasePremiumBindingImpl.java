/*
 * Binds a premium-purchase screen's header, description, purchase button and referral button to
 * settable values. Each setter except setReferralsAllowed stores its value, sets its own bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later copies and
 * clears those bits, then updates only the views whose mask includes a set bit. Bit 0x20, set by
 * invalidateAll from the constructor, is in every mask, so the first pass writes all bound views.
 * The header and description are formatted from string resources with the semester value.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

public class FragmentPurchasePremiumBindingImpl extends FragmentPurchasePremiumBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places views that no binding writes to in fixed slots 5 to 10 of the bindings array, so
        // the constructor can hand them to the superclass. Slot 0 is the root, and slots 1 to 4
        // are the four views the bindings update.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerForView, 5);
        sViewsWithIds.put(R.id.middle_container, 6);
        sViewsWithIds.put(R.id.middle_line_one, 7);
        sViewsWithIds.put(R.id.the_OR_tv, 8);
        sViewsWithIds.put(R.id.middle_line_two, 9);
        sViewsWithIds.put(R.id.redeem_premium_description_tv, 10);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPurchasePremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-slot array, indexed as described
        // for sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPurchasePremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false. Each cast throws ClassCastException if the layout's view
        // at that slot has another type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find these views during mapBindings.
        this.mboundView0.setTag(null);
        this.purchasePremiumBtn.setTag(null);
        this.purchasePremiumDescriptionTv.setTag(null);
        this.purchasePremiumHeaderTv.setTag(null);
        this.referralBtn.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already hits every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a
        // half-finished update is never seen. Any set bit means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (65 == variableId) {
            setReferralClickListener((android.view.View.OnClickListener) variable);
        }
        else if (75 == variableId) {
            setSemester((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setBuyPremiumButtonText((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setReferralsAllowed((java.lang.Boolean) variable);
        }
        else if (79 == variableId) {
            setPremiumClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReferralClickListener(@Nullable android.view.View.OnClickListener ReferralClickListener) {
        this.mReferralClickListener = ReferralClickListener;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x21, which rebinds the referral button's listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 65 changed before the rebind is queued.
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setSemester(@Nullable java.lang.String Semester) {
        this.mSemester = Semester;
        synchronized(this) {
            // Bit 0x2 is in mask 0x22, so a new semester reformats both the header and the
            // description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setBuyPremiumButtonText(@Nullable java.lang.String BuyPremiumButtonText) {
        this.mBuyPremiumButtonText = BuyPremiumButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setReferralsAllowed(@Nullable java.lang.Boolean ReferralsAllowed) {
        this.mReferralsAllowed = ReferralsAllowed;
    }
    @Override
    public void setPremiumClickListener(@Nullable android.view.View.OnClickListener PremiumClickListener) {
        this.mPremiumClickListener = PremiumClickListener;
        synchronized(this) {
            // Bit 0x10 feeds only mask 0x30, the purchase button's click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets its bit again. That triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener referralClickListener = mReferralClickListener;
        java.lang.String semester = mSemester;
        java.lang.String buyPremiumButtonText = mBuyPremiumButtonText;
        android.view.View.OnClickListener premiumClickListener = mPremiumClickListener;
        java.lang.String headerText = null;
        java.lang.String descriptionText = null;

        // Example: after only setSemester, dirtyFlags is 0x2. 0x22 & 0x2 is nonzero, so both
        // strings are rebuilt here, while 0x30 & 0x2 is 0 and the purchase listener is left alone.
        if ((dirtyFlags & 0x22L) != 0) {
                headerText = purchasePremiumHeaderTv.getResources().getString(R.string.purchase_premium_track_unlimited, semester);
                descriptionText = purchasePremiumDescriptionTv.getResources().getString(R.string.purchase_premium_track_unlimited_detail, semester);
        }
        // Runs on a new premium listener (0x10) or a full invalidate (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
                this.purchasePremiumBtn.setOnClickListener(premiumClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // Sets the purchase button's label. This works because Button is a TextView.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchasePremiumBtn, buyPremiumButtonText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchasePremiumDescriptionTv, descriptionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchasePremiumHeaderTv, headerText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                this.referralBtn.setOnClickListener(referralClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
