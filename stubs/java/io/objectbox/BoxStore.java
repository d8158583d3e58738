/*
 * Stand-in for the ObjectBox database (io.objectbox, outside code): its native library is served for
 * x86-64 desktops only and loads once per JVM, so this small replacement keeps each entity's objects in
 * memory and in a JSON file per entity in the store's directory. Only the members the app calls.
 */
package io.objectbox;

import io.objectbox.exception.DbException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    /** Open stores by directory: one store per directory, as the real one allows. */
    private static final Map<String, BoxStore> OPEN = new HashMap<>();

    final File directory;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    private BoxStore(BoxStoreBuilder builder) {
        directory = builder.directory;
        for (EntityInfo<?> info : builder.entities) {
            boxes.put(info.getEntityClass(), new Box<>(this, info, builder.uniques));
        }
    }

    static BoxStore open(BoxStoreBuilder builder) {
        synchronized (OPEN) {
            String key = builder.directory.getAbsolutePath();
            if (OPEN.containsKey(key)) {
                throw new DbException("Another BoxStore is still open for this directory: " + key, -30793);
            }
            builder.directory.mkdirs();
            BoxStore store = new BoxStore(builder);
            OPEN.put(key, store);
            return store;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        }
        return box;
    }

    /** The object browser is not available: no port. */
    public int getObjectBrowserPort() {
        return 0;
    }
}
