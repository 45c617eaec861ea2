/*
 * Drives the referral screen from seven values: a share link, the referred-friends count in
 * Integer and String form, and four click listeners. Setters each record one dirty bit (0x1 to
 * 0x40) under the lock and request a rebind. executeBindings copies and clears the bits and writes
 * only the views whose mask is hit, and bit 0x80 from invalidateAll is in every mask. The Integer
 * count alone decides which redeem button shows and which of the three check images are marked,
 * using thresholds of 1, 2 and 3.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

public class FragmentReferralBindingImpl extends FragmentReferralBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is the only view with no binding, so it takes slot 10. Slot 0 is the root,
        // and slots 1 to 9 are the views this class writes to.
        sViewsWithIds.put(R.id.divider, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Builds an 11-slot view array from the root, indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot numbers do not follow parameter order. For example, imageView2 comes from slot 7
        // and imageView3 from slot 6. The casts throw ClassCastException if the layout's views at
        // those slots have other types.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[2], (android.widget.Button) bindings[8],
                (android.view.View) bindings[10], (android.widget.Button) bindings[9],
                (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.widget.Button) bindings[3]);
        // Clears the tags that were used to locate each bound view during mapBindings.
        this.copyBtn.setTag(null);
        this.disabledRedeemButton.setTag(null);
        this.enabledRedeemButton.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.linkTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.referredFriendsTv.setTag(null);
        this.shareBtn.setTag(null);
        // Links the root view to this binding, then queues the first pass that writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone suffices because each mask tested in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setNumReferredString((java.lang.String) variable);
        } else if (28 == variableId) {
            setOnCopyClick((android.view.View.OnClickListener) variable);
        } else if (41 == variableId) {
            setOnRedeemClick((android.view.View.OnClickListener) variable);
        } else if (44 == variableId) {
            setLink((java.lang.String) variable);
        } else if (61 == variableId) {
            setOnDisabledRedeemClick((android.view.View.OnClickListener) variable);
        } else if (49 == variableId) {
            setOnShareClick((android.view.View.OnClickListener) variable);
        } else if (68 == variableId) {
            setNumReferred((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNumReferredString(@Nullable java.lang.String NumReferredString) {
        this.mNumReferredString = NumReferredString;
        synchronized (this) {
            // Bit 0x1 triggers only the referred-friends text, through mask 0x81.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setOnCopyClick(@Nullable android.view.View.OnClickListener OnCopyClick) {
        this.mOnCopyClick = OnCopyClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setOnRedeemClick(@Nullable android.view.View.OnClickListener OnRedeemClick) {
        this.mOnRedeemClick = OnRedeemClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLink(@Nullable java.lang.String Link) {
        this.mLink = Link;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setOnDisabledRedeemClick(
            @Nullable android.view.View.OnClickListener OnDisabledRedeemClick) {
        this.mOnDisabledRedeemClick = OnDisabledRedeemClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setOnShareClick(@Nullable android.view.View.OnClickListener OnShareClick) {
        this.mOnShareClick = OnShareClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setNumReferred(@Nullable java.lang.Integer NumReferred) {
        this.mNumReferred = NumReferred;
        synchronized (this) {
            // Bit 0x40 is the only setter bit that feeds the redeem-button visibility and the
            // check images, through mask 0xc0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during this pass
        // re-marks its bit for a later pass, so no update is dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String numReferredString = mNumReferredString;
        android.view.View.OnClickListener onCopyClick = mOnCopyClick;
        android.view.View.OnClickListener onRedeemClick = mOnRedeemClick;
        java.lang.String link = mLink;
        android.view.View.OnClickListener onDisabledRedeemClick = mOnDisabledRedeemClick;
        android.view.View.OnClickListener onShareClick = mOnShareClick;
        java.lang.Integer numReferred = mNumReferred;

        boolean numReferredGreaterThanOrEqualTo1 = false;
        boolean numReferredGreaterThanOrEqualTo2 = false;
        boolean numReferredGreaterThanOrEqualTo3 = false;
        int displayEnabledRedeemBtn = 0;
        int displayDisabledRedeemBtn = 0;

        // Runs on a count change (0x40) or a full invalidate (0x80). safeUnbox turns a null count
        // into 0, so null behaves like no referrals. Example: numReferred = 2 gives true, true and
        // false for thresholds 1, 2 and 3. The enabled redeem button is therefore GONE and the
        // disabled one VISIBLE.
        if ((dirtyFlags & 0xc0L) != 0) {


            // read numReferred >= 1
            numReferredGreaterThanOrEqualTo1 = ViewDataBinding.safeUnbox(numReferred) >= 1;
            // read numReferred >= 2
            numReferredGreaterThanOrEqualTo2 = ViewDataBinding.safeUnbox(numReferred) >= 2;
            // read numReferred >= 3
            numReferredGreaterThanOrEqualTo3 = ViewDataBinding.safeUnbox(numReferred) >= 3;
            if ((dirtyFlags & 0xc0L) != 0) {
                if (numReferredGreaterThanOrEqualTo3) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // read numReferred >= 3 ? View.VISIBLE : View.GONE
            displayEnabledRedeemBtn = (numReferredGreaterThanOrEqualTo3) ? View.VISIBLE
                    : View.GONE;
            // read numReferred >= 3 ? View.GONE : View.VISIBLE
            displayDisabledRedeemBtn = (numReferredGreaterThanOrEqualTo3) ? View.GONE
                    : View.VISIBLE;
        }
        // Each remaining mask pairs one setter bit with 0x80; for example, 0x82 means a copy
        // listener change or a full rebind.
        if ((dirtyFlags & 0x82L) != 0) {
            this.copyBtn.setOnClickListener(onCopyClick);
        }
        // The two visibility values are always opposite, so exactly one redeem button is shown and
        // the other takes no layout space.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.disabledRedeemButton.setVisibility(displayDisabledRedeemBtn);
            this.enabledRedeemButton.setVisibility(displayEnabledRedeemBtn);
            // Each image gets its own threshold: imageView uses at least 1, imageView2 at least 3
            // and imageView3 at least 2. With a count of 2, imageView and imageView3 get true and
            // imageView2 gets false.
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindReferralChecked(this.imageView,
                    numReferredGreaterThanOrEqualTo1);
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindReferralChecked(this.imageView2,
                    numReferredGreaterThanOrEqualTo3);
            com.torvalio.torvalio.adapters.BindingAdaptersKt.bindReferralChecked(this.imageView3,
                    numReferredGreaterThanOrEqualTo2);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.disabledRedeemButton.setOnClickListener(onDisabledRedeemClick);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.enabledRedeemButton.setOnClickListener(onRedeemClick);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkTv, link);
        }
        // The friends text comes from the String value, not from the Integer count that drives the
        // images.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.referredFriendsTv, numReferredString);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.shareBtn.setOnClickListener(onShareClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
