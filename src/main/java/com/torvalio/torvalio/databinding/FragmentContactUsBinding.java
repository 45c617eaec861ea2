/*
 * Declares the typed binding for the contact screen. It has public final fields for the message
 * field, email field and send button, set once in the constructor, and one bindable string. The
 * string is read through a getter and written through an abstract setter that a subclass
 * implements. The static inflate and bind overloads lead to DataBindingUtil with
 * R.layout.fragment_contact_us, falling back to the default component when none is given.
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

/**
 * Base binding for fragment_contact_us: the message and email fields, the send button, and the
 * text the message field starts with.
 */
public abstract class FragmentContactUsBinding extends ViewDataBinding {
  /**
   * defaultText is written into this field, so rebinding a different defaultText overwrites
   * whatever the user has typed.
   */
  @NonNull
  public final EditText contactEt;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final Button sendBt;

  @Bindable
  protected String mDefaultText;

  protected FragmentContactUsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText contactEt, EditText emailEt, Button sendBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEt = contactEt;
    this.emailEt = emailEt;
    this.sendBt = sendBt;
  }

  /**
   * Implementations must mark the value dirty; setting mDefaultText directly would not reach the
   * message field.
   */
  public abstract void setDefaultText(@Nullable String defaultText);

  @Nullable
  public String getDefaultText() {
    return mDefaultText;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentContactUsBinding>inflate(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, so the caller adds the root itself.
    return DataBindingUtil.<FragmentContactUsBinding>inflate(inflater, R.layout.fragment_contact_us, null, false, component);
  }

  public static FragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContactUsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be a fragment_contact_us root, since that layout id selects the binding being
    // cast.
    return (FragmentContactUsBinding)bind(component, view, R.layout.fragment_contact_us);
  }
}
