/*
 * Puts a MajorSubject's name into the row's TextView and sets a click listener on the row's root
 * LinearLayout. The setters record a dirty bit under the lock (0x1 for the subject, 0x2 for the
 * listener) and request a rebind; invalidateAll sets 0x4. executeBindings takes and clears the
 * bits, then reads the subject name only when the subject bit or the 0x4 bit is set.
 */
package com.torvalio.torvalio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalio.torvalio.data.dataclasses.MajorSubject;

public class ListItemMajorBindingImpl extends ListItemMajorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout boundRootLayout;

  public ListItemMajorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two bound views: index 0 is the root layout and index 1 the TextView handed to the
    // superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemMajorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.boundRootLayout = (LinearLayout) bindings[0];
    this.boundRootLayout.setTag(null);
    this.subjectListItemTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies outside both setter bits but inside both masks, 0x5 and 0x6, so one pass
        // rebinds both the listener and the text.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // Ids 32 and 56 must match the ids the setters pass to notifyPropertyChanged.
    if (32 == variableId) {
      setMajorSubject((MajorSubject) variable);
    }
    else if (56 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMajorSubject(@Nullable MajorSubject MajorSubject) {
    this.mMajorSubject = MajorSubject;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MajorSubject majorSubject = mMajorSubject;
    View.OnClickListener clickListener = mClickListener;
    String majorSubjectSubjectName = null;

    if ((dirtyFlags & 0x5L) != 0) {
        // A null subject leaves the name null, and that null is passed to setText instead of the
        // subject being dereferenced.
        if (majorSubject != null) {
          // read majorSubject.subjectName
          majorSubjectSubjectName = majorSubject.getSubjectName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The listener goes on the whole row root rather than the TextView, so a tap anywhere in
        // the row reaches it; a null listener clears it.
        this.boundRootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.subjectListItemTv, majorSubjectSubjectName);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
