package com.ralnera.notes.ui.fragments.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnera.notes.R
import com.ralnera.notes.database.entities.DiffUtilCallBack
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.databinding.ItemNotesBinding
import com.ralnera.notes.databinding.LayoutNoteChipReminderBinding
import com.ralnera.notes.util.REMINDER_CHIP
import com.ralnera.notes.util.REMINDER_DATE_FORMAT
import com.ralnera.notes.util.REMINDER_DATE_FORMAT_TODAY
import com.ralnera.notes.util.REMINDER_DATE_FORMAT_TOMORROW
import com.ralnera.notes.util.REMINDER_DATE_FORMAT_YESTERDAY
import com.ralnera.notes.util.THEME
import com.ralnera.notes.util.dateFromMillis
import com.ralnera.notes.util.isToday
import com.ralnera.notes.util.isTomorrow
import com.ralnera.notes.util.isYesterday
import com.ralnera.notes.util.setSafeOnClickListener

/**
 * Note cards for the calendar, favorite, archive and trash lists. A card tap emits "open" and the
 * card's more button emits "menu" (the view is the popup anchor).
 */
class NotesAdapter(
    private val context: Context,
    private val itemClick: (position: Int, action: String, note: Notes, view: View) -> Unit
) : RecyclerView.Adapter<NotesAdapter.NotesViewHolder>() {

    private var allNotes: MutableList<Notes> = mutableListOf()

    fun setAllNotes(list: List<Notes>) {
        val newList = list.toMutableList()
        val diffResult = DiffUtil.calculateDiff(DiffUtilCallBack(allNotes, newList))
        // The field is swapped before dispatching, because RecyclerView reads the new contents
        // while the updates are applied.
        allNotes = newList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Replaces the row at position with a freshly loaded note; -1, a null note or a position
     * outside the list is ignored.
     */
    fun updateNote(position: Int, note: Notes?) {
        if (note == null || position !in allNotes.indices) return
        allNotes[position] = note
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotesViewHolder {
        return NotesViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_notes, parent, false)
        )
    }

    override fun onBindViewHolder(holder: NotesViewHolder, position: Int) {
        holder.onBind(allNotes[position])
    }

    override fun getItemCount(): Int = allNotes.size

    inner class NotesViewHolder(private val binding: ItemNotesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(note: Notes) {
            binding.note = note
            binding.bgColor = note.color[THEME]
            binding.showAllNotes = false
            binding.executePendingBindings()
            addReminderChip(binding, note)
            // adapterPosition is read at click time, so it follows later moves.
            binding.root.setSafeOnClickListener { itemClick(adapterPosition, "open", note, it) }
            binding.ivNoteMore.setSafeOnClickListener { itemClick(adapterPosition, "menu", note, it) }
        }
    }

    private fun addReminderChip(binding: ItemNotesBinding, note: Notes) {
        // A recycled row may still hold the chip of an earlier note.
        binding.cgNoteChips.findViewWithTag<View?>(REMINDER_CHIP)?.let { binding.cgNoteChips.removeView(it) }
        if (!note.hasReminder) return
        DataBindingUtil.inflate<LayoutNoteChipReminderBinding>(
            LayoutInflater.from(context), R.layout.layout_note_chip_reminder, null, false
        )?.apply {
            root.tag = REMINDER_CHIP
            hasIcon = true
            reminderExpire = System.currentTimeMillis() > note.reminderDate
            text = reminderChipText(note.reminderDate)
            executePendingBindings()
            binding.cgNoteChips.addView(root)
        }
    }
}

/**
 * Reminder chip text, e.g. "Today, 09:05 PM" or "Mar 02, 09:05 PM".
 */
fun reminderChipText(time: Long): String = dateFromMillis(
    time, when {
        isToday(time) -> REMINDER_DATE_FORMAT_TODAY
        isTomorrow(time) -> REMINDER_DATE_FORMAT_TOMORROW
        isYesterday(time) -> REMINDER_DATE_FORMAT_YESTERDAY
        else -> REMINDER_DATE_FORMAT
    }
)
