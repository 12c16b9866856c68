package com.ralnera.notes.ui.activity.splash;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
