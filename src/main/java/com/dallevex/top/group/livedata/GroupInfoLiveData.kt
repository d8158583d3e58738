/*
 * Exposes every GroupInfoDB row in an ObjectBox box as LiveData. observeQuery subscribes to a
 * query with no conditions, and each result list the observer receives is passed on with
 * postValue. Calling observeQuery again replaces the previous subscription, and passing null just
 * stops observing.
 */
package com.dallevex.top.group.livedata

import androidx.lifecycle.LiveData
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.top.db.GroupInfoDB
import io.objectbox.Box
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription

class GroupInfoLiveData : LiveData<List<GroupInfoDB>>() {
    private var subscription: DataSubscription? = null
    private val observer = object : DataObserver<List<GroupInfoDB>> {
        override fun onData(data: List<GroupInfoDB>) {
            KLog.info("GroupInfoLiveData", "data active")
            // postValue is used so delivery works from any thread.
            postValue(data)
        }
    }

    // drops the previous subscription and observes the whole box, if one is given
    fun observeQuery(box: Box<GroupInfoDB>?) {
        subscription?.cancel()
        subscription = null
        if (box != null) {
            subscription = box.query().build().subscribe().observer(observer)
        }
    }
}
