/*
 * Holds the feedback dialog's send button and its message and name inputs, and offers ways to get
 * them from an inflater or from an existing view. Every inflate and bind overload either passes
 * DataBindingUtil's default component on or takes one explicitly, then asks ViewDataBinding to
 * inflate the dialog_feedback layout or to bind to a view made from it.
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralnera.notes.R;

public abstract class DialogFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnSendFeedBack;
    @NonNull
    public final TextInputEditText etMessage;
    @NonNull
    public final TextInputEditText etName;

    /**
     * Stores the three views the concrete binding found, and passes _localFieldCount up unchanged
     * to size the observed-field slots.
     */
    protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    MaterialButton btnSendFeedBack, TextInputEditText etMessage, TextInputEditText etName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendFeedBack = btnSendFeedBack;
        this.etMessage = etMessage;
        this.etName = etName;
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, root, attachToRoot, component);
    }

    /**
     * With no parent given, the layout is inflated with a null root and left unattached, so the
     * caller must place it, for example as a dialog's content.
     */
    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, null, false, component);
    }

    /**
     * Returns a binding for a view already inflated from dialog_feedback, and the cast assumes the
     * layout matches.
     */
    @NonNull
    public static DialogFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFeedbackBinding) bind(component, view, R.layout.dialog_feedback);
    }
}
