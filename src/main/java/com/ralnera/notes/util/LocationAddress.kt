package com.ralnera.notes.util

import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.os.Message
import androidx.core.os.bundleOf
import java.util.Locale
import kotlin.concurrent.thread

/**
 * Reverse geocodes on a background thread and reports to the handler with what = 1: "address",
 * "city" and "country" in the data, or a failure text under "address" that the picker refuses.
 */
object LocationAddress {

    fun getAddressFromLocation(type: String?, latitude: Double, longitude: Double, context: Context, handler: Handler) {
        thread {
            val message = Message.obtain(handler, 1)
            try {
                val address = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
                if (address != null) {
                    message.data = bundleOf(
                        "address" to address.getAddressLine(0),
                        "city" to address.locality,
                        "country" to address.countryName
                    )
                } else {
                    message.data = bundleOf("address" to "No Address Found")
                }
            } catch (e: Exception) {
                message.data = bundleOf("address" to "Unable to get address: ${e.message}")
            }
            message.sendToTarget()
        }
    }
}
