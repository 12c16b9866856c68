/*
 * Draws a plain Preference whose title and summary use poppins_medium, with the summary drawn at
 * 65% opacity below a full-strength title.
 */
package com.ralnera.notes.ui.custom.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.ralnera.notes.R
import com.ralnera.notes.util.getFont

/** A Preference drawn with the app's fonts, like TimePickerPreference. */
class LabelPreference(context: Context, attrs: AttributeSet) : Preference(context, attrs) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The superclass fills in the text before the font and alpha are changed. If findViewById
        // returns null or a view that is not a TextView, that view is skipped.
        super.onBindViewHolder(holder)
        (holder.findViewById(android.R.id.title) as? TextView)?.typeface = context.getFont(R.font.poppins_medium)
        (holder.findViewById(android.R.id.summary) as? TextView)?.apply { typeface = context.getFont(R.font.poppins_medium); alpha = 0.65f }
    }
}
