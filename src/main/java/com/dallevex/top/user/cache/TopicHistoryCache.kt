/*
 * Keeps the same per-user, most-recent-first history as the moment cache, but for topic ids,
 * stored as decimal strings under their own MMKV key. addTopic updates the live list for the
 * current uid. It then saves a copy of the whole map on the IO scheduler.
 */
package com.dallevex.top.user.cache

import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.top.storage.MmkvStore
import com.dallevex.top.storage.PrefKeys
import com.dallevex.top.user.UserManager

object TopicHistoryCache {

    /**
     * Loaded lazily once. Any parse exception or null result gives an empty map.
     */
    private val historyMap: HashMap<Long, ArrayList<String>> by lazy {
        val json = MmkvStore.getInstance().getString(PrefKeys.KEY_TOPIC_HISTORY)
        val map = try {
            val type = object : TypeToken<HashMap<Long, ArrayList<String>>>() {}.type
            Gson().fromJson<HashMap<Long, ArrayList<String>>>(json, type)
        } catch (e: Exception) {
            null
        }
        map ?: HashMap()
    }

    fun getTopicIds(): ArrayList<String> {
        val uid = UserManager.getInstance().uid
        var list = historyMap[uid]
        if (list == null) {
            list = ArrayList()
            historyMap[uid] = list
        }
        return list
    }

    fun addTopic(topicId: Long) {
        val ic = getTopicIds()
        // Ids are compared as strings, so 42 is removed and re-added at index 0 as "42": ["7",
        // "42"] becomes ["42", "7"].
        ic.remove(topicId.toString())
        ic.add(0, topicId.toString())

        // 把数据再放到后台来存入本地存储
        val map = HashMap<Long, ArrayList<String>>()
        // The entries and the lists inside are copied, so the block below serializes a
        // snapshot.
        historyMap.forEach { (k, v) -> map[k] = ArrayList(v) }
        Schedulers.io().scheduleDirect {
            val json = Gson().toJson(map)
            MmkvStore.getInstance().putString(PrefKeys.KEY_TOPIC_HISTORY, json)
        }
    }
}
