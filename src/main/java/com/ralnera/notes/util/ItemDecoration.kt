package com.ralnera.notes.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the items of a linear list. Type 0 is a horizontal list: [space] pixels between
 * items, and at both ends when includeEdge is set; [crossSpace] goes above and below each item.
 * With reverse set, the start and end sides are swapped (for a reversed layout).
 *
 * Built as `ItemDecoration.builder().type(0).prop(24, 0, true, false).buildType().build()`.
 */
class ItemDecoration private constructor(
    private val type: Int,
    private val space: Int,
    private val crossSpace: Int,
    private val includeEdge: Boolean,
    private val reverse: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val edge = if (includeEdge) space else 0
        var start = if (position == 0) edge else space / 2
        var end = if (position == state.itemCount - 1) edge else space / 2
        if (reverse) start = end.also { end = start }
        if (type == 0) outRect.set(start, crossSpace, end, crossSpace)
        else outRect.set(crossSpace, start, crossSpace, end)
    }

    companion object {
        fun builder(): Builder = Builder()
    }

    class Builder {
        internal var typeBuilder = TypeBuilder(this, 0)

        fun type(type: Int): TypeBuilder = TypeBuilder(this, type).also { typeBuilder = it }

        fun build(): ItemDecoration = with(typeBuilder) {
            ItemDecoration(type, space, crossSpace, includeEdge, reverse)
        }
    }

    class TypeBuilder(private val builder: Builder, internal val type: Int) {
        internal var space = 0
        internal var crossSpace = 0
        internal var includeEdge = false
        internal var reverse = false

        fun prop(space: Int, crossSpace: Int, includeEdge: Boolean, reverse: Boolean): TypeBuilder {
            this.space = space
            this.crossSpace = crossSpace
            this.includeEdge = includeEdge
            this.reverse = reverse
            return this
        }

        fun buildType(): Builder = builder
    }
}
