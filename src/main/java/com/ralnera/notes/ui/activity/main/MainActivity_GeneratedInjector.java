package com.ralnera.notes.ui.activity.main;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
