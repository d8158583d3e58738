/*
 * Flattens a moment's header data into a Parcel: id, author id, nickname, avatar URL, content and
 * time. The nested creator restores it by reading in exactly the write order.
 */
package com.dallevex.top.moment.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 动态标题数据
 */
data class MomentTitleBean(
    val momId: String,
    val userId: Long,
    val nickName: String,
    val avatarUrl: String,
    val content: String,
    val time: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence is string, long, three strings, long. createFromParcel must read the same
     * sequence, or values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(momId)
            writeLong(userId)
            writeString(nickName)
            writeString(avatarUrl)
            writeString(content)
            writeLong(time)
        }
    }

    class MomentTitleBeanCreator : Parcelable.Creator<MomentTitleBean> {
        override fun createFromParcel(parcel: Parcel): MomentTitleBean {
            return MomentTitleBean(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<MomentTitleBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentTitleBean> = MomentTitleBeanCreator()
    }
}
