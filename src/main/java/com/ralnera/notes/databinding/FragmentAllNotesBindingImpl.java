/*
 * Drives the all-notes screen from an AllNotesViewModel and a SearchNoteAdapter. setAdapter and
 * setViewModel each set one bit in mDirtyFlags, and a change to the model's allNotes LiveData sets
 * another through onFieldChange. executeBindings then takes and clears the bits and updates only
 * what they touch. The empty-state Group is shown exactly when the observed list is missing or
 * empty, and the RecyclerView receives the adapter whenever it changes or everything is
 * invalidated.
 */
package com.ralnera.notes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnera.notes.R;

public class FragmentAllNotesBindingImpl extends FragmentAllNotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ivEmptyAllNotes and tvEmptyAllNotes carry no expressions but are still exposed, so they are
     * located by id into slots 3 and 4 of the five-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivEmptyAllNotes, 3);
        sViewsWithIds.put(R.id.tvEmptyAllNotes, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    /**
     * mapBindings fills five slots: 0 is the root layout, 1 the list, 2 the Group, and 3 and 4 the
     * id-mapped views.
     */
    public FragmentAllNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAllNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the allNotes LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.rvAllNotes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in both masks in executeBindings (0xd and 0xa), so this one bit
            // refreshes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unrecognised ids return false, and each accepted id is the one its setter passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((com.ralnera.notes.ui.activity.search.SearchNoteAdapter) variable);
        } else if (12 == variableId) {
            setViewModel((com.ralnera.notes.ui.fragments.allnotes.AllNotesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 0x2 reaches only the 0xa mask, so a new adapter is rebound without re-reading the notes
     * list.
     */
    public void setAdapter(@Nullable com.ralnera.notes.ui.activity.search.SearchNoteAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Flag 0x4 falls in the 0xd mask, which re-reads allNotes from the new model and moves the
     * observation to it.
     */
    public void setViewModel(@Nullable com.ralnera.notes.ui.fragments.allnotes.AllNotesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAllNotes((androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAllNotes(androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>> ViewModelAllNotes, int fieldId) {
        // Only fieldId 0 raises flag 0x1 and reports a change that needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets changes made during this pass raise new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.allNotes.size() == 0 ? View.VISIBLE : View.GONE
        int viewModelAllNotesSizeEq0ViewVISIBLEViewGONE = 0;
        // viewModel
        com.ralnera.notes.ui.fragments.allnotes.AllNotesViewModel viewModel = mViewModel;
        // adapter
        com.ralnera.notes.ui.activity.search.SearchNoteAdapter adapter = mAdapter;
        // viewModel != null ? viewModel.allNotes : null
        androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>> viewModelAllNotes = null;
        // viewModel.allNotes.size()
        int viewModelAllNotesSize = 0;
        // viewModel.allNotes.size() == 0
        boolean viewModelAllNotesSizeEq0 = false;

        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.allNotes
                viewModelAllNotes = viewModel.getAllNotes();
            }
            // Passing the current LiveData, null included, moves the observation in slot 0 off any
            // earlier model's list.
            updateLiveDataRegistration(0, viewModelAllNotes);
            // Worked case: a list of three notes gives size 3, so the Group is GONE. A null model,
            // a null value or an empty list all give 0 and make it VISIBLE.
            if((dirtyFlags & 0xdL) != 0) {
                // read viewModel.allNotes.size(), 0 when there is no list
                viewModelAllNotesSize = (viewModelAllNotes!=null)?(viewModelAllNotes.getValue()!=null)?viewModelAllNotes.getValue().size():0:0;
                // read viewModel.allNotes.size() == 0
                viewModelAllNotesSizeEq0 = viewModelAllNotesSize == 0;
                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelAllNotesSizeEq0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // mboundView2 is shown only while there are no notes
                viewModelAllNotesSizeEq0ViewVISIBLEViewGONE = (viewModelAllNotesSizeEq0)? View.VISIBLE : View.GONE;
            }
        }
        // Applied under the same 0xd mask that computed the value, so the placeholder 0 is never
        // written when nothing relevant changed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelAllNotesSizeEq0ViewVISIBLEViewGONE);
        }
        // Runs on flag 0x2 or a full invalidate, and a null adapter is passed to
        // BindingUtils.bindNoteListAdapter as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            com.ralnera.notes.util.binding.BindingUtils.bindNoteListAdapter(this.rvAllNotes, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): viewModel.allNotes
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
