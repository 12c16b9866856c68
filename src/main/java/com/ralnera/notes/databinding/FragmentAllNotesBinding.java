/*
 * Exposes the all-notes screen's empty-state image and text and its notes RecyclerView, plus two
 * bindable variables: a SearchNoteAdapter and an AllNotesViewModel. The getters return the stored
 * fields directly, while the setters are abstract, so a subclass stores each value and schedules
 * the refresh. The static inflate and bind overloads load or attach the fragment_all_notes layout,
 * using DataBindingUtil's default component unless one is passed.
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnera.notes.R;
import com.ralnera.notes.ui.activity.search.SearchNoteAdapter;
import com.ralnera.notes.ui.fragments.allnotes.AllNotesViewModel;

public abstract class FragmentAllNotesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivEmptyAllNotes;
    @NonNull
    public final RecyclerView rvAllNotes;
    @NonNull
    public final AppCompatTextView tvEmptyAllNotes;
    @Bindable
    protected SearchNoteAdapter mAdapter;
    @Bindable
    protected AllNotesViewModel mViewModel;

    protected FragmentAllNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView ivEmptyAllNotes, RecyclerView rvAllNotes, AppCompatTextView tvEmptyAllNotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmptyAllNotes = ivEmptyAllNotes;
        this.rvAllNotes = rvAllNotes;
        this.tvEmptyAllNotes = tvEmptyAllNotes;
    }

    /**
     * Null before setViewModel runs, or after it is given null.
     */
    @Nullable
    public AllNotesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left abstract, so the subclass decides how a new model is stored and when the views refresh.
     */
    public abstract void setViewModel(@Nullable AllNotesViewModel viewModel);

    @Nullable
    public SearchNoteAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable SearchNoteAdapter adapter);

    /**
     * With attachToRoot true the inflated view is added to root, and with false root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentAllNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return ViewDataBinding.<FragmentAllNotesBinding>inflateInternal(inflater, R.layout.fragment_all_notes, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAllNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAllNotesBinding>inflateInternal(inflater, R.layout.fragment_all_notes, null, false, component);
    }

    /**
     * Binds to an existing view from fragment_all_notes and casts the library's result to this
     * type.
     */
    @NonNull
    public static FragmentAllNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAllNotesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAllNotesBinding) bind(component, view, R.layout.fragment_all_notes);
    }
}
