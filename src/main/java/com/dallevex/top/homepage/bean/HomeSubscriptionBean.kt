/*
 * Parcelable bean for a subscribed theme, holding its id, display strings, subscription flag, a
 * list of moment items and the theme info. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order and with the same types, or every later read is misaligned.
 * The moment list is written as a count followed by each item's own parcel form, and it is read
 * back through MomentItemBean's CREATOR, which is fetched by reflection.
 */
package com.dallevex.top.homepage.bean

import android.os.Parcel
import android.os.Parcelable
import com.duowan.topplayer.ThemeInfo
import com.dallevex.top.moment.bean.MomentItemBean

data class HomeSubscriptionBean(
    val themeId: Long,
    var iconUrl: String,
    var titleSubscription: String,
    var countSubscript: String,
    var isSubscript: Boolean,
    var listMoment: ArrayList<MomentItemBean>,
    var themeInfo: ThemeInfo
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeLong(themeId)
        dest.writeString(iconUrl)
        dest.writeString(titleSubscription)
        dest.writeString(countSubscript)
        // The flag is stored as an int; the reader treats any nonzero value as true.
        dest.writeInt(if (isSubscript) 1 else 0)
        // The count comes before the items so the reader knows how many to read; for two moments
        // this writes 2, then both items back to back.
        dest.writeInt(listMoment.size)
        for (item in listMoment) {
            // Items are written inline with no class name, so the reader has to call the known
            // creator directly rather than readParcelable.
            item.writeToParcel(dest, 0)
        }
        // Unlike the moments, this is written with its class name, which readParcelable needs on
        // the other side.
        dest.writeParcelable(themeInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeSubscriptionBean> = object :
            Parcelable.Creator<HomeSubscriptionBean> {

            override fun createFromParcel(source: Parcel): HomeSubscriptionBean {
                val themeId = source.readLong()
                // The constructor types are non-null, so a well-formed parcel never holds null
                // here; !! throws on a parcel that does.
                val iconUrl = source.readString()!!
                val titleSubscription = source.readString()!!
                val countSubscript = source.readString()!!
                val isSubscript = source.readInt() != 0

                val size = source.readInt()
                // The count is used only as the initial capacity; the loop below fills the list.
                val listMoment = ArrayList<MomentItemBean>(size)
                // MomentItemBean is @Parcelize, whose CREATOR Kotlin code cannot name.
                @Suppress("UNCHECKED_CAST")
                val creator = MomentItemBean::class.java.getField("CREATOR").get(null) as Parcelable.Creator<MomentItemBean>
                for (i in 0 until size) {
                    val item = creator.createFromParcel(source)
                    listMoment.add(item)
                }

                // The class loader of this class is passed so ThemeInfo can be resolved when it is
                // read back.
                val themeInfo =
                    source.readParcelable<ThemeInfo>(HomeSubscriptionBean::class.java.classLoader)!!

                return HomeSubscriptionBean(
                    themeId,
                    iconUrl,
                    titleSubscription,
                    countSubscript,
                    isSubscript,
                    listMoment,
                    themeInfo
                )
            }

            override fun newArray(size: Int): Array<HomeSubscriptionBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
