package com.ralnera.notes

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.karumi.dexter.DexterActivity
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.ui.activity.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipFile

/** Backup (after the interstitial step and the storage permission) and restore from a picked zip. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {

    private val zip get() = File(app.filesDir, "backup/Take Notes Backup.zip")

    @Before
    fun freshStores() {
        freshDatabase()
        freshWorkManager()
    }

    private fun openSettings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { idle() }

    private fun SettingsActivity.pref(key: String): Preference =
        (supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat).findPreference(key)!!

    /** Three notes, the second with an image file under filesDir/images. */
    private fun seed(): File {
        val image = File(app.filesDir, "images/photo.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking {
            dao.insertAllNotes(listOf(Notes(title = "One", text = "first"), Notes(title = "Two", images = listOf(image.path)), Notes(title = "Three", archive = true)))
        }
        return image
    }

    /** Taps "Backup now" with the storage permission granted; no ad loads here, and the failed or timed-out (5 s) load still goes on. */
    private fun backUp(settings: SettingsActivity) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        settings.pref("backup_time").performClick()
        idle(6000)
        waitFor("backup summary") { settings.pref("backup_path").summary == zip.path }
    }

    private fun restore(settings: SettingsActivity, picked: Uri) {
        settings.pref("restore").performClick()
        val request = shadowOf(settings).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        assertEquals("application/zip", request.type)
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
    }

    @Test
    fun backupWritesZipAndShowsPathAndTime() {
        seed()
        val before = System.currentTimeMillis()
        val settings = openSettings()
        assertEquals("No Backup Found", settings.pref("backup_time").summary)
        backUp(settings)

        ZipFile(zip).use { z ->
            assertEquals(setOf("notes.json", "images/photo.jpg"), z.entries().toList().map { it.name }.toSet())
            val notes = Gson().fromJson(z.getInputStream(z.getEntry("notes.json")).reader().readText(), Array<Notes>::class.java)
            assertEquals(setOf("One", "Two", "Three"), notes.map { it.title }.toSet())
        }
        val time = PreferenceManager.getDefaultSharedPreferences(app).getString("backup_time", "")!!
        assertTrue(time.toLong() in before..System.currentTimeMillis())
        assertTrue(settings.pref("backup_time").summary.toString().matches(Regex("[A-Z][a-z]+ \\d{2}, \\d{4} at \\d{2}:\\d{2} [AP]M")))
        assertTrue("Your data backed up successfully" in texts(settings.window.decorView))
        // A new settings screen reads the stored path back.
        assertEquals(zip.path, openSettings().pref("backup_path").summary)
    }

    @Test
    fun restoreBringsBackNotesAndImagesAfterDataIsCleared() {
        val image = seed()
        val settings = openSettings()
        backUp(settings)
        val picked = zip.copyTo(File(app.cacheDir, "picked.zip"))
        runBlocking { dao.deleteAll() }
        File(app.filesDir, "images").deleteRecursively()

        restore(settings, Uri.fromFile(picked))
        waitFor("notes restored") { storedNotes().size == 3 }
        waitFor("restore message") { "Your data restore successfully" in texts(settings.window.decorView) }
        val restored = storedNotes().associateBy { it.title }
        assertEquals(listOf(image.path), restored.getValue("Two").images)
        assertTrue(restored.getValue("Three").archive)
        assertEquals(listOf<Byte>(1, 2, 3), image.readBytes().toList())
    }

    @Test
    fun deniedStoragePermissionLeadsToAppSettingsWithoutBackup() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val settings = openSettings()
        settings.pref("backup_time").performClick()
        idle(6000)
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dexter).nextStartedActivity.action)
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        shadowOf(settings).nextStartedActivity.let {
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, it.action)
            assertEquals("package:com.ralnera.notes", it.dataString)
        }
        assertFalse(zip.exists())
    }

    @Test
    fun unreadableZipShowsTheErrorAndRestoresNothing() {
        val settings = openSettings()
        val bad = File(app.cacheDir, "bad.zip").apply { writeText("not a zip") }
        restore(settings, Uri.fromFile(bad))
        waitFor("error message") { "Not a Take Notes backup" in texts(settings.window.decorView) }
        restore(settings, Uri.fromFile(File(app.cacheDir, "missing.zip")))
        waitFor("missing file message") { texts(settings.window.decorView).any { "missing.zip" in it } }
        assertTrue(storedNotes().isEmpty())
    }
}
