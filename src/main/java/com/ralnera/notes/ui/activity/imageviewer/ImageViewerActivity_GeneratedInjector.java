package com.ralnera.notes.ui.activity.imageviewer;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface ImageViewerActivity_GeneratedInjector {
  void injectImageViewerActivity(ImageViewerActivity imageViewerActivity);
}
