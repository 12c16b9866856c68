/*
 * Binds the favorite-notes layout to a NotesAdapter and a FavoriteViewModel. Setters and changes
 * of the observed favoriteNotes LiveData set bits in mDirtyFlags, and executeBindings takes and
 * clears them. Bit 0x1 is a LiveData change, 0x2 the adapter, 0x4 the view model and 0x8 a full
 * invalidation. Mask 0xd updates the visibility of the Group at slot 2 from the list size, and
 * mask 0xa passes the adapter to the RecyclerView. The constructor ends with invalidateAll, so the
 * first pass sets every view.
 */
package com.ralnera.notes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnera.notes.R;

public class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 hold the id-only views. Slots 0 to 2 are cast in the constructor as the
        // root, the RecyclerView and the Group.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEmptyFavorite, 3);
        sViewsWithIds.put(R.id.tvEmptyFavorite, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public FragmentFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must exceed the highest slot index used, 4, or the array would be too short for
        // the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the favorites LiveData at id 0. Base fields take slots 3, 1
        // and 4 in that order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        // The bound views have their tags cleared once they are stored in fields.
        this.rvFavoriteNotes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both masks in executeBindings, so a plain assignment is enough
                // here.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, whether from a setter, a LiveData
            // change or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A variable of the wrong type throws ClassCastException. Unknown ids return false and
        // leave state untouched.
        if (1 == variableId) {
            setAdapter((com.ralnera.notes.ui.fragments.home.NotesAdapter) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.ralnera.notes.ui.fragments.favorite.FavoriteViewModel) variable);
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
    public void setViewModel(@Nullable com.ralnera.notes.ui.fragments.favorite.FavoriteViewModel ViewModel) {
        // Setting 0x4 makes the next pass fetch getFavoriteNotes from this object and re-register
        // the observer on it.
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
                return onChangeViewModelFavoriteNotes((androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFavoriteNotes(androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>> ViewModelFavoriteNotes, int fieldId) {
        // fieldId 0 stands for a change of the whole value. The bit is recorded and true is
        // returned so a rebind follows.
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
        // The flags are taken and reset atomically, so updates arriving during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnera.notes.ui.fragments.home.NotesAdapter adapter = mAdapter;
        com.ralnera.notes.ui.fragments.favorite.FavoriteViewModel viewModel = mViewModel;
        java.util.List<com.ralnera.notes.database.entities.Notes> viewModelFavoriteNotesGetValue = null;
        int viewModelFavoriteNotesGetValueSizeI0 = 0;
        int viewModelFavoriteNotesGetValueSizeI0Int0Int8 = 0;
        androidx.lifecycle.LiveData<java.util.List<com.ralnera.notes.database.entities.Notes>> viewModelFavoriteNotes = null;
        boolean viewModelFavoriteNotesGetValueSizeI0Int0 = false;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.favoriteNotes
                    viewModelFavoriteNotes = viewModel.getFavoriteNotes();
                }
                // Replaces the observer at local id 0. A null argument, from a null view model,
                // just removes the old one.
                updateLiveDataRegistration(0, viewModelFavoriteNotes);


                if (viewModelFavoriteNotes != null) {
                    // read viewModel.favoriteNotes.getValue()
                    viewModelFavoriteNotesGetValue = viewModelFavoriteNotes.getValue();
                }


                // A missing view model, LiveData or value all count as size 0.
                if (viewModelFavoriteNotesGetValue != null) {
                    // read viewModel.favoriteNotes.getValue().size()
                    viewModelFavoriteNotesGetValueSizeI0 = viewModelFavoriteNotesGetValue.size();
                }


                // read viewModel.favoriteNotes.getValue().size() > 0
                viewModelFavoriteNotesGetValueSizeI0Int0 = (viewModelFavoriteNotesGetValueSizeI0) > (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelFavoriteNotesGetValueSizeI0Int0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.favoriteNotes.getValue().size() > 0 ? View.GONE : View.VISIBLE
                viewModelFavoriteNotesGetValueSizeI0Int0Int8 = ((viewModelFavoriteNotesGetValueSizeI0Int0) ? (androidx.constraintlayout.widget.ConstraintSet.GONE) : (androidx.constraintlayout.widget.ConstraintSet.VISIBLE));
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // For example, 2 favorites give size > 0, so the Group is GONE, while 0 favorites
                // or no list give VISIBLE.
                this.mboundView2.setVisibility(viewModelFavoriteNotesGetValueSizeI0Int0Int8);
        }
        // Any adapter change or full invalidation reruns this call, including with a null adapter.
        if ((dirtyFlags & 0xaL) != 0) {

                    com.ralnera.notes.util.binding.BindingUtils.bindNoteListAdapter(this.rvFavoriteNotes, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
