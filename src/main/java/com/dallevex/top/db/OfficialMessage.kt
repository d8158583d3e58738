/*
 * ObjectBox entity for one official message with its read state and title. A put with an existing
 * msgId replaces the stored row.
 */
package com.dallevex.top.db

import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Transient
import io.objectbox.annotation.Unique

@Entity
data class OfficialMessage(
    @Id
    var id: Long = 0,
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    var msgId: Long = 0,
    var sendTime: Long = 0, // 发送时间
    var msg: String = "",
    val msgType: Int = 0,
    var unread: Boolean = false,
    var title: String = "",
    @Transient
    var parsedMsg: Any? = null
) {}
