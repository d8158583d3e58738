/*
 * Packs a moment id together with a TopCommentInfo so the pair can travel through a Parcel. The id
 * is written first and the nested parcelable second, and they are read back in that order.
 */
package com.dallevex.top.moment.bean

import android.os.Parcel
import android.os.Parcelable

import com.duowan.topplayer.TopCommentInfo

/**
 * 动态超级评论数据
 */
data class MomentSuperCommentBean(val momId: String, val topCommentInfo: TopCommentInfo) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(momId)
            writeParcelable(topCommentInfo, flags)
        }
    }

    class MomentSuperCommentBeanCreator : Parcelable.Creator<MomentSuperCommentBean> {
        /**
         * This class's loader is passed so the nested TopCommentInfo can be resolved. A null read
         * back hits !! and throws instead of building a bean.
         */
        override fun createFromParcel(parcel: Parcel): MomentSuperCommentBean {
            return MomentSuperCommentBean(
                parcel.readString()!!,
                parcel.readParcelable<TopCommentInfo>(MomentSuperCommentBean::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MomentSuperCommentBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentSuperCommentBean> = MomentSuperCommentBeanCreator()
    }
}
