package com.ralnera.notes.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public abstract class Hilt_DailyReminderBroadCast extends BroadcastReceiver {
  // Subclasses call super.onReceive first; a receiver instance handles one broadcast.
  @Override
  public void onReceive(Context context, Intent intent) {
    ((DailyReminderBroadCast_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDailyReminderBroadCast(UnsafeCasts.<DailyReminderBroadCast>unsafeCast(this));
  }
}
