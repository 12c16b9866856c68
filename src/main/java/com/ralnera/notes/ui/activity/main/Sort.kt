/*
 * Sort orders: date and title each way, newest first, oldest first.
 */
package com.ralnera.notes.ui.activity.main

enum class Sort {
    DATE_DES, DATE_ASC, TITLE_ASC, TITLE_DES, NEWEST_FIRST, OLDEST_FIRST
}
