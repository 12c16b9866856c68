/*
 * Hilt base for the settings preference fragment: a FragmentComponentManager holding this fragment
 * provides its component, onAttach injects SettingsFragment through
 * SettingsFragment_GeneratedInjector, and ViewModels made without an explicit factory use Hilt's
 * fragment factory.
 */
package com.ralnera.notes.ui.activity.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public abstract class Hilt_SettingsFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

  Hilt_SettingsFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    // The fragment is attached before its component is requested, and fields are injected before
    // onCreate.
    super.onAttach(context);
    ((SettingsFragment_GeneratedInjector) generatedComponent()).injectSettingsFragment(UnsafeCasts.<SettingsFragment>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
