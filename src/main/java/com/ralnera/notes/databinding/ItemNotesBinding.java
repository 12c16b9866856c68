/*
 * Describes one note card from item_notes: seven view references and three bindable inputs. The
 * inputs are the Notes entity to show, a background colour and a flag that controls the date
 * label. The setters are abstract: the subclass writes each value into its protected field, which
 * the getter returns, and schedules a rebind that pushes the values into the views. Instances come
 * from the static inflate and bind overloads. All of them pass R.layout.item_notes to
 * ViewDataBinding and fall back to DataBindingUtil's default component.
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.ralnera.notes.R;
import com.ralnera.notes.database.entities.Notes;

@SuppressWarnings("deprecation")
public abstract class ItemNotesBinding extends ViewDataBinding {

  @NonNull
  public final ChipGroup cgNoteChips;

  @NonNull
  public final AppCompatImageView ivNoteFavorite;

  @NonNull
  public final AppCompatImageView ivNoteMore;

  @NonNull
  public final MaterialCardView mcvNotes;

  @NonNull
  public final AppCompatTextView tvNoteDateLabel;

  @NonNull
  public final AppCompatTextView tvNoteText;

  @NonNull
  public final AppCompatTextView tvNoteTitle;

  /**
   * Boxed so that it can be unset. The subclass unboxes null to false, which hides the date label.
   */
  @Bindable
  protected Boolean mShowAllNotes;

  /**
   * The subclass unboxes null to 0 before passing it to the card.
   */
  @Bindable
  protected Integer mBgColor;

  /**
   * The subclass treats null as a note with no title, no text and neither icon shown.
   */
  @Bindable
  protected Notes mNote;

  /**
   * The views arrive in the same order as the fields are declared, and a subclass must keep that
   * order when it casts its bindings array.
   */
  protected ItemNotesBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup cgNoteChips,
      AppCompatImageView ivNoteFavorite, AppCompatImageView ivNoteMore, MaterialCardView mcvNotes,
      AppCompatTextView tvNoteDateLabel, AppCompatTextView tvNoteText, AppCompatTextView tvNoteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgNoteChips = cgNoteChips;
    this.ivNoteFavorite = ivNoteFavorite;
    this.ivNoteMore = ivNoteMore;
    this.mcvNotes = mcvNotes;
    this.tvNoteDateLabel = tvNoteDateLabel;
    this.tvNoteText = tvNoteText;
    this.tvNoteTitle = tvNoteTitle;
  }

  public abstract void setShowAllNotes(@Nullable Boolean showAllNotes);

  @Nullable
  public Boolean getShowAllNotes() {
    return mShowAllNotes;
  }

  public abstract void setBgColor(@Nullable Integer bgColor);

  @Nullable
  public Integer getBgColor() {
    return mBgColor;
  }

  public abstract void setNote(@Nullable Notes note);

  @Nullable
  public Notes getNote() {
    return mNote;
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotesBinding>inflateInternal(inflater, R.layout.item_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNotesBinding>inflateInternal(inflater, R.layout.item_notes, null, false, component);
  }

  @NonNull
  public static ItemNotesBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from item_notes.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotesBinding)bind(component, view, R.layout.item_notes);
  }
}
