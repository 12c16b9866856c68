/*
 * Lets the user pick a place by panning a map, then returns that place's address and coordinates
 * to the calling screen. The map opens on the GPS reading. Any camera movement cancels a pending
 * lookup and shows "No Address Found". When the camera stops, a 600 ms timer reads the camera
 * target and asks LocationAddress for an address. GeoCoderHandler receives the reply on the main
 * thread and stores the address, city and country, which the select button checks before returning
 * them.
 */
package com.ralnera.notes.ui.activity.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.ralnera.notes.R
import com.ralnera.notes.base.BaseActivity
import com.ralnera.notes.databinding.ActivityLocationPickerBinding
import com.ralnera.notes.ui.custom.CustomMapFragment
import com.ralnera.notes.util.GPSTracker
import com.ralnera.notes.util.LocationAddress
import com.ralnera.notes.util.setSafeOnClickListener

import java.util.Timer
import java.util.TimerTask

class LocationPickerActivity : BaseActivity<ActivityLocationPickerBinding>(), OnMapReadyCallback {

    var latitude: Double? = null
    var longitude: Double? = null

    private var marker: Marker? = null
    var mMap: GoogleMap? = null
    private var mapFragment: CustomMapFragment? = null

    private var cityAddress: String? = null
    private var country: String? = null
    private var city: String? = null

    private var timer: Timer? = null
    override fun getLayoutResId(): Int = R.layout.activity_location_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        latitude = GPSTracker(mContext).latitude
        longitude = GPSTracker(mContext).longitude

        initMap()
        binding.btnSelect.setSafeOnClickListener {
            // cityAddress stays null until GeoCoderHandler handles its first message; a message
            // whose what is not 1 sets it back to null.
            if (cityAddress == null) {
                Toast.makeText(this, "Please select location", Toast.LENGTH_SHORT).show()
            } else {
                // Rejects an address whose first comma-separated part starts with "null", one that
                // starts with "unable" in any case, or one equal to "No Address Found" in any
                // case.
                if (cityAddress!!.split(",")[0].startsWith("null") || cityAddress!!.startsWith("unable", true) || cityAddress.equals(
                        "No Address Found", true)) {
                    Toast.makeText(this, "Please select proper location", Toast.LENGTH_SHORT).show()
                } else {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("address", cityAddress!!.trim())
                        // These are the last camera target read by the timer, sent as strings; a
                        // null coordinate is put as a null extra.
                        putExtra("latitude", latitude?.toString())
                        putExtra("longitude", longitude?.toString())
                        putExtra("city", city)
                        putExtra("country", country)
                    })
                    finish()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }
        }
    }

    private fun initMap() {
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as CustomMapFragment
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val zoomLevel = 13f
        // A null GPS reading falls back to 0.0, so the map can open at latitude 0, longitude 0.
        val position = CameraPosition.Builder().target(LatLng(latitude ?: 0.0, longitude ?: 0.0)).zoom(zoomLevel).build()
        mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        mMap?.setOnCameraMoveStartedListener {
            // Cancelling here stops a lookup scheduled at the last idle from running after the
            // user has started moving again.
            timer?.cancel()
            binding.tvAdrress.text = "No Address Found"

        }
        mMap?.setOnCameraIdleListener {
            // Look up the address only once the camera has rested for a short while
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's background thread, so reading the map and
                    // starting the lookup are moved to the UI thread.
                    runOnUiThread {
                        latitude = mMap?.cameraPosition?.target?.latitude
                        longitude = mMap?.cameraPosition?.target?.longitude
                        if (latitude != null && longitude != null) {
                            // The "for" extra of the launching intent is passed to the lookup
                            // unchanged and may be null.
                            val type = intent?.getStringExtra("for")
                            LocationAddress.getAddressFromLocation(type, latitude!!, longitude!!, mContext, GeoCoderHandler());
                        }
                    }
                }
            }, 600)
        }
    }

    override fun onResume() {
        super.onResume()
        // Lifecycle callbacks are forwarded to the map fragment.
        mapFragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapFragment?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a scheduled lookup so it cannot run after the activity is destroyed.
        timer?.cancel()
        mapFragment?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapFragment?.onLowMemory()
    }

    /**
     * Bound to the main looper, so it can update the binding directly. A what of 1 carries a
     * bundle with "address", "city" and "country"; any other value clears the address, while city
     * and country keep their earlier values.
     */
    inner class GeoCoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            cityAddress = when (message.what) {
                1 -> {
                    val bundle = message.data
                    val value = bundle.getString("address")
                    city = bundle.getString("city")
                    country = bundle.getString("country")
                    value
                }

                else -> {
                    null
                }
            }
            binding.tvAdrress.text = cityAddress
        }
    }

}
