/*
 * Stand-in for ObjectBox's model builder (see BoxStore): the generated model code describes entities and
 * properties with it; the stand-in keeps which properties are unique ("Entity.property" lines).
 */
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Keeps only the UNIQUE flag of each property and ignores ids, uids, types and other flags.
 * build() yields those lines rather than ObjectBox's flatbuffers model.
 */
public class ModelBuilder {
    /** The property flag of a unique value. */
    static final int UNIQUE = 32;

    private final StringBuilder uniques = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return uniques.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String property, int type) {
            return new PropertyBuilder(name + "." + property);
        }

        public ModelBuilder entityDone() {
            // Gives null where ObjectBox returns the model builder, so a call chained after
            // entityDone() throws NullPointerException.
            return null;
        }
    }

    public class PropertyBuilder {
        private final String name;

        PropertyBuilder(String name) {
            this.name = name;
        }

        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            if ((flags & UNIQUE) != 0) {
                uniques.append(name).append('\n');
            }
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }
    }
}
