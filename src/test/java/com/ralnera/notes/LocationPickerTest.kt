package com.ralnera.notes

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.google.android.material.chip.Chip
import com.karumi.dexter.DexterActivity
import com.ralnera.notes.ui.activity.location.LocationPickerActivity
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity
import com.ralnera.notes.util.GPSTracker
import com.ralnera.notes.util.LocationAddress
import java.io.IOException
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The location picker. The map cannot draw under Robolectric, so its camera-idle step is replayed:
 * the centre goes into latitude/longitude and LocationAddress is called with the activity's own
 * handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationPickerTest.FixedGeocoder::class])
class LocationPickerTest {

    /**
     * ShadowGeocoder keeps its result per Geocoder instance, and LocationAddress makes its own
     * instance, so the result is given here for every instance.
     */
    @Implements(Geocoder::class)
    class FixedGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            result ?: throw IOException("grpc failed")

        companion object {
            var result: List<Address>? = emptyList()
        }
    }

    @Before
    fun setUp() = freshDatabase()

    @Test
    fun selectReturnsTheAddressOfTheCentreToTheEditor() {
        val editor = Robolectric.buildActivity(TakeNoteActivity::class.java).setup().get()
        idle(1000)
        editor.binding.etTakeNoteTitle.setText("Trip")
        editor.binding.btnTakeNoteAdd.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_take_note_location))
        // The location permission is asked first; the picker opens once it is granted.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission
        assertEquals(setOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), asked.requestedPermissions.toSet())
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        idle()
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(LocationPickerActivity::class.java.name, request.component!!.className)

        val picker = start(request)
        FixedGeocoder.result = listOf(Address(Locale.US).apply {
            setAddressLine(0, "1600 Amphitheatre Pkwy, Mountain View, CA 94043, USA ")
            locality = "Mountain View"
            countryName = "United States"
        })
        lookUp(picker, 37.422, -122.084)
        assertEquals("1600 Amphitheatre Pkwy, Mountain View, CA 94043, USA ", picker.binding.tvAdrress.text.toString())
        picker.binding.btnSelect.performClick()
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("1600 Amphitheatre Pkwy, Mountain View, CA 94043, USA", result.getStringExtra("address"))
        assertEquals("37.422" to "-122.084", result.getStringExtra("latitude") to result.getStringExtra("longitude"))
        assertEquals("Mountain View" to "United States", result.getStringExtra("city") to result.getStringExtra("country"))

        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, result)
        assertEquals(result.getStringExtra("address"), editor.binding.chipGroup.findViewWithTag<Chip>("location chip").text.toString())
        editor.onBackPressed()
        assertEquals(result.getStringExtra("address"), waitFor("note saved") { storedNotes().singleOrNull() }.location)
    }

    @Test
    fun selectRefusesUntilALookupFindsAnAddress() {
        val picker = start(Intent(app, LocationPickerActivity::class.java))
        picker.binding.btnSelect.performClick()
        assertEquals("Please select location", ShadowToast.getTextOfLatestToast())

        // A lookup that finds nothing or fails replaces the address found before it with its
        // failure text, which Select refuses.
        for (found in listOf(emptyList<Address>(), null)) {
            FixedGeocoder.result = listOf(Address(Locale.FRANCE).apply { setAddressLine(0, "Champ de Mars, Paris") })
            lookUp(picker, 48.858, 2.294)
            assertEquals("Champ de Mars, Paris", picker.binding.tvAdrress.text.toString())
            FixedGeocoder.result = found
            lookUp(picker, 0.0, -30.0)
            ShadowToast.reset()
            idle(1000)
            picker.binding.btnSelect.performClick()
            assertEquals("Please select proper location", ShadowToast.getTextOfLatestToast())
        }
        assertFalse(picker.isFinishing)
    }

    @Test
    fun trackerReadsTheNewestFixAndNoCityAtSea() {
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = { latitude: Double -> Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; longitude = -30.0 } }
        locations.simulateLocation(fix(10.0))
        val tracker = GPSTracker(app)
        assertEquals(10.0, tracker.latitude, 0.0)
        locations.simulateLocation(fix(20.0))
        assertEquals(20.0, tracker.location!!.latitude, 0.0)
        FixedGeocoder.result = listOf(Address(Locale.US).apply { setAddressLine(0, "North Atlantic Ocean") })
        assertEquals("", tracker.city)
    }

    private fun start(intent: Intent): LocationPickerActivity {
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, intent).setup().get()
        // SafeClickListener drops clicks in the first 600 ms of the (simulated) clock.
        idle(1000)
        return picker
    }

    /** What the camera-idle listener does with the map centre. */
    private fun lookUp(picker: LocationPickerActivity, latitude: Double, longitude: Double) {
        picker.binding.tvAdrress.text = "looking up"
        picker.latitude = latitude
        picker.longitude = longitude
        LocationAddress.getAddressFromLocation(picker.intent.getStringExtra("for"), latitude, longitude, picker, picker.GeoCoderHandler())
        waitFor("address") { picker.binding.tvAdrress.text.toString() != "looking up" }
    }
}
