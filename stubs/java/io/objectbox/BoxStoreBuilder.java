/*
 * Stand-in for ObjectBox's store builder (see BoxStore).
 */
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final List<EntityInfo<?>> entities = new ArrayList<>();
    /** "Entity.property" of each unique property. */
    final List<String> uniques;
    File directory;
    private Context context;

    /** The model, as ModelBuilder made it: the unique properties. */
    public BoxStoreBuilder(byte[] model) {
        uniques = Arrays.asList(new String(model, StandardCharsets.UTF_8).split("\n"));
    }

    public void entity(EntityInfo<?> info) {
        entities.add(info);
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        this.context = (Context) context;
        return this;
    }

    /** Size limits don't apply to the stand-in. */
    public BoxStoreBuilder maxSizeInKByte(long maxSizeInKByte) {
        return this;
    }

    public BoxStore build() {
        if (directory == null) {
            directory = new File(context.getFilesDir(), "objectbox");
        }
        return BoxStore.open(this);
    }
}
