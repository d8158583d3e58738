/*
 * Parcelable snapshot of a moment's title, id, like state, like, comment and share counts, and
 * share thumbnail.
 */
package com.dallevex.top.moment.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MomentBottomBean(
    var momentTitle: String,
    var momentId: String,
    var isFavor: Boolean,
    var lFavorCount: Long,
    var lCommentCount: Long,
    var lShareCount: Long,
    var sShareThumb: String
) : Parcelable
