package com.ralnera.notes.ui.fragments.favorite;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
