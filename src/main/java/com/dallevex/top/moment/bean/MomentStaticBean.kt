/*
 * Carries a moment's list position, id, type and status across Android Parcels. writeToParcel
 * flattens the four fields, and the nested creator rebuilds them in the same order, so both sides
 * must change together.
 */
package com.dallevex.top.moment.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 动态静态数据
 */
data class MomentStaticBean(
    var position: Int = 0,
    val momentId: String = "",
    val type: String = "",
    val status: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is the wire format: the int first, then the three strings. It must match the
     * reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(position)
            writeString(momentId)
            writeString(type)
            writeString(status)
        }
    }

     class MomentStaticBeanCreator : Parcelable.Creator<MomentStaticBean> {

        override fun createFromParcel(parcel: Parcel): MomentStaticBean {
            return MomentStaticBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MomentStaticBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentStaticBean> = MomentStaticBeanCreator()
    }
}
