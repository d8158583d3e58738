/*
 * Describes the GroupInfoDB entity to ObjectBox: its names, entity id, five properties, id
 * property, id getter and cursor factory. All of these sit in static fields, and the EntityInfo
 * methods return them unchanged. GroupInfoDBCursor reads its property ids and id getter from here,
 * so any change to the property list has to be matched in its put.
 */
package com.dallevex.top.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GroupInfoDB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GroupInfoDBInfo implements EntityInfo<GroupInfoDB> {
    public static final String __DB_NAME = "GroupInfoDB";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "GroupInfoDB";

    public static final Class<GroupInfoDB> __ENTITY_CLASS = GroupInfoDB.class;

    public static final CursorFactory<GroupInfoDB> __CURSOR_FACTORY = new GroupInfoDBCursor.Factory();

    static final IdGetterImpl __ID_GETTER = new IdGetterImpl();

    /**
     * Must stay above the Property fields. Each Property captures __INSTANCE when built, and Java
     * runs static initializers top to bottom, so moving this lower would hand them null.
     */
    public final static GroupInfoDBInfo __INSTANCE = new GroupInfoDBInfo();

    /**
     * Arguments are entity, ordinal, property id, type and name, and true marks the id property.
     * The ordinals run 0 to 4 against ids 1 to 5.
     */
    public static final Property<GroupInfoDB> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<GroupInfoDB> groupId = new Property<>(__INSTANCE, 1, 2, long.class, "groupId");

    public static final Property<GroupInfoDB> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<GroupInfoDB> avatarUrl = new Property<>(__INSTANCE, 3, 4, String.class, "avatarUrl");

    /**
     * Declared as int, but GroupInfoDBCursor passes it in a long slot.
     */
    public static final Property<GroupInfoDB> silence = new Property<>(__INSTANCE, 4, 5, int.class, "silence");

    /**
     * Position i holds the property whose ordinal is i.
     */
    public static final Property<GroupInfoDB>[] __ALL_PROPERTIES = new Property[]{
        id,
        groupId,
        name,
        avatarUrl,
        silence
    };

    public static final Property<GroupInfoDB> __ID_PROPERTY = id;

    @Override
    public Class<GroupInfoDB> getEntityClass() {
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
    public Property<GroupInfoDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupInfoDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupInfoDB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupInfoDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the object; the cursor's getId delegates here.
     */
    static final class IdGetterImpl implements IdGetter<GroupInfoDB> {
        @Override
        public long getId(GroupInfoDB object) {
            return object.getId();
        }
    }
}
