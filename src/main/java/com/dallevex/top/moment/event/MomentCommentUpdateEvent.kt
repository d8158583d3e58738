/*
 * Parcelable event carrying a comment id, a flavor count and an optional flavor state, which
 * default to -1, -1 and null. writeToParcel encodes the nullable Boolean as a presence flag plus a
 * value. The nested creator decodes that same layout, so the two must stay in step.
 */
package com.dallevex.top.moment.event

import android.os.Parcel
import android.os.Parcelable

data class MomentCommentUpdateEvent(
    val commentId: Long = -1,
    val flavorNum: Int = -1,
    val flavorState: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(commentId)
            writeInt(flavorNum)
            // 先写入是否有值的标记，有值时再写入布尔值
            writeInt(if (flavorState != null) 1 else 0)
            flavorState?.let {
                writeInt(if (it) 1 else 0)
            }
        }
    }

    class MomentCommentUpdateEventCreator : Parcelable.Creator<MomentCommentUpdateEvent> {
        override fun createFromParcel(parcel: Parcel): MomentCommentUpdateEvent {
            val commentId = parcel.readLong()
            val flavorNum = parcel.readInt()
            // This mirrors the write. A null state was stored as the single int 0, true as 1 then
            // 1, and false as 1 then 0. The second int is read only when the flag is non-zero.
            val flavorState = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            return MomentCommentUpdateEvent(
                commentId, flavorNum, flavorState
            )
        }

        override fun newArray(size: Int): Array<MomentCommentUpdateEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentCommentUpdateEvent> = MomentCommentUpdateEventCreator()
    }
}
