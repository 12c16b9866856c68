/*
 * The availability check runs first and can end the call early. Otherwise a new BiometricPrompt is
 * built on the activity with callbacks on the main executor, stored in the shared field and
 * started. cancelAuth acts on whichever prompt was started last and does nothing before the first
 * one.
 */
package com.ralnera.notes.util.biometric

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.ralnera.notes.interfaces.BiometricAuthListener

/**
 * Shows the app lock prompt (biometric or the device's PIN, pattern or password) and forwards the
 * outcome to the listener.
 */
object BiometricUtil {

    /**
     * Kept only so that cancelAuth can reach it; each call to showBiometricPrompt replaces it.
     */
    private var biometricPrompt: BiometricPrompt? = null

    fun showBiometricPrompt(
        activity: AppCompatActivity,
        listener: BiometricAuthListener,
        cryptoObject: BiometricPrompt.CryptoObject?
    ) {
        // Either a weak biometric or the device PIN, pattern or password may unlock, and the same
        // flags feed both the availability check and the prompt.
        val authenticators = BIOMETRIC_WEAK or DEVICE_CREDENTIAL
        // When nothing can unlock the device the prompt is not shown; the listener gets the error
        // code instead.
        when (BiometricManager.from(activity).canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> return listener.onBiometricAuthenticationError(
                BiometricPrompt.ERROR_NO_BIOMETRICS, "No biometric or device credential enrolled"
            )
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> return listener.onBiometricAuthenticationError(
                BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL, "No biometric hardware and no device credential"
            )
        }
        // Any status other than the two handled above, success included, falls through to here and
        // the prompt is shown.
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                // Rejected attempts are not forwarded; only success and final errors, such as a
                // cancel or a lockout, reach the listener.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                    listener.onBiometricAuthenticationSuccess(result)

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                    listener.onBiometricAuthenticationError(errorCode, errString.toString())
            })
        // No negative button is set, because with DEVICE_CREDENTIAL allowed the prompt offers the
        // credential instead.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Unlock Take Notes")
            .setAllowedAuthenticators(authenticators)
            .build()
        biometricPrompt = prompt
        if (cryptoObject == null) prompt.authenticate(promptInfo) else prompt.authenticate(promptInfo, cryptoObject)
    }

    fun cancelAuth() {
        biometricPrompt?.cancelAuthentication()
    }
}
