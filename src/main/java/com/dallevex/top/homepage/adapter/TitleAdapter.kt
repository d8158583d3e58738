/*
 * Shows a section title row. It inflates a fixed title layout and reads nothing from
 * HomeSubscriptionTitleBean, so every title row looks the same.
 */
package com.dallevex.top.homepage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.dallevex.top.R
import com.dallevex.top.databinding.ItemLayoutHomeSubscriptionTitleBinding
import com.dallevex.top.homepage.bean.HomeSubscriptionTitleBean

/**
 * 字段标题
 */
class TitleAdapter : ItemViewBinder<HomeSubscriptionTitleBean, TitleAdapter.TitleHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleHolder {
        val binding = DataBindingUtil.inflate<ItemLayoutHomeSubscriptionTitleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_home_subscription_title,
            parent,
            false
        )
        return TitleHolder(binding)
    }

    /**
     * Left empty on purpose: the title layout shows fixed content and uses no field of the bean.
     */
    override fun onBindViewHolder(holder: TitleHolder, item: HomeSubscriptionTitleBean) {

    }

    /**
     * The binding is private and is not read after inflation, so the holder only keeps the root
     * view.
     */
    class TitleHolder(private val binding: ItemLayoutHomeSubscriptionTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
