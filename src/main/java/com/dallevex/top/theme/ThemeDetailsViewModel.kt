/*
 * Loads the data for one theme's detail screen from the UI interface obtained through NS.get:
 * theme info, tab list, banner page, group chat list and an online count. Each result is published
 * on its own field for the screen to observe. Every fetch builds a request carrying the current
 * user id and the current millisecond time as seq. Four fetches subscribe to an Rx stream tied to
 * the owner's ON_DESTROY event. The banner fetch instead runs a blocking call on the IO dispatcher
 * inside viewModelScope. The fetches share no state and may be called in any order.
 */
package com.dallevex.top.theme

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.GetGroupListReq
import com.duowan.topplayer.GetGroupListRsp
import com.duowan.topplayer.GetGroupTotalReq
import com.duowan.topplayer.GetThemeBannerPageReq
import com.duowan.topplayer.GetThemeInfoReq
import com.duowan.topplayer.GetThemeTabInfoReq
import com.duowan.topplayer.GroupChatContentInfo
import com.duowan.topplayer.GroupInfoExternal
import com.duowan.topplayer.ThemeBannerInfo
import com.duowan.topplayer.ThemeInfo
import com.duowan.topplayer.ThemeTabInfo
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemeDetailsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "ThemeDetailsVM"
    }

    val groupListLiveData = MutableLiveData<GetGroupListRsp>()
    /**
     * A BehaviorSubject replays its latest value to late subscribers, so a view that subscribes
     * after the response arrived still receives the theme info.
     */
    val themeInfoSubject: BehaviorSubject<ThemeInfo> = BehaviorSubject.create<ThemeInfo>()
    /**
     * Receives the server's tab list on success and an empty list on error, so subscribers are not
     * left waiting when the request fails.
     */
    val themeTabsSubject: BehaviorSubject<ArrayList<ThemeTabInfo>> = BehaviorSubject.create<ArrayList<ThemeTabInfo>>()
    val onlineCountLiveData = MutableLiveData<Long>()
    val bannerListLiveData = MutableLiveData<ArrayList<ThemeBannerInfo>>()



    fun fetchThemeTabList(owner: LifecycleOwner, themeId: Long) {
        val req = GetThemeTabInfoReq().apply {
            this.tId = UserManager.getInstance().userId
            this.seq = System.currentTimeMillis().toString()
            this.themeId = themeId
        }

        KLog.info(TAG, "fetchThemeTabList req is $req")
        NS.get(UI::class.java).getThemeTabInfo(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(owner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    KLog.info(TAG, "fetchThemeTabList rsp is $it")
                    themeTabsSubject.onNext(it.themeTabInfo)
                }, { KLog.error(TAG, "fetchThemeTabList error +$it");
                    themeTabsSubject.onNext(ArrayList<ThemeTabInfo>()) })

    }

    fun fetchThemeInfo(owner: LifecycleOwner, themeId: Long) {
        val req = GetThemeInfoReq().apply {
            this.tId = UserManager.getInstance().userId
            this.seq = System.currentTimeMillis().toString()
            this.themeId = themeId
        }

        KLog.info(TAG, "fetchThemeInfo req is $req")
        NS.get(UI::class.java).getThemeInfo(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(owner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    KLog.info(TAG, "fetchThemeInfo rsp is $it")
                    // A response without themeInfo emits nothing, and errors are only logged, so
                    // subscribers keep whatever value they last had.
                    if (it.themeInfo != null) {
                        themeInfoSubject.onNext(it.themeInfo)
                    }
                }, { KLog.error(TAG, "fetchThemeInfo error +$it") })

    }

    fun fetchBannerList(themeId: Long) {
        viewModelScope.safeLaunch {

            // The request runs on Dispatchers.IO, where blockingSingle may wait. The LiveData
            // assignment after withContext runs back on the coroutine's own dispatcher rather than
            // on IO.
            block = {
                val result = withContext(Dispatchers.IO) {

                    val upComingObservable = NS.get(UI::class.java)


                    val req = GetThemeBannerPageReq().apply {
                        this.tId = UserManager.getInstance().userId
                        this.seq = System.currentTimeMillis().toString()
                        this.seed = 0L
                        this.themeId = themeId

                    }
                    // blockingSingle throws if the stream errors, completes empty or emits more
                    // than one item, so in those cases the assignment below is skipped.
                    upComingObservable.getThemeBannerByPage(req).blockingSingle()
                }


                bannerListLiveData.value = result.list
            }

            // Failures are logged at info level only, and bannerListLiveData keeps its previous
            // value.
            onError = { KLog.info(TAG, "fetchBannerList error", it) }

        }

    }

    /**
     * 专题聊天室
     */
    fun fetchGroupChatList(owner: LifecycleOwner, themeId: Long) {
        val req = GetGroupListReq().apply {
            this.tId = UserManager.getInstance().userId
            this.seq = System.currentTimeMillis().toString()
            this.themeId = themeId
        }

        KLog.info(TAG, "group chat req is $req")
        NS.get(UI::class.java).getGroupList(req)
                .map {
                    KLog.info(TAG, "group chat size is ${it.list.size}")
                    KLog.info(TAG, "group chat rsp  is  $it")
                    // 最多保留 5 个群，每个群只保留 msgType 为 0 的消息
                    while (it.list.size > 5) {
                        it.list.removeAt(5)
                    }

                    val result = ArrayList<GroupInfoExternal>()
                    // The filter also drops null entries, because null?.msgType yields null, which
                    // never equals 0.
                    it.list.forEach { groupInfoExternal ->
                        groupInfoExternal.chatContents = groupInfoExternal.chatContents
                                .filter { chatContent -> chatContent?.msgType == 0 } as ArrayList<GroupChatContentInfo>
                        result.add(groupInfoExternal)
                    }

                    it.list = result
                    it
                }
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(owner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    KLog.info(TAG, "subscribe group chat size is ${it.list.size}")
                    // An empty result leaves groupListLiveData unchanged, so observers keep the
                    // groups shown before.
                    if (it.list.isNotEmpty()) {
                        groupListLiveData.value = it
                    }
                }, { KLog.error(TAG, "fetch group chat list error +$it") })

    }

    /**
     * 获取在线人数
     */
    fun fetchOnlineCount(owner: LifecycleOwner) {
        val req = GetGroupTotalReq().apply {
            this.tId = UserManager.getInstance().userId
            this.seq = System.currentTimeMillis().toString()
        }
        NS.get(UI::class.java).getGroupTotal(req)
                .compose(RxUtils.newTransformer())
                .`as`(autoDisposable(owner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    KLog.info(TAG, "fetchOnlineCount result is $it")
                    // A null response is skipped and sets nothing.
                    it?.apply {
                        // Math.random() lies in [0, 1), so the added part is 0 to 99 after
                        // truncation. With onlineQty 12 the value falls between 1200 and 1299, and
                        // repeated fetches can yield different numbers.
                        val number = onlineQty * 100L + (Math.random() * 100).toLong()
                        onlineCountLiveData.value = number
                    }
                }, { KLog.error(TAG, it) })
    }

}
