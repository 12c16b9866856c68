/*
 * Each test turns the lock on, builds SplashActivity and drives the lock outcome through
 * Robolectric's biometric shadows. It then checks which activity the splash started and whether
 * the splash is finishing.
 */
package com.ralnera.notes

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.preference.PreferenceManager
import com.ralnera.notes.ui.activity.main.MainActivity
import com.ralnera.notes.ui.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** The start with the "has lock" setting on: SplashActivity asks first and decides from the prompt's outcome. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    private fun startLocked(): SplashActivity {
        // commit() writes synchronously, so the flag is set before setup() runs the splash
        // lifecycle.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("has lock", true).commit()
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle(600) }
    }

    /**
     * Returns the class name of the next started activity, or null if none; reading it takes that
     * intent off the shadow's queue.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Extracted again on each read, so it reflects the current application's BiometricManager
     * service.
     */
    private val biometrics: ShadowBiometricManager
        get() = Shadow.extract(app.getSystemService(BiometricManager::class.java))

    @Test
    fun lockAsksFirstThenOpensHome() {
        val splash = startLocked()
        // Nothing starts while the prompt is open.
        assertNull(started(splash))
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle(100)
        assertEquals(MainActivity::class.java.name, started(splash))
    }

    @Test
    fun userCancelOrLockoutQuits() {
        // Builds a fresh splash for each error code; both codes must finish the splash without
        // opening anything.
        for (error in listOf(BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_LOCKOUT)) {
            val splash = startLocked()
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(error, "Cancelled")
            idle(100)
            assertTrue(splash.isFinishing)
            assertNull(started(splash))
        }
    }

    @Test
    fun noHardwareOrNoEnrolmentOpensHomeWithoutPrompt() {
        // With authentication unavailable, the splash skips the prompt and opens home directly.
        biometrics.setCanAuthenticate(false)
        assertEquals(MainActivity::class.java.name, started(startLocked()))
        // The shadow reports a non-empty authenticator type as the status itself.
        biometrics.setCanAuthenticate(true)
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        assertEquals(MainActivity::class.java.name, started(startLocked()))
        // No prompt was shown in this test.
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
    }
}
