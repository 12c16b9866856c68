package com.ralnera.notes;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface AppClass_GeneratedInjector {
  void injectAppClass(AppClass appClass);
}
