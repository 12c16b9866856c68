package com.ralnera.notes.ui.fragments.trash;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface TrashFragment_GeneratedInjector {
  void injectTrashFragment(TrashFragment trashFragment);
}
