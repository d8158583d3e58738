/*
 * Compares two adapter row lists for DiffUtil, matching rows with equals. areContentsTheSame
 * always returns false, so every matched row is reported as changed and rebound.
 */
package com.dallevex.top.article

import androidx.recyclerview.widget.DiffUtil

class MomentDiffCallback(oldList: List<Any>, newList: List<Any>) : DiffUtil.Callback() {
    private val oldItems = oldList
    private val newItems = newList

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldItems[oldPosition] == newItems[newPosition]
    }

    override fun getOldListSize() : Int {
        return oldItems.size
    }

    override fun getNewListSize() : Int {
        return newItems.size;
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return false
    }

}
