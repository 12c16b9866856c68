package com.ralnera.notes.ui.fragments.archive;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface ArchiveFragment_GeneratedInjector {
  void injectArchiveFragment(ArchiveFragment archiveFragment);
}
