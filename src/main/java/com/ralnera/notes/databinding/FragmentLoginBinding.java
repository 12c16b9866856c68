/*
 * Creates bindings for the fragment_login layout by inflating it or by wrapping an inflated root.
 * Callers reach the views only through the root, because no view fields are declared.
 * Component-free overloads forward DataBindingUtil's default component to the deprecated ones,
 * which call inflateInternal or bind with R.layout.fragment_login.
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnera.notes.R;

/**
 * Binding for the fragment_login layout. Only its root is used: no view fields, no variables.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

  /**
   * With no views to store, only the component, the root and the observed-field count go to
   * ViewDataBinding.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false gives the root layout parameters without adding it to
    // root.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is involved: the root comes back detached and without container layout
    // parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_login layout, or the cast to this type
    // cannot hold.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
