/*
 * Supplies ObjectBox with the metadata for the GroupSessionUnread entity: its class, name, numeric
 * entity id, four properties, id accessor and cursor factory. The store reads these through the
 * EntityInfo getters on the shared __INSTANCE. Static fields initialise top to bottom, and each
 * Property constant is built with __INSTANCE, so the instance declaration has to stay above the
 * properties or they would capture null.
 */
package com.dallevex.top.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GroupSessionUnread".
 */
public final class GroupSessionUnreadInfo implements EntityInfo<GroupSessionUnread> {
    public static final Class<GroupSessionUnread> __ENTITY_CLASS = GroupSessionUnread.class;
    public static final CursorFactory<GroupSessionUnread> __CURSOR_FACTORY = new GroupSessionUnreadCursor.Factory();
    static final GroupSessionUnreadIdGetter __ID_GETTER = new GroupSessionUnreadIdGetter();

    public static final GroupSessionUnreadInfo __INSTANCE = new GroupSessionUnreadInfo();

    /**
     * After the entity come the position in __ALL_PROPERTIES, the property id, the Java type and
     * the name; the true flag marks id as the entity's id property.
     */
    public final static Property<GroupSessionUnread> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<GroupSessionUnread> groupId = new Property<>(__INSTANCE, 1, 2, long.class, "groupId");
    public final static Property<GroupSessionUnread> unReadCount = new Property<>(__INSTANCE, 2, 3, int.class, "unReadCount");
    public final static Property<GroupSessionUnread> topWeight = new Property<>(__INSTANCE, 3, 4, int.class, "topWeight");

    public final static Property<GroupSessionUnread>[] __ALL_PROPERTIES = new Property[]{
            id,
            groupId,
            unReadCount,
            topWeight
    };

    public final static Property<GroupSessionUnread> __ID_PROPERTY = id;

    @Override
    public Class<GroupSessionUnread> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns the database name, which here is the same string as __ENTITY_NAME.
        return __DB_NAME;
    }

    @Override
    public Property<GroupSessionUnread>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupSessionUnread> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupSessionUnread> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupSessionUnread> getCursorFactory() {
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

    static final class GroupSessionUnreadIdGetter implements IdGetter<GroupSessionUnread> {
        @Override
        public long getId(GroupSessionUnread object) {
            // Reads the id straight from the entity; a null object throws NullPointerException.
            return object.getId();
        }
    }

    public static final String __DB_NAME = "GroupSessionUnread";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "GroupSessionUnread";

}
