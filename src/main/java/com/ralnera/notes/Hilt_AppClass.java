/*
 * Application base class that builds the app-wide Dagger component and injects AppClass before any
 * of AppClass's own startup code runs. The component manager calls the supplier to build
 * DaggerAppClass_HiltComponents_SingletonC, giving it this Application as context. onCreate casts
 * that component to AppClass_GeneratedInjector to inject the fields.
 */
package com.ralnera.notes;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public abstract class Hilt_AppClass extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppClass_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppClass.this))
          .build();
    }
  });

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Injection has to come before super.onCreate, because AppClass.onCreate calls this first and
   * then depends on workerFactory, which the WorkManager configuration needs.
   */
  @Override
  public void onCreate() {
    ((AppClass_GeneratedInjector) generatedComponent()).injectAppClass(UnsafeCasts.<AppClass>unsafeCast(this));
    super.onCreate();
  }
}
