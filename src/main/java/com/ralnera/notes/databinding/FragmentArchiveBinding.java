/*
 * Exposes the archive screen's empty-state image and text and its notes RecyclerView, with two
 * bindable variables: a NotesAdapter and an ArchiveViewModel. The getters return the stored fields
 * directly, and the abstract setters leave storing a value and refreshing the views to a subclass.
 * The static inflate and bind overloads load or attach the fragment_archive layout, using
 * DataBindingUtil's default component when none is passed.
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
import com.ralnera.notes.ui.fragments.archive.ArchiveViewModel;
import com.ralnera.notes.ui.fragments.home.NotesAdapter;

public abstract class FragmentArchiveBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivEmptyArchive;
    @NonNull
    public final RecyclerView rvArchiveNotes;
    @NonNull
    public final AppCompatTextView tvEmptyArchive;
    @Bindable
    protected NotesAdapter mAdapter;

    @Bindable
    protected ArchiveViewModel mViewModel;

    /**
     * The view arguments are stored as given, and the concrete binding supplies them from its
     * mapped views.
     */
    protected FragmentArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatImageView ivEmptyArchive, RecyclerView rvArchiveNotes, AppCompatTextView tvEmptyArchive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmptyArchive = ivEmptyArchive;
        this.rvArchiveNotes = rvArchiveNotes;
        this.tvEmptyArchive = tvEmptyArchive;
    }

    /**
     * Returns null until a model has been set.
     */
    @Nullable
    public ArchiveViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ArchiveViewModel viewModel);

    @Nullable
    public NotesAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable NotesAdapter adapter);

    /**
     * With attachToRoot false, root only lends layout parameters, and the default component is
     * used.
     */
    @NonNull
    public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        return ViewDataBinding.<FragmentArchiveBinding>inflateInternal(inflater, R.layout.fragment_archive, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, leaving the caller to place the root view.
     */
    @NonNull
    public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentArchiveBinding>inflateInternal(inflater, R.layout.fragment_archive, null, false, component);
    }

    /**
     * Attaches to a view already inflated from fragment_archive and casts the result to this type.
     */
    @NonNull
    public static FragmentArchiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArchiveBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentArchiveBinding) bind(component, view, R.layout.fragment_archive);
    }
}
