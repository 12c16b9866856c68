/*
 * Builds the settings screen from the root preference XML and binds each preference key to a
 * listener. Most change listeners store the new value themselves, update a shared global or post
 * an EventBusModel on GlobalBus, and return false so the framework does not apply the value a
 * second time. Backup and restore run as one-off WorkManager jobs. A progress dialog stays up
 * until their WorkInfo LiveData reports SUCCEEDED or FAILED. Backup results are written to shared
 * preferences and then read back as summaries. onAttach registers with the bus and loads pref
 * before onCreatePreferences reads it, and onDestroyView unregisters.
 */
package com.ralnera.notes.ui.activity.settings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.isDigitsOnly
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.ralnera.notes.GlobalBus
import com.ralnera.notes.R
import com.ralnera.notes.base.models.EventBusModel
import com.ralnera.notes.core.worker.BackupWorker
import com.ralnera.notes.core.worker.RestoreWorker
import com.ralnera.notes.database.AppDatabase
import com.ralnera.notes.interfaces.InterstitialAdCalls
import com.ralnera.notes.ui.custom.preference.CustomListPreference
import com.ralnera.notes.ui.custom.preference.CustomSwitchPreference
import com.ralnera.notes.ui.custom.preference.LabelPreference
import com.ralnera.notes.ui.custom.preference.timepicker.TimePickerPreference
import com.ralnera.notes.ui.custom.preference.timepicker.TimePickerPreferenceDialog
import com.ralnera.notes.ui.fragments.FeedBackDialogFragment
import com.ralnera.notes.util.NOTE_VIEW
import com.ralnera.notes.util.ShowProgress
import com.ralnera.notes.util.SnackBars
import com.ralnera.notes.util.ad.InterstitialAds
import com.ralnera.notes.util.changeTheme
import com.ralnera.notes.util.dateFromMillis
import com.ralnera.notes.util.deleteDir
import com.ralnera.notes.util.getRes
import com.ralnera.notes.util.negativeButton
import com.ralnera.notes.util.positiveButton
import com.ralnera.notes.util.prefGetInt
import com.ralnera.notes.util.prefSave
import com.ralnera.notes.util.rateApp
import com.ralnera.notes.util.removeDailyAlarm
import com.ralnera.notes.util.setDailyAlarm
import com.ralnera.notes.util.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Assigned in onAttach, which runs before onCreate and so before onCreatePreferences.
     * handleNotesView and setNewSummary read it there.
     */
    private lateinit var pref: SharedPreferences

    /**
     * Lowercased theme value, captured when the theme list is clicked. The change listener
     * compares the picked value against it to decide whether changeTheme must run.
     */
    private var currentTheme: String = "light"

    private val TAG = "SettingsFragment"


    companion object {
        fun getInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration lets eventFired receive EventBusModel posts. onDestroyView undoes it.
        GlobalBus.getBus().register(this)
        pref = PreferenceManager.getDefaultSharedPreferences(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With readAgain false, XML defaults are written only when defaults have not been set
        // before, so values the user already chose are kept.
        PreferenceManager.setDefaultValues(requireContext(), R.xml.root_preferences, false)
        // This runs after super.onCreate, which is where onCreatePreferences builds
        // preferenceScreen. Placed before that call, preferenceScreen would not exist yet.
        preferenceScreen.context.setTheme(R.style.AppTheme_PreferenceScreenStyle)
        // The progress dialog must be initialised with a context before the backup or restore
        // paths call show or dismiss.
        ShowProgress.initDialog(requireContext())
    }

    /**
     * The default handler does not build a dialog for TimePickerPreference, so one is created here
     * from the preference key with this fragment as its target. Every other dialog preference
     * takes the default path.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        when (preference) {
            is TimePickerPreference -> {
                val dialog = TimePickerPreferenceDialog.newInstance(preference.key)
                dialog.setTargetFragment(this, 0)
                dialog.show(parentFragmentManager, "Time Picker")
            }
            else -> {
                super.onDisplayPreferenceDialog(preference)
            }
        }
    }


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run first. Each handler below looks up its preference by key and silently does
        // nothing when findPreference returns null.
        setPreferencesFromResource(R.xml.root_preferences, rootKey)

        handleThemePreference()

        handleCalendarMode()

        handleNotesView()

        handleReminderPreference()

        handleBackupPath()

        handleBackup()

        handleRestore()

        handleClearData()

        findPreference<LabelPreference>("privacy")?.setOnPreferenceClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://privacy-policy.example/take-notes-privacy-policy.html")
                )
            )
            // Returning false does not mark the click as consumed, so the preference's normal
            // click handling still continues.
            false
        }

        findPreference<LabelPreference>("rate")?.setOnPreferenceClickListener {
            requireActivity().rateApp()
            false
        }

        findPreference<LabelPreference>("feedback")?.setOnPreferenceClickListener {
            FeedBackDialogFragment().show(
                requireActivity().supportFragmentManager,
                "FeedBackDialogFragment"
            )
            false
        }
    }


    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created, which the Activity Result API requires. handleRestore launches it.
     */
    private val pickUpZipFile =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it: ActivityResult ->


            if (it.resultCode == Activity.RESULT_OK) {
                ShowProgress.show()

                // The picked document's URI is passed as a string under "selected_zip". When the
                // result carries no data, a null string is stored.
                val request =
                    OneTimeWorkRequestBuilder<RestoreWorker>().setInputData(
                        Data.Builder().putString("selected_zip", it.data?.data?.toString()).build()
                    ).build()

                val workManager = WorkManager.getInstance(requireContext())

                val operation = workManager.enqueue(request)

                operation.state.observe(viewLifecycleOwner) { }

                // Observing with viewLifecycleOwner stops updates once the view is destroyed. Only
                // SUCCEEDED and FAILED dismiss the progress dialog, and all other states leave it
                // showing.
                workManager.getWorkInfoByIdLiveData(request.id).observe(viewLifecycleOwner) { info ->

                    when {
                        info.state == WorkInfo.State.SUCCEEDED -> {
                            ShowProgress.dismiss()
                            SnackBars.info(requireView(), "Your data restore successfully")
                        }
                        info.state == WorkInfo.State.FAILED -> {
                            ShowProgress.dismiss()
                            // The worker's failure message is read from the "error" output key,
                            // with "Error" used when that key is absent.
                            SnackBars.info(
                                requireView(),
                                info.outputData.getString("error") ?: "Error"
                            )
                        }
                    }
                }

            }
        }

    private fun handleThemePreference() {

        // Uses a click listener together with a change listener. The click snapshots the current
        // value into currentTheme before the choice is made, and the change handler compares
        // against that snapshot.
        findPreference<CustomListPreference>("theme")?.let { themePref ->

            themePref.setOnPreferenceClickListener {
                currentTheme = themePref.value?.toLowerCase(Locale.getDefault()) ?: "light"
                true
            }

            // Setting themePref.value persists the choice, and the listener then returns false so
            // the framework does not store it again.
            themePref.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference, newValue ->

                    themePref.value = newValue as String

                    // Example: currentTheme is "light" and the user picks "dark", so
                    // changeTheme("dark") runs. Picking "light" again skips it.
                    if (themePref.value != currentTheme) {
                        currentTheme = themePref.value.toLowerCase(Locale.getDefault())
                        changeTheme(currentTheme)
                    }

                    return@OnPreferenceChangeListener false
                }
        }
    }

    private fun handleCalendarMode() {
        findPreference<CustomListPreference>("calendar_mode")?.let {
            // The value is stored here, and the bus event tells other subscribers to reload the
            // calendar mode.
            it.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
                    it.value = newValue as String
                    GlobalBus.getBus().post(EventBusModel("calendar mode change"))
                    return@OnPreferenceChangeListener false
                }
        }
    }

    private fun handleNotesView() {
        // At startup the saved value, "grid" when unset, is applied so that NOTE_VIEW and the icon
        // match stored state before any change.
        findPreference<CustomListPreference>("notes_view")?.let { notesViewPref ->
            pref.getString("notes_view", "grid")?.let {
                changeNotesView(it, notesViewPref)
            }
            notesViewPref.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
                    notesViewPref.value = newValue as String
                    changeNotesView(newValue, notesViewPref)
                    GlobalBus.getBus().post(EventBusModel("notes view change"))
                    return@OnPreferenceChangeListener false
                }
        }
    }

    /**
     * Any value other than "grid" is treated as list. The layout is published through the global
     * NOTE_VIEW, 2 for grid and 1 for list, which other screens can read.
     */
    private fun changeNotesView(newValue: String, preference: CustomListPreference) {
        if (newValue == "grid") {
            NOTE_VIEW = 2
            preference.icon = requireContext().getRes(R.drawable.ic_grid)
        } else {
            NOTE_VIEW = 1
            preference.icon = requireContext().getRes(R.drawable.ic_list)
        }
    }

    private fun handleReminderPreference() {
        // The listener is installed only when both the switch and the time preference exist. The
        // time picker's enabled state follows the switch.
        findPreference<CustomSwitchPreference>("reminder")?.let { preferenceReminder ->
            findPreference<TimePickerPreference>("reminder_time")?.let { preferencesTime ->
                preferenceReminder.onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
                        preferenceReminder.setChecked(newValue as Boolean)

                        preferencesTime.isEnabled = newValue
                        if (newValue) {
                            // The alarm saved under "reminder fired" is removed before a new one
                            // is set, with id 0 when nothing was stored. Turning the switch on
                            // again therefore cancels the earlier alarm first.
                            requireContext().removeDailyAlarm(
                                requireContext().prefGetInt("reminder fired", 0)
                            )
                            setDailyAlarm(preferencesTime)
                        } else {
                            requireContext().removeDailyAlarm(
                                requireContext().prefGetInt("reminder fired", 0)
                            )
                        }
                        return@OnPreferenceChangeListener false
                    }
            }
        }
    }

    private fun setDailyAlarm(preferenceTime: TimePickerPreference) {
        // The current millis truncated to Int keeps only the low 32 bits and may be negative. That
        // number becomes the alarm id, and it is saved before scheduling so the call below and
        // later removals read the same id.
        requireContext().prefSave("reminder fired" to System.currentTimeMillis().toInt())
        val calendar: Calendar = Calendar.getInstance()

        // Treated as minutes since midnight. Example: 450 gives hour 450 / 60 = 7 and minute 450 %
        // 60 = 30, so the alarm is at 07:30. Seconds and millis keep their current values.
        val remindTime = preferenceTime.getReminderTime()

        calendar.timeInMillis = (System.currentTimeMillis())
        calendar[Calendar.HOUR_OF_DAY] = remindTime / 60
        calendar[Calendar.MINUTE] = remindTime % 60
        // If that time has already passed today, the alarm moves to tomorrow. Example: at 09:00
        // with a target of 07:30, it fires at 07:30 the next day.
        if (System.currentTimeMillis() > calendar.timeInMillis) calendar.add(Calendar.DAY_OF_YEAR, 1)

        requireContext().setDailyAlarm(
            calendar.timeInMillis,
            requireContext().prefGetInt("reminder fired", 0)
        )
    }

    private fun handleBackupPath() {
        findPreference<LabelPreference>("backup_path")?.let {
            setNewSummary(it, "backup_path")

            // Only the shown summary changes here. The listener returns false, so the stored path
            // is left to backup() to write.
            it.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
                    it.summary = newValue as String
                    return@OnPreferenceChangeListener false
                }
        }
    }

    private fun handleBackup() {
        findPreference<LabelPreference>("backup_time")?.let {
            setNewSummary(it, "backup_time")
            // The click loads an interstitial ad, and backup starts only from the ad's onDismiss
            // callback, so it cannot begin before the ad closes.
            it.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference: Preference? ->
                InterstitialAds.loadAd(requireActivity(), object : InterstitialAdCalls {
                    override fun onDismiss() {
                        backup()
                    }
                })
                false
            }
        }
    }

    private fun handleRestore() {
        findPreference<LabelPreference>("restore")?.let {
            // Opens the system document picker limited to zip files. The chosen file is handled by
            // pickUpZipFile.
            it.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference: Preference? ->
                pickUpZipFile.launch(
                    Intent().apply {
                        action = Intent.ACTION_OPEN_DOCUMENT
                        type = "application/zip"
                    }
                )
                false
            }
        }
    }

    private fun handleClearData() {
        findPreference<LabelPreference>("clear_data")?.let {
            it.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference: Preference? ->
                requireContext().showAlertDialog {
                    setMessage("Are you sure? You want to remove all notes, images and audios.\n\nThis action can't be reverse.")
                    positiveButton("clear") {
                        if (removeAllData())
                            SnackBars.info(requireView(), "All data clear successfully")
                    }
                    negativeButton("cancel")
                }
                false
            }
        }
    }

    private fun removeAllData(): Boolean {
        return try {
            // The deletions run on IO while this waits, so true means they are done, and an
            // exception thrown inside them reaches this catch.
            runBlocking(Dispatchers.IO) {
                AppDatabase.getInstance(requireContext()).getNotesDao().deleteAll()

                // Removes these named folders and the backup zip under the app's private files
                // directory after the notes table is emptied.
                deleteDir(File(requireContext().filesDir, "Take Notes"))
                deleteDir(File(requireContext().filesDir, "backup"))
                deleteDir(File(requireContext().filesDir, "images"))
                deleteDir(File(requireContext().filesDir, "audios"))
                deleteDir(File(requireContext().filesDir, "Take Notes Backup.zip"))

            }

            true
        } catch (e: Exception) {
            SnackBars.info(requireView(), e.message ?: "Error")
            false
        }
    }

    /**
     * A stored value made only of digits is taken as epoch millis and formatted with the given
     * pattern. Any other value, such as a path, is shown as is. A missing key shows "No Backup
     * Found".
     */
    private fun setNewSummary(it: LabelPreference, s: String) {
        pref.getString(s, "No Backup Found")?.let { text: String ->
            it.summary = if (text.isDigitsOnly()) {
                dateFromMillis(text.toLong(), "MMMM dd, yyyy 'at' hh:mm a")
            } else {
                text
            }
        }
    }


    private fun backup() {
        // Requests both storage permissions first, and the backup work is enqueued only when every
        // permission is granted.
        Dexter.withContext(requireContext())
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    when {
                        report?.areAllPermissionsGranted() == true -> {

                            ShowProgress.show()

                            val backupWorker = OneTimeWorkRequestBuilder<BackupWorker>().build()
                            val workManager = WorkManager.getInstance(requireContext())
                            workManager.enqueue(backupWorker)

                            workManager.getWorkInfoByIdLiveData(backupWorker.id)
                                .observe(viewLifecycleOwner) { info ->

                                    when {
                                        info.state == WorkInfo.State.SUCCEEDED -> {

                                            ShowProgress.dismiss()

                                            val output = info.outputData

                                            val backupPath = output.getString("path")
                                            val backupTime = output.getString("time")

                                            // The prefs must be written before the setNewSummary
                                            // calls below read them back. apply updates the
                                            // in-memory values at once, so those reads see the new
                                            // path and time.
                                            val preferenceEdit = pref.edit()
                                            preferenceEdit?.putString("backup_path", backupPath)
                                            preferenceEdit?.putString("backup_time", backupTime)
                                            preferenceEdit?.apply()

                                            findPreference<LabelPreference>("backup_time")?.let {
                                                setNewSummary(it, "backup_time")
                                            }

                                            findPreference<LabelPreference>("backup_path")?.let {
                                                setNewSummary(it, "backup_path")
                                            }

                                            SnackBars.info(
                                                requireView(),
                                                "Your data backed up successfully"
                                            )
                                        }
                                        info.state == WorkInfo.State.FAILED -> {
                                            ShowProgress.dismiss()
                                            SnackBars.info(
                                                requireView(),
                                                info.outputData.getString("error") ?: "Error"
                                            )
                                        }
                                    }

                                }
                        }
                        // Permanent denial can only be undone in system settings, so the OK button
                        // opens this app's details page there.
                        report?.isAnyPermissionPermanentlyDenied == true -> {
                            requireActivity().showAlertDialog {
                                setMessage("Please allow the permission to backup your data.")
                                positiveButton("OK") {
                                    startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts(
                                                "package",
                                                requireActivity().packageName,
                                                null
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        // When the report lists no denied permissions, nothing is shown.
                        report?.deniedPermissionResponses.isNullOrEmpty() -> {
                        }
                        else -> {
                            SnackBars.info(
                                requireView(),
                                "You've just denied for permission."
                            )
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues the request without showing a rationale, so the system permission
                    // dialog appears directly.
                    token?.continuePermissionRequest()
                }

            }).check()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onAttach so the bus no longer posts to this fragment.
        GlobalBus.getBus().unregister(this)
        super.onDestroyView()
    }

    @Subscribe
    fun eventFired(msg: EventBusModel) {

    }
}
