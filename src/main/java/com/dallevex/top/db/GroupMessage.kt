/*
 * ObjectBox entity for one group chat message, with sender details and optional reply fields
 * copied onto the row. msgId is unique with REPLACE, so saving a message again overwrites the
 * stored copy. groupId and sendTime are indexed for lookups.
 */
package com.dallevex.top.db

import com.dallevex.top.editor.model.EditorMediaItem
import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Transient
import io.objectbox.annotation.Unique

@Entity
data class GroupMessage(
    @Id
    var id: Long = 0,
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    var msgId: Long = 0,
    @Index
    val groupId: Long = 0,
    @Index
    var sendTime: Long = 0, // 发送时间
    var msg: String = "",
    var msgType: Int = 0,
    val uid: Long = 0,
    val nick: String = "",
    val avatar: String = "",
    val sex: Int = 0,
    val memberType: Int = 0,
    var sendState: Int = 0,
    val replyMsgId: Long? = null,
    val replyUid: Long? = null,
    val replyNick: String? = null,
    val replyContent: String? = null,
    val replyMsgType: Int? = null,//回复消息类型
    var ext: String? = null,
    @Transient
    var mediaInfo: EditorMediaItem? = null,
    val lastSendTime: Long = -1
) {}
