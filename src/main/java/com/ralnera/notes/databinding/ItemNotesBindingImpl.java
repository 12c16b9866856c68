/*
 * Renders one note card from three inputs. The note drives the title, the text, the favourite
 * icon, the reminder chips and the date label's text; bgColor tints the card; showAllNotes shows
 * or hides the date label. Each setter stores its value, sets its bit in mDirtyFlags (0x1 note,
 * 0x2 colour, 0x4 flag, with 0x8 for a full invalidation) and requests a rebind. executeBindings
 * copies and clears those bits under the lock, works out the visibilities, and writes only the
 * view groups whose masks match. Nothing is observed, so edits inside a Notes object appear only
 * after setNote or invalidateAll.
 */
package com.ralnera.notes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.ralnera.notes.R;
import com.ralnera.notes.database.entities.Notes;
import com.ralnera.notes.util.binding.BindingUtils;

@SuppressWarnings("deprecation")
public class ItemNotesBindingImpl extends ItemNotesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ivNoteMore is the only view with an id and no expression. It fills slot 6, which the
    // constructor passes on as ivNoteMore.
    sViewsWithIds.put(R.id.ivNoteMore, 6);
  }

  /**
   * Starts with every bit set, so the binding counts as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemNotesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 7 slots: 0 is the card (the root), 1 the title, 2 the text, 3 the favourite icon,
    // 4 the chip group, 5 the date label and 6 the more icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed values, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ChipGroup) bindings[4]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (MaterialCardView) bindings[0]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.cgNoteChips.setTag(null);
    this.ivNoteFavorite.setTag(null);
    this.mcvNotes.setTag(null);
    this.tvNoteDateLabel.setTag(null);
    this.tvNoteText.setTag(null);
    this.tvNoteTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask tested in executeBindings (0x9, 0xa and 0xc), so a full
        // invalidation refreshes every view.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id this layout does not declare. A value of the wrong type fails at its
    // cast.
    boolean variableSet = true;
    // 6 = note, 2 = bgColor, 9 = showAllNotes
    if (6 == variableId) {
      setNote((Notes) variable);
    }
    else if (2 == variableId) {
      setBgColor((Integer) variable);
    }
    else if (9 == variableId) {
      setShowAllNotes((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNote(@Nullable Notes Note) {
    this.mNote = Note;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    // There is no equality check, so setting the same note again still marks it dirty and rebinds.
    super.requestRebind();
  }

  @Override
  public void setBgColor(@Nullable Integer BgColor) {
    this.mBgColor = BgColor;
    synchronized(this) {
      // A colour change alone only re-tints the card (mask 0xa); the title, text and icons are not
      // recomputed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setShowAllNotes(@Nullable Boolean ShowAllNotes) {
    this.mShowAllNotes = ShowAllNotes;
    synchronized(this) {
      // 0x4 only reaches mask 0xc, so just the date label's visibility is redone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears the flags under the lock, so setters called during the pass set fresh
      // bits and cause another pass.
      mDirtyFlags = 0;
    }
    String noteText = null;
    String noteTitle = null;
    int noteHasReminderInt0ViewVISIBLEViewGONE = 0;
    boolean noteIsFavorite = false;
    Integer bgColor = mBgColor;
    boolean emptyNoteText = false;
    boolean emptyNoteTitle = false;
    boolean noteHasReminder = false;
    int safeUnboxBgColor = 0;
    int showAllNotesViewVISIBLEViewGONE = 0;
    boolean showAllNotes = false;
    long noteNoteDate = 0;
    Boolean showAllNotesBoolean = mShowAllNotes;
    int noteIsFavoriteInt0ViewVISIBLEViewGONE = 0;
    int emptyNoteTextViewGONEViewVISIBLE = 0;
    int emptyNoteTitleViewGONEViewVISIBLE = 0;
    Notes note = mNote;

    // 0x9 is 0x1 and 0x8 combined: a new note or a full invalidation.
    if ((dirtyFlags & 0x9L) != 0) {



        // With a null note every value keeps its default: the flags are false, the strings null
        // and the date 0. The title and text are then hidden and both icons are GONE.
        if (note != null) {
          // read note.hasReminder
          noteHasReminder = note.getHasReminder();
          // read note.isFavorite
          noteIsFavorite = note.isFavorite();
          // read note.text
          noteText = note.getText();
          // read note.noteDate
          noteNoteDate = note.getNoteDate();
          // read note.title
          noteTitle = note.getTitle();
        }
      // Bits from 0x10 upward only record branches in this local copy and are never stored back.
      if((dirtyFlags & 0x9L) != 0) {
        if(noteHasReminder) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
      }
      if((dirtyFlags & 0x9L) != 0) {
        if(noteIsFavorite) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }


        // read note.hasReminder ? View.VISIBLE : View.GONE
        noteHasReminderInt0ViewVISIBLEViewGONE = ((noteHasReminder) ? (View.VISIBLE) : (View.GONE));
        // read note.isFavorite() ? View.VISIBLE: View.GONE
        noteIsFavoriteInt0ViewVISIBLEViewGONE = ((noteIsFavorite) ? (View.VISIBLE) : (View.GONE));


        // read note.text.empty (a missing text counts as empty)
        emptyNoteText = noteText == null || noteText.isEmpty();
        // read note.title.empty (a missing title counts as empty)
        emptyNoteTitle = noteTitle == null || noteTitle.isEmpty();
        // read note.text.empty ? View.GONE : View.VISIBLE
        emptyNoteTextViewGONEViewVISIBLE = ((emptyNoteText) ? (View.GONE) : (View.VISIBLE));
      if((dirtyFlags & 0x9L) != 0) {
        if(emptyNoteText) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x9L) != 0) {
        if(emptyNoteTitle) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }


        // read note.title.empty ? View.GONE : View.VISIBLE
        emptyNoteTitleViewGONEViewVISIBLE = ((emptyNoteTitle) ? (View.GONE) : (View.VISIBLE));
    }
    // 0xa covers a colour change or a full invalidation. A null bgColor unboxes to 0, and that 0
    // is still passed to setCardBgColor.
    if ((dirtyFlags & 0xaL) != 0) {


        // read safeUnbox(bgColor)
        safeUnboxBgColor = ViewDataBinding.safeUnbox(bgColor);
    }
    // 0xc covers a flag change or a full invalidation. A null flag unboxes to false and hides the
    // date label.
    if ((dirtyFlags & 0xcL) != 0) {


        // read safeUnbox(showAllNotes)
        showAllNotes = ViewDataBinding.safeUnbox(showAllNotesBoolean);
      if((dirtyFlags & 0xcL) != 0) {
        if(showAllNotes) {
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x1000L;
        }
      }


        // read safeUnbox(showAllNotes) ? View.VISIBLE : View.GONE
        showAllNotesViewVISIBLEViewGONE = ((showAllNotes) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // For example, a note with title "Shopping", empty text, favourite true and reminder false
      // shows the title, hides the text, shows the favourite icon and hides the chip group.
      this.cgNoteChips.setVisibility(noteHasReminderInt0ViewVISIBLEViewGONE);
      this.ivNoteFavorite.setVisibility(noteIsFavoriteInt0ViewVISIBLEViewGONE);
      // The date label's text belongs to the note group but its visibility belongs to the flag
      // group, so the two can be updated in different passes.
      BindingUtils.setAllNotesDate(this.tvNoteDateLabel, noteNoteDate);
      TextViewBindingAdapter.setText(this.tvNoteText, noteText);
      this.tvNoteText.setVisibility(emptyNoteTextViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.tvNoteTitle, noteTitle);
      this.tvNoteTitle.setVisibility(emptyNoteTitleViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      BindingUtils.setCardBgColor(this.mcvNotes, safeUnboxBgColor);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.tvNoteDateLabel.setVisibility(showAllNotesViewVISIBLEViewGONE);
    }
  }
}
