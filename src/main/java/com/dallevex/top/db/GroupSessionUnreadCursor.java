/*
 * Writes GroupSessionUnread objects into ObjectBox with one collect004000 call. The call carries
 * up to four long values, here groupId, unReadCount and topWeight keyed by property ids from
 * GroupSessionUnreadInfo, and the resulting id is then copied back into the object.
 */
package com.dallevex.top.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes and identifies "GroupSessionUnread" entities.
 */
public final class GroupSessionUnreadCursor extends Cursor<GroupSessionUnread> {
    static final class Factory implements CursorFactory<GroupSessionUnread> {
        @Override
        public Cursor<GroupSessionUnread> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GroupSessionUnreadCursor(tx, cursor, boxStore);
        }
    }

    private static final GroupSessionUnreadInfo.GroupSessionUnreadIdGetter idGetter = GroupSessionUnreadInfo.__ID_GETTER;
    
    /**
     * Property ids, resolved once when the class loads.
     */
    private final static int groupIdProperty = GroupSessionUnreadInfo.groupId.id;
    private final static int unReadCountProperty = GroupSessionUnreadInfo.unReadCount.id;
    private final static int topWeightProperty = GroupSessionUnreadInfo.topWeight.id;
    
    public GroupSessionUnreadCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupSessionUnreadInfo.__INSTANCE, boxStore);
    }

    public final long getId(GroupSessionUnread entity) {
        return idGetter.getId(entity);
    }

    public final long put(GroupSessionUnread entity) {
        long id = entity.getId();
        
        // Flag 3 opens and completes the put at once, and the fourth long slot is sent as id 0
        // with value 0. There are no strings or nullable values, so every field is always written.
        id = collect004000(this.cursor, id, 3, groupIdProperty, entity.getGroupId(), unReadCountProperty, entity.getUnReadCount(), topWeightProperty, entity.getTopWeight(), 0, 0);
        
        // Keeps the assigned id on the object so that later puts reach the same record.
        entity.setId(id);
        
        return id;
    }
}
