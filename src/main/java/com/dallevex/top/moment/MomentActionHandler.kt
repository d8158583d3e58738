/*
 * Turns like and follow taps on a moment into view-model requests and applies each result back to
 * the item, the tapped view and shared state. Each click handler sends its request with a private
 * Consumer that holds the item, the view and the requested direction. When the view model delivers
 * the integer result code, the consumer updates counts and labels, posts an update event or
 * records the theme relation, or shows an error toast. Display and share callbacks do nothing.
 */
package com.dallevex.top.moment

import android.view.View
import android.widget.TextView
import com.duowan.topplayer.ThemeInfo
import com.dallevex.core.util.ClickFilter
import com.dallevex.core.util.ToastUtils
import com.dallevex.top.R
import com.dallevex.top.moment.bean.MomentItemBean
import com.dallevex.top.moment.event.MomentUpdateEvent
import com.dallevex.top.moment.viewmodel.MomentActionViewModel
import com.dallevex.top.theme.ThemeRelationHolder
import de.greenrobot.event.EventBus
import io.reactivex.functions.Consumer

class MomentActionHandler(private val viewModel: MomentActionViewModel) : EmptyMomentActionListener() {

    override fun onLikeClick(favor: Boolean, textView: TextView, item: MomentItemBean) {
        // The context is asserted non-null, and the consumer keeps the requested favor so the
        // result is applied without reading the view again.
        viewModel.favorMoment(textView.context!!, favor, item.momentId, MomentLikeConsumer(item, favor, textView))
    }

    override fun onFollowClick(view: View, item: MomentItemBean) {
        // Repeated taps that the filter flags as too fast are dropped before any request is sent.
        if (ClickFilter.isFastClick()) {
            return
        }
        // Throws if the moment has no theme; the requested direction is the opposite of the
        // button's current selected state.
        val theme = item.themeInfo!!
        viewModel.subTheme(view.context, !view.isSelected, theme, ThemeFollowConsumer(view, theme))
    }

    override fun onItemDisplayed(item: MomentItemBean) {
    }

    override fun onShareClick(view: View, item: MomentItemBean) {
    }

    private class MomentLikeConsumer(
            private val itemData: MomentItemBean,
            private val favor: Boolean,
            private val view: TextView
    ) : Consumer<Int?> {
        override fun accept(result: Int?) {
            onLikeResult(result)
        }

        private fun onLikeResult(result: Int?) {
            if (result == null) {
                return
            }
            // Code 0 sets the favor state and moves the count, while 11 only sets the state.
            // Example: favor true with count 5 and result 0 gives 6; favor false with count 0
            // gives -1, clamped to 0.
            if (result == 0 || result == 11) {
                itemData.isFavor = favor
                if (result == 0) {
                    if (favor) {
                        itemData.lFavorCount = itemData.lFavorCount + 1
                    } else {
                        itemData.lFavorCount = itemData.lFavorCount - 1
                    }
                    if (itemData.lFavorCount < 0) {
                        itemData.lFavorCount = 0;
                    }
                }
                view.text = itemData.lFavorCount.toString()
                EventBus.getDefault().post(MomentUpdateEvent(momentId = itemData.momentId, flavorNum = itemData.lFavorCount, flavorState = itemData.isFavor))
            } else if (result == 14 || result == 2) {
                ToastUtils.showToastResource(R.string.message_tips2)
            } else {
                ToastUtils.showToastResource(R.string.network_error)
            }
        }
    }


    private class ThemeFollowConsumer(
            private val view: View,
            private val themeInfo: ThemeInfo
    ) : Consumer<Int?> {

        // The requested direction, taken from the view when the request is made.
        private val follow = !view.isSelected

        override fun accept(result: Int?) {
            onFollowResult(result)
        }

        private fun onFollowResult(result: Int?) {
            if (result == null) {
                return
            }
            if (result == 0 || result == 11 || result == 2) {
                // The direction is the one requested, not read from the view when the result
                // arrives. A result for a state the view already shows changes nothing.
                val yes = follow
                if (view.isSelected == yes) {
                    return
                }
                if (yes) {
                    ThemeRelationHolder.addFollowedTheme(themeInfo)
                } else {
                    ThemeRelationHolder.removeFollowedTheme(themeInfo.id)
                }
                // The holder gets a fresh copy whose count is computed before themeInfo.subQty
                // changes below; moving those assignments above this call would adjust the count
                // twice.
                ThemeRelationHolder.updateRelation(ThemeInfo().apply {
                    this.relation = if (yes) 1 else 0
                    this.id = themeInfo.id
                    this.subQty = if (yes) themeInfo.subQty + 1 else themeInfo.subQty - 1
                })

                themeInfo.relation = if (yes) 1 else 0
                themeInfo.subQty = if (yes) themeInfo.subQty + 1 else themeInfo.subQty - 1
                view.isSelected = yes
                if (view is TextView) {
                    view.setText(if (yes) R.string.homepage_subscript_already else R.string.homepage_subscript)
                }
            } else {
                ToastUtils.showToastResource(R.string.network_error)
            }
        }
    }


}
