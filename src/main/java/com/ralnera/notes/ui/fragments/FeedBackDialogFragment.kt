/*
 * Collects a name and a message in a dialog and writes them to the Firebase Realtime Database. On
 * a click, an empty field gets an inline error. Otherwise a progress indicator is shown and a
 * FeedBack record is written under Feedback/<ANDROID_ID> from an IO coroutine in the activity's
 * lifecycle scope. The completion callback moves to the UI thread to show a toast, hide the
 * progress and close the dialog. ShowProgress is initialized with this context in onCreateView,
 * before any click can call show.
 */
package com.ralnera.notes.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.ralnera.notes.R
import com.ralnera.notes.databinding.DialogFeedbackBinding
import com.ralnera.notes.util.ShowProgress
import com.ralnera.notes.util.asString
import com.ralnera.notes.util.setSafeOnClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedBackDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Makes the window background transparent, so only the inflated layout's own background
        // appears.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private lateinit var binding: DialogFeedbackBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ShowProgress.initDialog(requireContext())
        // Inflates with attachToRoot false, because the returned root is attached by the fragment
        // framework.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_feedback,
            container,
            false
        )
        return binding.root

    }

    @Suppress("HardCodedStringLiteral")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSendFeedBack.setSafeOnClickListener {
            val name = binding.etName.asString()
            val feedback = binding.etMessage.asString()
            // The name is checked first, so when both fields are empty only the name field shows
            // an error. Nothing is written until both are non-empty.
            when {
                name.isEmpty() -> {
                    binding.etName.error = "Please fill up your name"
                }
                feedback.isEmpty() -> {
                    binding.etMessage.error = "Please fill up your feedback"
                }
                else -> {
                    ShowProgress.show()
                    val activity = requireActivity()
                    // Uses the activity's scope rather than the fragment's, so the write continues
                    // if this dialog goes away while the activity lives on.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // There is one node per ANDROID_ID, so setValue replaces any earlier
                        // feedback from the same device instead of adding another entry.
                        Firebase.database.reference.child("Feedback").child(
                            Settings.Secure.getString(
                                activity.contentResolver,
                                Settings.Secure.ANDROID_ID
                            ).toString()
                        ).setValue(
                            FeedBack(
                                name,
                                feedback = feedback,
                                device = "${Build.MANUFACTURER}/${Build.MODEL}/${Build.USER}"
                            )
                        ).addOnCompleteListener {
                            // The listener runs on success and on failure alike. Both paths show
                            // the same thanks, dismiss the progress indicator and close the
                            // dialog if it is still shown.
                            activity.runOnUiThread {
                                Toast.makeText(
                                    activity,
                                    "Thank you for your feedback",
                                    Toast.LENGTH_SHORT
                                ).show()
                                ShowProgress.dismiss()
                                // The isAdded check prevents a dismiss call after the fragment has
                                // already been detached, for example if the user closed the dialog
                                // while the write was pending.
                                if (isAdded) dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Serves as the record stored in the database, with each property becoming a child value. The
     * see flag defaults to false. The date default is evaluated when the object is built, giving
     * the device's local time as day-month-year, two spaces, then 12-hour time with an AM/PM
     * marker.
     */
    data class FeedBack(
        val name: String,
        val see: Boolean = false,
        val feedback: String,
        val device: String,
        val date: String = SimpleDateFormat("dd-MM-yyyy  hh:mm a", Locale.getDefault()).format(
            Date()
        )
    )
}
