/*
 * Supplies the user page with the signed-in user's profile and counters as LiveData. The
 * constructor copies the current values from UserManager. Each load method sends a request built
 * from UserManager's userId and uid and writes the result, or -1 on any error, into its LiveData.
 * loadFollowCounts zips two requests and publishes their sum, while observeMessageCount keeps
 * forwarding MessageCountManager's running total until the owner is destroyed. Every subscription
 * is disposed at the given LifecycleOwner's ON_DESTROY, and the load methods are independent of
 * one another, so they can be called in any order.
 */
package com.dallevex.top.homepage.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.topplayer.GetFollowTopicCountReq
import com.duowan.topplayer.GetFollowTopicCountRsp
import com.duowan.topplayer.GetUserFollowThemeCountReq
import com.duowan.topplayer.GetUserFollowThemeCountRsp
import com.duowan.topplayer.RelationshipTotalReq
import com.duowan.topplayer.RelationshipTotalRsp
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.autoDisposable
import com.dallevex.core.util.RxUtils
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.message.MessageCountManager
import com.dallevex.top.user.UserManager
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class HomepageUserFragmentViewModel : ViewModel() {

    /**
     * Set to -1 when either of the two requests in loadFollowCounts fails, so observers must treat
     * a negative value as an error rather than a count.
     */
    val followingCount = MutableLiveData<Int>()
    val followersCount = MutableLiveData<Int>()
    /**
     * A Long, unlike the other counts, because it holds the response's count field; -1 also marks
     * failure here.
     */
    val followThemeCount = MutableLiveData<Long>()
    private val avatarUrl = MutableLiveData<String>()
    val userId = MutableLiveData<Long>()
    private val nickname = MutableLiveData<String>()
    private val userType = MutableLiveData<Int>()
    val messageCount = MutableLiveData<Int>()

    /**
     * Filled synchronously from UserManager at construction, so these fields show the user at that
     * moment and this class never updates them afterwards.
     */
    init {
        UserManager.getInstance().run {
            // userId receives UserManager's uid, whereas the requests below send UserManager's
            // userId as tId and its uid as uid.
            this@HomepageUserFragmentViewModel.userId.value = uid
            this@HomepageUserFragmentViewModel.nickname.value = getNickname()
            this@HomepageUserFragmentViewModel.avatarUrl.value = getAvatarUrl()
            this@HomepageUserFragmentViewModel.userType.value = getSex()
        }
    }

    companion object {
        private const val TAG = "HomepageUserFragmentVM"
    }

    private object TotalMapper : Function<RelationshipTotalRsp, Int> {
        override fun apply(it: RelationshipTotalRsp): Int {
            return it.total
        }
    }

    private object FollowTopicCountMapper : Function<GetFollowTopicCountRsp, Int> {
        override fun apply(it: GetFollowTopicCountRsp): Int {
            return it.count
        }
    }

    /**
     * Combines the two zipped counts; for 12 followed users and 3 followed topics the result is
     * 15.
     */
    private object CountSumFunction : BiFunction<Int, Int, Int> {
        override fun apply(t1: Int, t2: Int): Int {
            return t1 + t2
        }
    }

    // Following count is the sum of followed users and followed topics
    fun loadFollowCounts(lifecycleOwner: LifecycleOwner) {
        // type = 0 is sent here, while loadFollowersCount sends type = 1 on the same request
        // class.
        val getFolloweringCountObservable = NS.get(UI::class.java)
                .getFolloweringCount(RelationshipTotalReq().apply {
                    this.tId = UserManager.getInstance().userId
                    this.uid = UserManager.getInstance().uid
                    this.type = 0
                })
                .map(TotalMapper)

        val getFollowTopicCountObservable = NS.get(UI::class.java)
                .getFollowTopicCount(GetFollowTopicCountReq().apply {
                    this.tId = UserManager.getInstance().userId
                    this.uid = UserManager.getInstance().uid
                })
                .map(FollowTopicCountMapper)
        // zip waits for one value from each request before emitting; if either request fails, the
        // combined stream fails and followingCount becomes -1 instead of a partial total.
        Observable.zip(getFolloweringCountObservable, getFollowTopicCountObservable, CountSumFunction)
                .compose(RxUtils.newTransformer<Int>())
                .`as`<ObservableSubscribeProxy<Int>>(autoDisposable(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    followingCount.value = it
                }, {
                    followingCount.value = -1
                })
    }

    fun loadFollowersCount(lifecycleOwner: LifecycleOwner) {
        NS.get(UI::class.java)
                .getFollowersCount(RelationshipTotalReq().apply {
                    this.tId = UserManager.getInstance().userId
                    this.uid = UserManager.getInstance().uid
                    this.type = 1
                })
                .compose(RxUtils.newTransformer<RelationshipTotalRsp>())
                .`as`<ObservableSubscribeProxy<RelationshipTotalRsp>>(autoDisposable(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    followersCount.value = it.total
                }, {
                    followersCount.value = -1
                })
    }

    fun loadFollowThemeCount(lifecycleOwner: LifecycleOwner) {
        NS.get(UI::class.java)
                .getUserFollowThemeCount(GetUserFollowThemeCountReq().apply {
                    this.tId = UserManager.getInstance().userId
                    this.uid = UserManager.getInstance().uid
                    // seq is the current time in milliseconds as a string, as in the tag page
                    // requests.
                    this.seq = System.currentTimeMillis().toString()
                })
                .compose(RxUtils.newTransformer<GetUserFollowThemeCountRsp>())
                .`as`<ObservableSubscribeProxy<GetUserFollowThemeCountRsp>>(autoDisposable(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    followThemeCount.value = it.count
                }, {
                    followThemeCount.value = -1
                })
    }

    fun observeMessageCount(lifecycleOwner: LifecycleOwner) {
        val manager = MessageCountManager.getInstance()
        // totalCount can emit many times; observeOn moves each value to the main thread, since
        // MutableLiveData.setValue must be called there.
        manager.totalCount
                .observeOn(AndroidSchedulers.mainThread())
                .`as`<ObservableSubscribeProxy<Int>>(autoDisposable(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({
                    messageCount.value = it
                    KLog.info(TAG, "message count is $it")
                }, MessageCountErrorLogger)
    }

    /**
     * Logs only the throwable's message, so no stack trace is recorded for message-count errors.
     */
    private object MessageCountErrorLogger : Consumer<Throwable> {

        override fun accept(err: Throwable) {
            KLog.error(TAG, err.message)
        }
    }

    /**
     * Only asks MessageCountManager to refresh its total; any resulting value reaches messageCount
     * through the subscription made by observeMessageCount.
     */
    fun clearMessageCount() {
        MessageCountManager.getInstance().refreshTotalCount()
    }

}
