/*
 * Click handler that opens the theme rank screen for the response's theme, with 0 as tab, and
 * reports the see-all click.
 */
package com.dallevex.top.homepage.adapter

import android.view.View
import com.duowan.topplayer.GetThemeRankRsp
import com.dallevex.core.util.UmengEvent
import com.dallevex.top.theme.ThemeRankActivity

internal class SeeAllRankTapListener(private val rsp: GetThemeRankRsp) : View.OnClickListener {
    override fun onClick(v: View) {
        ThemeRankActivity.start(v.context, rsp.themeId, 0)
        UmengEvent.USR_CLICK_SEE_ALL_RANK_THEME_HOME.report("ID", rsp.themeId)
    }
}
