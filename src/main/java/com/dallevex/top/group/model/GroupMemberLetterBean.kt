/*
 * Wraps the letter that heads one section of the member list, and makes it Parcelable by writing
 * and reading that single string.
 */
package com.dallevex.top.group.model

import android.os.Parcel
import android.os.Parcelable

data class GroupMemberLetterBean(
    val sortLetter: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupMemberLetterBean> = GroupMemberLetterBeanCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(sortLetter)
        }
    }

    class GroupMemberLetterBeanCreator : Parcelable.Creator<GroupMemberLetterBean> {
        override fun createFromParcel(parcel: Parcel): GroupMemberLetterBean {
            return GroupMemberLetterBean(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GroupMemberLetterBean?> {
            return arrayOfNulls(size)
        }
    }
}
