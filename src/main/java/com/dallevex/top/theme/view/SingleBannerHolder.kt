/*
 * Plain RecyclerView holder for an item view that also keeps the given parent group.
 */
package com.dallevex.top.theme.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SingleBannerHolder(private val group: ViewGroup, view: View) : RecyclerView.ViewHolder(view) {

}
