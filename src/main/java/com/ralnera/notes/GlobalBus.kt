package com.ralnera.notes

import org.greenrobot.eventbus.EventBus

object GlobalBus {
    // Callers use both GlobalBus.bus and GlobalBus.getBus(); the renamed getter keeps the two
    // apart on the JVM.
    @get:JvmName("bus")
    val bus: EventBus = EventBus.getDefault()

    fun getBus(): EventBus = bus
}
