/*
 * Compares an old and a new label list for DiffUtil, treating a null list as size zero so neither
 * list is read when empty.
 */
package com.ralnera.notes.database.entities

import androidx.recyclerview.widget.DiffUtil

class DiffUtilLabels(
        private val oldList: List<Labels>?,
        private val newList: List<Labels>?,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList?.size ?: 0
    override fun getNewListSize() = newList?.size ?: 0

    /**
     * Items match by id, while contents use data-class equals, which covers only labelName, so a
     * renamed label with the same id reports a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            newList?.get(newItemPosition)?.id?.equals(oldList?.get(oldItemPosition)?.id)!!

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            newList?.get(newItemPosition)?.equals(oldList?.get(oldItemPosition))!!

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }

}
