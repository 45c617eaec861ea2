/*
 * Gives typed access to the three text views of the list_item_single_q_and_a layout, which are the
 * question, the expansion indicator and the answer. Its static factories either inflate that
 * layout or attach to a view that is already inflated. Each overload without a binding component
 * passes DataBindingUtil's default component to its sibling, and each result is cast from the
 * library's generic binding to this type.
 */
package com.torvalio.torvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvalio.torvalio.R;

public abstract class ListItemSingleQAndABinding extends ViewDataBinding {
    @NonNull
    public final TextView answerTv;
    @NonNull
    public final TextView expansionIndicator;
    @NonNull
    public final TextView questionTv;

    /**
     * Stores the views a subclass passes in; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ListItemSingleQAndABinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView answerTv, TextView expansionIndicator, TextView questionTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerTv = answerTv;
        this.expansionIndicator = expansionIndicator;
        this.questionTv = questionTv;
    }

    @NonNull
    public static ListItemSingleQAndABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSingleQAndABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout resource is bound to this binding class; with
        // attachToRoot false, root only supplies layout parameters.
        return (ListItemSingleQAndABinding) DataBindingUtil.inflate(inflater, R.layout.list_item_single_q_and_a, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemSingleQAndABinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSingleQAndABinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root view has no parent and the caller
        // must add it to a view hierarchy.
        return (ListItemSingleQAndABinding) DataBindingUtil.inflate(inflater, R.layout.list_item_single_q_and_a, null, false, bindingComponent);
    }

    public static ListItemSingleQAndABinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemSingleQAndABinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an existing view instead of inflating a new one; the view must come from
        // list_item_single_q_and_a for the cast to hold.
        return (ListItemSingleQAndABinding) bind(bindingComponent, view, R.layout.list_item_single_q_and_a);
    }
}
