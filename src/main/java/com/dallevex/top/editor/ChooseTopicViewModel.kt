/*
 * Fetches batches of topics from a remote service and accumulates them in an observable list.
 * loadTopics runs the blocking request on the IO dispatcher inside safeLaunch and keeps the
 * response seed. appendTopics then copies the current list, appends the new topics unselected and
 * posts the copy. The loading flag is raised before the request and cleared on success or in
 * onError.
 */
package com.dallevex.top.editor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.duowan.topplayer.TopicBatchReq
import com.duowan.topplayer.TopicBatchRsp
import com.duowan.topplayer.api.UI
import com.dallevex.core.util.safeLaunch
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.editor.model.TopicItem
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChooseTopicViewModel : ViewModel() {
    var topicSeed = 0L
    val topics = MutableLiveData<ArrayList<TopicItem>>()
    var loading = false

    fun loadTopics() {
        viewModelScope.safeLaunch {
            block = {
                loading = true
                withContext(Dispatchers.IO) {
                    val req = TopicBatchReq().apply {
                        seed = topicSeed
                        seq = UUID.randomUUID().toString()
                    }
                    val rsp = NS.get(UI::class.java).getTopicBatch(req).blockingSingle()
                    // The next loadTopics call sends this seed back as its request seed.
                    topicSeed = rsp.seed
                    appendTopics(rsp)
                    loading = false
                }
            }
            onError = {
                loading = false
                KLog.error("getTopicBatch", "message: ${it.message}")
            }
        }
    }

    private fun appendTopics(rsp: TopicBatchRsp) {
        val newTopics = rsp.topics
        // Builds a new list instead of mutating the current value, and posts it because this runs
        // on the IO thread.
        val list = ArrayList<TopicItem>().apply {
            topics.value?.let { addAll(it) }
        }
        for (topicInfo in newTopics) {
            list.add(TopicItem(topicInfo, false))
        }
        topics.postValue(list)
    }
}
