/*
 * Binding adapters let layout XML style note cards, wire RecyclerViews with their layout managers
 * and adapters, load images and render timestamps as text. The data binding runtime calls each
 * adapter when its bound attribute value changes, so each one sets every property it owns on every
 * call instead of relying on earlier state.
 */
package com.ralnera.notes.util.binding

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.card.MaterialCardView
import com.ralnera.notes.R
import com.ralnera.notes.util.ItemDecoration
import com.ralnera.notes.util.NOTE_VIEW
import com.ralnera.notes.util.getClr
import com.ralnera.notes.util.getRes
import com.ralnera.notes.util.loadImage

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.JvmStatic

object BindingUtils {

    @JvmStatic
    @BindingAdapter("setCardBgColor")
    fun MaterialCardView.setCardBgColor(@ColorRes color: Int) {
        // The attribute carries a color resource id, not a color value, so it is resolved through
        // getClr before being applied.
        setCardBackgroundColor(context.getClr(color))
    }

    @JvmStatic
    @BindingAdapter("setNotesAdapter")
    fun bindNoteListAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) = with(recyclerView) {
        // The layout manager, animator and adapter are replaced on every binding, and a null
        // adapter is set as is, leaving the list with no adapter.
        this.layoutManager =
            StaggeredGridLayoutManager(NOTE_VIEW, StaggeredGridLayoutManager.VERTICAL).apply {
                // Lets the staggered grid shift items between columns to close gaps left when
                // items change height or are removed.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
        this.itemAnimator = DefaultItemAnimator()
        this.setHasFixedSize(true)
        this.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("setAdapter")
    fun RecyclerView.bindRecyclerViewAdapter(adapter: RecyclerView.Adapter<*>?) {
        // A null adapter returns before anything is touched, so any layout manager and adapter
        // already set stay in place.
        if (adapter == null) return
        this.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        this.setHasFixedSize(true)
        val decoration: ItemDecoration = ItemDecoration.builder()
            .type(0)
            .prop(
                24,
                0,
                true,
                false
            ).buildType().build()
        // Added once, so binding the same view again does not stack the spacing.
        if (itemDecorationCount == 0) this.addItemDecoration(decoration)
        this.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("setImage")
    fun AppCompatImageView.bindImage(imagePath: String) {
        this.context.loadImage(
            imagePath, this,
            storeMemory = true,
            this.context.getRes(R.drawable.ic_gallery)
        )
    }

    @JvmStatic
    @BindingAdapter("setCreatedDate")
    fun AppCompatTextView?.setCreatedDate(value: Long) {
        // Zero is treated as no timestamp and blanks the text; otherwise hh gives a 12-hour clock
        // with an AM/PM marker, so 14:05 shows as 02:05 PM in an English locale. A null view is
        // skipped.
        this?.text =
            if (value == 0L) "" else "Created : " + SimpleDateFormat(
                "dd-MM-yyyy  hh:mm a",
                Locale.getDefault()
            ).format(value)
    }

    @JvmStatic
    @BindingAdapter("setUpdatedDate")
    fun AppCompatTextView?.setUpdatedDate(value: Long) {
        this?.text =
            if (value == 0L) "" else "Updated : " + SimpleDateFormat(
                "dd-MM-yyyy  hh:mm a",
                Locale.getDefault()
            ).format(value)
    }

    @JvmStatic
    @BindingAdapter("setDate")
    fun AppCompatTextView?.setAllNotesDate(value: Long) {
        // Unlike the two adapters above, zero is not blanked and is formatted like any other
        // millisecond value.
        this?.text = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(value)
    }
}
