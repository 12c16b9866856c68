package com.ralnera.notes.ui.activity.search

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralnera.notes.R
import com.ralnera.notes.database.entities.DiffUtilCallBack
import com.ralnera.notes.database.entities.Notes
import com.ralnera.notes.databinding.ItemNotesBinding
import com.ralnera.notes.databinding.ItemNotesHeaderBinding
import com.ralnera.notes.databinding.LayoutNoteChipReminderBinding
import com.ralnera.notes.util.NOTE_VIEW
import com.ralnera.notes.util.THEME
import com.ralnera.notes.util.dateFromMillis
import com.ralnera.notes.util.isToday
import com.ralnera.notes.util.isTomorrow
import com.ralnera.notes.util.isYesterday
import com.ralnera.notes.util.setSafeOnClickListener

/**
 * Search note adapter class, entry point for the adapter data
 *
 * @constructor Create empty Search note adapter
 * @param itemClick Passing the Adapter field
 */
class SearchNoteAdapter(
    private val context: Context,
    private val itemClick: (position: Int, action: String, note: Notes, view: View) -> Unit = { _: Int, _: String, _: Notes, _: View -> },
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All notes data
     *
     */
    internal var allNotes: MutableList<Notes> = mutableListOf()

    /**
     * Dispatch the diff util
     *
     * @param value List of the data have to be passed as reference
     */
    set(value) {
        // Calculate the diff and set it to the RecyclerView adapter.
        val diffCallBack: DiffUtil.Callback = DiffUtilCallBack(field, value)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallBack)
        // The diff is computed against the old list first. The field must then be swapped before
        // dispatching, because the dispatched updates make RecyclerView read the new contents
        // through getItemCount and onBindViewHolder.
        field = value
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Global Parameters specifies show all notes
     *
     */
    internal var showAllNotes = false

    /**
     * set the view type by class HeaderViewHolder and NotesViewHolder
     *
     * @param parent Parent view have respective child view
     * @param viewType view type is view asset found the item final view
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            HeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.item_notes_header, parent, false
                )
            )
        } else {
            NotesViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.item_notes, parent, false
                )
            )
        }
    }

    /**
     * On bind View for the  HeaderViewHolder and NotesViewHolder
     *
     * @param holder passing the ViewHolder to prepare the view asset
     * @param position As for the position value passes with for the index of the data
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.onBind(allNotes[position])
            is NotesViewHolder -> holder.onBind(allNotes[position])
        }
    }


    /**
     * For check the view HeaderViewHolder or NotesViewHolder
     *
     * @param position Provide vaue get the data as the index
     * @return found the content of the view asset
     */
    override fun getItemViewType(position: Int): Int {
        // A noteDate of -1 marks a header row. View type 0 must stay the header type, because
        // onCreateViewHolder maps 0 to HeaderViewHolder.
        return if (allNotes[position].noteDate == -1L) {
            0
        } else {
            1
        }
    }

    /**
     * Get item count for the data check notes
     *
     * @return the size of notes
     */
    override fun getItemCount(): Int {
        return allNotes.size
    }

    /**
     * Header view holder which is passing the item note header the layout
     *
     *
     * @property binding passing the ItemNotesHeaderBinding, which is require the notes header layout  file
     * @constructor
     * @param binding
     */
    inner class HeaderViewHolder(private val binding: ItemNotesHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * On bind
         *
         * @param notes passing the notes which is the data has to be view
         */
        fun onBind(notes: Notes) {
            // The cast works only with a staggered grid layout manager, so it runs only when
            // NOTE_VIEW is 2. There, headers span every column.
            if (NOTE_VIEW == 2) {
                val layoutParams =
                    itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                layoutParams.isFullSpan = true
            }
            binding.note = notes
            binding.executePendingBindings()
        }
    }


    /**
     * Notes view holder which is passing the notes header the layout
     *
     *
     * @property binding passing the ItemNotesBinding,
     *                   which is require the notes header layout  file
     * @constructor
     * @param binding
     */
    inner class NotesViewHolder(private val binding: ItemNotesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * On bind
         *
         * @param notes passing the notes which is the data has to be view
         */
        fun onBind(notes: Notes) {
            if (NOTE_VIEW == 2) {
                val layoutParams =
                    itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // Set explicitly so a note row always takes a single column in the staggered grid.
                layoutParams.isFullSpan = false
            }
            binding.root.setSafeOnClickListener {
                // adapterPosition is read at click time, not bind time, so it follows later moves.
                // It is -1 while the item is being removed, and updateNote ignores -1.
                itemClick.invoke(adapterPosition, "open", notes, it)
            }
            binding.note = notes
            binding.bgColor = notes.color[THEME]
            binding.showAllNotes = showAllNotes
            binding.executePendingBindings()

            addReminderChip(context, binding, notes)

            binding.ivNoteMore.setSafeOnClickListener {
                itemClick.invoke(adapterPosition, "menu", notes, it)
            }
        }
    }

    /**
     * Add reminder chip which is passing the context, binding and the notes which is the data has to be view
     *
     * @param context As the continent context passed the view
     * @param binding passing the ItemNotesBinding
     * @param note notes which is the data has to be view
     */
    private fun addReminderChip(context: Context, binding: ItemNotesBinding, note: Notes) {
        // Recycled views may still hold a chip from a previously bound note, so any old chip is
        // removed first. Without a reminder the row ends with no chip.
        val oldChip = binding.cgNoteChips.findViewWithTag<View?>("reminder chip")
        if (oldChip != null) binding.cgNoteChips.removeView(oldChip)
        if (note.hasReminder.not()) return

        // Inflated without a parent and added to the chip group by hand below. The tag set on it
        // is what lets a later bind find and remove it.
        DataBindingUtil.inflate<LayoutNoteChipReminderBinding>(
            LayoutInflater.from(context),
            R.layout.layout_note_chip_reminder, null, false
        )?.apply {
            root.tag = "reminder chip"
            hasIcon = true
            // Expiry is judged only at bind time, so a reminder that passes while the row is on
            // screen keeps its old look until the row is rebound.
            reminderExpire = System.currentTimeMillis() > note.reminderDate
            text = dateFromMillis(
                note.reminderDate, when {
                    isToday(note.reminderDate) -> "'Today', hh:mm a"
                    isTomorrow(note.reminderDate) -> "'Tomorrow', hh:mm a"
                    isYesterday(note.reminderDate) -> "'Yesterday', hh:mm a"
                    else -> "MMM dd, hh:mm a"
                }
            )
            binding.cgNoteChips.addView(root)
        }
    }

    /**
     * Update Note change made from single view
     *
     * @param position
     * @param note
     */
    internal fun updateNote(position: Int, note: Notes?) {
        // Ignores -1, an empty list and a null note. An index outside the list is caught and
        // logged instead of crashing.
        if (position != -1 && allNotes.size != 0 && note != null) {
            try {
                allNotes[position] = note
                notifyItemChanged(position)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("SearchNoteAdapter", "Take Notes Update Notes ${Unit}")
            }
        }
    }
}
