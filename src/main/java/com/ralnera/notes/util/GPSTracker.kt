package com.ralnera.notes.util

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AlertDialog

import java.io.IOException
import java.util.Locale

/**
 * Reads a location from the network or GPS provider and registers itself for updates. The listener
 * callbacks are empty, so values change only when location is read again.
 */
class GPSTracker(private val mContext: Context) :
    LocationListener {
    /**
     * Set to true once a provider is enabled, even before any fix is found; nothing in this class
     * sets it back to false.
     */
    private var mCanGetLocation = false

    private var mLocation: Location? = null
    private var mLatitude = 0.0
    private var mLongitude = 0.0

    // references to the Location Manager
    protected var mLocationManager: LocationManager? = null

    /**
     * Reading location here registers for updates as soon as the tracker is constructed, so
     * stopUsingGPS must be called to unregister. Initializers run in declaration order, so the two
     * flags below are set back to false after this call. They are read only inside the getter,
     * after it sets them.
     */
    init {
        location
    }

    private var mIsGPSEnabled = false

    private var mIsNetworkEnabled = false

    /*
	This method will be used to get the device location or last known log and lat
	@Return: Returns the Location
  */
    val location: Location?
        get() {
            // Any exception, including SecurityException when location permission is not granted,
            // is printed, and the last stored mLocation is returned.
            try {
                mLocationManager =
                    mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // checking for GPS availability
                mIsGPSEnabled = mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // check for Network provider is available
                mIsNetworkEnabled = mLocationManager!!.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )

                // check for both the provider
                if (mIsGPSEnabled || mIsNetworkEnabled) {
                    this.mCanGetLocation = true

                    // check for Network provider is available
                    if (mIsNetworkEnabled) {
                        // Updates come at most once per 60 000 ms and only after 10 m of movement,
                        // and onLocationChanged ignores them.
                        mLocationManager!!.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES
                                .toFloat(), this
                        )

                        Log.d("Network", "Network")
                        if (mLocationManager != null) {
                            mLocation =
                                mLocationManager!!.getLastKnownLocation(
                                    LocationManager.NETWORK_PROVIDER
                                )

                            // getting latitude and longitude from network
                            if (mLocation != null) {
                                mLatitude = mLocation!!.latitude
                                mLongitude = mLocation!!.longitude
                            }
                        }
                    }

                    // check for GPS
                    if (mIsGPSEnabled) {
                        // network provider off, or no location from it yet
                        if (!mIsNetworkEnabled || this.mLocation == null) {
                            // GPS is asked only when the network provider gave no last-known
                            // location in this read, so a network fix takes precedence.
                            mLocationManager!!.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES
                                    .toFloat(), this
                            )

                            Log.d("GPS Enabled", "GPS Enabled")

                            if (mLocationManager != null) {
                                mLocation =
                                    mLocationManager!!.getLastKnownLocation(
                                        LocationManager.GPS_PROVIDER
                                    )

                                // get the lat lon from the gps device
                                if (mLocation != null) {
                                    mLatitude = mLocation!!.latitude
                                    mLongitude = mLocation!!.longitude
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Null when no provider is enabled or neither provider has a last-known location.
            return mLocation
        }

    val latitude: Double
        /*
	Get the Device latatitude details
	@Return: return the latitude as a Double value
  */
        get() {
            // Falls back to the last stored value, which is 0.0 if no fix was ever found.
            if (mLocation != null) {
                mLatitude = mLocation!!.latitude
            }
            return mLatitude
        }

    val longitude: Double
        /*
	Get the Device longitude details
	@Return: return the longitude as a Double value
  */
        get() {
            if (mLocation != null) {
                mLongitude = mLocation!!.longitude
            }
            return mLongitude
        }

    /*
  Returns the locality of the current location, or an empty string
*/
    val city: String
        get() {
            var ret = ""

            // getFromLocation is a synchronous lookup. Without a fix it looks up 0.0, 0.0.
            val geocoder = Geocoder(mContext, Locale.getDefault())
            try {
                val addresses: List<Address> =
                    geocoder.getFromLocation(latitude, longitude, 1) ?: emptyList()

                if (!addresses.isEmpty())
                    ret = addresses[0].getLocality() ?: ""
            } catch (e: IOException) {
                // Only IOException is caught; other failures reach the caller.
                Log.d(TAG, "::getCity() -- ERROR: " + e.message)
            }

            return ret
        }

    /*
	Stop GPS from fetching the data
	*/
    fun stopUsingGPS() {
        if (mLocationManager != null) {
            // Until this runs, LocationManager keeps the listener registered and holds this
            // tracker and its Context.
            mLocationManager!!.removeUpdates(this@GPSTracker)
        }
    }

    /*
	This method will return boolean value for checking whether the user has enabled the location or not
	@Return: returns the Boolean value on getting the data
  */
    fun canGetLocation(): Boolean {
        return this.mCanGetLocation
    }

    /*
	This method will show the dialog to enable the GPS option on device.
	 On touch of positive button it will take the user to settings page to enable the GPS.
  */
    fun showSettingsAlert() {
        // mContext must be an Activity with an AppCompat theme for this dialog to show.
        val alertDialog = AlertDialog.Builder(mContext)

        // setting dialog Title
        alertDialog.setTitle("GPS is settings")

        // setting dialog message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?")

        // on pressing the Settings button
        alertDialog.setPositiveButton("Settings",
            DialogInterface.OnClickListener { dialog, which ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                mContext.startActivity(intent)
            })

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel",
            DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })

        // Showing the Alert Message
        alertDialog.show()
    }

    /**
     * Incoming fixes are discarded, so latitude and longitude reflect only the fix read by the
     * location getter.
     */
    override fun onLocationChanged(location: Location) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }

    /**
     * MIN_TIME_BW_UPDATES is 1000 * 60 = 60 000 ms; 60.toLong() makes the product a Long.
     */
    companion object {
        private val TAG: String = GPSTracker::class.java.getSimpleName()

        // Set a minimum distance for getting the location change as 10 meters
        private val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10

        // The minimum time between updates in milliseconds
        private val MIN_TIME_BW_UPDATES = 1000 * 60.toLong()
    }
}
