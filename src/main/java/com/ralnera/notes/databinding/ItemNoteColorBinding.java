/*
 * Gives typed access to the two views of the item_note_color layout: a MaterialCardView and an
 * image view. It declares no bindable variables, so whoever fills the item sets its colour and
 * state on these views directly. Each inflate overload inflates R.layout.item_note_color through
 * ViewDataBinding, and each bind overload wraps an existing view of that layout. The overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralnera.notes.R;

@SuppressWarnings("deprecation")
public abstract class ItemNoteColorBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivNoteColor;

  @NonNull
  public final MaterialCardView mcvNoteColor;

  /**
   * Both views are stored exactly as passed and are never reassigned.
   */
  protected ItemNoteColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivNoteColor, MaterialCardView mcvNoteColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoteColor = ivNoteColor;
    this.mcvNoteColor = mcvNoteColor;
  }

  @NonNull
  public static ItemNoteColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated item is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoteColorBinding>inflateInternal(inflater, R.layout.item_note_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoteColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNoteColorBinding>inflateInternal(inflater, R.layout.item_note_color, null, false, component);
  }

  @NonNull
  public static ItemNoteColorBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from item_note_color rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoteColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNoteColorBinding)bind(component, view, R.layout.item_note_color);
  }
}
