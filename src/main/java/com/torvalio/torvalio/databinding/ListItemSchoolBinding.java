/*
 * Abstract binding for a school list row. It exposes the display-name and full-name TextViews and
 * two bindable variables, a School and a click listener, with getters that read the protected
 * fields and setters left to the concrete binding. The static inflate and bind helpers delegate to
 * DataBindingUtil with the list_item_school layout, falling back to the default component.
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
import com.torvalio.torvalio.data.dataclasses.School;

public abstract class ListItemSchoolBinding extends ViewDataBinding {
    @NonNull
    public final TextView schoolDisplayNameTv;
    @NonNull
    public final TextView schoolFullNameTv;
    // variables
    @Bindable
    protected School mSchool;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ListItemSchoolBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView schoolDisplayNameTv
        , TextView schoolFullNameTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.schoolDisplayNameTv = schoolDisplayNameTv;
        this.schoolFullNameTv = schoolFullNameTv;
    }
    /**
     * Abstract so the concrete binding can record a dirty bit and request a rebind.
     */
    public abstract void setSchool(@Nullable School school);
    @Nullable
    public School getSchool() {
        return mSchool;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ListItemSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates list_item_school; attachToRoot decides whether the new row is added to root.
        return DataBindingUtil.<ListItemSchoolBinding>inflate(inflater, R.layout.list_item_school, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is inflated with no parent and not attached; the caller adds it.
        return DataBindingUtil.<ListItemSchoolBinding>inflate(inflater, R.layout.list_item_school, null, false, bindingComponent);
    }
    public static ListItemSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemSchoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Finds or creates the binding for a view inflated from list_item_school.
        return (ListItemSchoolBinding)bind(bindingComponent, view, R.layout.list_item_school);
    }
}
