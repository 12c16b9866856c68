/*
 * Binds the archive layout to a NotesAdapter and an ArchiveViewModel. Setters and the observed
 * archiveNotes LiveData set bits in mDirtyFlags and request a rebind, and executeBindings later
 * takes and clears those bits to update views. Bit 0x1 marks a LiveData change, 0x2 the adapter,
 * 0x4 the view model and 0x8 a full invalidation. Mask 0xd (0x1|0x4|0x8) drives the visibility of
 * the Group at slot 2, and mask 0xa (0x2|0x8) drives the adapter hookup. The constructor needs the
 * five-slot view array from mapBindings and ends with invalidateAll, so the first pass binds
 * everything.
 */
package com.ralnera.notes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnera.notes.R;

public class FragmentArchiveBindingImpl extends FragmentArchiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression go to slots 3 and 4. The constructor casts slots
        // 0 to 2 as the root ConstraintLayout, the RecyclerView and the Group.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEmptyArchive, 3);
        sViewsWithIds.put(R.id.tvEmptyArchive, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public FragmentArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 5 views. The count has to
        // cover the highest slot used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the notes LiveData, at local id 0.
        // Slots 3, 1 and 4 fill the base fields in that order, and a view of another type at a
        // slot fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view has its tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.rvArchiveNotes.setTag(null);
        // Links the root view to this binding object so the binding can later be looked up from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone satisfies both the 0xd and 0xa
                // checks in executeBindings, so any older bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. That includes the all-ones starting value, which
            // the constructor's invalidateAll replaces with 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setAdapter and id 12 to setViewModel, and a value of the wrong type throws
        // ClassCastException. Any other id returns false so the caller can tell that this layout
        // has no such variable.
        if (1 == variableId) {
            setAdapter((com.ralnera.notes.ui.fragments.home.NotesAdapter) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.ralnera.notes.ui.fragments.archive.ArchiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ralnera.notes.ui.fragments.home.NotesAdapter Adapter) {
        // The field is written before the bit is set, so a pass that sees 0x2 reads this adapter.
        // notifyPropertyChanged(1) informs property listeners.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralnera.notes.ui.fragments.archive.ArchiveViewModel ViewModel) {
        // A new view model sets 0x4, so the next pass calls getArchiveNotes again and moves the
        // LiveData observer onto the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered through updateLiveDataRegistration(0, ...). Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArchiveNotes((androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelArchiveNotes(androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>> ViewModelArchiveNotes, int fieldId) {
        // For fieldId 0 this sets bit 0x1 and returns true, which has the base class schedule a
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
        // The flags are copied and zeroed under the lock. A setter or LiveData change during this
        // pass then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works on one consistent pair.
        com.ralnera.notes.ui.fragments.home.NotesAdapter adapter = mAdapter;
        com.ralnera.notes.ui.fragments.archive.ArchiveViewModel viewModel = mViewModel;
        java.util.List<com.ralnera.notes.database.entities.Notes> viewModelArchiveNotesGetValue = null;
        int viewModelArchiveNotesGetValueSizeI0 = 0;
        int viewModelArchiveNotesGetValueSizeI0Int0Int8 = 0;
        androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>> viewModelArchiveNotes = null;
        boolean viewModelArchiveNotesGetValueSizeI0Int0 = false;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.archiveNotes
                    viewModelArchiveNotes = viewModel.getArchiveNotes();
                }
                // Observes the current LiveData and replaces any earlier observer at local id 0.
                // With a null view model it receives null, which drops the old observer.
                updateLiveDataRegistration(0, viewModelArchiveNotes);


                if (viewModelArchiveNotes != null) {
                    // read viewModel.archiveNotes.getValue()
                    viewModelArchiveNotesGetValue = viewModelArchiveNotes.getValue();
                }


                // A null view model, a null LiveData or a null list value each leave the size at
                // 0.
                if (viewModelArchiveNotesGetValue != null) {
                    // read viewModel.archiveNotes.getValue().size()
                    viewModelArchiveNotesGetValueSizeI0 = viewModelArchiveNotesGetValue.size();
                }


                // read viewModel.archiveNotes.getValue().size() > 0
                viewModelArchiveNotesGetValueSizeI0Int0 = (viewModelArchiveNotesGetValueSizeI0) > (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelArchiveNotesGetValueSizeI0Int0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.archiveNotes.getValue().size() > 0 ? View.GONE : View.VISIBLE
                viewModelArchiveNotesGetValueSizeI0Int0Int8 = ((viewModelArchiveNotesGetValueSizeI0Int0) ? (androidx.constraintlayout.widget.ConstraintSet.GONE) : (androidx.constraintlayout.widget.ConstraintSet.VISIBLE));
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // For example, 3 archived notes give size 3 > 0, so the Group becomes GONE. An
                // empty or missing list gives VISIBLE.
                this.mboundView2.setVisibility(viewModelArchiveNotesGetValueSizeI0Int0Int8);
        }
        // Runs on a new adapter or a full invalidation, and passes the adapter even when it is
        // null.
        if ((dirtyFlags & 0xaL) != 0) {

                    com.ralnera.notes.util.binding.BindingUtils.bindNoteListAdapter(this.rvArchiveNotes, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
