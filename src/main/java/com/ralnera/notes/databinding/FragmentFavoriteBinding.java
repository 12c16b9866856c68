/*
 * Declares the view fields and bindable variables for the favorite-notes layout. Three views are
 * held in final fields, and a NotesAdapter and a FavoriteViewModel sit in protected fields that a
 * subclass fills through the abstract setters. The static inflate and bind methods all resolve to
 * R.layout.fragment_favorite through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.ralnera.notes.ui.fragments.favorite.FavoriteViewModel;
import com.ralnera.notes.ui.fragments.home.NotesAdapter;

public abstract class FragmentFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmptyFavorite;

  @NonNull
  public final RecyclerView rvFavoriteNotes;

  @NonNull
  public final AppCompatTextView tvEmptyFavorite;

  /**
   * Written only by the subclass setters. The getter returns the value set last, or null before
   * any set.
   */
  @Bindable
  protected NotesAdapter mAdapter;

  @Bindable
  protected FavoriteViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * views arrive already cast by the subclass.
   */
  protected FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmptyFavorite, RecyclerView rvFavoriteNotes,
      AppCompatTextView tvEmptyFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyFavorite = ivEmptyFavorite;
    this.rvFavoriteNotes = rvFavoriteNotes;
    this.tvEmptyFavorite = tvEmptyFavorite;
  }

  public abstract void setAdapter(@Nullable NotesAdapter Adapter);

  @Nullable
  public NotesAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable FavoriteViewModel ViewModel);

  @Nullable
  public FavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated root is not added to root, which then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so no parent layout parameters apply to the root
    // view.
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, null, false, component);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_favorite layout.
    return (FragmentFavoriteBinding)bind(component, view, R.layout.fragment_favorite);
  }
}
