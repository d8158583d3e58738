/*
 * Holds one group member's id, sort letter, display name, avatar and host flag, and writes them to
 * a Parcel so the bean can pass between components. writeToParcel and createFromParcel must keep
 * the same field order: a long, three strings, then the flag as an int.
 */
package com.dallevex.top.group.model

import android.os.Parcel
import android.os.Parcelable

data class GroupMemberBean(
    val userId: Long,
    var sortLetter: String = "",
    var userName: String = "",
    var avatar: String = "",
    var isHost: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupMemberBean> = GroupMemberBeanCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(userId)
            writeString(sortLetter)
            writeString(userName)
            writeString(avatar)
            // Parcel has no boolean write here, so the flag goes as 1 or 0, and reading treats any
            // non-zero value as true.
            writeInt(if (isHost) 1 else 0)
        }
    }

    class GroupMemberBeanCreator : Parcelable.Creator<GroupMemberBean> {
        override fun createFromParcel(parcel: Parcel): GroupMemberBean {
            return GroupMemberBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GroupMemberBean?> {
            return arrayOfNulls(size)
        }
    }
}
