/*
 * Concrete reminder chip binding: each setter stores its value, ORs in a dirty bit and requests a
 * rebind, and executeBindings later takes and clears the bits and, if any is set, calls
 * ChipsBinding.setChip once with all three current values. The constructor looks up the single
 * root chip and invalidates everything, so the first pass binds even if no setter is called.
 * mDirtyFlags is read and written only under the instance lock.
 */
package com.ralnera.notes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.ralnera.notes.util.binding.ChipsBinding;

/**
 * Dirty bits are 0x1 for hasIcon, 0x2 for reminderExpire, 0x4 for text and 0x8 for a full
 * invalidation. The three variables form one adapter call, so any of the bits rebinds the chip.
 */
@SuppressWarnings("deprecation")
public class LayoutNoteChipReminderBindingImpl extends LayoutNoteChipReminderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final Chip mboundView0;

  /**
   * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public LayoutNoteChipReminderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps one view, the root chip at index 0; there are no included layouts and no views with
    // ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutNoteChipReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (Chip) bindings[0];
    // Clears the marker tag, leaving the tag free for callers; TakeNoteActivity sets it to
    // REMINDER_CHIP.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // 3 = hasIcon, 8 = reminderExpire, 10 = text
    if (3 == variableId) {
      // Casting to boolean unboxes, so a null for hasIcon or reminderExpire throws
      // NullPointerException; only text may be null.
      setHasIcon((boolean) variable);
    }
    else if (8 == variableId) {
      setReminderExpire((boolean) variable);
    }
    else if (10 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasIcon(boolean HasIcon) {
    this.mHasIcon = HasIcon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setReminderExpire(boolean ReminderExpire) {
    this.mReminderExpire = ReminderExpire;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observable fields, so no change arrives here to
    // mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock means a setter that runs afterwards sets its
      // bit again and gets another pass instead of being lost.
      mDirtyFlags = 0;
    }
    boolean hasIcon = mHasIcon;
    boolean reminderExpire = mReminderExpire;
    String text = mText;

    // Example: only setText called gives 0x4, and 0x4 & 0xf is 0x4, so setChip runs with the
    // current hasIcon and reminderExpire as well.
    if ((dirtyFlags & 0xfL) != 0) {

      // setChip's text parameter is a non-null Kotlin String, so a text not set yet goes in as "".
      ChipsBinding.setChip(this.mboundView0, hasIcon, text == null ? "" : text, reminderExpire);
    }
  }
}
