/*
 * Holds the view handles and bindable values for the list_item_recent_search row: a container
 * layout, the search text view and an icon TextView, plus a search string and a click listener.
 * Static inflate and bind methods create a binding for that layout or attach one to an existing
 * view, using DataBindingUtil's default component when none is given. The setters are abstract so
 * the subclass can flag changes and schedule view updates, and the getters return the stored
 * fields.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

public abstract class ListItemRecentSearchBinding extends ViewDataBinding {
  /**
   * The container and icon are exposed for callers to use directly; in the subclass only
   * recentSearchText and the root receive bound values.
   */
  @NonNull
  public final ConstraintLayout cardContainerForSearchIcon;

  @NonNull
  public final TextView recentSearchText;

  @NonNull
  public final TextView searchIcon;

  @Bindable
  protected String mSearch;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes 0 for _localFieldCount and the views in the order it pulls them from its
   * bindings array.
   */
  protected ListItemRecentSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardContainerForSearchIcon, TextView recentSearchText,
      TextView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainerForSearchIcon = cardContainerForSearchIcon;
    this.recentSearchText = recentSearchText;
    this.searchIcon = searchIcon;
  }

  public abstract void setSearch(@Nullable String search);

  @Nullable
  public String getSearch() {
    return mSearch;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates list_item_recent_search; when attachToRoot is true the row is added to root,
    // otherwise root only supplies layout params.
    return (ListItemRecentSearchBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_recent_search, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with no attachment leaves the row without container layout params until it is
    // added somewhere.
    return (ListItemRecentSearchBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_recent_search, null, false, component);
  }

  public static ListItemRecentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemRecentSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must come from list_item_recent_search for the cast to this type to hold.
    return (ListItemRecentSearchBinding)bind(component, view, R.layout.list_item_recent_search);
  }
}
