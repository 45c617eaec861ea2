/*
 * Declares the binding for the school-request layout: final references to a button and two text
 * inputs, plus one bindable school name whose setter a subclass must supply. Static inflate and
 * bind overloads build or attach the binding for R.layout.fragment_request_school. They use
 * DataBindingUtil's default component when none is passed.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

public abstract class FragmentRequestSchoolBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final EditText emailEt;
    @NonNull
    public final EditText schoolNameEt;
    /**
     * Holds the last school name passed to the subclass setter; it stays null until set. Writes go
     * through setSchoolName, and reads through getSchoolName.
     */
    @Bindable
    protected String mSchoolName;

    /**
     * The views are stored in argument order, so a subclass must pass them as button, email input,
     * then school-name input.
     */
    protected FragmentRequestSchoolBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button button, EditText emailEt, EditText schoolNameEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.emailEt = emailEt;
        this.schoolNameEt = schoolNameEt;
    }

    public abstract void setSchoolName(@Nullable String SchoolName);

    @Nullable
    public String getSchoolName() {
        return mSchoolName;
    }

    @NonNull
    public static FragmentRequestSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates into the given parent. The parent is used only for layout parameters unless
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentRequestSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRequestSchoolBinding) DataBindingUtil
                .<FragmentRequestSchoolBinding>inflate(inflater, R.layout.fragment_request_school, root,
                        attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRequestSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the root view.
     */
    @NonNull
    public static FragmentRequestSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRequestSchoolBinding) DataBindingUtil
                .<FragmentRequestSchoolBinding>inflate(inflater, R.layout.fragment_request_school, null, false,
                        bindingComponent);
    }

    public static FragmentRequestSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view already inflated from fragment_request_school, and casts the result to
     * this type.
     */
    public static FragmentRequestSchoolBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRequestSchoolBinding) bind(bindingComponent, view,
                R.layout.fragment_request_school);
    }
}
