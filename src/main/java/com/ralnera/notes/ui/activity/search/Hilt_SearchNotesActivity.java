package com.ralnera.notes.ui.activity.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ralnera.notes.base.BaseActivity;
import com.ralnera.notes.databinding.ActivitySearchNotesBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public abstract class Hilt_SearchNotesActivity extends BaseActivity<ActivitySearchNotesBinding> implements GeneratedComponentManager<Object> {
  // Created on first use: its constructor reads the ViewModelStore, which needs the attached activity.
  private ActivityComponentManager componentManager;

  Hilt_SearchNotesActivity() {
    super();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injects before BaseActivity/AppCompatActivity and the subclass body run.
    ((SearchNotesActivity_GeneratedInjector) generatedComponent()).injectSearchNotesActivity(UnsafeCasts.<SearchNotesActivity>unsafeCast(this));
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
