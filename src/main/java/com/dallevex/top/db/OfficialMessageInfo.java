/*
 * Describes the OfficialMessage entity to ObjectBox: entity class and names, numeric entity id 7,
 * seven properties in declared order, an id accessor and a cursor factory. The store gets each of
 * these through an EntityInfo getter on the single __INSTANCE. Static fields initialise top to
 * bottom and each Property is built with __INSTANCE, so the instance declaration must stay above
 * the property constants.
 */
package com.dallevex.top.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OfficialMessage".
 */
public final class OfficialMessageInfo implements EntityInfo<OfficialMessage> {
    public static final Class<OfficialMessage> __ENTITY_CLASS = OfficialMessage.class;
    public static final CursorFactory<OfficialMessage> __CURSOR_FACTORY = new OfficialMessageCursor.Factory();
    static final OfficialMessageIdGetter __ID_GETTER = new OfficialMessageIdGetter();

    public static final OfficialMessageInfo __INSTANCE = new OfficialMessageInfo();

    /**
     * Of the seven, only id is built with the id flag; ordinals run 0 to 6 and property ids 1 to
     * 7.
     */
    public final static Property<OfficialMessage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<OfficialMessage> msgId = new Property<>(__INSTANCE, 1, 2, long.class, "msgId");
    public final static Property<OfficialMessage> sendTime = new Property<>(__INSTANCE, 2, 3, long.class, "sendTime");
    public final static Property<OfficialMessage> msg = new Property<>(__INSTANCE, 3, 4, String.class, "msg");
    public final static Property<OfficialMessage> msgType = new Property<>(__INSTANCE, 4, 5, int.class, "msgType");
    public final static Property<OfficialMessage> unread = new Property<>(__INSTANCE, 5, 6, boolean.class, "unread");
    public final static Property<OfficialMessage> title = new Property<>(__INSTANCE, 6, 7, String.class, "title");

    /**
     * The order here must match the ordinal each Property was given above, so a new property goes
     * at the end with the next ordinal.
     */
    public final static Property<OfficialMessage>[] __ALL_PROPERTIES = new Property[]{
            id,
            msgId,
            sendTime,
            msg,
            msgType,
            unread,
            title
    };

    public final static Property<OfficialMessage> __ID_PROPERTY = id;

    @Override
    public Class<OfficialMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public Property<OfficialMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OfficialMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OfficialMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OfficialMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    static final class OfficialMessageIdGetter implements IdGetter<OfficialMessage> {
        @Override
        public long getId(OfficialMessage object) {
            // Pulls the id from the entity itself; this is the object handed out as __ID_GETTER.
            return object.getId();
        }
    }

    public static final String __DB_NAME = "OfficialMessage";

    /**
     * Differs from GroupSessionUnread's 5; each entity in the model carries its own number.
     */
    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "OfficialMessage";

}
