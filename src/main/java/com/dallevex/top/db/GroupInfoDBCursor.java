/*
 * Writes GroupInfoDB objects into ObjectBox with a single native collect call. That call takes the
 * object's id, its two strings and two numeric values, each keyed by a property id, and the cursor
 * then writes the assigned id back into the object. Property ids and the id getter are read once
 * from GroupInfoDBInfo, whose cursor factory is the Factory below.
 */
package com.dallevex.top.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes and identifies "GroupInfoDB" entities.
 */
public final class GroupInfoDBCursor extends Cursor<GroupInfoDB> {
    static final class Factory implements CursorFactory<GroupInfoDB> {
        @Override
        public Cursor<GroupInfoDB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GroupInfoDBCursor(tx, cursor, boxStore);
        }
    }

    private static final GroupInfoDBInfo.IdGetterImpl idGetter = GroupInfoDBInfo.__ID_GETTER;
    
    /**
     * These are model property ids, the numbers collect calls expect, not ordinals.
     */
    private final static int groupIdProperty = GroupInfoDBInfo.groupId.id;
    private final static int nameProperty = GroupInfoDBInfo.name.id;
    private final static int avatarUrlProperty = GroupInfoDBInfo.avatarUrl.id;
    private final static int silenceProperty = GroupInfoDBInfo.silence.id;
    
    public GroupInfoDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupInfoDBInfo.__INSTANCE, boxStore);
    }

    public final long getId(GroupInfoDB entity) {
        return idGetter.getId(entity);
    }

    public final long put(GroupInfoDB entity) {
        long id = entity.getId();
        
        String name = entity.getName();
        // A property id of 0 leaves that slot unused, so a null name is simply not written;
        // avatarUrl follows the same rule.
        int nameId = name != null ? nameProperty : 0;
        String avatarUrl = entity.getAvatarUrl();
        int avatarUrlId = avatarUrl != null ? avatarUrlProperty : 0;
        
        // Flag 3 opens and completes the put in one call. The trailing zero pairs fill the unused
        // long, int, float and double slots, and silence travels in a long slot.
        id = collect313311(this.cursor, id, 3, nameId, name, avatarUrlId, avatarUrl, 0, null, 0, null, groupIdProperty, entity.getGroupId(), silenceProperty, entity.getSilence(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        
        // An input id of 0 makes ObjectBox assign a new one; keeping the result on the object lets
        // the next put update the same record.
        entity.setId(id);
        
        return id;
    }
}
