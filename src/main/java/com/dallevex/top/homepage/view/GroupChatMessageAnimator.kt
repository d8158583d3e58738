/*
 * Drives a looping two-line chat ticker from one ValueAnimator. createAnimator builds the animator
 * and attaches this listener, whose constructor fills the three TextViews from the list. On each
 * cycle the listener advances the index kept in msgOne's tag and puts the outgoing message on
 * msgOneCopy. It then fades the copy out while msgOne and msgTwo slide up into place. The list
 * must not be empty, because an empty list still resolves to index 0.
 */
package com.dallevex.top.homepage.view

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.duowan.smile.SmileText
import com.duowan.topplayer.GroupChatContentInfo
import com.dallevex.top.R

class GroupChatMessageAnimator(
    private val msgOne: TextView,
    private val msgOneCopy: TextView,
    private val msgTwo: TextView,
    private val list: ArrayList<GroupChatContentInfo>
) : ValueAnimator.AnimatorUpdateListener {

    private var offsetPx: Int = 0

    /**
     * Set on every zero-progress frame, so the first frame above zero advances the messages
     * exactly once per cycle.
     */
    private var isResetPending = false

    init {
        offsetPx = msgOne.context.resources.getDimensionPixelOffset(R.dimen.sw_34dp)
        val index = getCurrentIndex()
        msgOne.setMessageText(list[index].msg)
        msgOneCopy.setMessageText(list[index].msg)
        val twoIndex = increaseIndex(index)
        msgTwo.setMessageText(list[twoIndex].msg)
    }

    /**
     * Reads the index stored in msgOne's tag and falls back to 0 when the tag is missing, not an
     * Int, or out of range; for example, a tag of 5 with three messages gives 0.
     */
    private fun getCurrentIndex() = (msgOne.tag as? Int)?.takeIf { it < list.size } ?: 0

    /**
     * Wraps to the start: with three messages, 2 becomes 0.
     */
    private fun increaseIndex(currentIndex: Int) = (currentIndex + 1).takeIf { it < list.size } ?: 0

    override fun onAnimationUpdate(animation: ValueAnimator) {
        animation?.animatedValue?.let {
            when (val progress = it) {
                is Float -> {
                    when {
                        // The animator holds 0 for most of each cycle, so this branch is the pause
                        // between scrolls, with the copy hidden.
                        progress <= 0 -> {
                            isResetPending = true
                            msgOneCopy.visibility = View.GONE
                        }
                        else -> {
                            // Example with three messages and tag 1: the copy shows list[1],
                            // msgOne shows list[2], msgTwo shows list[0], and the tag becomes 2.
                            if (isResetPending) {
                                // 重置本地的坐标
                                isResetPending = false
                                val currentIndex = getCurrentIndex()
                                msgOneCopy.setMessageText(list[currentIndex].msg)
                                msgOneCopy.visibility = View.VISIBLE
                                val one = increaseIndex(currentIndex)
                                msgOne.setMessageText(list[one].msg)
                                val indexTwo = increaseIndex(one)
                                msgTwo.setMessageText(list[indexTwo].msg)
                                msgOne.tag = one
                            }

                            // At progress 0.25 the copy is at alpha 0.75, and both lines sit 0.75
                            // × offsetPx below their rest position.
                            msgOneCopy.alpha = 1 - progress
                            msgOne.translationY = (1 - progress) * offsetPx
                            msgTwo.translationY = (1 - progress) * offsetPx
                        }
                    }
                }
            }
        }
    }

    private fun TextView.setMessageText(text: String) {
        this.text = SmileText.parseWithSize(context, text, paint.textSize.toInt())
    }

    companion object {
        fun createAnimator(msgOne: TextView, msgOneCopy: TextView, msgTwo: TextView, chatContentList: ArrayList<GroupChatContentInfo>): ValueAnimator {
            // Six evenly spaced keyframes keep the value at 0 until fraction 0.8 and then raise it
            // to 1 over the last fifth, giving a pause and then a short scroll every 2500 ms.
            return ValueAnimator.ofFloat(0f, 0f, 0f, 0f, 0f, 1f).apply {
                duration = 2500L
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener(GroupChatMessageAnimator(msgOne, msgOneCopy, msgTwo, chatContentList))
            }
        }
    }


}
