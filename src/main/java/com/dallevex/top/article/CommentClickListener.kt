/*
 * Handles a tap on the comment button of the moment detail screen. It reports a click event with
 * the moment id, then scrolls the detail scroll layout to a comment section.
 */
package com.dallevex.top.article

import android.view.View
import com.dallevex.core.util.UmengEvent

class CommentClickListener(val runnable: CommentScrollRunnable) : View.OnClickListener {
    override fun onClick(v: View?) {
        UmengEvent.USR_CLICK_COMMENT_POSTDETAIL.report("ID", runnable.info.sMomid)

        val layout = getBinding(runnable.observer.activity).scrollLayout
        // Scroll to the god comments if shown, otherwise to the regular comments
        layout.scrollToChild(
            if (getBinding(runnable.observer.activity).godCommentLayout.visibility == View.GONE) {
                getBinding(runnable.observer.activity).commentLayout
            } else {
                getBinding(runnable.observer.activity).godCommentLayout
            }
        )
    }

}
