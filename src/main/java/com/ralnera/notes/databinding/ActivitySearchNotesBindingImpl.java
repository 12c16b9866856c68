/*
 * Implements the search screen binding: it maps the layout's views into an array, then recomputes
 * two outputs when their inputs change. A long bit mask records what is dirty: 0x1 for a change in
 * the view model's live notes, 0x2 for the adapter, 0x4 for the view model and 0x8 for a full
 * invalidation. Setters and the LiveData observer only raise bits and request a rebind.
 * executeBindings later takes and clears the mask, sets the empty-state group's visibility from
 * the list size and passes the adapter to the RecyclerView. Every access to the mask is
 * synchronized on the binding itself.
 */
package com.ralnera.notes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnera.notes.R;

public class ActivitySearchNotesBindingImpl extends ActivitySearchNotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array filled by mapBindings.
        // Slots 0 to 2, read later as the root, the notes list and the group, are not listed here;
        // the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 3);
        sViewsWithIds.put(R.id.searchNoteToolbar, 4);
        sViewsWithIds.put(R.id.etSearchNotes, 5);
        sViewsWithIds.put(R.id.ivSearchClear, 6);
        sViewsWithIds.put(R.id.ivEmptyAllNotes, 7);
        sViewsWithIds.put(R.id.tvEmptyAllNotes, 8);
        sViewsWithIds.put(R.id.searchAdView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of ten slots, covering every index up to 9 in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 holds the view model's LiveData of
        // notes.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.rvAllNotes.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8. That bit is in both masks tested by
        // executeBindings (0xd and 0xa), so the first pass computes both visibility and the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 1 and 12 are the generated ids for adapter and viewModel. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setAdapter((com.ralnera.notes.ui.activity.search.SearchNoteAdapter) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.ralnera.notes.ui.activity.search.SearchNotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.ralnera.notes.ui.activity.search.SearchNoteAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 matches mask 0xa but not 0xd, so the next pass rebinds the adapter without
            // recomputing visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ralnera.notes.ui.activity.search.SearchNotesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches 0xd, so the next pass re-reads the view model's LiveData and
            // re-registers the observer on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings. Returning true tells the
                // base class a rebind is needed.
                return onChangeViewModelGetLiveNotes((androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLiveNotes(androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>> ViewModelGetLiveNotes, int fieldId) {
        // Field id 0 signals a new value in the LiveData. Bit 0x1 makes the next pass read the
        // list again and update the empty-state group.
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
        // The mask is copied and cleared under the lock, so changes that arrive while bindings run
        // raise fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ralnera.notes.database.entities.Notes> androidxLifecycleLiveDataValue = null;
        int viewModelGetLiveNotesListSize0 = 0;
        androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>> ViewModelGetLiveNotes = null;
        int ViewModelGetLiveNotesListSizeViewVISIBLEViewGONE = 0;
        com.ralnera.notes.ui.activity.search.SearchNoteAdapter adapter = mAdapter;
        boolean androidxLifecycleLiveDataValueListSizeInt0 = false;
        com.ralnera.notes.ui.activity.search.SearchNotesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getLiveNotes
                    ViewModelGetLiveNotes = viewModel.getGetLiveNotes();
                }
                // Called even when the LiveData is null, which drops any earlier observation in
                // slot 0. Otherwise it observes the current LiveData, so its updates come back
                // through onFieldChange.
                updateLiveDataRegistration(0, ViewModelGetLiveNotes);


                // A null LiveData or a null value counts as size 0, so the group becomes VISIBLE.
                // For example, a list of three notes gives size 3, the test fails and the group is
                // set to GONE.
                if (ViewModelGetLiveNotes != null) {
                    // read viewModel.getLiveNotes.getValue()
                    androidxLifecycleLiveDataValue = ViewModelGetLiveNotes.getValue();
                }


                // read viewModel.getLiveNotes.getValue().size()
                viewModelGetLiveNotesListSize0 = ((androidxLifecycleLiveDataValue) != null) ? androidxLifecycleLiveDataValue.size() : 0;
                // read viewModel.getLiveNotes.getValue().size() == 0
                androidxLifecycleLiveDataValueListSizeInt0 = (viewModelGetLiveNotesListSize0) == (0);
            // The chosen branch is also recorded in the local flags: 0x20 when the list is empty,
            // 0x10 otherwise.
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxLifecycleLiveDataValueListSizeInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.getLiveNotes.getValue().size() == 0 ? View.VISIBLE : View.GONE
                ViewModelGetLiveNotesListSizeViewVISIBLEViewGONE = ((androidxLifecycleLiveDataValueListSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(ViewModelGetLiveNotesListSizeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs when 0x2 or 0x8 is set. A null adapter is passed through as is.
            com.ralnera.notes.util.binding.BindingUtils.bindNoteListAdapter(this.rvAllNotes, adapter);
        }
    }
}
