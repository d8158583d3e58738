/*
 * Stand-in for an ObjectBox query (see io.objectbox.BoxStore): the box's objects that meet the conditions,
 * in id order or in the descending order asked for, as copies.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Query<T> {
    private final Box<T> box;
    private final List<List<QueryBuilder.Condition<T>>> groups;
    private final Property<T> orderDesc;

    Query(Box<T> box, List<List<QueryBuilder.Condition<T>>> groups, Property<T> orderDesc) {
        this.box = box;
        this.groups = groups;
        this.orderDesc = orderDesc;
    }

    private List<T> matches() {
        List<T> result = new ArrayList<>();
        for (T entity : box.snapshot()) {
            boolean all = true;
            for (List<QueryBuilder.Condition<T>> group : groups) {
                boolean any = false;
                for (QueryBuilder.Condition<T> condition : group) {
                    any |= condition.test(entity);
                }
                all &= any;
            }
            if (all) {
                result.add(entity);
            }
        }
        if (orderDesc != null) {
            Collections.sort(result, (a, b) -> Long.compare(value(b), value(a)));
        }
        return result;
    }

    private long value(T entity) {
        Object v = orderDesc.valueOf(entity);
        // Ordering takes numbers only. A String property throws ClassCastException here, where
        // ObjectBox orders strings too, and null sorts last in this descending order.
        return v == null ? Long.MIN_VALUE : ((Number) v).longValue();
    }

    private List<T> copies(List<T> entities) {
        List<T> copies = new ArrayList<>();
        for (T entity : entities) {
            copies.add(box.copyOf(entity));
        }
        return copies;
    }

    public List<T> find() {
        return copies(matches());
    }

    public List<T> find(long offset, long limit) {
        List<T> all = matches();
        int from = (int) Math.min(offset, all.size());
        int to = (int) Math.min(all.size(), from + limit);
        return copies(all.subList(from, to));
    }

    public T findFirst() {
        List<T> all = matches();
        return all.isEmpty() ? null : box.copyOf(all.get(0));
    }

    public long count() {
        return matches().size();
    }

    public long remove() {
        return box.removeMatching(matches());
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(this::find, box.changeListeners());
    }
}
