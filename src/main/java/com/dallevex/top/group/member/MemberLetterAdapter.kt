/*
 * Renders the section header rows of the member list: each GroupMemberLetterBean shows its
 * sortLetter in a data-bound layout. The holder keeps the generated binding, so onBindViewHolder
 * sets the text directly without any view lookups.
 */
package com.dallevex.top.group.member

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.dallevex.top.R
import com.dallevex.top.databinding.ItemLayoutGroupMemberLetterBinding
import com.dallevex.top.group.model.GroupMemberLetterBean

class MemberLetterAdapter : ItemViewBinder<GroupMemberLetterBean, MemberLetterAdapter.LetterViewHolder>() {

    override fun onBindViewHolder(holder: LetterViewHolder, item: GroupMemberLetterBean) {
        with(holder.binding) {
            tvLetter.text = item.sortLetter
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LetterViewHolder {
        // The row is inflated unattached because the RecyclerView attaches it when laying it out.
        val binding = DataBindingUtil.inflate<ItemLayoutGroupMemberLetterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_group_member_letter,
            parent,
            false
        )
        return LetterViewHolder(binding)
    }

    class LetterViewHolder(val binding: ItemLayoutGroupMemberLetterBinding) : RecyclerView.ViewHolder(binding.root)
}
