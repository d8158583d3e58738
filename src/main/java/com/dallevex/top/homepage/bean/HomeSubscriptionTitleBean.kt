/*
 * Parcelable bean holding a single int, which is written and read back as one int, so a parcel
 * round trip leaves holder unchanged.
 */
package com.dallevex.top.homepage.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeSubscriptionTitleBean(val holder: Int) :  Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(holder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeSubscriptionTitleBean> = object :
            Parcelable.Creator<HomeSubscriptionTitleBean> {
            override fun createFromParcel(source: Parcel): HomeSubscriptionTitleBean {
                return HomeSubscriptionTitleBean(source.readInt())
            }

            override fun newArray(size: Int): Array<HomeSubscriptionTitleBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
