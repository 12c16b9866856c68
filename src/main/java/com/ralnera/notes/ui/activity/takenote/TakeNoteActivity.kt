/*
 * Edits one note kept as two copies: note, the working copy the screen changes, and saved, the
 * last state written through TakeNoteViewModel. Popup menus add images, a location, a reminder or
 * a color, or archive or trash the note; reminder and location show as chips rebuilt from note
 * after each change. readFields pulls the edit fields into note before saving or comparing,
 * saveNote stamps the times and saves, and close decides whether to save, posts a GlobalBus event
 * and finishes. A local broadcast marks the reminder fired while the editor is open.
 */
package com.ralnera.notes.ui.activity.takenote

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.chip.Chip
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.ralnera.notes.GlobalBus
import com.ralnera.notes.R
import com.ralnera.notes.base.models.EventBusModel
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.databinding.ItemNoteColorBinding
import com.ralnera.notes.databinding.LayoutNoteChipReminderBinding
import com.ralnera.notes.interfaces.GetValue
import com.ralnera.notes.interfaces.TakeNoteActions
import com.ralnera.notes.ui.activity.location.LocationPickerActivity
import com.ralnera.notes.ui.fragments.home.reminderChipText
import com.ralnera.notes.util.IMAGE_FOLDER
import com.ralnera.notes.util.REMINDER_CHIP
import com.ralnera.notes.util.SnackBars
import com.ralnera.notes.util.THEME
import com.ralnera.notes.util.getClr
import com.ralnera.notes.util.positiveButton
import com.ralnera.notes.util.removeReminderNotification
import com.ralnera.notes.util.selectDate
import com.ralnera.notes.util.selectTime
import com.ralnera.notes.util.setReminderNotification
import com.ralnera.notes.util.setSafeOnClickListener
import com.ralnera.notes.util.setVisible
import com.ralnera.notes.util.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Named

/**
 * Note editor. Extras: "note" (a Notes to edit, absent for a new note) and "selected_date" (the
 * calendar day a new note's reminder picker starts at). Back saves: a new note only when it has
 * content, an existing one only when changed. A note in trash is read-only.
 */
@AndroidEntryPoint
class TakeNoteActivity : Hilt_TakeNoteActivity() {

    /**
     * Each color is a list read at index THEME for display; the whole list is stored in note.color
     * and compared with it in pickColor.
     */
    @Inject
    @field:Named("notes color")
    lateinit var noteColors: MutableList<MutableList<Int>>

    /**
     * Scoped to the activity's ViewModelStore, so it outlives a recreation; the images check in
     * onCreate relies on this.
     */
    private val takeNoteViewModel: TakeNoteViewModel by viewModels()
    private val imagesAdapter = TakeNoteImagesAdapter()
    private lateinit var note: Notes
    /** The note as last saved, compared on back to skip unchanged notes. */
    private lateinit var saved: Notes
    private var selectedDate: Long? = null

    /**
     * GetContent gives null when the user cancels, which adds nothing; otherwise the view model
     * gets the resolver, the uri and the image folder under filesDir.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { takeNoteViewModel.addImage(contentResolver, it, File(filesDir, IMAGE_FOLDER)) }
    }
    private val pickLocation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled picker or a result without an address leaves the location as it was; a new
        // location is saved later by close.
        it.data?.getStringExtra("address")?.let { address ->
            note.location = address
            showLocationChip()
        }
    }
    private val reminderFired = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The id is compared as text, so a note with id 0, not yet saved, matches only a
            // broadcast whose note_id is "0".
            if (intent?.getStringExtra("note_id") == note.id.toString()) {
                note.reminderFired = true
                // Marking saved too keeps the fired flag alone from counting as an unsaved change
                // in close.
                saved.reminderFired = true
                showReminderChip()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_take_note

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // close and saveNote treat an id of 0 as a note not yet saved.
        note = intent.getSerializableExtra("note") as Notes? ?: Notes()
        selectedDate = intent.getSerializableExtra("selected_date") as Long?
        saved = note.copy()
        // Seeds the images only for a fresh view model; after a recreation the ones added since
        // are kept.
        if (takeNoteViewModel.images.value == null) takeNoteViewModel.images.value = note.images
        takeNoteViewModel.images.observe(this) { imagesAdapter.setImages(it) }
        binding.note = note
        binding.noteModel = takeNoteViewModel
        binding.imagesAdapter = imagesAdapter
        // Fills the fields now, so a save right after start reads the note's own title and text.
        binding.executePendingBindings()

        setSupportActionBar(binding.takeNoteToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.takeNoteToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.root.setBackgroundColor(getClr(note.color[THEME]))
        showReminderChip()
        showLocationChip()
        // A trashed note offers no actions; the binding already makes its fields read-only.
        binding.btnTakeNoteAdd.setSafeOnClickListener { if (!saved.trash) showMenu(it, R.id.group_take_note_add) }
        binding.btnTakeNoteMore.setSafeOnClickListener { if (!saved.trash) showMenu(it, R.id.group_take_note_more) }
        // Registered for the whole activity life and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(reminderFired, IntentFilter("reminder fired"))
    }

    private fun showMenu(anchor: View, group: Int) {
        val popup = PopupMenu(ContextThemeWrapper(this, R.style.ToolbarTheme), anchor)
        popup.inflate(R.menu.take_note_menu)
        // One menu resource holds both groups; only the group of the tapped button is made
        // visible.
        popup.menu.setGroupVisible(R.id.group_take_note_add, group == R.id.group_take_note_add)
        popup.menu.setGroupVisible(R.id.group_take_note_more, group == R.id.group_take_note_more)
        // For an archived note the same item reads as unarchive, and selecting it flips the flag
        // back.
        if (note.archive) popup.menu.findItem(R.id.menu_take_note_archive).setTitle(R.string.menu_take_note_unarchive)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_take_note_image -> pickImage.launch("image/*")
                R.id.menu_take_note_location -> askLocationPermission()
                R.id.menu_take_note_reminder -> pickReminder()
                R.id.menu_take_note_color -> pickColor()
                R.id.menu_take_note_archive -> {
                    note.archive = !note.archive
                    // close then sees note differ from saved, so the toggle is saved even with no
                    // other edit, unless the note is new and empty.
                    close(if (note.archive) "archive" else "unarchive")
                }
                R.id.menu_take_note_delete -> {
                    // Moving to trash also drops the favorite mark and the reminder with its alarm.
                    note.trash = true
                    note.isFavorite = false
                    clearReminder()
                    close("delete")
                }
            }
            true
        }
        popup.show()
    }

    /**
     * Shows one swatch per color in a scrolling row with the tick on the swatch equal to the
     * current color; a tap changes only the working note and the background, which close later
     * saves.
     */
    private fun pickColor() {
        val row = LinearLayout(this)
        val dialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
            .setView(HorizontalScrollView(this).apply { addView(row) })
            .create()
        noteColors.forEach { color ->
            ItemNoteColorBinding.inflate(layoutInflater, row, true).apply {
                mcvNoteColor.setCardBackgroundColor(getClr(color[THEME]))
                ivNoteColor.setVisible(color == note.color)
                root.setSafeOnClickListener {
                    note.color = color
                    binding.root.setBackgroundColor(getClr(color[THEME]))
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    private fun pickReminder() {
        // The date picker works in UTC days, so the local day is shifted to its UTC midnight.
        val start = if (note.hasReminder) note.reminderDate else selectedDate ?: System.currentTimeMillis()
        // Example: at UTC+2, 01:00 local on the 5th is 23:00 UTC on the 4th; adding the 2-hour
        // offset gives 01:00 UTC on the 5th, so the picker opens on the 5th.
        selectDate(start + TimeZone.getDefault().getOffset(start), object : GetValue {
            override fun getValue(value: HashMap<Any, Any>?) {
                val day = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // A null result returns before the time picker opens, leaving the reminder
                // unchanged.
                day.timeInMillis = value?.get("value") as Long? ?: return
                selectTime(getValue = object : GetValue {
                    override fun getValue(value: HashMap<Any, Any>?) {
                        val time = Calendar.getInstance()
                        // Year, month and day come from the picked UTC day and hour and minute
                        // from the time picker, combined in the local zone with seconds and
                        // milliseconds at zero.
                        time.set(
                            day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH),
                            value!!["hour"] as Int, value["minute"] as Int, 0
                        )
                        time.set(Calendar.MILLISECOND, 0)
                        // A time not later than now is rejected with a snackbar and changes
                        // nothing.
                        onReminder(
                            if (time.timeInMillis > System.currentTimeMillis()) TakeNoteActions.ReminderSet(time.timeInMillis)
                            else TakeNoteActions.Error("Please choose a future time")
                        )
                    }
                })
            }
        })
    }

    private fun onReminder(action: TakeNoteActions) {
        when (action) {
            is TakeNoteActions.Error -> SnackBars.error(binding.root, action.error)
            is TakeNoteActions.ReminderSet -> {
                note.hasReminder = true
                // A new time clears the fired flag, so the chip shows as pending again.
                note.reminderFired = false
                note.reminderDate = action.reminderTime
                // The alarm is keyed by the note id, so the note is saved first.
                saveNote {
                    setReminderNotification(action.reminderTime, note.id.toInt())
                    showReminderChip()
                }
            }
        }
    }

    private fun showReminderChip() {
        // Removing any chip with this tag first lets the method run repeatedly without stacking
        // chips.
        binding.chipGroup.findViewWithTag<View?>(REMINDER_CHIP)?.let { binding.chipGroup.removeView(it) }
        if (!note.hasReminder) return
        DataBindingUtil.inflate<LayoutNoteChipReminderBinding>(
            layoutInflater, R.layout.layout_note_chip_reminder, binding.chipGroup, false
        ).apply {
            root.tag = REMINDER_CHIP
            hasIcon = !saved.trash
            // Example: a reminder at 09:00 viewed at 10:00 shows as expired even if the broadcast
            // never arrived.
            reminderExpire = note.reminderFired || System.currentTimeMillis() > note.reminderDate
            text = reminderChipText(note.reminderDate)
            // Applies the values now rather than on the next frame, before the chip is added.
            executePendingBindings()
            (root as Chip).setOnCloseIconClickListener {
                // The alarm is cancelled at once, but the cleared fields are saved only when the
                // editor closes.
                clearReminder()
                showReminderChip()
            }
            binding.chipGroup.addView(root)
        }
    }

    /**
     * Cancels the alarm for note.id and resets the four reminder fields; nothing is saved here.
     */
    private fun clearReminder() {
        removeReminderNotification(note.id)
        note.reminderTitle = ""
        note.reminderDate = 0L
        note.reminderFired = false
        note.hasReminder = false
    }

    private fun showLocationChip() {
        binding.chipGroup.findViewWithTag<View?>("location chip")?.let { binding.chipGroup.removeView(it) }
        if (note.location.isEmpty()) return
        binding.chipGroup.addView(Chip(this).apply {
            tag = "location chip"
            text = note.location
            // A trashed note shows its location without a close icon, so it cannot be removed.
            isCloseIconVisible = !saved.trash
            setOnCloseIconClickListener {
                note.location = ""
                showLocationChip()
            }
        })
    }

    /** The picker starts the map at the last known position, which needs the location permission. */
    private fun askLocationPermission() {
        Dexter.withContext(this)
            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // Four outcomes: all granted opens the picker; any permanent denial offers the
                    // app settings page; no denied responses shows nothing; any other denial shows
                    // a snackbar.
                    when {
                        report?.areAllPermissionsGranted() == true ->
                            pickLocation.launch(Intent(this@TakeNoteActivity, LocationPickerActivity::class.java))
                        report?.isAnyPermissionPermanentlyDenied == true -> showAlertDialog {
                            setMessage("Please allow the permission to pick a location.")
                            positiveButton("OK") {
                                startActivity(
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                                )
                            }
                        }
                        report?.deniedPermissionResponses.isNullOrEmpty() -> {
                        }
                        else -> SnackBars.info(binding.root, "You've just denied for permission.")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing without a rationale lets the system ask again.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Copies what is on screen into note; close and saveNote call it before comparing or saving.
     */
    private fun readFields() {
        note.title = binding.etTakeNoteTitle.text.toString()
        note.text = binding.etTakeNoteText.text.toString()
        note.images = takeNoteViewModel.images.value ?: emptyList()
    }

    private fun saveNote(onSaved: () -> Unit) {
        readFields()
        val now = System.currentTimeMillis()
        // createdTime is set only for a note with id 0; updatedTime on every save.
        if (note.id == 0L) note.createdTime = now
        note.updatedTime = now
        takeNoteViewModel.saveNote(note) {
            // Refreshing saved after the save lets a later close with no further edits skip
            // saving.
            saved = note.copy()
            onSaved()
        }
    }

    /**
     * Saves when needed, then finishes. The list screens get event (with the note), or "update not
     * event" (with the id) after an existing note was edited.
     */
    private fun close(event: String? = null) {
        readFields()
        val isNew = note.id == 0L
        val empty = note.title.isBlank() && note.text.isBlank() && note.images.isEmpty()
        // saved.trash is the state at load or last save, so delete, which sets only note.trash,
        // still saves, while a note opened from trash finishes without saving. Example: a new note
        // with blank title and text and no images just finishes.
        if (saved.trash || (isNew && empty) || (!isNew && note == saved)) return finish()
        saveNote {
            // The event carries the whole note; an edit with no action sends only the id, and a
            // new note with no action posts nothing.
            if (event != null) GlobalBus.getBus().post(EventBusModel(event, note))
            else if (!isNew) GlobalBus.getBus().post(EventBusModel("update not event", note.id))
            finish()
        }
    }

    override fun onBackPressed() {
        // super is not called; close finishes the activity itself, after the save callback when a
        // save is needed.
        close()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reminderFired)
        super.onDestroy()
    }
}
