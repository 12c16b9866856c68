/*
 * Loads an image path into the root image view of an item. setImagePath stores the path, sets bit
 * 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the flags to
 * zero under the lock and, if either bit was set, passes the path to BindingUtils.bindImage. The
 * constructor ends with invalidateAll, so a first load runs even with no path set.
 */
package com.ralnera.notes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnera.notes.util.binding.BindingUtils;

/**
 * Dirty bits are 0x1 for imagePath and 0x2 for a full invalidation. The root image view loads
 * imagePath through BindingUtils.bindImage.
 */
@SuppressWarnings("deprecation")
public class ItemTakeNoteImageBindingImpl extends ItemTakeNoteImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final AppCompatImageView mboundView0;

  /**
   * All bits start set, so a pass is reported pending until the constructor narrows the flags.
   */
  private long mDirtyFlags = -1L;

  public ItemTakeNoteImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot only: the root image view, which is also the bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemTakeNoteImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No view field is passed up, since the root has no id; the image view is kept here in
    // mboundView0.
    super(bindingComponent, root, 0);
    this.mboundView0 = (AppCompatImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set rather than OR-ed; any pending 0x1 is still handled, because executeBindings tests
        // 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 = imagePath
    if (4 == variableId) {
      setImagePath((String) variable);
    }
    else {
      // Ids other than 4 return false, so the caller learns this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImagePath(@Nullable String ImagePath) {
    this.mImagePath = ImagePath;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property 4 listeners are told first, then a rebind is scheduled to run executeBindings.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together lets a path set during the pass mark a new bit and
      // schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String imagePath = mImagePath;

    // Example: setImagePath on a fresh binding leaves 0x2 | 0x1 = 0x3; masked with 0x3 it is
    // non-zero, so bindImage runs. It also runs with a null path, leaving that case to bindImage.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingUtils.bindImage(this.mboundView0, imagePath);
    }
  }
}
