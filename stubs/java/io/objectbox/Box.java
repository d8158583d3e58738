/*
 * Stand-in for an ObjectBox box (see BoxStore): the objects of one entity by id, kept as copies, written
 * to <store directory>/<entity>.json after each change. A put replaces the object that holds the same value
 * of a unique property, as the entities declare (@Unique(onConflict = REPLACE)).
 */
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds each object as a Gson copy keyed by id, and get, getAll and queries hand out fresh copies,
 * as ObjectBox reads return new objects. snapshot, copyOf, removeMatching and changeListeners are
 * extras that Query and its subscriptions use, not ObjectBox Box members.
 */
public class Box<T> {
    private static final Gson GSON = new Gson();

    final EntityInfo<T> info;
    private final File file;
    private final TreeMap<Long, T> objects = new TreeMap<>();
    private final AtomicLong lastId = new AtomicLong();
    private final long cursorHandle;
    private final List<Property<T>> replacingUniques = new ArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    Box(BoxStore store, EntityInfo<T> info, List<String> uniques) {
        this.info = info;
        file = new File(store.directory, info.getDbName() + ".json");
        cursorHandle = Cursor.register(lastId);
        for (Property<T> property : info.getAllProperties()) {
            if (uniques.contains(info.getEntityName() + "." + property.name)) {
                replacingUniques.add(property);
            }
        }
        load();
    }

    public synchronized long put(T entity) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(), cursorHandle, null);
        long id = entity == null ? 0 : info.getIdGetter().getId(entity);
        for (Property<T> property : replacingUniques) {
            Object value = property.valueOf(entity);
            for (T other : new ArrayList<>(objects.values())) {
                long otherId = info.getIdGetter().getId(other);
                if (otherId != id && value != null && value.equals(property.valueOf(other))) {
                    objects.remove(otherId);
                }
            }
        }
        id = cursor.put(entity);
        objects.put(id, copy(entity));
        changed();
        return id;
    }

    public synchronized void put(Collection<T> entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public synchronized boolean remove(long id) {
        boolean removed = objects.remove(id) != null;
        if (removed) {
            changed();
        }
        return removed;
    }

    public synchronized T get(long id) {
        T entity = objects.get(id);
        return entity == null ? null : copy(entity);
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (T entity : objects.values()) {
            all.add(copy(entity));
        }
        return all;
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Removes these objects (by id); the count removed. */
    public synchronized long removeMatching(Collection<T> entities) {
        long count = 0;
        for (T entity : entities) {
            if (objects.remove(info.getIdGetter().getId(entity)) != null) {
                count++;
            }
        }
        if (count > 0) {
            changed();
        }
        return count;
    }

    private T copy(T entity) {
        return GSON.fromJson(GSON.toJsonTree(entity), info.getEntityClass());
    }

    private void changed() {
        save();
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (Reader reader = new FileReader(file)) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
                T entity = GSON.fromJson(element, info.getEntityClass());
                long id = info.getIdGetter().getId(entity);
                objects.put(id, entity);
                lastId.set(Math.max(lastId.get(), id));
            }
        } catch (IOException | RuntimeException e) {
            // A file that can't be read or parsed leaves the box empty instead of failing the
            // store's open. The next change then overwrites that file.
            objects.clear();
        }
    }

    private void save() {
        JsonArray array = new JsonArray();
        for (T entity : objects.values()) {
            array.add(GSON.toJsonTree(entity));
        }
        try (Writer writer = new FileWriter(file)) {
            GSON.toJson(array, writer);
        } catch (IOException e) {
            // the objects stay in memory; the next change writes them again
        }
    }

    /** The stored objects themselves, for queries to filter; queries hand out copies. */
    public synchronized List<T> snapshot() {
        return new ArrayList<>(objects.values());
    }

    public T copyOf(T entity) {
        return copy(entity);
    }

    /** Told after each change of the box (queries' subscriptions). */
    public List<Runnable> changeListeners() {
        return changeListeners;
    }
}
