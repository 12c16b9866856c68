package com.ralnera.notes.ui.activity.settings;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
