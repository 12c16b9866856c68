package com.ralnera.notes.core.worker;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
// Named only as a class literal in AppClass_HiltComponents; the map entry it stands for is
// written out in DaggerAppClass_HiltComponents_SingletonC.
public interface DatabaseUpdateWorkManager_HiltModule {
}
