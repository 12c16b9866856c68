/*
 * Shows the splash logo and, after half a second, either asks for biometric authentication when
 * the "has lock" preference is set or opens MainActivity directly. As the BiometricAuthListener,
 * the activity gets the prompt's results. Success and the no-enrolment errors lead to
 * MainActivity, while hardware, lockout and user-cancel errors close the task with finishAffinity.
 */
package com.ralnera.notes.ui.activity.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.ralnera.notes.R
import com.ralnera.notes.databinding.ActivitySplashBinding
import com.ralnera.notes.interfaces.BiometricAuthListener
import com.ralnera.notes.ui.activity.main.MainActivity
import com.ralnera.notes.util.THEME
import com.ralnera.notes.util.prefGetBoolean
import com.ralnera.notes.util.biometric.BiometricUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : AppCompatActivity(), BiometricAuthListener {
    private lateinit var binding: ActivitySplashBinding
    private val TAG = "StartUpScreensActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.colorPrimaryLight, theme)
        if (THEME == 1) binding.ivAppLogo.setImageResource(R.drawable.bg_dark) else binding.ivAppLogo.setImageResource(R.drawable.bg_light)
        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay, so
        // no prompt or navigation follows.
        lifecycleScope.launch {
            delay(500)
            if (this@SplashActivity.prefGetBoolean("has lock"))
                BiometricUtil.showBiometricPrompt(activity = this@SplashActivity, listener = this@SplashActivity, cryptoObject = null)
            else navigateToMain()
        }

    }

    /**
     * MainActivity is started first and sits above this activity. finishAffinity, deferred by 3000
     * ms, then removes the splash and the activities below it in the task.
     */
    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        Handler(Looper.getMainLooper()).postDelayed({
            finishAffinity()
        }, 3000)
    }

    override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
        navigateToMain()
    }

    /**
     * ERROR_UNABLE_TO_PROCESS, ERROR_CANCELED and any unlisted code leave the splash open without
     * navigating.
     */
    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        when (errorCode) {
            BiometricPrompt.ERROR_HW_UNAVAILABLE -> {
                Log.e(TAG, "ERROR_HW_UNAVAILABLE: $errorMessage")
                finishAffinity()
            }
            BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> finishAffinity()
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> Log.e(TAG, "ERROR_UNABLE_TO_PROCESS: $errorMessage")
            BiometricPrompt.ERROR_CANCELED -> BiometricUtil.cancelAuth()
            BiometricPrompt.ERROR_USER_CANCELED -> {
                Log.e(TAG, "ERROR_CANCELED: $errorMessage")
                finishAffinity()
            }
            // Without any enrolled lock there is nothing to verify, so continue
            BiometricPrompt.ERROR_NO_BIOMETRICS -> navigateToMain()
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> navigateToMain()
        }
        // These lines are logged for every error code, including those that have already called
        // finishAffinity.
        Log.e(TAG, "---------------------------------------------------")
        Log.e(TAG, "Error code $errorCode with $errorMessage")
    }

}
