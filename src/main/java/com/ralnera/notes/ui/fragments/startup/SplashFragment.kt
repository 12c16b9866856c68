/*
 * Gates entry to the home activity behind an optional biometric check. Half a second after the
 * view is created, a stored boolean preference decides between going straight home and a prompt
 * shown by BiometricUtil. That prompt reports back through this fragment's listener callbacks.
 * Success and some errors open home and finish this activity, while lockout, missing hardware and
 * user cancellation close the whole task.
 */
package com.ralnera.notes.ui.fragments.startup

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.ralnera.notes.R
import com.ralnera.notes.base.BaseFragment
import com.ralnera.notes.databinding.FragmentSplashBinding
import com.ralnera.notes.interfaces.BiometricAuthListener
import com.ralnera.notes.util.biometric.BiometricUtil
import com.ralnera.notes.util.prefGetBoolean
import java.util.concurrent.Executor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment<FragmentSplashBinding>(R.layout.fragment_splash), BiometricAuthListener {

    private val TAG = "SplashFragment"

    private lateinit var executor: Executor
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The coroutine is tied to the fragment lifecycle, so leaving during the 500 ms delay
        // cancels it and neither branch runs.
        lifecycleScope.launch {
            delay(500)
            // With the app lock enabled the user has to pass biometric authentication first
            if (mContext.prefGetBoolean("has lock")) {
                BiometricUtil.showBiometricPrompt(
                    activity = requireActivity() as AppCompatActivity,
                    listener = this@SplashFragment,
                    cryptoObject = null
                )
            } else {
                Navigation.findNavController(view).navigate(R.id.homeActivity)
                // Finishing the hosting activity after starting home keeps the splash out of the
                // back stack, so pressing back from home does not return here.
                requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
        Navigation.findNavController(binding.root).navigate(R.id.homeActivity)
        requireActivity().finish()
    }

    /**
     * Each error code picks an outcome, and every code, handled or not, is logged after the when
     * block.
     */
    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        when (errorCode) {
            // Without a device credential the lock cannot be checked, so the user goes on to home
            // as if unlocked; the same holds when no biometrics are enrolled.
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
                Navigation.findNavController(binding.root).navigate(R.id.homeActivity)
                requireActivity().finish()
            }
            BiometricPrompt.ERROR_HW_UNAVAILABLE -> {
                Log.e(TAG, "ERROR_HW_UNAVAILABLE: " + errorMessage)
                requireActivity().finishAffinity()
            }
            // finishAffinity closes this activity and those below it in the same task, so a
            // locked-out user leaves the app.
            BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                requireActivity().finishAffinity()
            }
            BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                Navigation.findNavController(binding.root).navigate(R.id.homeActivity)
                requireActivity().finish()
            }
            // Neither this branch nor the ERROR_UNABLE_TO_PROCESS branch navigates or finishes, so
            // the splash screen stays shown.
            BiometricPrompt.ERROR_CANCELED -> {
                BiometricUtil.cancelAuth()
            }
            BiometricPrompt.ERROR_USER_CANCELED -> {
                Log.e(TAG, "ERROR_CANCELED: " + errorMessage)
                requireActivity().finishAffinity()
            }
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> {
                Log.e(TAG, "ERROR_UNABLE_TO_PROCESS: " + errorMessage)
            }
        }
        Log.e(TAG, "---------------------------------------------------")
        Log.e(TAG, "Error code $errorCode with $errorMessage")
    }
}
