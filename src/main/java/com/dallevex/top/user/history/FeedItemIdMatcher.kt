/*
 * Predicate, used with removeAll, that is true for a MomentItemBean whose momentId equals the
 * given id.
 */
package com.dallevex.top.user.history

import android.text.TextUtils
import com.dallevex.top.moment.bean.MomentItemBean

class FeedItemIdMatcher(private val momentId: String) : Function1<MomentItemBean, Boolean> {
    override fun invoke(t: MomentItemBean): Boolean {
        return TextUtils.equals(t.momentId, momentId)
    }
}
