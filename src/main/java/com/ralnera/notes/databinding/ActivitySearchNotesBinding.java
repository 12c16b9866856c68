/*
 * Declares typed references to the search screen's views in activity_search_notes, plus two
 * bindable variables: a SearchNotesViewModel and a SearchNoteAdapter. The setters are abstract.
 * ActivitySearchNotesBindingImpl implements them by storing the value, marking it dirty and
 * requesting a rebind; its bindings then show or hide an empty-state group and attach the adapter
 * to the notes list. The getters just return the last value stored. Instances come from the static
 * inflate and bind factories, which supply the layout id and the default binding component.
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralnera.notes.R;
import com.ralnera.notes.ui.activity.search.SearchNoteAdapter;
import com.ralnera.notes.ui.activity.search.SearchNotesViewModel;

public abstract class ActivitySearchNotesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatEditText etSearchNotes;

  @NonNull
  public final AppCompatImageView ivEmptyAllNotes;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  @NonNull
  public final RecyclerView rvAllNotes;

  @NonNull
  public final AdView searchAdView;

  @NonNull
  public final MaterialToolbar searchNoteToolbar;

  @NonNull
  public final AppCompatTextView tvEmptyAllNotes;

  /**
   * Set through setViewModel in the subclass, and read during bindings to obtain the live list of
   * notes. It is null until a view model is supplied.
   */
  @Bindable
  protected SearchNotesViewModel mViewModel;

  /**
   * Holds the adapter given to setAdapter. A rebind passes it to the notes RecyclerView.
   */
  @Bindable
  protected SearchNoteAdapter mAdapter;

  /**
   * The view arguments arrive in the order the subclass pulls them from its mapped bindings array.
   * The local field count is the number of observable slots the subclass registers.
   */
  protected ActivitySearchNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, AppCompatEditText etSearchNotes, AppCompatImageView ivEmptyAllNotes,
      AppCompatImageView ivSearchClear, RecyclerView rvAllNotes, AdView searchAdView,
      MaterialToolbar searchNoteToolbar, AppCompatTextView tvEmptyAllNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.etSearchNotes = etSearchNotes;
    this.ivEmptyAllNotes = ivEmptyAllNotes;
    this.ivSearchClear = ivSearchClear;
    this.rvAllNotes = rvAllNotes;
    this.searchAdView = searchAdView;
    this.searchNoteToolbar = searchNoteToolbar;
    this.tvEmptyAllNotes = tvEmptyAllNotes;
  }

  /**
   * Callers use this rather than writing mViewModel directly, so that the dirty bit is raised and
   * a rebind is requested.
   */
  public abstract void setViewModel(@Nullable SearchNotesViewModel viewModel);

  @Nullable
  public SearchNotesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable SearchNoteAdapter adapter);

  @Nullable
  public SearchNoteAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivitySearchNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchNotesBinding>inflateInternal(inflater, R.layout.activity_search_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchNotesBinding>inflateInternal(inflater, R.layout.activity_search_notes, null, false, component);
  }

  public static ActivitySearchNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchNotesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchNotesBinding)bind(component, view, R.layout.activity_search_notes);
  }
}
