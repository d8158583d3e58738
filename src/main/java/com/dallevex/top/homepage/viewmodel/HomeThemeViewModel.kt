/*
 * Holds the home theme screen's state in LiveData: banners, first- and second-level theme tags, a
 * top-tag strip capped at ten entries, and the selected tag. Each network call runs on the IO
 * dispatcher and blocks there on the Rx response. The result is then assigned back to LiveData
 * outside that IO block. A level-1 tag fetch fills level1Tags and seeds topTags. selectTag only
 * extends or edits topTags after that seeding. Fetches for other levels fill secondLevelTags,
 * prepending synthetic "all" or "recommend" entries that point at the parent tag.
 */
package com.dallevex.top.homepage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.BannerInfo
import com.duowan.topplayer.BannerReq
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

class HomeThemeViewModel : ViewModel() {

    val bannerList = MutableLiveData<ArrayList<BannerInfo>>()
    /**
     * Set to an empty string when a tag fetch fails, so observers react to the change rather than
     * to the text.
     */
    val errorMessage = MutableLiveData<String>()

    //一级标签
    val level1Tags = MutableLiveData<ArrayList<ThemeConfigTagInfo>>()
    /**
     * Filled by fetches for any level other than 1, including the synthetic entries built from the
     * parent tagId.
     */
    val secondLevelTags = MutableLiveData<ArrayList<ThemeConfigTagInfo>>()

    // 用于图标条展示和记录（选中标签不在列表中时，列表满10个则替换末位）
    val topTags = MutableLiveData<ArrayList<ThemeConfigTagInfo>>()
    /**
     * Written only through selectTag; tags count as the same when their tagId matches.
     */
    val selectedTag = MutableLiveData<ThemeConfigTagInfo>()
    val defaultTag = MutableLiveData<ThemeConfigTagInfo>()

    fun fetchBanner() {
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    val uiService = NS.get(UI::class.java)
                    val bannerReq = BannerReq().apply {
                        tId = UserManager.getInstance().userId
                        order = 0
                        // The sequence value is the current time in milliseconds, as text.
                        seq = System.currentTimeMillis().toString()
                    }
                    // blockingSingle holds this IO thread until the observable emits, and a
                    // failure surfaces as an exception from this call.
                    uiService.getBannerList(bannerReq).blockingSingle()
                }
                bannerList.value = rsp.banners
            }
            onError = {
                KLog.error("HomeThemeViewModel", "fetchBanner", it)
            }
        }
    }

    /**
     * Reselecting the current tagId returns early without posting. For a new tag missing from a
     * loaded strip, a full strip of 10 loses its last entry to the new tag, while a strip of 7
     * grows to 8. If topTags was never loaded, the strip stays untouched but the selection is
     * still posted.
     */
    fun selectTag(configTag: ThemeConfigTagInfo) {
        if (selectedTag.value != null && selectedTag.value!!.tagId == configTag.tagId) {
            // 选中的和当前一样，不处理
            return
        }

        val list = topTags.value
        if (list != null) {
            // The strip is copied so that a new list instance is assigned and the one observers
            // already hold is not mutated.
            val tmpList = arrayListOf<ThemeConfigTagInfo>()
            tmpList.addAll(list)

            if (!containsTag(configTag.tagId)) {
                // Only an exact size of 10 triggers replacement; a level-1 fetch never seeds more
                // than 10 entries.
                if (tmpList.size == 10) {
                    tmpList[9] = configTag
                } else {
                    tmpList.add(configTag)
                }

                topTags.value = tmpList
            }
        }
        // postValue delivers later on the main thread, so topTags, set synchronously above,
        // changes before selectedTag does.
        selectedTag.postValue(configTag)
    }

    /**
     * Linear scan by tagId; a null or empty strip yields false.
     */
    private fun containsTag(tagId: Long): Boolean {
        val list = topTags.value
        if (list == null || list.isEmpty()) {
            return false
        }

        list.forEach {
            if (it.tagId == tagId) {
                return true
            }
        }
        return false
    }

    fun getTagListAndSetFirstTag(
        level: Int,
        targetFirstTagId: Long = 0,
        tagId: Long = 0,
        enableSub: Int = 0,
        hasRec: Boolean
    ) {
        viewModelScope.safeLaunch {
            block = {
                val rsp = withContext(Dispatchers.IO) {
                    val uiService = NS.get(UI::class.java)
                    val req = GetThemeTagListReq().apply {
                        tId = UserManager.getInstance().userId
                        seq = System.currentTimeMillis().toString()
                        this.tagId = tagId
                        this.level = level
                    }
                    return@withContext uiService.getThemeTagList(req).blockingSingle()
                }
                var firstTag: ThemeConfigTagInfo?
                for (index in rsp.list.size - 1 downTo 0) {
                    firstTag = rsp.list[index]
                    if (firstTag.tagId == targetFirstTagId) {
                        rsp.list.removeAt(index)
                        rsp.list.add(0, firstTag)
                    }
                }

                when (level) {
                    1 -> {
                        level1Tags.value = rsp.list
                        // With 14 tags, level1Tags keeps all 14 and topTags gets a copy of the
                        // first 10. With 10 or fewer, both fields share the same list instance.
                        if (rsp.list.size > 10) {
                            val newList = arrayListOf<ThemeConfigTagInfo>()
                            newList.addAll(rsp.list.subList(0, 10))
                            topTags.value = newList
                        } else {
                            topTags.value = rsp.list
                        }
                    }
                    else -> {
                        // 不允许子标签时清空列表
                        if (enableSub == 0) {
                            // Only zero clears the list; a negative enableSub keeps the fetched
                            // subtags.
                            rsp.list.clear()
                        }

                        // Both entries are inserted at index 0, so the final order is "recommend",
                        // then "all", then any subtags. Both entries carry the parent tagId and
                        // enableSub.
                        if (hasRec) {
                            rsp.list.add(
                                0,
                                ThemeConfigTagInfo().apply {
                                    this.tagId = tagId
                                    this.enableSub = enableSub
                                    this.tagInfo = TagInfo().apply {
                                        this.id = tagId
                                        this.tagName =
                                            BaseApp.getInstance().getString(R.string.all)
                                    }
                                }
                            )
                            rsp.list.add(
                                0,
                                ThemeConfigTagInfo().apply {
                                    this.tagId = tagId
                                    this.enableSub = enableSub
                                    this.tagInfo = TagInfo().apply {
                                        this.id = tagId
                                        this.tagName =
                                            BaseApp.getInstance().getString(R.string.recommend)
                                    }
                                }
                            )
                        } else {
                            // With enableSub 0 the list was cleared above, so no "all" entry is
                            // added and secondLevelTags becomes empty. A positive enableSub always
                            // adds "all".
                            if (enableSub > 0 || rsp.list.isNotEmpty()) {
                                rsp.list.add(
                                    0,
                                    ThemeConfigTagInfo().apply {
                                        this.tagId = tagId
                                        this.enableSub = enableSub
                                        this.tagInfo = TagInfo().apply {
                                            this.id = tagId
                                            this.tagName =
                                                BaseApp.getInstance().getString(R.string.all)
                                        }
                                    }
                                )
                            }
                        }
                        secondLevelTags.value = rsp.list
                    }
                }
            }
            // The failure is logged with the requested level, and observers of errorMessage are
            // told through an empty string.
            onError = {
                KLog.error("HomeThemeViewModel", "getThemeTagList level $level", it)
                errorMessage.value = ""
            }
        }
    }

    companion object {
    }
}
