/*
 * Drives the trash screen from two inputs. It shows the empty-trash group when the view model's
 * trashNotes list is missing or empty, and it passes the adapter on to the RecyclerView. Setters
 * and the LiveData observer only set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the object's lock, then updates only the views whose
 * inputs changed. Bit 0x1 marks a new trashNotes value, 0x2 the adapter, 0x4 the view model and
 * 0x8 a full invalidation. Bits 0x10 and 0x20 record which branch of the empty check was taken.
 */
package com.ralnera.notes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnera.notes.R;
import com.ralnera.notes.database.entities.Notes;
import com.ralnera.notes.ui.fragments.home.NotesAdapter;
import com.ralnera.notes.ui.fragments.trash.TrashViewModel;
import com.ralnera.notes.util.binding.BindingUtils;

import java.util.List;

@SuppressWarnings("deprecation")
public class FragmentTrashBindingImpl extends FragmentTrashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Lists the views that have an id but no binding expression, so that mapBindings still
    // collects them: the image goes to slot 3 and the text to slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivEmptyTrash, 3);
    sViewsWithIds.put(R.id.tvEmptyTrash, 4);
  }

  @NonNull
  private final ConstraintLayout constraintLayout;

  @NonNull
  private final Group groupTrashEmpty;

  /**
   * Starts with every bit set, so the binding counts as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentTrashBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 5 view slots: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the empty
    // group, 3 the image and 4 the text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentTrashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells the base class that one observable value is tracked: the trashNotes LiveData, as
    // local field id 0.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (RecyclerView) bindings[1]
        , (AppCompatTextView) bindings[4]
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.groupTrashEmpty = (Group) bindings[2];
    this.groupTrashEmpty.setTag(null);
    this.rvTrashNotes.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first binding pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 on its own is enough, because both masks tested in executeBindings (0xd and 0xa)
        // include it.
        mDirtyFlags = 8L;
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
    // Returns false for an id this layout does not declare. A value of the wrong type fails at the
    // cast with ClassCastException.
    boolean variableSet = true;
    // 1 = adapter, 12 = viewModel
    if (1 == variableId) {
      setAdapter((NotesAdapter) variable);
    }
    else if (12 == variableId) {
      setViewModel((TrashViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable NotesAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Sets only the adapter bit, so an adapter change does not rerun the visibility pass (mask
      // 0xd).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable TrashViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is inside mask 0xd, so a new view model makes the next pass re-read trashNotes and
      // re-register its observer. The adapter is left alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only tracked value; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTrashNotes((LiveData<List<Notes>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTrashNotes(LiveData<List<Notes>> ViewModelTrashNotes, int fieldId) {
    // fieldId 0 stands for the observed value as a whole. Returning true asks the base class to
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so changes that arrive during this pass set
      // fresh bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NotesAdapter adapter = mAdapter;
    List<Notes> viewModelTrashNotesGetValue = null;
    LiveData<List<Notes>> viewModelTrashNotes = null;
    int viewModelTrashNotesGetValueSizeInt0ViewVISIBLEViewGONE = 0;
    TrashViewModel viewModel = mViewModel;
    int viewModelTrashNotesGetValueSize = 0;

    // 0xd is 0x1, 0x4 and 0x8 combined: a new list value, a new view model or a full invalidation.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.trashNotes
          viewModelTrashNotes = viewModel.getTrashNotes();
        }
        // Runs even when the LiveData is null, so replacing or clearing the view model stops
        // observation of the old LiveData.
        updateLiveDataRegistration(0, viewModelTrashNotes);


        if (viewModelTrashNotes != null) {
          // read viewModel.trashNotes.getValue()
          viewModelTrashNotesGetValue = viewModelTrashNotes.getValue();
        }


        // For example, a null view model, a null LiveData or a null value all leave the size at 0,
        // so the group is VISIBLE; a list of 3 notes gives GONE.
        if (viewModelTrashNotesGetValue != null) {
          // read viewModel.trashNotes.getValue().size()
          viewModelTrashNotesGetValueSize = viewModelTrashNotesGetValue.size();
        }

        // read (viewModel.trashNotes.getValue().size()) == (0)
        boolean viewModelTrashNotesGetValueSizeInt0J = false;
        viewModelTrashNotesGetValueSizeInt0J = ((viewModelTrashNotesGetValueSize)) == ((0));
      // These bits only record the branch taken in this local copy and are never written back to
      // mDirtyFlags.
      if((dirtyFlags & 0xdL) != 0) {
        if(viewModelTrashNotesGetValueSizeInt0J) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }


        // read (viewModel.trashNotes.getValue().size()) == (0) ? View.VISIBLE : View.GONE
        viewModelTrashNotesGetValueSizeInt0ViewVISIBLEViewGONE = ((viewModelTrashNotesGetValueSizeInt0J) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.groupTrashEmpty.setVisibility(viewModelTrashNotesGetValueSizeInt0ViewVISIBLEViewGONE);
    }
    // 0xa is 0x2 and 0x8 combined. A null adapter is passed through unchanged.
    if ((dirtyFlags & 0xaL) != 0) {

      BindingUtils.bindNoteListAdapter(this.rvTrashNotes, adapter);
    }
  }
}
