package com.ralnera.notes.ui.custom

import com.google.android.gms.maps.SupportMapFragment

/** The map of activity_location_picker (id map). */
class CustomMapFragment : SupportMapFragment()
