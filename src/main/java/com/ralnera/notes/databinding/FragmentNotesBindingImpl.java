/*
 * Binds the notes layout to a NotesAdapter and a NotesViewModel, observing the view model's
 * getLiveNotes LiveData. Setters and LiveData changes set bits in mDirtyFlags, and executeBindings
 * takes and clears them. Bit 0x1 is a list change, 0x2 the adapter, 0x4 the view model and 0x8 a
 * full invalidation. Mask 0xd drives two opposite visibilities from one list size: the text view
 * at slot 2 and the RecyclerView. Mask 0xa hands the adapter to the list. The constructor finishes
 * with invalidateAll, so the first pass sets every view.
 */
package com.ralnera.notes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnera.notes.R;

public class FragmentNotesBindingImpl extends FragmentNotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The calendar and add button have ids but no expressions and land in slots 3 and 4. Slots
        // 0 to 2 are the root, the RecyclerView and the text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventsCalendar, 3);
        sViewsWithIds.put(R.id.btnAddNote, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slots 0 through 4 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields are filled in the order button, calendar, list, from slots 4, 3 and 1. One
        // local field is observed: the notes LiveData at id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // The bound views have their tags cleared once they are held in fields.
        this.rvNotes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies both masks in executeBindings, so earlier bits need not be kept.
                mDirtyFlags = 0x8L;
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
        // Id 1 sets the adapter and id 12 the view model, and a mismatched type throws
        // ClassCastException. Other ids return false.
        if (1 == variableId) {
            setAdapter((com.ralnera.notes.ui.fragments.home.NotesAdapter) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.ralnera.notes.ui.fragments.home.NotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ralnera.notes.ui.fragments.home.NotesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralnera.notes.ui.fragments.home.NotesViewModel ViewModel) {
        // Setting 0x4 makes the next pass call getGetLiveNotes on this object and move the
        // observer to its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetLiveNotes((androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLiveNotes(androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>> ViewModelGetLiveNotes, int fieldId) {
        // A fieldId 0 change marks bit 0x1 and returns true so a rebind is scheduled.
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
        // The flags are taken and cleared under the lock, so a change arriving mid-pass sets new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnera.notes.ui.fragments.home.NotesAdapter adapter = mAdapter;
        com.ralnera.notes.ui.fragments.home.NotesViewModel viewModel = mViewModel;
        java.util.List<com.ralnera.notes.database.entities.Notes> viewModelGetLiveNotesGetValue = null;
        int viewModelGetLiveNotesGetValueSizeI0Int0Int8 = 0;
        androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>> viewModelGetLiveNotes = null;
        int viewModelGetLiveNotesGetValueSizeI0 = 0;
        boolean viewModelGetLiveNotesGetValueSizeI0Int0Boolean = false;
        boolean viewModelGetLiveNotesGetValueSizeI0Int01 = false;
        int viewModelGetLiveNotesGetValueSizeI0Int0Int81 = 0;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLiveNotes
                    viewModelGetLiveNotes = viewModel.getGetLiveNotes();
                }
                // The observer moves to the current LiveData. A null argument, from a null view
                // model, removes the previous one.
                updateLiveDataRegistration(0, viewModelGetLiveNotes);


                if (viewModelGetLiveNotes != null) {
                    // read viewModel.getLiveNotes.getValue()
                    viewModelGetLiveNotesGetValue = viewModelGetLiveNotes.getValue();
                }


                // A null view model, LiveData or value all leave the size at 0, which counts as
                // empty.
                if (viewModelGetLiveNotesGetValue != null) {
                    // read viewModel.getLiveNotes.getValue().size()
                    viewModelGetLiveNotesGetValueSizeI0 = viewModelGetLiveNotesGetValue.size();
                }


                // read viewModel.getLiveNotes.getValue().size() == 0
                viewModelGetLiveNotesGetValueSizeI0Int0Boolean = (viewModelGetLiveNotesGetValueSizeI0) == (0);
                // read viewModel.getLiveNotes.getValue().size() > 0
                viewModelGetLiveNotesGetValueSizeI0Int01 = (viewModelGetLiveNotesGetValueSizeI0) > (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelGetLiveNotesGetValueSizeI0Int0Boolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelGetLiveNotesGetValueSizeI0Int01) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.getLiveNotes.getValue().size() > 0 ? View.VISIBLE : View.GONE
                viewModelGetLiveNotesGetValueSizeI0Int0Int8 = ((viewModelGetLiveNotesGetValueSizeI0Int01) ? (androidx.constraintlayout.widget.ConstraintSet.VISIBLE) : (androidx.constraintlayout.widget.ConstraintSet.GONE));
                // read viewModel.getLiveNotes.getValue().size() == 0 ? View.VISIBLE : View.GONE
                viewModelGetLiveNotesGetValueSizeI0Int0Int81 = ((viewModelGetLiveNotesGetValueSizeI0Int0Boolean) ? (androidx.constraintlayout.widget.ConstraintSet.VISIBLE) : (androidx.constraintlayout.widget.ConstraintSet.GONE));
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // For example, 4 notes give size 4: the text view is GONE and the list VISIBLE.
                // With 0 notes or no list the text is VISIBLE and the list GONE, so exactly one of
                // them shows.
                this.mboundView2.setVisibility(viewModelGetLiveNotesGetValueSizeI0Int0Int81);
                this.rvNotes.setVisibility(viewModelGetLiveNotesGetValueSizeI0Int0Int8);
        }
        // Runs on an adapter change or full invalidation and passes the adapter even when null.
        if ((dirtyFlags & 0xaL) != 0) {

                    com.ralnera.notes.util.binding.BindingUtils.bindNoteListAdapter(this.rvNotes, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
