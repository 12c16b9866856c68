package com.ralnera.notes.core.service;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface DailyReminderBroadCast_GeneratedInjector {
  void injectDailyReminderBroadCast(DailyReminderBroadCast dailyReminderBroadCast);
}
