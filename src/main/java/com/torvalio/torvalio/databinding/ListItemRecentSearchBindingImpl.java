/*
 * Binds a recent-search row: the search string goes into recentSearchText and the click listener
 * onto the root ConstraintLayout. setClickListener ORs in 0x1 and setSearch ORs in 0x2, each under
 * the lock, then announces id 56 or 48 and requests a rebind; invalidateAll sets 0x4.
 * executeBindings takes the flags and clears them under the lock, then applies each value only
 * when its own bit or 0x4 is set.
 */
package com.torvalio.torvalio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvalio.torvalio.R;

public class ListItemRecentSearchBindingImpl extends ListItemRecentSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card_container_for_search_icon, 2);
    sViewsWithIds.put(R.id.search_icon, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout boundRootLayout;

  public ListItemRecentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root, 1 the search text, 2 the container and 3 the icon; the casts in
    // the private constructor rely on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemRecentSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.boundRootLayout = (ConstraintLayout) bindings[0];
    // Tags are cleared only on the root and the search text, the views found through binding tags;
    // the container and icon were found by id.
    this.boundRootLayout.setTag(null);
    this.recentSearchText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Unknown ids return false; the casts throw ClassCastException if a handled id gets a value of
    // the wrong type.
    if (56 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (48 == variableId) {
      setSearch((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  @Override
  public void setSearch(@Nullable String Search) {
    this.mSearch = Search;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(48);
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
    View.OnClickListener clickListener = mClickListener;
    String search = mSearch;

    // Mask 0x5 is the listener bit plus the full-refresh bit; after only setSearch the flags are
    // 0x2, so this branch is skipped and only the text is updated.
    if ((dirtyFlags & 0x5L) != 0) {
        this.boundRootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.recentSearchText, search);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): search
      flag 2 (0x4L): null
  flag mapping end*/
}
