/*
 * Stand-in for an ObjectBox property (see BoxStore): which field of the entity it is, read by reflection
 * for queries and unique checks.
 */
package io.objectbox;

import java.lang.reflect.Field;

public class Property<T> {
    public final EntityInfo<T> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;
    private Field field;

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }

    /** The property's value in the object (a number, String or Boolean, or null). */
    public Object valueOf(T entity) {
        try {
            return field().get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field field() {
        for (Class<?> c = entity.getEntityClass(); c != null && field == null; c = c.getSuperclass()) {
            try {
                field = c.getDeclaredField(name);
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return field;
    }
}
