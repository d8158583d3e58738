/*
 * Renders one theme as a card with an image, texts, a counts line and a subscribe button whose
 * label and colour follow the view's selected state. setupData stores the ThemeInfo and sets the
 * initial state from its relation field. While the view is attached, it listens to
 * ThemeRelationHolder's subject on the main thread and refreshes itself when an event matches the
 * stored theme id. Every change of selected state also reaches the optional selectedCallback.
 */
package com.dallevex.top.theme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.duowan.topplayer.ThemeInfo
import com.dallevex.core.util.ResourceUtils
import com.dallevex.core.util.loadCenterCrop
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.databinding.TopicDetailBaseBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ThemeDetailsCardView constructor(context: Context,
                                       attrs: AttributeSet?) : ConstraintLayout(
    context,
    attrs
) {

    companion object

    /**
     * Inflated and attached to this layout as the view is built, so the click setters and
     * setupData can use it right away.
     */
    val binding: TopicDetailBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_theme_details_card_view, this, true)

    /**
     * Called from setSelected on every state change. This includes the call in setupData and each
     * matching relation event, not only user clicks.
     */
    private var selectedCallback: ((Boolean) -> Unit)? = null

    private var subscription: Disposable? = null

    /**
     * 设置订阅按钮的状态变化的回调
     */
    fun setSelectedCallback(selectedCB: (Boolean) -> Unit) {
        selectedCallback = selectedCB
    }

    /**
     * 设置订阅的点击事件
     */
    fun setSubscriptClickListener(listener: View.OnClickListener) {
        binding.introduceView.setOnClickListener(listener)
    }

    /**
     * 设置详情的点击事件
     */
    fun setDetailsOnClickListener(listener: View.OnClickListener) {
        binding.titleView.setOnClickListener(listener)
        binding.subscriptView.setOnClickListener(listener)
        binding.detailsIcon.setOnClickListener(listener)
    }

    /**
     * A relation value of 1 counts as followed. Assigning isSelected goes through the setSelected
     * override, which restyles the button and calls selectedCallback. Events that arrive before
     * this call are ignored because themeInfo is still null.
     */
    fun setupData(themeInfo: ThemeInfo) {
        this.themeInfo = themeInfo

        binding.imageView.loadCenterCrop(themeInfo.themeImage)
        binding.introduceDetailsView.text = themeInfo.themeName
        binding.titleView.text = themeInfo.description

        bindDescription(themeInfo)
        isSelected = themeInfo.relation == 1
    }

    /**
     * The super call runs first, so the isSelected value passed to the callback already equals
     * selected.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.introduceView.apply {
            if (selected) {
                setText(R.string.homepage_subscript_already)
                setTextColor(
                    ResourceUtils.getColor2(context, R.color.white)
                )
            } else {
                setText(R.string.homepage_subscript)
                setTextColor(ResourceUtils.getColor2(context, R.color.text_black_1))
            }
        }
        selectedCallback?.invoke(isSelected)
    }

    private var themeInfo: ThemeInfo? = null

    private fun bindDescription(themeInfo: ThemeInfo) {
        // For example, momentQty 12 and subQty 3 produce "12 <homepage_moment> · 3
        // <homepage_subscript>".
        binding.descriptionView.text =
            "${themeInfo.momentQty} ${context.resources.getString(R.string.homepage_moment)} · ${themeInfo.subQty} ${context.resources.getString(
                R.string.homepage_subscript)}"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // Disposing any earlier subscription keeps repeated attaches from stacking listeners that
        // would each fire the callback.
        subscription?.dispose()
        subscription = ThemeRelationHolder.getThemeRelationSubject().observeOn(AndroidSchedulers.mainThread()).subscribe({
            KLog.info("ThemeDetailsCardView", "bean = $it")
            themeInfo?.let { info ->
                KLog.info("ThemeDetailsCardView", "themeInfo = $themeInfo")
                // Ignores events for other themes. Follow state is re-read from ThemeRelationHolder,
                // and counts are redrawn from the stored themeInfo, not from the event.
                if (info.id == it.id) {
                    isSelected = ThemeRelationHolder.isFollowed(it.id)
                    themeInfo?.let {
                        bindDescription(it)
                    }
                }
            }
        }, {
            KLog.error("ThemeDetailsCardView", it)
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The subscription ends while the view is off-window, and the next attach creates a new
        // one.
        subscription?.dispose()
    }
}
