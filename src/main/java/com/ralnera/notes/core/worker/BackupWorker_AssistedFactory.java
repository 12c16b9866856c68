package com.ralnera.notes.core.worker;

import androidx.hilt.work.WorkerAssistedFactory;

// Written by hand in place of the class Hilt/Dagger would generate (no annotation processor runs).
public interface BackupWorker_AssistedFactory extends WorkerAssistedFactory<BackupWorker> {
}
