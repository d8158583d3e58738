/*
 * Writes GroupMessage objects into ObjectBox. The object has more fields than one native collect
 * call can carry, so put spreads them over four calls on the same cursor handle, grouping strings,
 * longs and ints by the slots each call offers. Only the last call takes the object's id and
 * returns the stored id. Property ids come from GroupMessageInfo, the Factory builds a cursor for
 * a transaction, and getId delegates to GroupMessageInfo's id getter.
 */
package com.dallevex.top.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes and identifies "GroupMessage" entities.
 */
public final class GroupMessageCursor extends Cursor<GroupMessage> {
    static final class Factory implements CursorFactory<GroupMessage> {
        @Override
        public Cursor<GroupMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GroupMessageCursor(tx, cursor, boxStore);
        }
    }

    private static final GroupMessageInfo.IdGetterImpl idGetter = GroupMessageInfo.__ID_GETTER;
    
    /**
     * These are model property ids, which differ from ordinals; uid, for example, has ordinal 6
     * but id 5.
     */
    private final static int msgIdProperty = GroupMessageInfo.msgId.id;
    private final static int groupIdProperty = GroupMessageInfo.groupId.id;
    private final static int sendTimeProperty = GroupMessageInfo.sendTime.id;
    private final static int msgProperty = GroupMessageInfo.msg.id;
    private final static int msgTypeProperty = GroupMessageInfo.msgType.id;
    private final static int uidProperty = GroupMessageInfo.uid.id;
    private final static int nickProperty = GroupMessageInfo.nick.id;
    private final static int avatarProperty = GroupMessageInfo.avatar.id;
    private final static int sexProperty = GroupMessageInfo.sex.id;
    private final static int memberTypeProperty = GroupMessageInfo.memberType.id;
    private final static int sendStateProperty = GroupMessageInfo.sendState.id;
    private final static int replyMsgIdProperty = GroupMessageInfo.replyMsgId.id;
    private final static int replyUidProperty = GroupMessageInfo.replyUid.id;
    private final static int replyNickProperty = GroupMessageInfo.replyNick.id;
    private final static int replyContentProperty = GroupMessageInfo.replyContent.id;
    private final static int replyMsgTypeProperty = GroupMessageInfo.replyMsgType.id;
    private final static int extProperty = GroupMessageInfo.ext.id;
    private final static int lastSendTimeProperty = GroupMessageInfo.lastSendTime.id;
    
    public GroupMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupMessageInfo.__INSTANCE, boxStore);
    }

    public final long getId(GroupMessage entity) {
        return idGetter.getId(entity);
    }

    /**
     * There are too many properties for one collect call, so the put is split over four calls on
     * the same cursor. Flag 1 opens the put, 0 continues it, and 2 completes it and returns the
     * id. The calls must stay in this order.
     */
    public final long put(GroupMessage entity) {
        // The local msgId is the property id for msg, or 0 when msg is null so its slot is
        // skipped; it is not the message's msgId field.
        String msg = entity.getMsg();
        int msgId = msg != null ? msgProperty : 0;
        String nick = entity.getNick();
        int nickId = nick != null ? nickProperty : 0;
        String avatar = entity.getAvatar();
        int avatarId = avatar != null ? avatarProperty : 0;
        String replyNick = entity.getReplyNick();
        int replyNickId = replyNick != null ? replyNickProperty : 0;
        
        // Fills the four string slots with msg, nick, avatar and replyNick. The key is 0 because
        // the id is only given in the last call.
        collect400000(this.cursor, 0, 1, msgId, msg, nickId, nick, avatarId, avatar, replyNickId, replyNick);
        
        String replyContent = entity.getReplyContent();
        int replyContentId = replyContent != null ? replyContentProperty : 0;
        String ext = entity.getExt();
        int extId = ext != null ? extProperty : 0;
        
        // Carries the last two strings, three longs (msgId, groupId, sendTime) and three ints
        // (msgType, sex, memberType); the empty object slots and the float and double pairs stay
        // at 0.
        collect313311(this.cursor, 0, 0, replyContentId, replyContent, extId, ext, 0, null, 0, null, msgIdProperty, entity.getMsgId(), groupIdProperty, entity.getGroupId(), sendTimeProperty, entity.getSendTime(), msgTypeProperty, entity.getMsgType(), sexProperty, entity.getSex(), memberTypeProperty, entity.getMemberType(), 0, 0.0f, 0, 0.0);
        
        // lastSendTime takes the first of four long slots, and the other three are blank.
        collect004000(this.cursor, 0, 0, lastSendTimeProperty, entity.getLastSendTime(), 0, 0, 0, 0, 0, 0);
        
        // These boxed values may be null, and each one gets property id 0 when it is.
        Long replyMsgId = entity.getReplyMsgId();
        int replyMsgIdId = replyMsgId != null ? replyMsgIdProperty : 0;
        Long replyUid = entity.getReplyUid();
        int replyUidId = replyUid != null ? replyUidProperty : 0;
        Integer replyMsgType = entity.getReplyMsgType();
        int replyMsgTypeId = replyMsgType != null ? replyMsgTypeProperty : 0;
        
        // Each ternary unboxes replyMsgId, replyUid or replyMsgType only when it is not null,
        // because unboxing null would throw NullPointerException. A null value is sent as id 0
        // with value 0 and left unwritten. Flag 2 ends the put, with entity.getId() as the key.
        long id = collect313311(this.cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, uidProperty, entity.getUid(), replyMsgIdId, replyMsgIdId != 0 ? replyMsgId : 0, replyUidId, replyUidId != 0 ? replyUid : 0, sendStateProperty, entity.getSendState(), replyMsgTypeId, replyMsgTypeId != 0 ? replyMsgType : 0, 0, 0, 0, 0.0f, 0, 0.0);
        
        // Writing the returned id back lets a later put of this object update it instead of
        // inserting a new one.
        entity.setId(id);
        
        return id;
    }
}
