/*
 * Declares the views and bindable variables for the main notes layout, which holds an add button,
 * a calendar and a note list. A NotesAdapter and a NotesViewModel are stored in protected fields
 * that only the abstract setters of a subclass change. The static inflate and bind methods all
 * target R.layout.fragment_notes, and the component-free overloads use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ralnera.notes.R;
import com.ralnera.notes.ui.fragments.home.NotesAdapter;
import com.ralnera.notes.ui.fragments.home.NotesViewModel;

public abstract class FragmentNotesBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton btnAddNote;

  @NonNull
  public final MaterialCalendarView eventsCalendar;

  @NonNull
  public final RecyclerView rvNotes;

  /**
   * Null until setAdapter runs in a subclass. getAdapter returns it without checks.
   */
  @Bindable
  protected NotesAdapter mAdapter;

  @Bindable
  protected NotesViewModel mViewModel;

  /**
   * The three views arrive already cast, and _localFieldCount sets how many observable fields the
   * base class tracks.
   */
  protected FragmentNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton btnAddNote, MaterialCalendarView eventsCalendar,
      RecyclerView rvNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNote = btnAddNote;
    this.eventsCalendar = eventsCalendar;
    this.rvNotes = rvNotes;
  }

  public abstract void setAdapter(@Nullable NotesAdapter Adapter);

  @Nullable
  public NotesAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable NotesViewModel ViewModel);

  @Nullable
  public NotesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_notes and returns its binding cast to this type.
    return ViewDataBinding.<FragmentNotesBinding>inflateInternal(inflater, R.layout.fragment_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentNotesBinding>inflateInternal(inflater, R.layout.fragment_notes, null, false, component);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_notes layout.
    return (FragmentNotesBinding)bind(component, view, R.layout.fragment_notes);
  }
}
