package com.ralnera.notes.di;

import android.app.Application;

import com.ralnera.notes.database.AppDatabase;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public final class DatabaseModule_ProvideAppDatabaseFactory {
  public static AppDatabase provideAppDatabase(Application application) {
    return DatabaseModule.INSTANCE.provideAppDatabase(application);
  }
}
