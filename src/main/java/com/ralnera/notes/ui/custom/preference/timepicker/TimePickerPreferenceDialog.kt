/*
 * Shows a TimePicker for a TimePickerPreference. The picker is built in code and seeded with the
 * stored minute count split into hour and minute. On a positive close, the chosen time is
 * recombined, saved (which also reschedules the alarm) and written to the summary. newInstance
 * supplies the preference key that the base class uses to find the preference.
 */
package com.ralnera.notes.ui.custom.preference.timepicker

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import androidx.preference.PreferenceDialogFragmentCompat

class TimePickerPreferenceDialog : PreferenceDialogFragmentCompat() {

    /**
     * Assigned in onCreateDialogView, which runs before onBindDialogView and onDialogClosed read
     * it.
     */
    lateinit var timepicker: TimePicker

    override fun onCreateDialogView(context: Context?): View {
        timepicker = TimePicker(context)
        return timepicker
    }

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        val minutesPastMidnight = (preference as TimePickerPreference).getReminderTime()

        timepicker.setIs24HourView(false)
        // For example, 1230 gives hour 20 and minute 30. The 12-hour view changes only the
        // display, and hour stays in the 0–23 range.
        timepicker.hour = minutesPastMidnight / 60
        timepicker.minute = minutesPastMidnight % 60
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            // For example, 8:15 PM gives 20 * 60 + 15 = 1215. A cancelled dialog leaves the stored
            // time and the alarm untouched.
            val minutesPastMidnight = timepicker.hour * 60 + timepicker.minute
            val preference = preference as TimePickerPreference
            preference.saveReminderTime(minutesPastMidnight)
            preference.summary = preference.getFormattedTime(minutesPastMidnight.toString())
        }
    }

    companion object {

        /**
         * Creates a new TimePickerPreferenceDialog for the given preference key.
         */
        fun newInstance(key: String): TimePickerPreferenceDialog {
            val fragment = TimePickerPreferenceDialog()

            val args = Bundle(1)
            args.putString(PreferenceDialogFragmentCompat.ARG_KEY, key)
            fragment.arguments = args

            return fragment
        }
    }
}
