/*
 * Gives typed access to the trash screen's views and two bindable inputs for the fragment_trash
 * layout: a TrashViewModel and a NotesAdapter. Callers get an instance from one of the static
 * inflate or bind methods. Each of these passes R.layout.fragment_trash to ViewDataBinding, and
 * the overloads that take no component supply DataBindingUtil's default one. The setters are
 * abstract, so a subclass stores each value and schedules the view update. The getters return the
 * protected fields that the subclass writes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralnera.notes.R;
import com.ralnera.notes.ui.fragments.home.NotesAdapter;
import com.ralnera.notes.ui.fragments.trash.TrashViewModel;

@SuppressWarnings("deprecation")
public abstract class FragmentTrashBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the views found in the inflated layout, and never
   * reassigned.
   */
  @NonNull
  public final AppCompatImageView ivEmptyTrash;

  @NonNull
  public final RecyclerView rvTrashNotes;

  @NonNull
  public final AppCompatTextView tvEmptyTrash;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel and by the subclass's
   * binding pass.
   */
  @Bindable
  protected TrashViewModel mViewModel;

  @Bindable
  protected NotesAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. The three views are
   * stored exactly as passed.
   */
  protected FragmentTrashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmptyTrash, RecyclerView rvTrashNotes, AppCompatTextView tvEmptyTrash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyTrash = ivEmptyTrash;
    this.rvTrashNotes = rvTrashNotes;
    this.tvEmptyTrash = tvEmptyTrash;
  }

  /**
   * Null is accepted, so an implementation must cope with having no view model at all.
   */
  public abstract void setViewModel(@Nullable TrashViewModel viewModel);

  @Nullable
  public TrashViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable NotesAdapter adapter);

  @Nullable
  public NotesAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root as well as taking its layout
   * parameters.
   */
  @NonNull
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrashBinding>inflateInternal(inflater, R.layout.fragment_trash, root, attachToRoot,
        component);
  }

  /**
   * No parent is given, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrashBinding>inflateInternal(inflater, R.layout.fragment_trash, null, false,
        component);
  }

  /**
   * Wraps a view that is already inflated from fragment_trash instead of inflating a new one.
   */
  @NonNull
  public static FragmentTrashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTrashBinding)bind(component, view, R.layout.fragment_trash);
  }
}
