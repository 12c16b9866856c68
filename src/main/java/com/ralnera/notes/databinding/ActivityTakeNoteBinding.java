/*
 * Declares typed references to the note editor's views in activity_take_note: toolbar, title and
 * text fields, image list, chip group, bottom bar, scroll view, and the created and updated
 * labels. Three bindable variables sit beside them: an images adapter, a TakeNoteViewModel and a
 * Notes entity. Each has a getter over its protected field and an abstract setter left to a
 * concrete subclass. Instances come from the static inflate and bind factories, which fill in the
 * layout id and the default binding component before handing off to ViewDataBinding.
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.ralnera.notes.R;
import com.ralnera.notes.database.entities.Notes;
import com.ralnera.notes.ui.activity.takenote.TakeNoteImagesAdapter;
import com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel;

public abstract class ActivityTakeNoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnTakeNoteAdd;

  @NonNull
  public final AppCompatImageView btnTakeNoteMore;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout clTakeNoteBottom;

  @NonNull
  public final AppCompatEditText etTakeNoteText;

  @NonNull
  public final AppCompatEditText etTakeNoteTitle;

  @NonNull
  public final RecyclerView rvTakeNoteImages;

  @NonNull
  public final ScrollView svTakeNote;

  @NonNull
  public final MaterialToolbar takeNoteToolbar;

  @NonNull
  public final AppCompatTextView tvTakeNoteCreated;

  @NonNull
  public final AppCompatTextView tvTakeNoteUpdated;

  /**
   * The three bindable fields are null until their setters run, and the getters return the stored
   * references.
   */
  @Bindable
  protected TakeNoteImagesAdapter mImagesAdapter;

  @Bindable
  protected TakeNoteViewModel mNoteModel;

  @Bindable
  protected Notes mNote;

  /**
   * Eleven view references are assigned once. Parameters of the same type, such as the two edit
   * texts and the two text views, are told apart only by position, so the order in which the
   * subclass passes them decides which field gets which view.
   */
  protected ActivityTakeNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnTakeNoteAdd, AppCompatImageView btnTakeNoteMore, ChipGroup chipGroup,
      ConstraintLayout clTakeNoteBottom, AppCompatEditText etTakeNoteText,
      AppCompatEditText etTakeNoteTitle, RecyclerView rvTakeNoteImages, ScrollView svTakeNote,
      MaterialToolbar takeNoteToolbar, AppCompatTextView tvTakeNoteCreated,
      AppCompatTextView tvTakeNoteUpdated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakeNoteAdd = btnTakeNoteAdd;
    this.btnTakeNoteMore = btnTakeNoteMore;
    this.chipGroup = chipGroup;
    this.clTakeNoteBottom = clTakeNoteBottom;
    this.etTakeNoteText = etTakeNoteText;
    this.etTakeNoteTitle = etTakeNoteTitle;
    this.rvTakeNoteImages = rvTakeNoteImages;
    this.svTakeNote = svTakeNote;
    this.takeNoteToolbar = takeNoteToolbar;
    this.tvTakeNoteCreated = tvTakeNoteCreated;
    this.tvTakeNoteUpdated = tvTakeNoteUpdated;
  }

  public abstract void setImagesAdapter(@Nullable TakeNoteImagesAdapter imagesAdapter);

  @Nullable
  public TakeNoteImagesAdapter getImagesAdapter() {
    return mImagesAdapter;
  }

  public abstract void setNoteModel(@Nullable TakeNoteViewModel noteModel);

  @Nullable
  public TakeNoteViewModel getNoteModel() {
    return mNoteModel;
  }

  /**
   * Declared abstract, so every concrete binding has to supply how a note is stored and applied.
   */
  public abstract void setNote(@Nullable Notes note);

  @Nullable
  public Notes getNote() {
    return mNote;
  }

  @NonNull
  public static ActivityTakeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id is what ties the binding to activity_take_note; inflateInternal
    // returns the binding created for that layout.
    return ViewDataBinding.<ActivityTakeNoteBinding>inflateInternal(inflater, R.layout.activity_take_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller has to attach the returned root view
    // itself.
    return ViewDataBinding.<ActivityTakeNoteBinding>inflateInternal(inflater, R.layout.activity_take_note, null, false, component);
  }

  public static ActivityTakeNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in is expected to be the root of
    // activity_take_note.
    return (ActivityTakeNoteBinding)bind(component, view, R.layout.activity_take_note);
  }
}
