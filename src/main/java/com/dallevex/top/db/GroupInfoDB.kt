/*
 * ObjectBox entity for one group's name, avatar and silence flag; a put with an existing groupId
 * replaces that stored row.
 */
package com.dallevex.top.db

import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

@Entity
data class GroupInfoDB(
    @Id
    var id: Long = 0,
    @Index
    @Unique(onConflict = ConflictStrategy.REPLACE)
    val groupId: Long = 0,
    val name: String = "",
    val avatarUrl: String = "",
    var silence: Int = 0
) {}
