/*
 * Exposes the single zoomable PhotoView of the item_image_view layout, together with the static
 * ways to get a binding for it. There are no bindable variables, so callers set the image on
 * ivZoomImage directly. Every inflate and bind overload passes R.layout.item_image_view to
 * ViewDataBinding. The overloads without a component supply DataBindingUtil's default one.
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralnera.notes.R;

@SuppressWarnings("deprecation")
public abstract class ItemImageViewBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final PhotoView ivZoomImage;

  protected ItemImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivZoomImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivZoomImage = ivZoomImage;
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageViewBinding>inflateInternal(inflater, R.layout.item_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImageViewBinding>inflateInternal(inflater, R.layout.item_image_view, null, false, component);
  }

  @NonNull
  public static ItemImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImageViewBinding)bind(component, view, R.layout.item_image_view);
  }
}
