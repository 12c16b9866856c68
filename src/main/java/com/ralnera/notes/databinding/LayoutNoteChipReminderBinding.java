/*
 * Abstract binding for the reminder chip layout: it keeps the three bindable values and their
 * getters, leaves the setters to LayoutNoteChipReminderBindingImpl, and offers static inflate and
 * bind entry points. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the ones that take it, and those call ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_note_chip_reminder.
 */
package com.ralnera.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnera.notes.R;

/**
 * Binding for the reminder chip. The chip is the root and has no id, so there is no view field;
 * hasIcon, reminderExpire and text all feed ChipsBinding.setChip.
 */
@SuppressWarnings("deprecation")
public abstract class LayoutNoteChipReminderBinding extends ViewDataBinding {

  /**
   * Until a setter runs, the chip is bound with false here, false for reminderExpire and a null
   * text, which the implementation turns into an empty string.
   */
  @Bindable
  protected boolean mHasIcon;

  @Bindable
  protected boolean mReminderExpire;

  @Bindable
  protected String mText;

  protected LayoutNoteChipReminderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies observers and requests a
   * rebind, so the chip changes on the next frame or on executePendingBindings.
   */
  public abstract void setHasIcon(boolean hasIcon);

  public boolean getHasIcon() {
    return mHasIcon;
  }

  public abstract void setReminderExpire(boolean reminderExpire);

  public boolean getReminderExpire() {
    return mReminderExpire;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static LayoutNoteChipReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoteChipReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the chip is added to root; with false, root only supplies the layout
    // params.
    return ViewDataBinding.<LayoutNoteChipReminderBinding>inflateInternal(inflater, R.layout.layout_note_chip_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoteChipReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoteChipReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the chip's layout params from the layout file are not applied.
    return ViewDataBinding.<LayoutNoteChipReminderBinding>inflateInternal(inflater, R.layout.layout_note_chip_reminder, null, false, component);
  }

  @NonNull
  public static LayoutNoteChipReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoteChipReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the chip inflated from this layout.
    return (LayoutNoteChipReminderBinding)bind(component, view, R.layout.layout_note_chip_reminder);
  }
}
