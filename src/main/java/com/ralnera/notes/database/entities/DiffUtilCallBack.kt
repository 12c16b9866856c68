/*
 * Compares an old and a new list of Notes for DiffUtil, pairing rows by id and then checking their
 * contents by equality.
 */
package com.ralnera.notes.database.entities

import androidx.recyclerview.widget.DiffUtil

class DiffUtilCallBack(
        private val oldList: List<Notes>?,
        private val newList: List<Notes>?,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList?.size ?: 0
    override fun getNewListSize() = newList?.size ?: 0

    /**
     * Items match when their ids are equal. A null list reports size 0, so DiffUtil asks for no
     * positions in it.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            newList?.get(newItemPosition)?.id?.equals(oldList?.get(oldItemPosition)?.id)!!

    /**
     * Data-class equality, which leaves out id.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            newList?.get(newItemPosition)?.equals(oldList?.get(oldItemPosition))!!
}
