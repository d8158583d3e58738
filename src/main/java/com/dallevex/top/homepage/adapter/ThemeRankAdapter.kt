/*
 * MultiType binder that renders a theme rank response as a row holding a horizontal list of tabs
 * plus "more" controls. Each bind builds a fresh ThemeTabAdapter for the inner RecyclerView, wires
 * the more icon and text to listeners that open the rank screen, and reports a show event.
 * ThemeTabAdapter draws each tab as a corner-shaped image, a title and a numbered list of moment
 * titles cut to a rough width estimate; tapping a tab opens the rank screen at that tab's id.
 */
package com.dallevex.top.homepage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.duowan.topplayer.GetThemeRankRsp
import com.duowan.topplayer.ThemeTabAndMoment
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCornerWithLogo
import com.dallevex.top.R
import com.dallevex.top.databinding.ImageTitleBinding
import com.dallevex.top.databinding.MoreRecyclerBinding
import com.dallevex.top.moment.MomentMapper
import com.dallevex.top.theme.ThemeRankActivity

class ThemeRankAdapter : ItemViewBinder<GetThemeRankRsp, ThemeRankAdapter.ThemeRankViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ThemeRankViewHolder {
        return createHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ThemeRankViewHolder, item: GetThemeRankRsp) {
        bindRank(holder, item)
    }

    private fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ThemeRankViewHolder {
        val binding = DataBindingUtil.inflate<MoreRecyclerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_homepage_rank_item,
            parent, false
        )
        return ThemeRankViewHolder(binding)
    }

    private fun bindRank(holder: ThemeRankViewHolder, item: GetThemeRankRsp) {
        with(holder.binding.recyclerView) {
            // The inner horizontal list does not take part in nested scrolling with its parent.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A new adapter is set on every bind, replacing whatever a recycled holder showed
            // before.
            adapter = ThemeTabAdapter(item.themeTabInfo, item.themeId)
        }
        holder.binding.moreIcon.setOnClickListener(SeeAllRankListener(item))
        holder.binding.moreText.setOnClickListener(SeeAllRankTapListener(item))
        // Sent on each bind, so a row scrolled away and back is reported again.
        UmengEvent.SYS_SHOW_RANK_THEME_HOME.report("ID", item.themeId)
    }

    class ThemeRankViewHolder(val binding: MoreRecyclerBinding) : RecyclerView.ViewHolder(binding.root)

    class ThemeTabAdapter(private val listData: ArrayList<ThemeTabAndMoment>, private val themeId: Long) :
        RecyclerView.Adapter<ThemeTabAdapter.ThemeTabViewHolder>() {

        private var spacing = 0
        /**
         * Both values stay 0 until the first holder is created.
         */
        private var maxTextWidth = 0

        override fun onBindViewHolder(holder: ThemeTabViewHolder, position: Int) {
            bindItem(holder, position)
        }

        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ThemeTabViewHolder {
            return createItemHolder(group, viewType)
        }

        override fun getItemCount(): Int {
            return listData.size
        }

        private fun createItemHolder(parent: ViewGroup, viewType: Int): ThemeTabViewHolder {
            val binding: ImageTitleBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_homepage_rank_item_item,
                parent, false
            )
            // Zero in spacing marks that neither dimension has been read yet, so both are loaded
            // together once.
            if (spacing == 0) {
                spacing = parent.resources.getDimensionPixelOffset(R.dimen.sw_4dp)
                maxTextWidth = parent.resources.getDimensionPixelOffset(R.dimen.sw_184dp)
            }
            return ThemeTabViewHolder(binding)
        }

        private fun bindItem(holder: ThemeTabViewHolder, position: Int) {
            val tab = listData[position]
            val tabInfo = tab.tabInfo
            // Passes spacing for the first two corner values and 0 for the other two.
            holder.binding.ivBg.loadCornerWithLogo(tabInfo.image, spacing, spacing, 0, 0)
            holder.binding.tvTitle.text =
                StringBuilder().append(tabInfo.tabName).append(holder.binding.root.resources.getString(R.string.homepage_rank_item_title2))
            // A null momentList leaves the moment text empty.
            holder.binding.tvMomentList.text = ""
            tab.momentList?.let {
                val builder = StringBuilder()
                it.forEachIndexed { index, info ->
                    val moment = MomentMapper.toMoment(info)
                    // Lines are numbered from 1, so the first moment reads "1." followed by its
                    // title.
                    var text: CharSequence = StringBuilder().append("${index.toInt() + 1}.").append(moment.momentTitle)
                    // cut each line to the characters that fit into the available width
                    val length = (maxTextWidth / holder.binding.tvMomentList.textSize).toInt()
                    // Text shorter than the estimate is kept whole; otherwise it is cut to exactly
                    // that many characters, so a 22-character line with a limit of 15 keeps its
                    // first 15.
                    text = if (length > text.length) {
                        text
                    } else {
                        text.substring(0, length)
                    }
                    // Every line, the last one included, ends with a newline.
                    builder.append(text).append("\n")
                }
                holder.binding.tvMomentList.text = builder
            }
            // The listener is replaced on each bind and captures this position's tab, so clicks
            // use the tab currently shown.
            holder.binding.root.setOnClickListener {
                ThemeRankActivity.start(it.context, themeId, tab.tabInfo.id)
                UmengEvent.USR_CLICK_RANK_THEME_HOME.report("ID", themeId, "ID2", tab.tabInfo.id)
            }
        }

        class ThemeTabViewHolder(val binding: ImageTitleBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
