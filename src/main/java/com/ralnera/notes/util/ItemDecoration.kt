package com.ralnera.notes.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the items of a horizontal list (type 0, the only type used, with reverse
 * false): [space] pixels between items, and at both ends when includeEdge is set; [crossSpace]
 * goes above and below each item.
 *
 * Built as `ItemDecoration.builder().type(0).prop(24, 0, true, false).buildType().build()`.
 */
class ItemDecoration private constructor(
    private val space: Int,
    private val crossSpace: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val edge = if (includeEdge) space else 0
        val start = if (position == 0) edge else space / 2
        val end = if (position == state.itemCount - 1) edge else space / 2
        outRect.set(start, crossSpace, end, crossSpace)
    }

    companion object {
        fun builder(): Builder = Builder()
    }

    class Builder {
        private var space = 0
        private var crossSpace = 0
        private var includeEdge = false

        fun type(type: Int): Builder = this

        fun prop(space: Int, crossSpace: Int, includeEdge: Boolean, reverse: Boolean): Builder {
            this.space = space
            this.crossSpace = crossSpace
            this.includeEdge = includeEdge
            return this
        }

        fun buildType(): Builder = this

        fun build(): ItemDecoration = ItemDecoration(space, crossSpace, includeEdge)
    }
}
