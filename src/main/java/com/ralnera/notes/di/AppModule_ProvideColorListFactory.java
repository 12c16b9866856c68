package com.ralnera.notes.di;

import java.util.List;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class AppModule_ProvideColorListFactory {
  public static List<List<Integer>> provideColorList(AppModule instance) {
    return instance.provideColorList();
  }
}
