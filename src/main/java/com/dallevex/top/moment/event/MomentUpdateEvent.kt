/*
 * Parcelable event for a moment-level update. It holds a required moment id, comment and flavor
 * counts (both Long, defaulting to -1), and an optional flavor state. The Boolean is stored as a
 * presence int followed by a value int only when present. The nested creator reads every field in
 * the exact write order.
 */
package com.dallevex.top.moment.event

import android.os.Parcel
import android.os.Parcelable

data class MomentUpdateEvent(
    val momentId: String, val commentNum: Long = -1,
    val flavorNum: Long = -1,
    val flavorState: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(momentId)
            writeLong(commentNum)
            writeLong(flavorNum)
            // 先写入是否有值的标记，有值时再写入布尔值
            writeInt(if (flavorState != null) 1 else 0)
            flavorState?.let {
                writeInt(if (it) 1 else 0)
            }
        }
    }

    class MomentUpdateEventCreator : Parcelable.Creator<MomentUpdateEvent> {
        override fun createFromParcel(parcel: Parcel): MomentUpdateEvent {
            val momentId = parcel.readString()!!
            val commentNum = parcel.readLong()
            val flavorNum = parcel.readLong()
            // A stored 0 flag yields null without a second read. For example, flavorState=false
            // was written as 1, 0 and comes back as false.
            val flavorState = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return MomentUpdateEvent(
                momentId, commentNum, flavorNum, flavorState
            )
        }

        override fun newArray(size: Int): Array<MomentUpdateEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentUpdateEvent> = MomentUpdateEventCreator()
    }
}
