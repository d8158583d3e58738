/*
 * Loads one topic's details and follows or unfollows it, publishing results through two LiveData
 * fields that a screen observes. fetchTopicDetails sends a TopicReq on a coroutine, sets topicInfo
 * and then followState from the reply, and attaches an observer that copies every later
 * followState value into the held topic's relation field. followTopic sends a FollowTopicReq and
 * sets followState to the requested state on success, or to the opposite state on failure; that
 * observer then updates relation. Both requests stop when the given lifecycle owner reaches
 * ON_DESTROY.
 */
package com.dallevex.top.topic.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.duowan.topplayer.FollowTopicReq
import com.duowan.topplayer.FollowTopicRsp
import com.duowan.topplayer.TopicInfo
import com.duowan.topplayer.TopicReq
import com.duowan.topplayer.TopicRsp
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.RxUtils
import com.dallevex.core.util.autoDisposable
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.user.UserManager

import io.reactivex.functions.Consumer

import kotlinx.coroutines.launch

class TopicDetailsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "TopicDetailsViewModel"
    }

    val topicInfo = MutableLiveData<TopicInfo>()
    val followState = MutableLiveData<Boolean>()

    /**
     * Writes 1 or 0 into the current topic's relation in place, without setting topicInfo again,
     * so topicInfo observers are not notified; when no topic is loaded, only the log runs.
     */
    private val followStateObserver: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            updateFollowState(t)
        }

        private fun updateFollowState(isFollow: Boolean?) {
            topicInfo.value?.run {
                relation = if (isFollow!!) 1 else 0
            }
            KLog.info(TAG, "topicFollowState is $isFollow")
        }
    }


    fun fetchTopicDetails(lifecycleOwner: LifecycleOwner, topicId: Long) {
        viewModelScope.launch {
            val req = TopicReq()
            req.tId = UserManager.getInstance().userId
            req.seq = System.currentTimeMillis().toString()
            req.topicId = topicId
            req.relationQuery = 1
            KLog.info(TAG, "topic details topic id is $topicId ,seq is ${req.seq}")

            NS.get(UI::class.java).getTopic(req)
                .compose<TopicRsp>(RxUtils.newTransformer())
                .`as`(autoDisposable(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe(Consumer<TopicRsp> { rsp ->
                    KLog.info(TAG, "topic details rsp  is  $rsp")
                    // topicInfo is set first: its observer puts the page's content back, where
                    // the followState observer finds the follow buttons.
                    topicInfo.setValue(rsp.topic)
                    followState.setValue(rsp.topic.relation == 1)
                }, Consumer<Throwable> { e ->
                    topicInfo.setValue(null)
                    // On a failed request topicInfo becomes null and followState keeps its old
                    // value.
                    KLog.error(TAG, "fetch topic error +$e")
                })
        }

        // Registering the same observer again with the same owner has no effect, so repeated
        // fetches on one screen attach it once; LiveData removes it when that owner is destroyed.
        followState.observe(lifecycleOwner, followStateObserver)

    }

    fun followTopic(lifecycleOwner: LifecycleOwner, topicId: Long, isFollow: Boolean) {
        viewModelScope.launch {
            val req = FollowTopicReq()
            req.tId = UserManager.getInstance().userId
            req.seq = System.currentTimeMillis().toString()
            req.uid = UserManager.getInstance().uid
            req.topicId = topicId
            // 0 follows the topic, 1 cancels the follow
            req.type = if (isFollow) 0 else 1
            KLog.info(TAG, "follow topic id is $topicId ,seq is ${req.seq} ,type is ${req.type}")

            NS.get(UI::class.java).followTopic(req)
                .compose<FollowTopicRsp>(RxUtils.newTransformer())
                .`as`(autoDisposable(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe(Consumer<FollowTopicRsp> { rsp ->
                    KLog.info(TAG, "follow topic rsp  is  $rsp")
                    // Codes 0 and 2 both count as success; any other code, like any error below,
                    // sets the opposite state. For example, isFollow true with code 5 leaves
                    // followState false.
                    if (rsp.code == 0 || rsp.code == 2) {
                        followState.setValue(isFollow)
                    } else {
                        followState.setValue(!isFollow)
                    }

                }, Consumer<Throwable> { e ->
                    followState.setValue(!isFollow)
                    KLog.error(TAG, "fetch moment list error +$e")
                })
        }
    }
}
