/*
 * ObjectBox entity with one row per group holding its unread count and topWeight; a put with an
 * existing groupId replaces that row.
 */
package com.dallevex.top.db

import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

@Entity
data class GroupSessionUnread(
    @Id
    var id: Long = 0,
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    val groupId: Long = 0,
    var unReadCount: Int = 0, // 未读消息总数
    var topWeight: Int = 0
) {}
