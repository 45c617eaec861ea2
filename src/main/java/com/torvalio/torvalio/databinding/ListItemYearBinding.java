/*
 * Defines the binding for the list_item_year row: one text view plus two bindable values, a click
 * listener and the year text, kept in protected fields. Subclasses implement the two setters to
 * store a value and trigger a rebind, while the getters here return the last value stored. The
 * static factories mirror each other: overloads without a component fill in DataBindingUtil's
 * default one, then inflate or bind list_item_year and cast the result to this type.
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

public abstract class ListItemYearBinding extends ViewDataBinding {
    /**
     * Null until setClickListener runs; the subclass assigns it and getClickListener reads it
     * back.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Year text for the row's text view; null until setYearToDisplay runs.
     */
    @Bindable
    protected String mYearToDisplay;
    @NonNull
    public final TextView subjectListItemTv;

    /**
     * Keeps the single text view that the implementation maps from the layout.
     */
    protected ListItemYearBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView subjectListItemTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subjectListItemTv = subjectListItemTv;
    }

    /**
     * The implementation stores the value in mClickListener, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setYearToDisplay(@Nullable String yearToDisplay);

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    @Nullable
    public String getYearToDisplay() {
        // Returns the stored value, not what the text view shows; the two can differ until the
        // next binding pass runs.
        return this.mYearToDisplay;
    }

    @NonNull
    public static ListItemYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemYearBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_year, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attach false gives a detached root view that the caller must add.
        return (ListItemYearBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_year, null, false, bindingComponent);
    }

    public static ListItemYearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemYearBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an existing list_item_year view; the cast holds only if the view came from
        // that layout.
        return (ListItemYearBinding) bind(bindingComponent, view, R.layout.list_item_year);
    }
}
