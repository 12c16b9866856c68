/*
 * Injection base for the trash fragment. On attach it gets the fragment component from its
 * FragmentComponentManager, casts it to TrashFragment_GeneratedInjector and injects this instance.
 * Its default ViewModel factory comes from DefaultViewModelFactories, so viewModels() can create
 * TrashViewModel, which is an @HiltViewModel.
 */
package com.ralnera.notes.ui.fragments.trash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.ralnera.notes.base.BaseFragment;
import com.ralnera.notes.databinding.FragmentTrashBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public abstract class Hilt_TrashFragment extends BaseFragment<FragmentTrashBinding> implements GeneratedComponentManager<Object> {
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

  Hilt_TrashFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ((TrashFragment_GeneratedInjector) generatedComponent()).injectTrashFragment(UnsafeCasts.<TrashFragment>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Without this override, viewModels() would use the plain default factory, which cannot supply
   * the TrashRepository that TrashViewModel's constructor needs.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
