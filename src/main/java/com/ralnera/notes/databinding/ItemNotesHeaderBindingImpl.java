/*
 * Shows one note's title in the text view of a FrameLayout item. setNote stores the note, sets bit
 * 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, then reads the title (null when no note is set) and pushes it to the
 * text view. The constructor calls invalidateAll, so the first pass runs even before any note is
 * given.
 */
package com.ralnera.notes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralnera.notes.database.entities.Notes;

/**
 * Dirty bits are 0x1 for note and 0x2 for a full invalidation. tvNoteDate shows note.title, which
 * holds the header's label.
 */
@SuppressWarnings("deprecation")
public class ItemNotesHeaderBindingImpl extends ItemNotesHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * All bits start set, so hasPendingBindings reports true until the constructor's invalidateAll
   * narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemNotesHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: the FrameLayout root at index 0 and the text view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemNotesHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvNoteDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops a pending 0x1, which loses nothing because the 0x3
        // mask in executeBindings covers both bits.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // 6 = note
    if (6 == variableId) {
      setNote((Notes) variable);
    }
    else {
      // Any id other than 6 returns false, telling the caller that this layout has no such
      // variable.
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
    // Listeners of property 6 are told about the new note, then a rebind is scheduled to run
    // executeBindings.
    notifyPropertyChanged(6);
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
      // Clearing the flags under the lock means a setNote made during the pass sets a fresh bit
      // and schedules another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String noteTitle = null;
    Notes note = mNote;

    // Example: a fresh binding given a note holds 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is non-zero, so
    // the title is read; a later invalidateAll alone gives 0x2, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {

        if (note != null) {
          // read note.title
          noteTitle = note.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // When note is null, null is passed to the adapter as the text.
      TextViewBindingAdapter.setText(this.tvNoteDate, noteTitle);
    }
  }
}
