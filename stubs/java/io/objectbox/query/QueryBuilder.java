/*
 * Stand-in for ObjectBox's query builder (see io.objectbox.BoxStore). Conditions are ANDed; or() joins
 * the condition before it and the one after it.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    /** A condition on one object. */
    interface Condition<T> {
        boolean test(T entity);
    }

    private final Box<T> box;
    /** Groups ANDed together; the conditions within a group are ORed. */
    private final List<List<Condition<T>>> groups = new ArrayList<>();
    private boolean orNext;
    private Property<T> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private QueryBuilder<T> add(Condition<T> condition) {
        // With no earlier condition, or() here just starts a new group, where ObjectBox throws
        // IllegalStateException for an operator without a previous condition.
        if (orNext && !groups.isEmpty()) {
            groups.get(groups.size() - 1).add(condition);
        } else {
            List<Condition<T>> group = new ArrayList<>();
            group.add(condition);
            groups.add(group);
        }
        orNext = false;
        return this;
    }

    private static long number(Object value) {
        return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue();
    }

    public QueryBuilder<T> equal(final Property<T> property, final long value) {
        return add(entity -> {
            Object v = property.valueOf(entity);
            return v != null && number(v) == value;
        });
    }

    public QueryBuilder<T> equal(final Property<T> property, final boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> equal(final Property<T> property, final String value) {
        return add(entity -> value.equals(property.valueOf(entity)));
    }

    public QueryBuilder<T> less(final Property<T> property, final long value) {
        return add(entity -> {
            Object v = property.valueOf(entity);
            return v != null && number(v) < value;
        });
    }

    public QueryBuilder<T> between(final Property<T> property, final long from, final long to) {
        return add(entity -> {
            Object v = property.valueOf(entity);
            return v != null && number(v) >= from && number(v) <= to;
        });
    }

    public QueryBuilder<T> or() {
        orNext = true;
        return this;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        order = property;
        return this;
    }

    public Query<T> build() {
        // The query shares this builder's group list, so conditions added after build() change it
        // too; ObjectBox closes its builder at build().
        return new Query<>(box, groups, order);
    }
}
