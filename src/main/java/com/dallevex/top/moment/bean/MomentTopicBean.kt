/*
 * Links a moment id to one topic id and name for passing through a Parcel. The writer and the
 * nested creator both use the order string, long, string.
 */
package com.dallevex.top.moment.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 动态话题标签数据
 */
data class MomentTopicBean(val momentId: String, val topicId: Long, val topicName: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(momentId)
            writeLong(topicId)
            writeString(topicName)
        }
    }

    class MomentTopicBeanCreator : Parcelable.Creator<MomentTopicBean> {
        /**
         * A null string in the parcel makes !! throw rather than yield a bean with a null field.
         */
        override fun createFromParcel(parcel: Parcel): MomentTopicBean {
            return MomentTopicBean(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MomentTopicBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentTopicBean> = MomentTopicBeanCreator()
    }
}
