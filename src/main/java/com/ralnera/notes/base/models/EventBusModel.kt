package com.ralnera.notes.base.models

/**
 * whatHappen[0] is the event tag; whatHappen[1], when present, is its Notes or note id.
 */
class EventBusModel(vararg val whatHappen: Any)
