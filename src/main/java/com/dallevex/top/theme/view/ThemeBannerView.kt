/*
 * Shows theme banners in a ViewPager2 and picks the layout by count: one banner gets a large card,
 * two share one page, and any other count is split into pages of up to four small tiles. setData
 * refills the shared banners list and installs a fresh adapter, and every adapter and the page
 * callback read that list. Taps on a banner go to onBannerClickedListener. Shown banners are
 * reported at bind time for one or two banners, and on page selection otherwise.
 */
package com.dallevex.top.theme.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager2.widget.ViewPager2

import com.duowan.topplayer.ThemeBannerInfo
import com.dallevex.core.util.UmengEvent
import com.dallevex.core.util.loadCorner
import com.dallevex.top.R

import io.reactivex.functions.Consumer

class ThemeBannerView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Receives the banner that was tapped; while it is null, taps do nothing.
     */
    var onBannerClickedListener: Consumer<ThemeBannerInfo>? = null

    /**
     * Separate list owned by this view; setData clears and refills it in place, so the adapters
     * and the page callback all see the new banners.
     */
    private val banners = ArrayList<ThemeBannerInfo>()

    init {
        // Inflates the pager layout into this frame before the pager is looked up below.
        View.inflate(context, R.layout.theme_banner_view, this)
        // Registered once, so repeated setData calls report each shown banner only once per
        // page change.
        findViewById<ViewPager2>(R.id.recyclerView).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // the single and dual adapters report their banners when bound
                if (banners.size == 1 || banners.size == 2) return
                // report every banner shown on the selected page (up to four per page)
                banners.run {
                    // Page position maps to banners from position*4 up to the next multiple of
                    // four, capped at the list size. For example, six banners on page 1 give
                    // subList(4, 6), which reports the fifth and sixth banners.
                    subList(position * 4, ((position + 1) * 4).coerceAtMost(banners.size))
                }.forEach {
                    UmengEvent.sys_show_recommend_themedetail.report("ID", it.id)
                }
            }
        })
    }

    fun setData(list: ArrayList<ThemeBannerInfo>) {
        banners.clear()
        banners.addAll(list)
        // Each adapter type has to match the count, because the single and dual adapters read
        // banners[0] and banners[1] directly. Setting a new adapter makes the pager rebind from
        // the refilled list.
        when (banners.size) {
            1 -> {
                findViewById<ViewPager2>(R.id.recyclerView).adapter = SingleBannerAdapter()
            }
            2 -> {
                findViewById<ViewPager2>(R.id.recyclerView).adapter = DualBannerAdapter()
            }
            else -> {
                // This branch is also taken for an empty list, which gives zero pages.
                findViewById<ViewPager2>(R.id.recyclerView).adapter = BannerRowAdapter()

            }
        }
    }

    private inner class BannerRowAdapter : Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            // Divides by four rounding up: nine banners give (9 + 3) / 4 = 3 pages, and the last
            // page holds only the ninth banner.
            return (banners.size + 3) / 4
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return BannerRowHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.theme_banner_row_3, parent, false)
            )
        }

        /**
         * The slice is computed the same way as in the page callback, so what a page binds matches
         * what gets reported for it.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder as BannerRowHolder).bindBanners(
                banners.run { subList(position * 4, ((position + 1) * 4).coerceAtMost(banners.size)) }
            )
        }

    }

    private inner class SingleBannerAdapter : Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            // A single page holds the only banner.
            return 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return SingleBannerHolder(parent,
                LayoutInflater.from(parent.context).inflate(R.layout.theme_banner_row_1, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val banner = banners[0]
            // The views are looked up on every bind because SingleBannerHolder keeps no references
            // to them.
            val imageView1 = holder.itemView.findViewById<ImageView>(R.id.imageView1)
            val textView1 = holder.itemView.findViewById<TextView>(R.id.textView1)
            // Uses the large picture with an sw_8dp corner radius, and the whole card is the tap
            // target.
            imageView1.loadCorner(banner.largePic, resources.getDimensionPixelOffset(R.dimen.sw_8dp))
            textView1.text = banner.description
            holder.itemView.setOnClickListener {
                onBannerClickedListener?.accept(banner)
            }
            // Reported on every bind, so rebinding this page reports the banner again.
            UmengEvent.sys_show_recommend_themedetail.report("ID", banner.id)
        }
    }

    private inner class DualBannerAdapter : Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            // Both banners sit on one page.
            return 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return DualBannerHolder(parent,
                LayoutInflater.from(parent.context).inflate(R.layout.theme_banner_row_2, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val itemView = holder.itemView
            val banner1 = banners[0]
            val banner2 = banners[1]
            // Only each image is clickable here, and each one forwards its own banner; both images
            // use the middle-size picture.
            itemView.findViewById<ImageView>(R.id.imageView1).also { imageView ->
                imageView.loadCorner(banner1.middlePic, resources.getDimensionPixelOffset(R.dimen.sw_8dp))
                itemView.findViewById<TextView>(R.id.textView1).text = banner1.description
                imageView.setOnClickListener {
                    onBannerClickedListener?.accept(banner1)
                }
            }
            itemView.findViewById<ImageView>(R.id.imageView2).also { imageView ->
                imageView.loadCorner(banner2.middlePic, resources.getDimensionPixelOffset(R.dimen.sw_8dp))
                itemView.findViewById<TextView>(R.id.textView2).text = banner2.description
                imageView.setOnClickListener {
                    onBannerClickedListener?.accept(banner2)
                }
            }
            // Both show events are sent on bind, because the page callback skips the two-banner
            // case.
            UmengEvent.sys_show_recommend_themedetail.report("ID", banner1.id)
            UmengEvent.sys_show_recommend_themedetail.report("ID", banner2.id)
        }
    }

    /**
     * Looks up its four image and text slots once when created and reuses them across binds.
     */
    private inner class BannerRowHolder(itemView: View) : ViewHolder(itemView) {

        private val firstImage = itemView.findViewById<ImageView>(R.id.imageView1)
        private val firstText = itemView.findViewById<TextView>(R.id.textView1)
        private val secondImage = itemView.findViewById<ImageView>(R.id.imageView2)
        private val secondText = itemView.findViewById<TextView>(R.id.textView2)
        private val thirdImage = itemView.findViewById<ImageView>(R.id.imageView3)
        private val thirdText = itemView.findViewById<TextView>(R.id.textView3)
        private val fourthImage = itemView.findViewById<ImageView>(R.id.imageView4)
        private val fourthText = itemView.findViewById<TextView>(R.id.textView4)

        /**
         * Takes one page's slice of one to four banners, and slot n shows element n when it
         * exists.
         */
        fun bindBanners(banners: List<ThemeBannerInfo>) {
            // A filled slot is made visible again because a reused holder may have hidden it on a
            // shorter page. It then loads the small picture and wires the tap to that banner.
            banners.getOrNull(0).also { info ->
                if (info != null) {
                    firstImage.visibility = View.VISIBLE
                    firstText.visibility = View.VISIBLE
                    firstImage.loadCorner(info.smallPic, resources.getDimensionPixelOffset(R.dimen.sw_8dp))
                    firstText.text = info.description
                    firstImage.setOnClickListener {
                        onBannerClickedListener?.accept(info)
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the empty slot's space, so the other tiles
                    // stay where they are.
                    firstImage.visibility = View.INVISIBLE
                    firstText.visibility = View.INVISIBLE
                }
            }
            banners.getOrNull(1).also { info ->
                if (info != null) {
                    secondImage.visibility = View.VISIBLE
                    secondText.visibility = View.VISIBLE
                    secondImage.loadCorner(info.smallPic, resources.getDimensionPixelOffset(R.dimen.sw_8dp))
                    secondText.text = info.description
                    secondImage.setOnClickListener {
                        onBannerClickedListener?.accept(info)
                    }
                } else {
                    secondImage.visibility = View.INVISIBLE
                    secondText.visibility = View.INVISIBLE
                }
            }
            banners.getOrNull(2).also { info ->
                if (info != null) {
                    thirdImage.visibility = View.VISIBLE
                    thirdText.visibility = View.VISIBLE
                    thirdImage.loadCorner(info.smallPic, resources.getDimensionPixelOffset(R.dimen.sw_8dp))
                    thirdText.text = info.description
                    thirdImage.setOnClickListener {
                        onBannerClickedListener?.accept(info)
                    }
                } else {
                    thirdImage.visibility = View.INVISIBLE
                    thirdText.visibility = View.INVISIBLE
                }
            }
            // The last slot follows the same pattern; only a full page of four banners fills every
            // slot.
            banners.getOrNull(3).also { info ->
                if (info != null) {
                    fourthImage.visibility = View.VISIBLE
                    fourthText.visibility = View.VISIBLE
                    fourthImage.loadCorner(info.smallPic, resources.getDimensionPixelOffset(R.dimen.sw_8dp))
                    fourthText.text = info.description
                    fourthImage.setOnClickListener {
                        onBannerClickedListener?.accept(info)
                    }
                } else {
                    fourthImage.visibility = View.INVISIBLE
                    fourthText.visibility = View.INVISIBLE
                }
            }
        }
    }
}
