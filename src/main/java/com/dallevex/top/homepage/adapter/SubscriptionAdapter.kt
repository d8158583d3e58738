/*
 * Binds one subscribed-theme card: icon, title, follower count, follow button and an optional
 * horizontal strip of moments shown through SubItemAdapter. The follow button's state comes from
 * ThemeRelationHolder.isFollowed. Each bound holder also subscribes to ThemeRelationHolder's
 * relation subject and refreshes when an emitted theme id matches its own. Each holder keeps one
 * Disposable, disposed before resubscribing and in onViewRecycled, and autoDisposable also ends
 * the subscription at the lifecycleOwner's ON_DESTROY. Follow taps are passed to onSubscriptClick
 * together with the button.
 */
package com.dallevex.top.homepage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.duowan.topplayer.ThemeInfo
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.loadCorner
import com.dallevex.core.util.loadRes
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.article.DetailActivity
import com.dallevex.top.databinding.IconTitleAltItemBinding
import com.dallevex.top.databinding.ItemLayoutHomeSubscriptionBinding
import com.dallevex.top.homepage.bean.HomeSubscriptionBean
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.theme.ThemeDetailsActivity
import com.dallevex.top.theme.ThemeRelationHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 我的订阅
 */
class SubscriptionAdapter(
    val onSubscriptClick: (TextView, HomeSubscriptionBean) -> Unit,
    private val lifecycleOwner: LifecycleOwner
) : ItemViewBinder<HomeSubscriptionBean, SubscriptionAdapter.SubscriptionHolder>() {

    /**
     * Read once in the first onCreateViewHolder, before any bind. 0 means not yet loaded.
     */
    private var iconSize: Int = 0

    override fun onBindViewHolder(holder: SubscriptionHolder, item: HomeSubscriptionBean) {
        holder.binding.ivIcon.loadCorner(item.iconUrl, iconSize)
        holder.binding.tvTitle.text = item.titleSubscription
        holder.binding.tvCount.text =
            "${item.countSubscript} ${holder.binding.tvCount.resources.getString(R.string.homepage_subscript)}"
        // updateSubscribeState rewrites tvCount from themeInfo.subQty, so that value replaces the
        // countSubscript text set just above.
        updateSubscribeState(holder, item.themeInfo)
        // An empty moment list hides the strip. Otherwise, a new SubItemAdapter is attached on
        // every bind.
        if (item.listMoment.isEmpty()) {
            holder.binding.recyclerView.visibility = View.GONE
        } else {
            holder.binding.recyclerView.visibility = View.VISIBLE
            holder.binding.recyclerView.layoutManager =
                LinearLayoutManager(holder.binding.recyclerView.context, RecyclerView.HORIZONTAL, false)
            holder.binding.recyclerView.adapter = SubItemAdapter(item.listMoment)
            holder.binding.recyclerView.setNestedScrollingEnabled(false)
        }
        holder.binding.tvSubscript.setOnClickListener {
            onSubscriptClick(holder.binding.tvSubscript, item)
        }
        holder.binding.layoutSubscript.setOnClickListener {
            ThemeDetailsActivity.start(it.context, item.themeId)
        }

        // Captured by the subscription lambda below and compared with each emitted theme's id.
        val themeInfo = item.themeInfo

        // The holder may be rebound to another item, so its old subscription is ended first.
        // Without this, it would keep refreshing this view against the previous theme.
        holder.disposable?.dispose()

        holder.disposable = ThemeRelationHolder.getThemeRelationSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable<ThemeInfo>(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe({ bean ->
                KLog.info(TAG, "bean = $bean")
                KLog.info(TAG, "themeInfo = $themeInfo")
                // Only emissions for this card's theme trigger a refresh. The followed state is
                // then re-read from ThemeRelationHolder, and the count comes from the captured
                // themeInfo rather than from bean.
                if (themeInfo.id == bean.id) {
                    updateSubscribeState(holder, themeInfo)
                }
            }, ErrorConsumer)
    }

    /**
     * isSelected stores the followed state, and the button label is chosen from it.
     */
    private fun updateSubscribeState(holder: SubscriptionHolder, themeInfo: ThemeInfo) {
        holder.binding.tvSubscript?.let {
            //是否已关注
            it.isSelected = ThemeRelationHolder.isFollowed(themeInfo.id)
            it.setText(if (it.isSelected) R.string.homepage_subscript_already else R.string.homepage_subscript)
        }
        holder.binding.tvCount.text =
            "${themeInfo.subQty} ${holder.binding.tvCount.resources.getString(R.string.homepage_subscript)}"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SubscriptionHolder {
        val binding = DataBindingUtil.inflate<ItemLayoutHomeSubscriptionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_home_subscription,
            parent,
            false
        )
        if (iconSize == 0) {
            iconSize = parent.context.resources.getDimensionPixelOffset(R.dimen.sw_6dp)
        }
        return SubscriptionHolder(binding)
    }

    /**
     * Ends the relation subscription when the holder leaves the list.
     */
    override fun onViewRecycled(holder: SubscriptionHolder) {
        super.onViewRecycled(holder)
        holder.disposable?.dispose()
    }

    class SubscriptionHolder(val binding: ItemLayoutHomeSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var disposable: Disposable? = null
    }

    /**
     * Shows a card's moments. Each cell uses the first image, then the preview url, then a
     * placeholder shape.
     */
    inner class SubItemAdapter(private val listData: ArrayList<MomentItemBean>) :
        RecyclerView.Adapter<SubItemAdapter.SubItemHolder>() {

        private var iconSize: Int = 0

        override fun getItemCount(): Int {
            return listData.size
        }

        override fun onBindViewHolder(holder: SubItemHolder, position: Int) {
            val momentItemBean: MomentItemBean = listData[position]
            // Fallback example: a moment with no images but a previewUrl shows the preview, and
            // one with neither gets the placeholder drawable.
            var url = momentItemBean.listImage?.getOrNull(0)?.sSourceUrl
            if (url.isNullOrBlank()) {
                url = momentItemBean.previewUrl
                KLog.info("testing", "video url = ${momentItemBean.previewUrl}")
                KLog.info("testing", "momentItemBean = ${momentItemBean}")
            }
            if (url.isNullOrBlank()) {
                holder.binding.ivIcon.loadRes(R.drawable.shape_rectangle_6radius_solid_f8f8f8)
            } else {
                holder.binding.ivIcon.loadCorner(url, iconSize)
            }
            holder.binding.tvTitle.text = momentItemBean.momentTitle
            // Opens the moment detail by momentId with the source tag "mysubscribe".
            holder.binding.root.setOnClickListener {
                DetailActivity.startDetailActivity(
                    it.context,
                    momentItemBean.momentId,
                    "mysubscribe"
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubItemHolder {
            val binding = DataBindingUtil.inflate<IconTitleAltItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_home_subscription_sub,
                parent,
                false
            )
            // This adapter has its own iconSize field, loaded on its first holder creation.
            if (iconSize == 0) {
                iconSize = parent.context.resources.getDimensionPixelOffset(R.dimen.sw_6dp)
            }
            return SubItemHolder(binding)
        }

        inner class SubItemHolder(val binding: IconTitleAltItemBinding) : RecyclerView.ViewHolder(binding.root)

    }

    /**
     * Passing this handler to subscribe means errors from the relation stream are logged under TAG
     * instead of going to RxJava's global error handler.
     */
    private object ErrorConsumer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            logError(throwable)
        }

        private fun logError(throwable: Throwable) {
            KLog.error(TAG, throwable)
        }
    }

    companion object {

        private const val TAG = "SubscriptionAdapter"
    }
}
