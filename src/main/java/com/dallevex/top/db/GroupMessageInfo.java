/*
 * Describes the GroupMessage entity to ObjectBox with nineteen Property fields, the entity id and
 * names, an id getter and the cursor factory, all static and returned as they are by the
 * EntityInfo methods. Each Property carries two numbers: an ordinal, which is its index in
 * __ALL_PROPERTIES, and a model property id, which GroupMessageCursor passes to its collect calls.
 * The two sequences differ, so adding or reordering a property means updating both this class and
 * GroupMessageCursor.put.
 */
package com.dallevex.top.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GroupMessage". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GroupMessageInfo implements EntityInfo<GroupMessage> {
    public static final String __DB_NAME = "GroupMessage";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "GroupMessage";

    public static final Class<GroupMessage> __ENTITY_CLASS = GroupMessage.class;

    public static final CursorFactory<GroupMessage> __CURSOR_FACTORY = new GroupMessageCursor.Factory();

    static final IdGetterImpl __ID_GETTER = new IdGetterImpl();

    /**
     * Must be initialized before the Property fields below, which each capture it. Java
     * initializes statics top to bottom, so a Property declared above this line would hold null.
     */
    public final static GroupMessageInfo __INSTANCE = new GroupMessageInfo();

    /**
     * The id property has ordinal 0 but property id 13, and the true flag marks it as the object's
     * id.
     */
    public static final Property<GroupMessage> id = new Property<>(__INSTANCE, 0, 13, long.class, "id", true, "id");

    public static final Property<GroupMessage> msgId = new Property<>(__INSTANCE, 1, 2, long.class, "msgId");

    public static final Property<GroupMessage> groupId = new Property<>(__INSTANCE, 2, 4, long.class, "groupId");

    public static final Property<GroupMessage> sendTime = new Property<>(__INSTANCE, 3, 6, long.class, "sendTime");

    public static final Property<GroupMessage> msg = new Property<>(__INSTANCE, 4, 7, String.class, "msg");

    public static final Property<GroupMessage> msgType = new Property<>(__INSTANCE, 5, 8, int.class, "msgType");

    /**
     * Ordinal 6 but property id 5, which falls between groupId's 4 and sendTime's 6; cursors must
     * use .id, never the ordinal.
     */
    public static final Property<GroupMessage> uid = new Property<>(__INSTANCE, 6, 5, long.class, "uid");

    public static final Property<GroupMessage> nick = new Property<>(__INSTANCE, 7, 14, String.class, "nick");

    public static final Property<GroupMessage> avatar = new Property<>(__INSTANCE, 8, 15, String.class, "avatar");

    public static final Property<GroupMessage> sex = new Property<>(__INSTANCE, 9, 16, int.class, "sex");

    public static final Property<GroupMessage> memberType = new Property<>(__INSTANCE, 10, 17, int.class, "memberType");

    public static final Property<GroupMessage> sendState = new Property<>(__INSTANCE, 11, 19, int.class, "sendState");

    /**
     * Boxed Long, so the value can be null; GroupMessageCursor then writes property id 0 and
     * leaves it unset.
     */
    public static final Property<GroupMessage> replyMsgId = new Property<>(__INSTANCE, 12, 20, Long.class, "replyMsgId");

    public static final Property<GroupMessage> replyUid = new Property<>(__INSTANCE, 13, 21, Long.class, "replyUid");

    public static final Property<GroupMessage> replyNick = new Property<>(__INSTANCE, 14, 22, String.class, "replyNick");

    public static final Property<GroupMessage> replyContent = new Property<>(__INSTANCE, 15, 23, String.class, "replyContent");

    /**
     * Ordinal 16 with id 25, while ext at ordinal 17 has id 24, so the two numbers run in opposite
     * order here.
     */
    public static final Property<GroupMessage> replyMsgType = new Property<>(__INSTANCE, 16, 25, Integer.class, "replyMsgType");

    public static final Property<GroupMessage> ext = new Property<>(__INSTANCE, 17, 24, String.class, "ext");

    /**
     * Highest ordinal, 18, with id 26; GroupMessageCursor.put writes it in its own collect004000
     * call.
     */
    public static final Property<GroupMessage> lastSendTime = new Property<>(__INSTANCE, 18, 26, long.class, "lastSendTime");

    /**
     * The order must match each property's ordinal, 0 through 18.
     */
    public static final Property<GroupMessage>[] __ALL_PROPERTIES = new Property[]{
        id,
        msgId,
        groupId,
        sendTime,
        msg,
        msgType,
        uid,
        nick,
        avatar,
        sex,
        memberType,
        sendState,
        replyMsgId,
        replyUid,
        replyNick,
        replyContent,
        replyMsgType,
        ext,
        lastSendTime
    };

    public static final Property<GroupMessage> __ID_PROPERTY = id;

    @Override
    public Class<GroupMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GroupMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the object's stored id. getIdGetter hands this out, and GroupMessageCursor.getId
     * uses it.
     */
    static final class IdGetterImpl implements IdGetter<GroupMessage> {
        @Override
        public long getId(GroupMessage object) {
            return object.getId();
        }
    }
}
