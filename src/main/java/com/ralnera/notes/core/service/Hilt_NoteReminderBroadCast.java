package com.ralnera.notes.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public abstract class Hilt_NoteReminderBroadCast extends BroadcastReceiver {
  // Subclasses call super.onReceive first; a receiver instance handles one broadcast.
  @Override
  public void onReceive(Context context, Intent intent) {
    ((NoteReminderBroadCast_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNoteReminderBroadCast(UnsafeCasts.<NoteReminderBroadCast>unsafeCast(this));
  }
}
