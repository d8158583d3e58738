/*
 * Builds the horizontal strip of subscribed themes. The outer binder copies the response's theme
 * list, adds placeholder entries and gives the result to a new FollowItemAdapter. Theme id -1
 * marks the "more" entry and -2 the "all" entry. FollowItemAdapter uses these ids to choose the
 * icon style, and FollowItemHolder.bindTheme uses them to choose where a click goes. Unread state
 * is kept on each entry's themeFollower: a bind with the flag at 1 draws a dot, and a click sets
 * the flag to 0 and removes the dot.
 */
package com.dallevex.top.homepage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.duowan.topplayer.ThemeAndFollowersInfo
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.getUserFollowThemeRsp
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCorner
import com.dallevex.top.R
import com.dallevex.top.databinding.IconTitleItemBinding
import com.dallevex.top.databinding.ItemLayoutHomeSubscriptionFollowBinding
import com.dallevex.top.homepage.HomepageActivity
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.theme.AllThemeActivity
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.theme.ThemeRankActivity

/**
 * 我的订阅主题列表
 */
class FollowListAdapter : ItemViewBinder<getUserFollowThemeRsp, FollowListAdapter.FollowListHolder>() {

    /**
     * A new layout manager and a new FollowItemAdapter are set on every bind, so the inner strip
     * is rebuilt from item.list each time this row is bound.
     */
    override fun onBindViewHolder(holder: FollowListHolder, item: getUserFollowThemeRsp) {
        holder.binding.recyclerView.layoutManager =
            LinearLayoutManager(holder.binding.recyclerView.context, RecyclerView.HORIZONTAL, false)
        // The entries are copied into a new list, so inserting the placeholders leaves item.list
        // itself unchanged.
        val followList = ArrayList<ThemeAndFollowersInfo>()
        followList.addAll(item.list)
        val moreTaipiSubscript = ThemeAndFollowersInfo()
        moreTaipiSubscript.theme = ThemeInfo().apply {
            themeName = holder.binding.recyclerView.context.resources.getString(R.string.homepage_subscript_more_tips1)
            id = -1L
        }
        // The "more" entry is inserted at index 0, so it is always the first cell.
        followList.add(0, moreTaipiSubscript)
        // This check runs after the "more" insert, so the "all" entry needs at least four real
        // themes. For example, 3 themes give size 4 and no "all" entry, while 4 themes give size 5
        // and "all" is appended last.
        if (followList.size > 4) {
            val allTaipiSubscript = ThemeAndFollowersInfo()
            allTaipiSubscript.theme = ThemeInfo().apply {
                themeName = holder.binding.recyclerView.context.resources.getString(R.string.homepage_subscript_more_tips2)
                id = -2L
            }
            followList.add(allTaipiSubscript)
        }
        holder.binding.recyclerView.adapter = FollowItemAdapter(followList)
        holder.binding.recyclerView.setNestedScrollingEnabled(false)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FollowListHolder {
        val binding = DataBindingUtil.inflate<ItemLayoutHomeSubscriptionFollowBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_home_subscription_follow,
            parent,
            false
        )
        return FollowListHolder(binding)
    }

    class FollowListHolder(val binding: ItemLayoutHomeSubscriptionFollowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Position i binds listData[i], including the placeholder entries built by the outer binder.
     */
    class FollowItemAdapter(private val listData: ArrayList<ThemeAndFollowersInfo>) :
        RecyclerView.Adapter<FollowItemAdapter.FollowItemHolder>() {

        /**
         * Pixel sizes shared by all holders of this adapter. They are read from dimension
         * resources in the first onCreateViewHolder, and 0 means not yet loaded.
         */
        private var iconSize: Int = 0

        private var dotSize: Int = 0

        private var iconPadding: Int = 0

        override fun getItemCount(): Int {
            return listData.size
        }

        /**
         * themeId and hasUnRead are filled inside the theme block and used after it for the
         * exposure event.
         */
        override fun onBindViewHolder(holder: FollowItemHolder, position: Int) {
            val themeItem = listData[position]
            var themeId = 0L
            var hasUnRead = false
            // When theme is null, nothing is rebound and themeId stays 0, so no exposure event is
            // sent.
            themeItem.theme?.run {
                themeId = id
                holder.binding.tvTitle.text = themeName
                //全部或者更多
                if (id == -1L || id == -2L) {
                    holder.binding.ivIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                    holder.binding.ivIcon.setImageResource(
                        if (id == -1L) {
                            R.drawable.icon_more_subscription
                        } else {
                            R.drawable.icon_mine_subscription
                        }
                    )
                    holder.binding.ivIcon.setBackgroundResource(R.drawable.shape_rectangle_8radius_stroke_f8f8f8)
                } else {
                    // Padding is reset because a recycled holder may last have shown a padded
                    // placeholder.
                    holder.binding.ivIcon.setPadding(0, 0, 0, 0)
                    holder.binding.ivIcon.setBackgroundResource(R.drawable.shape_rectangle_8radius_solid_f8f8f8)
                    holder.binding.ivIcon.loadCorner(avatarUrl, iconSize)
                }
                holder.bindTheme(themeItem)
                themeItem.themeFollower?.run {
                    // The dot is drawn only when the unread flag is 1. Otherwise, any dot left
                    // over from a recycled bind is cleared.
                    if (id >= 0 && this.hasUnRead == 1) {
                        hasUnRead = true
                        val drawable = holder.binding.tvTitle.resources.getDrawable(R.drawable.shape_oval_fe5959, null)
                        // setCompoundDrawablesRelative uses the drawable's own bounds, so a square
                        // of dotSize pixels is set here first.
                        drawable.setBounds(0, 0, dotSize, dotSize)
                        holder.binding.tvTitle.setCompoundDrawablesRelative(drawable, null, null, null)
                    } else {
                        holder.binding.tvTitle.setCompoundDrawablesRelative(null, null, null, null)
                    }
                }
            }

            // Only positive ids are reported, which skips the placeholders (-1, -2) and entries
            // with no theme (0). Status "1" means unread and "2" means read.
            if (themeId > 0) {
                UmengEvent.sys_show_theme_subscribedtheme.report("ID", themeId, "status", if (hasUnRead) "1" else "2")
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowItemHolder {
            val binding = DataBindingUtil.inflate<IconTitleItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_home_subscription_follow_item,
                parent,
                false
            )
            // Runs only on the first holder creation, and the values are then reused by every
            // later bind.
            if (iconSize == 0) {
                iconSize = parent.context.resources.getDimensionPixelOffset(R.dimen.sw_8dp)
                dotSize = parent.context.resources.getDimensionPixelOffset(R.dimen.sw_5dp)
                iconPadding = parent.context.resources.getDimensionPixelOffset(R.dimen.sw_14dp)
            }
            return FollowItemHolder(binding)
        }

        class FollowItemHolder(val binding: IconTitleItemBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * The click listener is replaced on each bind, and it captures the entry being bound.
             */
            fun bindTheme(themeAndFollowersInfo: ThemeAndFollowersInfo) {
                val theme = themeAndFollowersInfo.theme
                binding.root.setOnClickListener {
                    var hasUnRead = false
                    if (theme.id == -1L) {
                        // Reads the saved tag id and falls back to 0 when it was never stored,
                        // then opens the home page with it.
                        val tagId = MmkvStore.getInstance().getLong("defaultTagByChannel", 0L)
                        HomepageActivity.start(it.context, 1, tagId)
                        UmengEvent.usr_click_more_subscribedtheme.report()
                    } else if (theme.id == -2L) {
                        UmengEvent.usr_click_all_subscribedtheme.report()
                        AllThemeActivity.start(it.context)
                    } else {
                        // themeType 1 opens the rank screen, and any other type opens the theme
                        // details.
                        if (theme.themeType == 1) {
                            ThemeRankActivity.start(it.context, theme.id, 0L)
                        } else {
                            ThemeDetailsActivity.start(it.context, theme.id, "subscribe1")
                        }
                        // The unread state is read here, before the reset below, so the click
                        // event carries the state from before the click.
                        themeAndFollowersInfo.themeFollower?.run {
                            hasUnRead = this.hasUnRead == 1
                        }
                        UmengEvent.usr_click_theme_subscribedtheme.report("ID", theme.id, "status", if (hasUnRead) "1" else "2")
                    }
                    // The flag is cleared on the entry object itself, so a later bind of this same
                    // object draws no dot.
                    themeAndFollowersInfo.themeFollower?.run {
                        this.hasUnRead = 0
                        binding.tvTitle.setCompoundDrawablesRelative(null, null, null, null)
                    }
                }
            }
        }
    }
}
