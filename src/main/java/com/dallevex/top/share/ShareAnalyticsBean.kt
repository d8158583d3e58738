/*
 * Carries an analytics event and its string key/value pairs through a Parcel, as the share dialog
 * does with its arguments. writeToParcel writes the enum's name, then the map size, then each key
 * and value in turn. The nested creator reads them back in that same order, so both sides must
 * change together.
 */
package com.dallevex.top.share

import android.os.Parcel
import android.os.Parcelable
import com.dallevex.core.util.UmengEvent

data class ShareAnalyticsBean(val eventNum: UmengEvent, val eventMap: HashMap<String, String>): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, p1: Int) {
        // The enum is stored by name and restored with valueOf, so renaming a constant breaks
        // reading any parcel written under the old name.
        dest.writeString(eventNum.name)
        dest.writeInt(eventMap.size)
        for ((key, value) in eventMap) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    class ShareAnalyticsBeanCreator : Parcelable.Creator<ShareAnalyticsBean> {
        override fun createFromParcel(dest: Parcel): ShareAnalyticsBean {
            val eventEnumName = dest.readString()
            val eventNum = UmengEvent.valueOf(eventEnumName)
            val size = dest.readInt()
            val map = HashMap<String, String>(size)
            // Counts down from the stored size. With a size of 0 the loop body never runs, and an
            // empty map results.
            var i = size
            while (i != 0) {
                val key = dest.readString()
                val value = dest.readString()
                map[key] = value
                --i
            }

            return ShareAnalyticsBean(eventNum, map)
        }

        override fun newArray(size: Int): Array<out ShareAnalyticsBean?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareAnalyticsBean> = ShareAnalyticsBeanCreator()
    }
}
