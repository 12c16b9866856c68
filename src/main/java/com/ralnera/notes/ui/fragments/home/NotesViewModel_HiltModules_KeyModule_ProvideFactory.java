package com.ralnera.notes.ui.fragments.home;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class NotesViewModel_HiltModules_KeyModule_ProvideFactory {
  // The ViewModel key: must equal the map key in DaggerAppClass_HiltComponents_SingletonC.
  public static String provide() {
    return "com.ralnera.notes.ui.fragments.home.NotesViewModel";
  }
}
