/*
 * Holds the string keys, folder and file names and date patterns shared across the notes app, plus
 * three mutable top-level values that any code in the process can read or change. The keys are
 * plain text, so two constants with equal text address the same stored entry or event.
 */
package com.ralnera.notes.util

const val ROOT_FOLDER = "Take Notes"
const val IMAGE_FOLDER = "images"
const val AUDIO_FOLDER = "audios"
const val ZIP_FILE = "Take Notes Backup.zip"
const val BACKUP_FOLDER = "backup"
const val REQUEST_OPTIONS_WITH_STORE =
    "request options with store"
const val REQUEST_MANAGER_WITH_STORE =
    "request manager with store"
const val REQUEST_OPTIONS_WITHOUT_STORE =
    "request options without store"
const val REQUEST_MANAGER_WITHOUT_STORE =
    "request manager without store"

const val NOTE_ID = "note_id"

const val LAST_UPDATE_ASK_TIME = "last time of ask update"

const val UPDATE_NOTE_EVENT = "update not event"
const val ARCHIVE = "archive"
const val UNARCHIVE = "unarchive"
const val FAVORITE = "favorite"
const val DELETE = "delete"
const val TRASH_RESTORE = "trash restore"
const val APP_OPEN_COUNT = "app open count"
const val NOTE_SAVE_COUNT = "note save count"
const val RATE_US = "rate us"
const val HAS_UPDATE = "update available"
const val HAS_PURCHASED = "has purchased"
const val REMINDER_CHIP = "reminder chip"
const val CALENDAR_MODE_CHANGE = "calendar mode change"
const val NOTES_VIEW_CHANGE = "notes view change"
/**
 * NOTE_VIEW, THEME and STORAGE_PATH are process-wide vars, so their values last only while the
 * process lives unless other code saves them.
 */
var NOTE_VIEW = 2
var THEME = 1
var STORAGE_PATH = ""
const val PURCHASE_DETAILS = "purchased details"
const val DAILY_REMINDER = "reminder fired"
/**
 * Carries the same text as DAILY_REMINDER, so a lookup by either name reaches one entry.
 */
const val REMINDER_FIRED = "reminder fired"
/**
 * Read as date patterns, the quoted word is literal text, hh gives a 12-hour hour and a gives the
 * AM/PM marker, so 15:05 today shows as "Today, 03:05 PM".
 */
const val REMINDER_DATE_FORMAT_TODAY = "'Today', hh:mm a"
const val REMINDER_DATE_FORMAT_YESTERDAY = "'Yesterday', hh:mm a"
const val REMINDER_DATE_FORMAT_TOMORROW = "'Tomorrow', hh:mm a"
const val REMINDER_DATE_FORMAT = "MMM dd, hh:mm a"
const val MENU = "menu"
const val OPEN = "open"
const val LONG_CLICK = "long click"
const val HAS_LOCK = "has lock"
const val MAKE_A_COPY= "make a copy"
