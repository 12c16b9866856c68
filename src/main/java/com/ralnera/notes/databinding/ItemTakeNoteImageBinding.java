/*
 * Defines the binding for one image of the note editor's image strip and the static factories that
 * create it from item_take_note_image. The path is held here, while the subclass implements
 * setImagePath to record it and trigger the load. Component-free factory overloads forward
 * DataBindingUtil's default component to the deprecated ones, which call inflateInternal or bind.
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

import com.ralnera.notes.R;

/**
 * Binding for one image of the note editor's image strip. The image view is the root and has no
 * id, so there is no view field; imagePath is loaded into it.
 */
@SuppressWarnings("deprecation")
public abstract class ItemTakeNoteImageBinding extends ViewDataBinding {

  @Bindable
  protected String mImagePath;

  protected ItemTakeNoteImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the path, marks it dirty and schedules a rebind, so the image changes on
   * the next binding pass, not at once.
   */
  public abstract void setImagePath(@Nullable String imagePath);

  @Nullable
  public String getImagePath() {
    // Returns the stored path, not what the view currently shows; a path set but not yet bound is
    // returned all the same.
    return mImagePath;
  }

  @NonNull
  public static ItemTakeNoteImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTakeNoteImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root with attachToRoot false supplies layout parameters, which suits adapters that add the
    // row themselves.
    return ViewDataBinding.<ItemTakeNoteImageBinding>inflateInternal(inflater, R.layout.item_take_note_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTakeNoteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTakeNoteImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTakeNoteImageBinding>inflateInternal(inflater, R.layout.item_take_note_image, null, false, component);
  }

  @NonNull
  public static ItemTakeNoteImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTakeNoteImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from item_take_note_image for the cast to succeed.
    return (ItemTakeNoteImageBinding)bind(component, view, R.layout.item_take_note_image);
  }
}
