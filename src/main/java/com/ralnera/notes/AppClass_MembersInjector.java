package com.ralnera.notes;

import androidx.hilt.work.HiltWorkerFactory;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class AppClass_MembersInjector {
  public static void injectWorkerFactory(AppClass instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
