/*
 * Holds, for the whole process, the set of theme ids the current user follows, together with a
 * LiveData list of followed themes and a subject that broadcasts relation changes. The id set is
 * replaced by fetchUserFollowTheme and changed one id at a time by updateRelation. Every list set
 * on followedThemesLive also adds its ids to the set. On first use the object subscribes to login
 * state: logging out clears the set and the list, and logging in fetches the followed ids again.
 * isFollowed and containsTheme only read the id set.
 */
package com.dallevex.top.theme

import androidx.lifecycle.MutableLiveData
import com.duowan.topplayer.GetUserFollowThemeReq
import com.duowan.topplayer.ThemeAndFollowersInfo
import com.duowan.topplayer.ThemeFollowersInfo
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.api.UI
import com.duowan.topplayer.getUserFollowThemeRsp
import com.dallevex.core.util.RxUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

object ThemeRelationHolder {
    private const val TAG = "ThemeRelationHolder"

    /**
     * The one follow state: ids come from fetchUserFollowTheme, updateRelation and every list
     * set on followedThemesLive.
     */
    private val followedThemeIds = HashSet<Long>()
    /**
     * Hot subject: it emits each ThemeInfo passed to updateRelation, and subscribers only see
     * emissions made after they subscribe.
     */
    private val themeRelationSubject = PublishSubject.create<ThemeInfo>()
    val followedThemesLive = object : MutableLiveData<ArrayList<ThemeAndFollowersInfo>>() {
        // Ids are only ever added here, never removed; a null value adds nothing. Because this is
        // a LiveData setValue, it must be called on the main thread.
        override fun setValue(value: ArrayList<ThemeAndFollowersInfo>?) {
            value?.forEach { followedThemeIds.add(it.theme.id) }
            super.setValue(value)
        }
    }
    private val extraList = ArrayList<Any>()

    init {
        // distinctUntilChanged stops a repeated identical login state from clearing the data or
        // refetching. observeOn moves the handler to the main thread because it sets
        // followedThemesLive.
        UserManager.getInstance().loginStateSubject.distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginStateObserver, RelationErrorLogger)
    }

    object LoginStateObserver : Consumer<Boolean> {
        override fun accept(login: Boolean) {
            onLoginStateChanged(login)
        }

        private fun onLoginStateChanged(login: Boolean) {
            if (!login) {
                followedThemeIds.clear()
                followedThemesLive.value = null
            } else {
                fetchUserFollowTheme()
            }
        }
    }

    fun getThemeRelationSubject(): PublishSubject<ThemeInfo> {
        return themeRelationSubject
    }

    /**
     * Only the id set is replaced by this fetch; followedThemesLive is not changed. Errors are
     * only logged, so on failure the set keeps its old contents.
     */
    fun fetchUserFollowTheme() {
        val req = GetUserFollowThemeReq().apply {
            tId = UserManager.getInstance().userId
            seq = System.currentTimeMillis().toString()
        }
        KLog.info(TAG, "fetchUserFollowTheme req = $req")
        NS.get(UI::class.java).getUserFollowTheme(req)
            .map(FollowedThemeIdMapper).compose(RxUtils.newTransformer())
            .subscribe(FollowedThemeIdConsumer, RelationErrorHandler)
    }

    fun updateRelation(themeInfo: ThemeInfo) {
        // A relation of 1 adds the id, and any other value removes it.
        if (themeInfo.relation == 1) {
            followedThemeIds.add(themeInfo.id)
            KLog.info(TAG, "add set ${themeInfo.id}")
        } else {
            followedThemeIds.remove(themeInfo.id)
            KLog.info(TAG, "remove set ${themeInfo.id}")
        }
        // The emission comes after the set is updated, so subscribers that call isFollowed see the
        // new state.
        themeRelationSubject.onNext(themeInfo)
    }

    fun removeFollowedTheme(removeTId: Long) {
        val models = ArrayList<ThemeAndFollowersInfo>().apply {
            followedThemesLive.value?.let { addAll(it) }
        }
        // Scanning from the end keeps removeAt from shifting entries not yet visited, and every
        // entry with a matching id is dropped. The edited copy is then set as the new value.
        for (index in models.size - 1 downTo 0) {
            val tInfo = models[index].theme
            if (tInfo.id == removeTId) {
                models.removeAt(index)
            }
        }
        followedThemesLive.value = models
    }

    fun addFollowedTheme(themeInfo: ThemeInfo) {
        // A theme already in the list is ignored. Otherwise it is appended with follower info that
        // holds only its id, with the other fields set to zero.
        if (followedThemesLive.value?.any { it.theme.id == themeInfo.id } == true) {
            return
        }
        followedThemesLive.value = ArrayList<ThemeAndFollowersInfo>().apply {
            followedThemesLive.value?.let { addAll(it) }
            add(ThemeAndFollowersInfo(themeInfo, ThemeFollowersInfo(0L, themeInfo.id, 0L, 0L, 0)))
        }
    }

    fun containsTheme(tId: Long): Boolean {
        return isFollowed(tId)
    }

    object FollowedThemeIdMapper : Function<getUserFollowThemeRsp, HashSet<Long>> {
        override fun apply(userFollowThemeRsp: getUserFollowThemeRsp): HashSet<Long> {
            // Duplicate theme ids in the response collapse into one entry of the set.
            return HashSet<Long>().apply {
                userFollowThemeRsp.list.forEach {
                    add(it.theme.id)
                    KLog.info(TAG, "relation set ${it.theme.id}")
                }
            }
        }
    }

    object FollowedThemeIdConsumer : Consumer<HashSet<Long>> {
        override fun accept(ids: HashSet<Long>) {
            replaceFollowedThemeIds(ids)
        }
    }

    object RelationErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            KLog.error(TAG, e)
        }
    }

    object RelationErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            KLog.error(TAG, e)
        }
    }

    /**
     * The set is cleared and refilled, so the given ids become the whole follow state.
     */
    fun replaceFollowedThemeIds(ids: HashSet<Long>) {
        followedThemeIds.clear()
        followedThemeIds.addAll(ids)
    }

    fun setFollowedThemes(themes: ArrayList<ThemeAndFollowersInfo>) {
        followedThemesLive.value = themes
    }

    fun isFollowed(themeId: Long): Boolean {
        return followedThemeIds.contains(themeId)
    }
}
