/*
 * Renders a theme card with avatar, name, a moment and subscriber count line and a follow button,
 * and keeps the follow state in sync with ThemeRelationHolder. setData stores the theme, and the
 * overridden setSelected swaps the button's icon and text to show whether the theme is followed.
 * When the view is attached it replays setData for the stored theme and subscribes to the relation
 * subject on the main thread. Each event whose id matches the stored theme re-reads the followed
 * flag and rebuilds the count text. The subscription is disposed on detach, or replaced on the
 * next attach, and stream errors go to ErrorLogger.
 */
package com.dallevex.top.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.topplayer.ThemeInfo
import com.dallevex.core.util.loadCorner
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.theme.ThemeRelationHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MomentSubscriptionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var theme: ThemeInfo? = null

    /**
     * Holds the live relation-subject subscription between onAttachedToWindow and
     * onDetachedFromWindow.
     */
    private var subscription: Disposable? = null

    private var avatar: ImageView? = null

    private var title: TextView? = null

    private var tips: TextView? = null

    private var subscriptText: TextView? = null

    private var subscriptIcon: ImageView? = null

    private var subscriptLayout: ViewGroup? = null

    private var avatarSize: Int = 0

    init {
        View.inflate(context, R.layout.item_layout_moment_subscription_view, this)
        avatar = findViewById(R.id.iv_icon)
        title = findViewById(R.id.tv_title)
        tips = findViewById(R.id.tv_tips)
        subscriptText = findViewById(R.id.tv_subscript)
        subscriptIcon = findViewById(R.id.iv_subscript_icon)
        subscriptLayout = findViewById(R.id.layout_subscript)

        // The 6dp value is passed to loadCorner as its second argument for the avatar.
        avatarSize = context.resources.getDimensionPixelOffset(R.dimen.sw_6dp)
    }

    /**
     * @param bean 主题数据
     */
    fun setData(bean: ThemeInfo) {
        theme = bean
        avatar?.loadCorner(bean.avatarUrl, avatarSize)
        title?.text = bean.themeName
        // The followed flag is read from ThemeRelationHolder rather than the bean, and setting
        // isSelected runs the override below to update the button.
        isSelected = ThemeRelationHolder.isFollowed(bean.id)
        updateTipsText()
    }

    private fun updateTipsText() {
        theme?.let {
            tips?.let {
                val momentQty = theme!!.momentQty
                val momentUnit = context.resources.getString(R.string.homepage_moment)
                val subQty = theme!!.subQty
                val subScript = context.resources.getString(R.string.homepage_subscript)
                // Builds text such as "12 <moment unit> · 3 <subscriber unit>" from the stored
                // theme's counts and two string resources; nothing is written when no theme or
                // tips view exists.
                it.text = "${momentQty} $momentUnit · $subQty $subScript"
            }
        }
    }

    /**
     * 关注按钮点击事件传入
     */
    fun setSubscriptOnClickListener(listener: OnClickListener) = subscriptLayout?.setOnClickListener(listener)

    /**
     * Selected means followed: the icon is hidden and the text reads the already-followed string;
     * otherwise the icon shows and the text reads the follow string.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            subscriptIcon?.setVisibility(View.GONE)
            subscriptText?.setText(R.string.homepage_subscript_already)
        } else {
            subscriptIcon?.setVisibility(View.VISIBLE)
            subscriptText?.setText(R.string.homepage_subscript)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // Re-applies the stored theme so that a follow change made while the view was detached
            // is shown on reattach.
            theme?.let { setData(it) }
            // Dropping any earlier subscription keeps a repeated attach from leaving two
            // subscriptions running.
            subscription?.dispose()
            subscription = ThemeRelationHolder.getThemeRelationSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    KLog.info(TAG, "bean = $it");
                    theme?.run {
                        KLog.info(TAG, "themeInfo = $theme")
                        // Events for other themes are ignored; only a matching id refreshes the
                        // selection and tips.
                        if (theme?.id == it.id) {
                            isSelected = ThemeRelationHolder.isFollowed(it.id)
                            theme?.let {
                                updateTipsText()
                            }
                        }
                    }
                }, ErrorLogger)
        }
    }

    companion object {

        private const val TAG = "MomentSubscriptionView"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops relation events from reaching a view that is no longer in a window.
        subscription?.dispose()
    }


}
