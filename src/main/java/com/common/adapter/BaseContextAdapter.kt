package com.common.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

/**
 * A MultiType item delegate whose view holders are made from a Context; positionOf gives a
 * holder's current adapter position.
 */
abstract class BaseContextAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewDelegate<T, VH>() {

    fun positionOf(holder: RecyclerView.ViewHolder): Int = getPosition(holder)
}
