/*
 * Writes OfficialMessage objects into ObjectBox through one collect313311 call that carries two
 * strings and four numeric values keyed by property ids from OfficialMessageInfo. The returned id
 * is then stored on the object. The Factory creates this cursor for a transaction, and getId
 * defers to OfficialMessageInfo's id getter.
 */
package com.dallevex.top.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes and identifies "OfficialMessage" entities.
 */
public final class OfficialMessageCursor extends Cursor<OfficialMessage> {
    static final class Factory implements CursorFactory<OfficialMessage> {
        @Override
        public Cursor<OfficialMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OfficialMessageCursor(tx, cursor, boxStore);
        }
    }

    private static final OfficialMessageInfo.OfficialMessageIdGetter idGetter = OfficialMessageInfo.__ID_GETTER;
    
    private final static int msgIdProperty = OfficialMessageInfo.msgId.id;
    private final static int sendTimeProperty = OfficialMessageInfo.sendTime.id;
    private final static int msgProperty = OfficialMessageInfo.msg.id;
    private final static int msgTypeProperty = OfficialMessageInfo.msgType.id;
    private final static int unreadProperty = OfficialMessageInfo.unread.id;
    private final static int titleProperty = OfficialMessageInfo.title.id;
    
    public OfficialMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OfficialMessageInfo.__INSTANCE, boxStore);
    }

    public final long getId(OfficialMessage entity) {
        return idGetter.getId(entity);
    }

    public final long put(OfficialMessage entity) {
        long id = entity.getId();
        
        String msg = entity.getMsg();
        // The local msgId holds msg's property id, or 0 when msg is null so nothing is written for
        // it; it is unrelated to the msgId property.
        int msgId = msg != null ? msgProperty : 0;
        String title = entity.getTitle();
        int titleId = title != null ? titleProperty : 0;
        
        // Flag 3 makes this a single complete put. unread becomes 1 or 0 because it goes in a
        // numeric slot; msgId, sendTime and msgType fill the three long slots, and unread takes
        // the first int slot.
        id = collect313311(this.cursor, id, 3, msgId, msg, titleId, title, 0, null, 0, null, msgIdProperty, entity.getMsgId(), sendTimeProperty, entity.getSendTime(), msgTypeProperty, entity.getMsgType(), unreadProperty, entity.getUnread() ? 1 : 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        
        // The returned id replaces the object's id, which matters when it was 0 before the call.
        entity.setId(id);
        
        return id;
    }
}
