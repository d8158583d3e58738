/*
 * Loads theme tags from the remote UI service and exposes them as LiveData for a two-level tab
 * row. getTagList runs the request on the IO dispatcher. Back on the launching context, it either
 * publishes level-1 results to primaryTags, or reshapes the list and publishes it to
 * secondaryTags. Failures are logged and reported through errorMessage.
 */
package com.dallevex.top.theme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetThemeTagListReq
import com.duowan.topplayer.TagInfo
import com.duowan.topplayer.ThemeConfigTagInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.R
import com.dallevex.top.router.BaseApp
import com.dallevex.top.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemeTabViewModel : ViewModel() {

    companion object {
        private const val TAG = "ThemeTabViewModel"
    }

    val errorMessage = MutableLiveData<String>()

    val primaryTags = MutableLiveData<ArrayList<ThemeConfigTagInfo>>()
    val secondaryTags = MutableLiveData<ArrayList<ThemeConfigTagInfo>>()
    val primarySelection = MutableLiveData<ThemeConfigTagInfo>()
    val secondarySelection = MutableLiveData<ThemeConfigTagInfo>()

    /**
     * Level 1 fills primaryTags. Any other level fills secondaryTags, and tagId is copied onto
     * each synthetic entry that is added.
     */
    fun getTagList(level: Int, tagId: Long = 0L, enableSub: Int = 0, hasRec: Boolean) {
        viewModelScope.safeLaunch {
            block = block@{
                // blockingSingle blocks this IO thread until the first item arrives. The LiveData
                // assignments after withContext then run on viewModelScope's main dispatcher,
                // which setting value requires.
                val resp = withContext(Dispatchers.IO) {
                    val req = GetThemeTagListReq().apply {
                        tId = UserManager.getInstance().userId
                        seq = System.currentTimeMillis().toString()
                        this.tagId = tagId
                        this.level = level
                    }
                    NS.get(UI::class.java).getThemeTagList(req).blockingSingle()
                }
                if (level == 1) {
                    primaryTags.value = resp.list
                    return@block
                }
                // An enableSub of 0 drops the server's sub-tags, so the secondary row holds only
                // synthetic entries or nothing.
                if (enableSub == 0) {
                    resp.list.clear()
                }
                // Each insert at index 0 pushes earlier entries right, so the final order is
                // recommend, all, then any server tags.
                if (hasRec) {
                    resp.list.add(0, ThemeConfigTagInfo().also {
                        it.tagId = tagId
                        it.enableSub = enableSub
                        it.tagInfo = TagInfo().apply { id = tagId; tagName = BaseApp.getInstance().getString(R.string.all) }
                    })
                    resp.list.add(0, ThemeConfigTagInfo().also {
                        it.tagId = tagId
                        it.enableSub = enableSub
                        it.tagInfo = TagInfo().apply {
                            id = tagId; tagName = BaseApp.getInstance().getString(R.string.recommend)
                        }
                    })
                } else if (enableSub > 0 || resp.list.isNotEmpty()) {
                    // Without hasRec, "all" is added only when sub-tags are enabled or some
                    // remain. For example, enableSub 0 leaves the list empty, so an empty list is
                    // published.
                    resp.list.add(0, ThemeConfigTagInfo().also {
                        it.tagId = tagId
                        it.enableSub = enableSub
                        it.tagInfo = TagInfo().apply { id = tagId; tagName = BaseApp.getInstance().getString(R.string.all) }
                    })
                }
                // The response's own list, edited in place, is what observers receive.
                secondaryTags.value = resp.list
            }
            // An empty string is posted, so observers are signalled without any message text.
            onError = {
                KLog.error(TAG, "getThemeTagList level $level", it)
                errorMessage.value = ""
            }
        }
    }
}
