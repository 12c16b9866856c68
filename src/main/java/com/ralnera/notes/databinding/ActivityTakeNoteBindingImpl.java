/*
 * Binds the take-note screen's views to three variables: a note, a view model whose images list is
 * observed as LiveData, and an images adapter. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind, and a change to the observed images list sets its own bit
 * through onFieldChange. executeBindings then takes and clears those bits in one locked step and
 * updates only the views whose mask shares a bit with them. The flag mapping at the end of the
 * class and the masks in executeBindings must stay in step, and invalidateAll sets the one bit
 * that every mask contains.
 */
package com.ralnera.notes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralnera.notes.R;

import java.util.List;

public class ActivityTakeNoteBindingImpl extends ActivityTakeNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression but are still exposed are located by id, each id
     * naming its slot in the bindings array: here slots 7 to 11 of the 12 that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.takeNoteToolbar, 7);
        sViewsWithIds.put(R.id.svTakeNote, 8);
        sViewsWithIds.put(R.id.chipGroup, 9);
        sViewsWithIds.put(R.id.clTakeNoteBottom, 10);
        sViewsWithIds.put(R.id.btnTakeNoteMore, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and returns 12 views indexed by slot, and the private
     * constructor casts each slot to its field.
     */
    public ActivityTakeNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityTakeNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch, and executeBindings
        // uses only slot 0, for the view model's images LiveData. The casts must follow the parent
        // constructor's parameter order, since a slot cast to the wrong view type throws
        // ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (com.google.android.material.chip.ChipGroup) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ScrollView) bindings[8]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // The views that carry expressions were found through their tags during mapBindings, so
        // those tags are reset to null once the views are stored.
        this.btnTakeNoteAdd.setTag(null);
        this.etTakeNoteText.setTag(null);
        this.etTakeNoteTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTakeNoteImages.setTag(null);
        this.tvTakeNoteCreated.setTag(null);
        this.tvTakeNoteUpdated.setTag(null);
        // The root is tagged with this binding before invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags instead of OR-ing loses nothing: 0x10 is in every mask in
            // executeBindings (0x12, 0x15, 0x18), so every view is rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one a setter raised after the last pass, means a rebind is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, and each accepted id is the same one its setter passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (6 == variableId) {
            setNote((com.ralnera.notes.database.entities.Notes) variable);
        } else if (7 == variableId) {
            setNoteModel((com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel) variable);
        } else if (5 == variableId) {
            setImagesAdapter((com.ralnera.notes.ui.activity.takenote.TakeNoteImagesAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 0x2 reaches only the 0x12 mask, so a new note refreshes the text, dates, focusability
     * and add-button state but leaves the images list alone.
     */
    public void setNote(@Nullable com.ralnera.notes.database.entities.Notes Note) {
        this.mNote = Note;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Flag 0x4 falls only in the 0x15 mask, which re-reads noteModel.images and moves the LiveData
     * observation to the new model's list.
     */
    public void setNoteModel(@Nullable com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel NoteModel) {
        this.mNoteModel = NoteModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Flag 0x8 matters only to the 0x18 mask, which hands the adapter to the images RecyclerView.
     */
    public void setImagesAdapter(@Nullable com.ralnera.notes.ui.activity.takenote.TakeNoteImagesAdapter ImagesAdapter) {
        this.mImagesAdapter = ImagesAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Local field 0 is the images LiveData registered in executeBindings, and returning true asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoteModelImages((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoteModelImages(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> NoteModelImages, int fieldId) {
        // Only fieldId 0 raises flag 0x1, and other ids leave the flags unchanged and report no
        // change.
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
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // note
        com.ralnera.notes.database.entities.Notes note = mNote;
        // noteModel
        com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel noteModel = mNoteModel;
        // imagesAdapter
        com.ralnera.notes.ui.activity.takenote.TakeNoteImagesAdapter imagesAdapter = mImagesAdapter;
        // noteModel != null ? noteModel.images : null
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> noteModelImages = null;
        // noteModel.images.size() == 0 ? View.GONE : View.VISIBLE
        int noteModelImagesSizeEq0ViewGONEViewVISIBLE = 0;
        // note != null ? note.title : null
        String noteTitle = null;
        // note != null ? note.updatedTime : 0
        long noteUpdatedTime = 0;
        // note == null
        boolean noteNull = false;
        // note != null ? note.trash : false
        boolean noteTrash = false;
        // note != null ? note.createdTime : 0
        long noteCreatedTime = 0;
        // noteNull ? 1.0f : (note.trash ? 0.5f : 1.0f)
        float noteAlpha = 0f;
        // note != null ? note.text : null
        String noteText = null;
        // noteNull ? true : !note.trash
        boolean noteEditable = false;

        // When note is null the defaults above stay: title and text become empty strings, both
        // dates are 0, and the note counts as editable at full alpha.
        if ((dirtyFlags & 0x12L) != 0) {

            if (note != null) {
                // read note.title
                noteTitle = note.getTitle();
                // read note.updatedTime
                noteUpdatedTime = note.getUpdatedTime();
                // read note.trash
                noteTrash = note.getTrash();
                // read note.createdTime
                noteCreatedTime = note.getCreatedTime();
                // read note.text
                noteText = note.getText();
            }

            // read note == null
            noteNull = (note) == (null);
            if ((dirtyFlags & 0x12L) != 0) {
                if (noteNull) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
            // Worked case: a note with trash true gives alpha 0.5 and editable false, so the add
            // button dims and ignores clicks and both edit texts refuse focus. Trash false gives
            // 1.0 and true.
            if((dirtyFlags & 0x12L) != 0) {
                if(noteNull) {
                    // read noteNull ? 1.0f : (note.trash ? 0.5f : 1.0f)
                    noteAlpha = 1.0f;
                }
                else {
                    // read note.trash ? 0.5f : 1.0f
                    noteAlpha = noteTrash ? 0.5f : 1.0f;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(noteNull) {
                    // read noteNull ? true : !note.trash
                    noteEditable = true;
                }
                else {
                    // read !note.trash
                    noteEditable = !noteTrash;
                }
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {

            if (noteModel != null) {
                // read noteModel.images
                noteModelImages = noteModel.getImages();
            }
            // Registering slot 0 against the current images LiveData, null included, moves
            // observation to the model in use, so later list changes raise flag 0x1 through
            // onFieldChange.
            updateLiveDataRegistration(0, noteModelImages);

            // A missing model, a null LiveData value or an empty list all count as size 0 and hide
            // the images RecyclerView. A list of two paths gives size 2 and makes it VISIBLE.
            List<String> value=noteModelImages!=null?noteModelImages.getValue():null;
            int valueSize=value!=null?value.size():0;
            // read noteModel.images.size() == 0
            boolean noteModelImagesSizeEq0 = valueSize == 0;
            if ((dirtyFlags & 0x15L) != 0) {
                if (noteModelImagesSizeEq0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // read noteModel.images.size() == 0 ? View.GONE : View.VISIBLE
            noteModelImagesSizeEq0ViewGONEViewVISIBLE = noteModelImagesSizeEq0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // read note.text == null ? "" : note.text
            noteText = noteText == null ? "" : noteText;
            // read note.title == null ? "" : note.title
            noteTitle = noteTitle == null ? "" : noteTitle;
        }
        // Turning off focusableInTouchMode along with focusable keeps taps from starting edits on
        // a trashed note.
        if ((dirtyFlags & 0x12L) != 0) {

            // setAlpha runs only when getBuildSdkInt() is at least 11, while clickability still
            // follows the trash state on every build.
            if (getBuildSdkInt() >= 11) {

                this.btnTakeNoteAdd.setAlpha(noteAlpha);
            }
            this.btnTakeNoteAdd.setClickable(noteEditable);
            this.etTakeNoteText.setFocusable(noteEditable);
            this.etTakeNoteText.setFocusableInTouchMode(noteEditable);
            this.etTakeNoteTitle.setFocusable(noteEditable);
            this.etTakeNoteTitle.setFocusableInTouchMode(noteEditable);
            TextViewBindingAdapter.setText(this.etTakeNoteText, noteText);
            TextViewBindingAdapter.setText(this.etTakeNoteTitle, noteTitle);
            com.ralnera.notes.util.binding.BindingUtils.setCreatedDate(this.tvTakeNoteCreated, noteCreatedTime);
            com.ralnera.notes.util.binding.BindingUtils.setUpdatedDate(this.tvTakeNoteUpdated, noteUpdatedTime);
        }
        // Runs on flag 0x8 or a full invalidate, and a null adapter is passed on as it is.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ralnera.notes.util.binding.BindingUtils.bindRecyclerViewAdapter(this.rvTakeNoteImages, imagesAdapter);
        }
        // Uses the same 0x15 mask as the block that computed the value, so visibility is only
        // written when the images or the model may have changed.
        if ((dirtyFlags & 0x15L) != 0) {

            this.rvTakeNoteImages.setVisibility(noteModelImagesSizeEq0ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noteModel.images
        flag 1 (0x2L): note
        flag 2 (0x4L): noteModel
        flag 3 (0x8L): imagesAdapter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
