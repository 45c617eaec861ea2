/*
 * Abstract binding for a schedule list row. It holds the three views as final public fields and
 * four bindable variables: the schedule name, its status and two click listeners. The getters read
 * the protected fields, while the setters are left to the subclass so it can track what changed.
 * The static inflate and bind helpers all route through DataBindingUtil with the
 * list_item_schedule layout, using the default component when none is given.
 */
package com.torvalio.torvalio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

public abstract class ListItemScheduleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardContainerForOptionsIcon;
    @NonNull
    public final android.widget.TextView scheduleName;
    @NonNull
    public final android.widget.TextView scheduleOptionsIcon;
    // variables
    @Bindable
    protected java.lang.String mSchedule;
    @Bindable
    protected android.view.View.OnClickListener mShowScheduleOptions;
    /**
     * Status string that decides the name's font color.
     */
    @Bindable
    protected java.lang.String mScheduleStatus;
    @Bindable
    protected android.view.View.OnClickListener mOpenSchedule;

    /**
     * Views arrive already located by the subclass; _localFieldCount is passed through to
     * ViewDataBinding unchanged.
     */
    protected ListItemScheduleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cardContainerForOptionsIcon
        , android.widget.TextView scheduleName
        , android.widget.TextView scheduleOptionsIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainerForOptionsIcon = cardContainerForOptionsIcon;
        this.scheduleName = scheduleName;
        this.scheduleOptionsIcon = scheduleOptionsIcon;
    }
    /**
     * Abstract so the concrete binding can mark its dirty bit and request a rebind on each change.
     */
    public abstract void setSchedule(@Nullable java.lang.String schedule);
    @Nullable
    public java.lang.String getSchedule() {
        return mSchedule;
    }
    public abstract void setShowScheduleOptions(@Nullable android.view.View.OnClickListener showScheduleOptions);
    @Nullable
    public android.view.View.OnClickListener getShowScheduleOptions() {
        return mShowScheduleOptions;
    }
    public abstract void setScheduleStatus(@Nullable java.lang.String scheduleStatus);
    @Nullable
    public java.lang.String getScheduleStatus() {
        return mScheduleStatus;
    }
    public abstract void setOpenSchedule(@Nullable android.view.View.OnClickListener openSchedule);
    @Nullable
    public android.view.View.OnClickListener getOpenSchedule() {
        return mOpenSchedule;
    }

    @NonNull
    public static ListItemScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated row is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ListItemScheduleBinding>inflate(inflater, com.torvalio.torvalio.R.layout.list_item_schedule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemScheduleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return androidx.databinding.DataBindingUtil.<ListItemScheduleBinding>inflate(inflater, com.torvalio.torvalio.R.layout.list_item_schedule, null, false, bindingComponent);
    }
    public static ListItemScheduleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemScheduleBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Finds or creates the binding for a view that was inflated from list_item_schedule.
        return (ListItemScheduleBinding)bind(bindingComponent, view, com.torvalio.torvalio.R.layout.list_item_schedule);
    }
}
