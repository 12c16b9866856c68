/*
 * Gives typed access to the date text view of a header row from item_notes_header, along with one
 * bindable Notes variable. setNote is abstract: a subclass implements it and writes mNote, which
 * getNote returns. The static inflate and bind overloads all pass R.layout.item_notes_header to
 * ViewDataBinding. When no component is given, they use DataBindingUtil's default one.
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnera.notes.R;
import com.ralnera.notes.database.entities.Notes;

@SuppressWarnings("deprecation")
public abstract class ItemNotesHeaderBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView tvNoteDate;

  /**
   * Written only by the subclass's setNote. It can be null, since setNote accepts null.
   */
  @Bindable
  protected Notes mNote;

  /**
   * tvNoteDate is stored exactly as passed and is never reassigned.
   */
  protected ItemNotesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvNoteDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoteDate = tvNoteDate;
  }

  public abstract void setNote(@Nullable Notes note);

  @Nullable
  public Notes getNote() {
    return mNote;
  }

  @NonNull
  public static ItemNotesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated header is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotesHeaderBinding>inflateInternal(inflater, R.layout.item_notes_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header comes back unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNotesHeaderBinding>inflateInternal(inflater, R.layout.item_notes_header, null, false, component);
  }

  @NonNull
  public static ItemNotesHeaderBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from item_notes_header rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotesHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotesHeaderBinding)bind(component, view, R.layout.item_notes_header);
  }
}
