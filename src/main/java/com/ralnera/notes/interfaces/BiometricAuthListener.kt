/*
 * Receives a biometric prompt's outcome: the success result, or an error code with its message.
 */
package com.ralnera.notes.interfaces

import androidx.biometric.BiometricPrompt

interface BiometricAuthListener {
    fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult)
    fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String)
}
