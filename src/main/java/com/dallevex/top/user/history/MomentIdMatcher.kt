/*
 * Predicate, used with removeAll, that is true for a TopMomentInfo whose sMomid equals the given
 * id.
 */
package com.dallevex.top.user.history

import android.text.TextUtils
import com.duowan.topplayer.TopMomentInfo

class MomentIdMatcher(private val momentId: String) : Function1<TopMomentInfo, Boolean> {
    override fun invoke(t: TopMomentInfo): Boolean {
        return TextUtils.equals(t.sMomid, momentId)
    }
}
